package io.dcloud.ads.core.v2.splash;

import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONArray;

/** Stand-in for DCloud's app ad SDK. */
public interface DCSplashAdLoadListener {
	void onSplashAdLoad();

	void onError(int code, String message, JSONArray details);

	void redBag(View view, FrameLayout.LayoutParams layoutParams);
}
