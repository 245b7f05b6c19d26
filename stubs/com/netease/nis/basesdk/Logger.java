package com.netease.nis.basesdk;

import android.util.Log;

/** Stand-in for NetEase's base SDK Logger: writes to android.util.Log. */
public class Logger {
	public static void d(String message) {
		Log.d("Logger", message);
	}
}
