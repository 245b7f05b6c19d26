package io.dcloud.ads.core.v2.splash;

/** Stand-in for DCloud's app ad SDK. */
public interface DCSplashAdListener {
	void onClick();

	void onShow();

	void onVideoPlayEnd();

	void onSkip();

	void onClose();

	void onShowError(int code, String message);
}
