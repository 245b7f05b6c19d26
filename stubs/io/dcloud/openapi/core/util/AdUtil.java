package io.dcloud.openapi.core.util;

import android.content.Context;

/** Stand-in for the ad-aggregation core's stored settings: personalised ads, on unless turned off. */
public class AdUtil {
	public static boolean getPersonalAd(Context context) {
		return context.getSharedPreferences("dcloud_aol", Context.MODE_PRIVATE).getBoolean("personal_ad", true);
	}
}
