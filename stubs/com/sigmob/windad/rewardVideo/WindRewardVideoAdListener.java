package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;

/** Stand-in for the ad network SDK's rewarded-video events. */
public interface WindRewardVideoAdListener {
	void onRewardAdLoadSuccess(String placementId);

	void onRewardAdLoadError(WindAdError error, String placementId);

	void onRewardAdPlayStart(String placementId);

	void onRewardAdPlayEnd(String placementId);

	void onRewardAdPlayError(WindAdError error, String placementId);

	void onRewardAdClicked(String placementId);

	void onRewardAdClosed(String placementId);

	void onRewardAdRewarded(String placementId);
}
