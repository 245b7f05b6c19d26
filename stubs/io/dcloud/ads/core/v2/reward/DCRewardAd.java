package io.dcloud.ads.core.v2.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import io.dcloud.ads.core.entry.DCloudAdSlot;

import org.json.JSONObject;

/** Stand-in for DCloud's app ad SDK reward video: shown, it plays to its end at once. */
public class DCRewardAd {
	private final Activity activity;
	private DCRewardAdListener listener;
	private boolean loaded;

	public DCRewardAd(Activity activity) {
		this.activity = activity;
	}

	public void setRewardAdListener(DCRewardAdListener listener) {
		this.listener = listener;
	}

	public void load(DCloudAdSlot slot, DCRewardAdLoadListener loadListener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = !activity.isFinishing() && !activity.isDestroyed();
			if (loaded) {
				loadListener.onRewardAdLoad();
			} else {
				loadListener.onError(-5001, "activity is finishing", null);
			}
		});
	}

	public void show(Activity activity) {
		if (!loaded || activity.isFinishing() || activity.isDestroyed()) {
			listener.onShowError(-5002, "no video is ready");
			return;
		}
		loaded = false;
		listener.onShow();
		listener.onVideoPlayEnd();
		listener.onReward(new JSONObject());
		listener.onClose();
	}
}
