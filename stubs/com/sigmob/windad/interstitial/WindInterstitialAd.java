package com.sigmob.windad.interstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindBaseAd;

/** Stand-in for the ad network SDK's interstitial ad: shown, it closes at once. */
public class WindInterstitialAd extends WindBaseAd {
	private final WindInterstitialAdListener listener;

	public WindInterstitialAd(WindAdRequest request, WindInterstitialAdListener listener) {
		super(request);
		this.listener = listener;
	}

	@Override
	protected void onLoaded() {
		listener.onInterstitialAdLoadSuccess(placementId);
	}

	@Override
	protected void onLoadError(WindAdError error) {
		listener.onInterstitialAdLoadError(error, placementId);
	}

	public void show() {
		WindAdError error = take();
		if (error != null) {
			listener.onInterstitialAdShowError(error, placementId);
			return;
		}
		listener.onInterstitialAdShow(placementId);
		listener.onInterstitialAdClosed(placementId);
	}
}
