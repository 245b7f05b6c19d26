package com.sigmob.windad.interstitial;

import com.sigmob.windad.WindAdError;

/** Stand-in for the ad network SDK's interstitial events. */
public interface WindInterstitialAdListener {
	void onInterstitialAdLoadSuccess(String placementId);

	void onInterstitialAdLoadError(WindAdError error, String placementId);

	void onInterstitialAdShow(String placementId);

	void onInterstitialAdShowError(WindAdError error, String placementId);

	void onInterstitialAdClicked(String placementId);

	void onInterstitialAdClosed(String placementId);
}
