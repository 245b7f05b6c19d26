package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindBaseAd;

/** Stand-in for the ad network SDK's rewarded video: shown, it plays to its end and rewards at once. */
public class WindRewardVideoAd extends WindBaseAd {
	private final WindRewardVideoAdListener listener;

	public WindRewardVideoAd(WindAdRequest request, WindRewardVideoAdListener listener) {
		super(request);
		this.listener = listener;
	}

	@Override
	protected void onLoaded() {
		listener.onRewardAdLoadSuccess(placementId);
	}

	@Override
	protected void onLoadError(WindAdError error) {
		listener.onRewardAdLoadError(error, placementId);
	}

	public void show() {
		WindAdError error = take();
		if (error != null) {
			listener.onRewardAdPlayError(error, placementId);
			return;
		}
		listener.onRewardAdPlayStart(placementId);
		listener.onRewardAdPlayEnd(placementId);
		listener.onRewardAdRewarded(placementId);
		listener.onRewardAdClosed(placementId);
	}
}
