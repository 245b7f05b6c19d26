package com.sigmob.windad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;

/** Stand-in for the ad network SDK's ad: ready from load to show; with no ad server, it bids no price. */
public abstract class WindBaseAd {
	protected final String placementId;
	private boolean ready;
	public int bidEcpm;
	public Map<String, Object> notice;

	protected WindBaseAd(WindAdRequest request) {
		placementId = request.placementId;
	}

	protected abstract void onLoaded();

	protected abstract void onLoadError(WindAdError error);

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			ready = !TextUtils.isEmpty(placementId);
			if (ready) {
				onLoaded();
			} else {
				onLoadError(new WindAdError(600100, "placement id is empty"));
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	protected WindAdError take() {
		if (!ready) {
			return new WindAdError(600200, "no ad is ready");
		}
		ready = false;
		return null;
	}

	public String getEcpm() {
		return null;
	}

	public void setBidEcpm(int ecpm) {
		bidEcpm = ecpm;
	}

	public void sendWinNotificationWithInfo(Map<String, Object> info) {
		notice = info;
	}

	public void sendLossNotificationWithInfo(Map<String, Object> info) {
		notice = info;
	}
}
