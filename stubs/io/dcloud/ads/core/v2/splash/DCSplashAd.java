package io.dcloud.ads.core.v2.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.ads.core.entry.SplashConfig;

/** Stand-in for DCloud's app ad SDK splash ad: a solid-colour view; a tap on it clicks, then closes. */
public class DCSplashAd {
	private final Activity activity;
	private DCSplashAdListener listener;
	private SplashConfig config;

	public DCSplashAd(Activity activity) {
		this.activity = activity;
	}

	public void setSplashAdListener(DCSplashAdListener listener) {
		this.listener = listener;
	}

	public void load(SplashConfig config, DCSplashAdLoadListener loadListener) {
		this.config = config;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (activity.isFinishing() || activity.isDestroyed()) {
				loadListener.onError(-5001, "activity is finishing", null);
			} else {
				loadListener.onSplashAdLoad();
			}
		});
	}

	public void showIn(ViewGroup container) {
		View ad = new View(activity);
		ad.setBackgroundColor(0xFF1565C0);
		ad.setOnClickListener(v -> {
			listener.onClick();
			listener.onClose();
		});
		container.addView(ad, new ViewGroup.LayoutParams(config.width, config.height));
		listener.onShow();
	}
}
