/*
 * Loads and shows one WindAds splash ad for a slot and relays its events to the loader's video
 * callback. load creates the SDK ad with this class as its listener, and the load-success callback
 * records a parsed eCPM for bidding slots before reporting success. The bidding outcome then
 * either stores the winning price, which is applied just before showing, or sends a loss notice.
 * showIn checks the container and readiness, then moves the show onto the main thread when needed.
 */
package io.dcloud.openapi.poly.adapter.sgm;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.interfaces.AOLLoader;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;
import io.dcloud.openapi.core.util.AOLErrorUtil;
import io.dcloud.openapi.core.util.MainHandlerUtil;

import java.util.HashMap;
import java.util.Map;

public class SGMSplashAOL extends DCBaseAOLLoader implements WindSplashADListener {
	public SGMSplashAOL(DCloudAOLSlot slot, Activity activity) {
		super(slot, activity);
		// Stays zero until biddingSuccess stores a winning price for an existing ad.
		biddingEcpm = 0;
	}
	public WindSplashAD splashAd;
	public int biddingEcpm;

	private void showAd(ViewGroup container){
		if(isSlotSupportBidding()) {
			splashAd.setBidEcpm(biddingEcpm);
		}
		splashAd.show(container);
	}
	@Override
	public void biddingFail(int ecpm, int customWinPrice, int reason) {
		super.biddingFail(ecpm, customWinPrice, reason);
		sendLossNotification(splashAd, ecpm, reason);
	}
	/**
	 * Reason 2 maps to the low-price loss code, while 1 and every other value map to the timeout
	 * code. The notice carries the winning price, CNY as currency and a fixed network id.
	 */
	static void sendLossNotification(WindBaseAd ad, int ecpm, int reason) {
		if(ad != null){
			Map<String, Object> options = new HashMap<String, Object>();
			options.put("AUCTION_PRICE", ecpm);
			options.put("CURRENCY", "CNY");
			WindAdBiddingLossReason lossReason = WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT;
			switch (reason){
				case 2:
					lossReason = WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE;
					break;
				case 1:
				default:
					lossReason = WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT;
					break;
			}
			options.put("LOSS_REASON",lossReason.getCode());
			options.put("ADN_ID","10001");
			ad.sendLossNotificationWithInfo(options);
		}
	}
	@Override
	public void biddingSuccess(int ecpm, int customWinPrice) {
		super.biddingSuccess(ecpm, customWinPrice);
		// The price is kept only when an ad exists; the show paths pass it to the SDK right before
		// showing.
		if(splashAd != null){
			biddingEcpm = ecpm;
		}
		sendWinNotification(splashAd, ecpm, customWinPrice);
	}

	static void sendWinNotification(WindBaseAd ad, int ecpm, int customWinPrice) {
		if(ad != null){
			Map<String, Object> options = new HashMap<String, Object>();
			options.put("AUCTION_PRICE", ecpm);
			options.put("HIGHEST_LOSS_PRICE", customWinPrice);
			options.put("CURRENCY", "CNY");
			ad.sendWinNotificationWithInfo(options);
		}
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
		// Before load, splashAd is null and this returns false; after load, it is true only once
		// the SDK reports the ad ready.
		return splashAd != null && splashAd.isReady();
	}

	@Override
	public void load() {
		WindSplashAdRequest request = new WindSplashAdRequest(getSlotId(), null, null);
		request.setDisableAutoHideAd(false);
		request.setFetchDelay(5);
		// Each load replaces any earlier ad object, and this loader receives the new ad's
		// callbacks.
		splashAd = new WindSplashAD(request, this);
		splashAd.loadAd();
	}

	@Override
	public void onSplashAdClick(String s) {
		if(getVideoAdCallback() != null){
			getVideoAdCallback().onClick();
		}
	}

	@Override
	public void onSplashAdClose(String s) {
		if(getVideoAdCallback() != null){
			getVideoAdCallback().onClose();
		}
	}

	@Override
	public void onSplashAdLoadFail(WindAdError error, String s) {
		loadFail(error.getErrorCode(),error.getMessage());
	}

	@Override
	public void onSplashAdLoadSuccess(String s) {
		if(isSlotSupportBidding()) {
			setBiddingECPM(parseEcpm(splashAd.getEcpm()));
		}
		loadSuccess();
	}

	/**
	 * Returns -1 for null, empty or unparsable text. A decimal is truncated by the int cast, so
	 * "12.9" gives 12.
	 */
	static int parseEcpm(String sEcpm) {
		int ecpm = -1;
		if(!TextUtils.isEmpty(sEcpm)) {
			try {
				ecpm = (int) Float.parseFloat(sEcpm);
			} catch (Exception e) {
				try {
					ecpm = Integer.parseInt(sEcpm);
				} catch (Exception se) {

				}
			}
		}
		return ecpm;
	}

	@Override
	public void onSplashAdShow(String s) {
		if(getVideoAdCallback() != null){
			getVideoAdCallback().onShow();
		}
	}

	@Override
	public void onSplashAdShowError(WindAdError error, String s) {
		if(getVideoAdCallback() != null){
			// Wraps the SDK error as code -5100, with the loader type, SDK code and SDK message
			// joined into one string.
			getVideoAdCallback().onShowError(-5100,"type:"+getType()+";code:"+error.getErrorCode()+";message:"+error.getMessage());
		}
	}

	@Override
	public void onSplashAdSkip(String s) {
		if(getVideoAdCallback() != null){
			getVideoAdCallback().onSkip();
		}
	}
	@Override
	public void showIn(ViewGroup container) {
		AOLLoader.VAOLInteractionListener listener = null;
		// -5000 is never reported. The show branch leaves listener null, and the two error
		// branches overwrite the code: -5014 for a null container, -5008 for an ad that is not
		// ready.
		int errorCode = -5000;
		if(container == null){
			listener = getVideoAdCallback();
			errorCode = -5014;
		}else if(!isValid()){
			listener = getVideoAdCallback();
			errorCode = -5008;
		}else{
			// Off the main thread, the show is posted through showAd and this method returns
			// before the ad appears. On the main thread, the same bid-then-show steps run inline.
			if(Looper.myLooper() != Looper.getMainLooper()){
				MainHandlerUtil.getMainHandler().post(() -> showAd(container));
			}else{
				if(isSlotSupportBidding()) {
					splashAd.setBidEcpm(biddingEcpm);
				}
				splashAd.show(container);
			}

		}
		if(listener != null){
			listener.onShowError(errorCode,AOLErrorUtil.getErrorMsg(errorCode));
		}
	}


}
