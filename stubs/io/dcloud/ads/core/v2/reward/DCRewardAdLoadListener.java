package io.dcloud.ads.core.v2.reward;

import org.json.JSONArray;

/** Stand-in for DCloud's app ad SDK. */
public interface DCRewardAdLoadListener {
	void onRewardAdLoad();

	void onError(int code, String message, JSONArray details);
}
