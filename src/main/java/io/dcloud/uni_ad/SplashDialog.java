package io.dcloud.uni_ad;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ddmaq.manke.R;
import com.ddmaq.manke.utils.ScreenUtils;

/**
 * A dialog form of the splash screen that reuses the activity_splash layout.
 */
public class SplashDialog extends Dialog {
    public SplashDialog(Context context) {
        this(context, -1);
    }

    public SplashDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setCanceledOnTouchOutside(false);//外部点击取消

        final LinearLayout llSplashContainer = (LinearLayout) findViewById(R.id.ll_splash_container);
        ViewGroup.LayoutParams layoutParams = llSplashContainer.getLayoutParams();
        // The container is made as tall as the screen plus the navigation bar, e.g. 2280 + 120 =
        // 2400 px.
        layoutParams.height = ScreenUtils.getScreenHeight(getContext()) + ScreenUtils.getNavigationBarHeight(getOwnerActivity());

        llSplashContainer.setLayoutParams(layoutParams);
        // Posted so it runs after the pending layout with the new height, when the container size
        // can be read.
        llSplashContainer.post(new Runnable() {
            @Override
            public void run() {
                loadSplashAD(llSplashContainer.getWidth(), llSplashContainer.getHeight(), llSplashContainer);
            }
        });
    }

    private void loadSplashAD(int width, int height, ViewGroup container) {
    }
}
