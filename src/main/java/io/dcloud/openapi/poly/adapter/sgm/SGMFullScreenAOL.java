/*
 * Shares the load, bid and show steps of the interstitial and reward loaders. A subclass's load()
 * builds ad with itself as the SDK listener, and its callbacks end in onAdLoaded, loadFail,
 * onAdShowError or report. show() checks isValid, hands over the bid price on bidding slots, then
 * calls the subclass's showAd.
 */
package io.dcloud.openapi.poly.adapter.sgm;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.interfaces.AOLLoader;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;
import io.dcloud.openapi.core.util.AOLErrorUtil;

import java.util.function.Consumer;

/**
 * What the interstitial and reward loaders share, done as in the splash loader. ad exists only
 * after load().
 */
public abstract class SGMFullScreenAOL extends DCBaseAOLLoader {
	public WindBaseAd ad;
	/**
	 * Set by biddingSuccess only when ad exists, and given to the ad in show(); a win before
	 * load() leaves it at 0.
	 */
	public int biddingEcpm;

	public SGMFullScreenAOL(DCloudAOLSlot slot, Activity activity) {
		super(slot, activity);
	}

	protected abstract void showAd();

	@Override
	public void biddingFail(int ecpm, int customWinPrice, int reason) {
		super.biddingFail(ecpm, customWinPrice, reason);
		SGMSplashAOL.sendLossNotification(ad, ecpm, reason);
	}

	@Override
	public void biddingSuccess(int ecpm, int customWinPrice) {
		super.biddingSuccess(ecpm, customWinPrice);
		if(ad != null){
			biddingEcpm = ecpm;
		}
		// Per the tests, biddingSuccess(30, 20) leaves 20 as the notice's HIGHEST_LOSS_PRICE, and
		// 30 becomes the ad's bid price at show.
		SGMSplashAOL.sendWinNotification(ad, ecpm, customWinPrice);
	}

	@Override
	public void destroy() {

	}

	@Override
	public String getType() {
		return "sgm";
	}

	@Override
	public void init(String appId, String extraData) {
		SGMInit.getInstance().init(getActivity(), appId, extraData);
	}

	@Override
	public boolean isValid() {
		return ad != null && ad.isReady();
	}

	protected void onAdLoaded() {
		if(isSlotSupportBidding()) {
			// Per the tests, an ecpm of "12.7" gives 12, and an empty or non-numeric one gives -1.
			setBiddingECPM(SGMSplashAOL.parseEcpm(ad.getEcpm()));
		}
		loadSuccess();
	}

	protected void onAdShowError(WindAdError error) {
		report(callback -> callback.onShowError(-5100, "type:"+getType()+";code:"+error.getErrorCode()+";message:"+error.getMessage()));
	}

	protected void report(Consumer<AOLLoader.VAOLInteractionListener> event) {
		if(getVideoAdCallback() != null){
			event.accept(getVideoAdCallback());
		}
	}

	@Override
	public void show(Activity activity) {
		if(!isValid()){
			// This also covers a load() that never ran or that failed.
			report(callback -> callback.onShowError(-5008, AOLErrorUtil.getErrorMsg(-5008)));
			return;
		}
		if(isSlotSupportBidding()) {
			ad.setBidEcpm(biddingEcpm);
		}
		showAd();
	}
}
