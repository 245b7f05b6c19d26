package io.dcloud.openapi.core.interfaces;

/** Stand-in for the ad-aggregation core's loader callbacks. */
public interface AOLLoader {
	interface LoadListener {
		void onLoaded();

		void onError(int code, String message);
	}

	interface VAOLInteractionListener {
		void onClick();

		void onClose();

		void onShow();

		void onShowError(int code, String message);

		void onSkip();

		void onVideoPlayEnd();

		void onReward();
	}
}
