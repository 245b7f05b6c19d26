package com.sigmob.windad;

import android.content.Context;
import android.os.Looper;

/** Stand-in for the ad network SDK's entry point: it keeps what it is told. */
public class WindAds {
	private static final WindAds ads = new WindAds();
	public boolean personalized = true;
	public boolean adult;
	public WindAdOptions options;

	public static WindAds sharedAds() {
		return ads;
	}

	public static String getVersion() {
		return "4.22.0";
	}

	public void setPersonalizedAdvertisingOn(boolean on) {
		personalized = on;
	}

	public void setAdult(boolean adult) {
		this.adult = adult;
	}

	public boolean startWithOptions(Context context, WindAdOptions options) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			return false;
		}
		this.options = options;
		return true;
	}
}
