/*
 * Loads and shows one interstitial through the ad SDK and turns its events into the shared loader
 * steps. Load success and failure go to onAdLoaded and loadFail, show errors go to onAdShowError,
 * and show, click and close reach the video callback through report.
 */
package io.dcloud.openapi.poly.adapter.sgm;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.interfaces.AOLLoader;

/**
 * Interstitial loader for one slot (types 7 and 15), shown full screen over the activity.
 */
public class SGMInterstitialAOL extends SGMFullScreenAOL implements WindInterstitialAdListener {
	public SGMInterstitialAOL(DCloudAOLSlot slot, Activity activity) {
		super(slot, activity);
	}

	@Override
	public void load() {
		// Each load() replaces any earlier ad object, so isValid, show and the bid notices then
		// use the new one; the request carries only the slot id.
		ad = new WindInterstitialAd(new WindAdRequest(getSlotId(), null, null), this);
		ad.loadAd();
	}

	@Override
	protected void showAd() {
		((WindInterstitialAd) ad).show();
	}

	@Override
	public void onInterstitialAdLoadSuccess(String s) {
		onAdLoaded();
	}

	@Override
	public void onInterstitialAdLoadError(WindAdError error, String s) {
		// The SDK's error code and message are passed on unchanged.
		loadFail(error.getErrorCode(),error.getMessage());
	}

	@Override
	public void onInterstitialAdShow(String s) {
		report(AOLLoader.VAOLInteractionListener::onShow);
	}

	@Override
	public void onInterstitialAdShowError(WindAdError error, String s) {
		onAdShowError(error);
	}

	@Override
	public void onInterstitialAdClicked(String s) {
		report(AOLLoader.VAOLInteractionListener::onClick);
	}

	@Override
	public void onInterstitialAdClosed(String s) {
		report(AOLLoader.VAOLInteractionListener::onClose);
	}
}
