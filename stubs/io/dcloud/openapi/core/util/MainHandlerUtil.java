package io.dcloud.openapi.core.util;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad-aggregation core's main-thread handler. */
public class MainHandlerUtil {
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static Handler getMainHandler() {
		return mainHandler;
	}
}
