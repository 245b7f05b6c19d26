package io.dcloud.ads.core.v2.reward;

import org.json.JSONObject;

/** Stand-in for DCloud's app ad SDK. */
public interface DCRewardAdListener {
	void onReward(JSONObject reward);

	void onShow();

	void onClick();

	void onVideoPlayEnd();

	void onSkip();

	void onClose();

	void onShowError(int code, String message);
}
