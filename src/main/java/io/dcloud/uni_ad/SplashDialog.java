/*
 * Shows a splash ad inside a dialog that uses the splash layout. onCreate stretches the container
 * to the screen height plus the navigation bar height, then loads the ad after layout using the
 * container's measured size. Every end, skip, close, show error or load error dismisses the
 * dialog.
 */
package io.dcloud.uni_ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ddmaq.manke.R;
import com.ddmaq.manke.utils.ScreenUtils;

import io.dcloud.ads.core.entry.SplashConfig;
import io.dcloud.ads.core.v2.splash.DCSplashAd;
import io.dcloud.ads.core.v2.splash.DCSplashAdListener;
import io.dcloud.ads.core.v2.splash.DCSplashAdLoadListener;

import org.json.JSONArray;

public class SplashDialog extends Dialog {
    public SplashDialog(Context context) {
        this(context, -1);
    }

    public SplashDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The owner activity is set only for Activity contexts. onCreate and loadSplashAD read it
        // for the navigation bar height and for the ad, so the context is expected to be an
        // Activity.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setCanceledOnTouchOutside(false);//外部点击取消

        final LinearLayout llSplashContainer = findViewById(R.id.ll_splash_container);
        ViewGroup.LayoutParams layoutParams = llSplashContainer.getLayoutParams();
        // For example, a 2200 px screen with a 120 px navigation bar gives a 2320 px container.
        layoutParams.height = ScreenUtils.getScreenHeight(getContext()) + ScreenUtils.getNavigationBarHeight(getOwnerActivity());

        llSplashContainer.setLayoutParams(layoutParams);
        // post defers the size read to a later main-thread message, after the layout that the new
        // height requests, so getWidth and getHeight are not zero.
        llSplashContainer.post(new Runnable() {
            @Override
            public void run() {
                loadSplashAD(llSplashContainer.getWidth(), llSplashContainer.getHeight(), llSplashContainer);
            }
        });
    }

    /**
     * The ad fills the container, and the dialog is dismissed when the ad ends, is skipped, is
     * closed or fails.
     */
    private void loadSplashAD(int width, int height, ViewGroup container) {
        DCSplashAd splashAd = new DCSplashAd(getOwnerActivity());
        splashAd.setSplashAdListener(new DCSplashAdListener() {
            @Override
            public void onClick() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onVideoPlayEnd() {
                dismiss();
            }

            @Override
            public void onSkip() {
                dismiss();
            }

            @Override
            public void onClose() {
                dismiss();
            }

            @Override
            public void onShowError(int code, String message) {
                dismiss();
            }
        });
        // The ad size is exactly the measured container size passed in.
        splashAd.load(new SplashConfig.Builder().width(width).height(height).build(), new DCSplashAdLoadListener() {
            @Override
            public void onSplashAdLoad() {
                // The ad goes into the same container whose size was measured.
                splashAd.showIn(container);
            }

            @Override
            public void onError(int code, String message, JSONArray jsonArray) {
                dismiss();
            }

            @Override
            public void redBag(View view, FrameLayout.LayoutParams layoutParams) {
            }
        });
    }
}
