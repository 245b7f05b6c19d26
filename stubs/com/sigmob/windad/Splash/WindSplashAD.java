package com.sigmob.windad.Splash;

import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

/** Stand-in for the ad network SDK's splash ad: a solid-colour view; a tap on it clicks, then closes. */
public class WindSplashAD extends WindBaseAd {
	private final WindSplashADListener listener;

	public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
		super(request);
		this.listener = listener;
	}

	@Override
	protected void onLoaded() {
		listener.onSplashAdLoadSuccess(placementId);
	}

	@Override
	protected void onLoadError(WindAdError error) {
		listener.onSplashAdLoadFail(error, placementId);
	}

	public void show(ViewGroup container) {
		WindAdError error = take();
		if (error != null) {
			listener.onSplashAdShowError(error, placementId);
			return;
		}
		// Unlike the real SDK, which renders a fetched ad, this stub adds one plain coloured view
		// that fills the container.
		View ad = new View(container.getContext());
		ad.setBackgroundColor(0xFF2E7D32);
		ad.setOnClickListener(v -> {
			listener.onSplashAdClick(placementId);
			listener.onSplashAdClose(placementId);
		});
		container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		listener.onSplashAdShow(placementId);
	}
}
