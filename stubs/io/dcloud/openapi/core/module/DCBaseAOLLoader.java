package io.dcloud.openapi.core.module;

import android.app.Activity;
import android.view.ViewGroup;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.interfaces.AOLLoader;

/** Stand-in for the ad-aggregation core's loader base. */
public abstract class DCBaseAOLLoader {
	private final DCloudAOLSlot slot;
	private final Activity activity;
	private AOLLoader.LoadListener loadListener;
	private AOLLoader.VAOLInteractionListener videoAdCallback;
	private int biddingECPM = -1;

	public DCBaseAOLLoader(DCloudAOLSlot slot, Activity activity) {
		this.slot = slot;
		this.activity = activity;
	}

	public void setListeners(AOLLoader.LoadListener loadListener, AOLLoader.VAOLInteractionListener videoAdCallback) {
		this.loadListener = loadListener;
		this.videoAdCallback = videoAdCallback;
	}

	public Activity getActivity() {
		return activity;
	}

	public String getSlotId() {
		return slot.slotId;
	}

	public boolean isSlotSupportBidding() {
		return slot.bidding;
	}

	public int getBiddingECPM() {
		return biddingECPM;
	}

	public void setBiddingECPM(int ecpm) {
		biddingECPM = ecpm;
	}

	public AOLLoader.VAOLInteractionListener getVideoAdCallback() {
		return videoAdCallback;
	}

	protected void loadSuccess() {
		loadListener.onLoaded();
	}

	protected void loadFail(int code, String message) {
		loadListener.onError(code, message);
	}

	public void biddingSuccess(int ecpm, int customWinPrice) {
	}

	public void biddingFail(int ecpm, int customWinPrice, int reason) {
	}

	public void showIn(ViewGroup container) {
	}

	public void show(Activity activity) {
	}

	public abstract void destroy();

	public abstract String getType();

	public abstract void init(String appId, String extraData);

	public abstract boolean isValid();

	public abstract void load();
}
