package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdRequest;

import java.util.Map;

/** Stand-in for the ad network SDK's splash request; it loads at once and its view stays. */
public class WindSplashAdRequest extends WindAdRequest {
	public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
		super(placementId, userId, options);
	}

	public void setDisableAutoHideAd(boolean disableAutoHideAd) {
	}

	public void setFetchDelay(int seconds) {
	}
}
