package io.dcloud.openapi.core.util;

/** Stand-in for the ad-aggregation core's error texts. */
public class AOLErrorUtil {
	public static String getErrorMsg(int code) {
		return code == -5014 ? "no container to show the ad in" : "the ad is not ready";
	}
}
