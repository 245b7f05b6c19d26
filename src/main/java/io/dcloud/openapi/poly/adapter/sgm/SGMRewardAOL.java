/*
 * Loads and plays one reward video through the ad SDK and maps its events onto the shared loader
 * steps. Play start is reported as onShow, play end as onVideoPlayEnd and the reward as onReward.
 * The tests expect onLoaded, onShow, onVideoPlayEnd, onReward, onClose in that order.
 */
package io.dcloud.openapi.poly.adapter.sgm;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.interfaces.AOLLoader;

/**
 * Reward video loader for one slot (type 9), played full screen over the activity.
 */
public class SGMRewardAOL extends SGMFullScreenAOL implements WindRewardVideoAdListener {
	public SGMRewardAOL(DCloudAOLSlot slot, Activity activity) {
		super(slot, activity);
	}

	@Override
	public void load() {
		// Each load() replaces any earlier ad object; the request carries only the slot id.
		ad = new WindRewardVideoAd(new WindAdRequest(getSlotId(), null, null), this);
		ad.loadAd();
	}

	@Override
	protected void showAd() {
		((WindRewardVideoAd) ad).show();
	}

	@Override
	public void onRewardAdLoadSuccess(String s) {
		onAdLoaded();
	}

	@Override
	public void onRewardAdLoadError(WindAdError error, String s) {
		loadFail(error.getErrorCode(),error.getMessage());
	}

	@Override
	public void onRewardAdPlayStart(String s) {
		report(AOLLoader.VAOLInteractionListener::onShow);
	}

	@Override
	public void onRewardAdPlayEnd(String s) {
		report(AOLLoader.VAOLInteractionListener::onVideoPlayEnd);
	}

	@Override
	public void onRewardAdPlayError(WindAdError error, String s) {
		// A play error is reported like a show error, as -5100 with the SDK's code and message.
		onAdShowError(error);
	}

	@Override
	public void onRewardAdClicked(String s) {
		report(AOLLoader.VAOLInteractionListener::onClick);
	}

	@Override
	public void onRewardAdClosed(String s) {
		report(AOLLoader.VAOLInteractionListener::onClose);
	}

	@Override
	public void onRewardAdRewarded(String s) {
		report(AOLLoader.VAOLInteractionListener::onReward);
	}
}
