/*
 * Shows a full-screen splash ad before the main screen. Once the container is laid out, the ad is
 * loaded and shown in it. toMain leaves the screen when the ad ends, is skipped, closes or fails,
 * when the user taps the tv view, or when a fallback timer fires. toMain opens MainActivity only
 * when the launch intent lacks FROM=MAIN, then finishes without a transition animation.
 */
package io.dcloud.uni_ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ddmaq.manke.MainActivity;
import com.ddmaq.manke.R;
import com.facebook.react.ReactActivity;

import io.dcloud.ads.core.entry.SplashConfig;
import io.dcloud.ads.core.v2.splash.DCSplashAd;
import io.dcloud.ads.core.v2.splash.DCSplashAdListener;
import io.dcloud.ads.core.v2.splash.DCSplashAdLoadListener;

import java.util.Timer;

import org.json.JSONArray;

public class SplashActivity extends ReactActivity implements View.OnClickListener {
    private int recLen = 20;
    Timer timer = new Timer();
    private ImageView mIvSplash;
    private TextView tv;
    private Handler handler;
    private Runnable runnable;
    /**
     * True only when the launch intent carries FROM=MAIN, as AwardVideModule.showSplash sets;
     * toMain then finishes without starting MainActivity.
     */
    boolean fromMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            fromMain = "MAIN".equals(intent.getStringExtra("FROM"));
        }

        // The window feature and fullscreen flags are set before super.onCreate and
        // setContentView, since requestWindowFeature must come before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_splash);
        } catch (Exception e) {
            gotoMainActivity();
            finish();
        }
        final LinearLayout llSplashContainer = findViewById(R.id.ll_splash_container);
        mIvSplash = findViewById(R.id.iv_splash);
        // The container's width and height are zero until the first layout pass, so the load waits
        // for it.
        llSplashContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除onGlobalLayout注册，否则会无限调用
                llSplashContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                loadSplashAD(llSplashContainer.getWidth(), llSplashContainer.getHeight(), llSplashContainer);
            }
        });

        initView();
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                toMain();
            }
        };
        // Fallback: after 5000 ms toMain leaves this screen, even while an ad is showing, unless it
        // has already left by another path.
        handler.postDelayed(runnable, 5000);
    }

    private void initView() {
        tv = findViewById(R.id.tv);
        tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv) {
            toMain();
            // Removing the fallback avoids a second toMain. Even if it ran, toMain returns early
            // once the activity is finishing, on API 17 and up.
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    private void loadSplashAD(int width, int height, ViewGroup container) {
            DCSplashAd splashAd = new DCSplashAd(this);

            // The ad size comes from the display metrics: full width, and four fifths of the
            // height. Integer division happens first, so a 2400 px height gives 2400/5*4 = 1920,
            // and 2401 px also gives 1920.
            SplashConfig splashConfig = new SplashConfig.Builder()
            .width(getResources().getDisplayMetrics().widthPixels) //广告宽度
            .height(getResources().getDisplayMetrics().heightPixels/5*4)
            .build();
            splashAd.setSplashAdListener(new DCSplashAdListener() {
                @Override
                public void onClick() {
                    //广告被点击
              }
                @Override
                public void onShow() {
                    //成功显示时的回调
                }

                @Override
                public void onVideoPlayEnd() {
                    //视频播放结束的回调

                    toMain();
                }
                @Override
                public void onSkip() {
                    //广告被跳过时的回调
                    toMain();
                }
                @Override
                public void onClose() {
                    //广告关闭时的回调
                    toMain();
                }
                @Override
                public void onShowError(int code, String message) {
                    //广告展示时发生异常的回调
                    toMain();
                }
            });

            splashAd.load(splashConfig, new DCSplashAdLoadListener() {
                @Override
          public void onSplashAdLoad(){
                 // The ad is shown in the same container whose layout triggered the load.
                 splashAd.showIn(container);
          }
                @Override
                public void onError(int code, String message, JSONArray jsonArray){
                    Log.e("打印日志", code+message);
                    toMain();
                }
                @Override
                public void redBag(View view, FrameLayout.LayoutParams layoutParams) {
                }
            });
    }


    private void gotoMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * 判断activity是否已经被销毁
     * Android4.2开始，Activity提供了API isDestroyed()
     */
    private boolean checkActivityIsRun(Activity activity) {
        // Returns false for null. On API 17 and up, it returns false only when the activity is
        // both finishing and destroyed; below that, whenever it is finishing.
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isFinishing() && activity.isDestroyed()) {
                return false;
            } else {
                return true;
            }
        }
        return !activity.isFinishing();
    }

    public void toMain() {
        // The timer, the tap and the ad callbacks can all call toMain. On API 17 and up, this
        // guard lets only the first call start MainActivity and finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }
        if (!fromMain) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void finish() {
        // The transition override follows super.finish, so every finish path, including toMain and
        // a failed layout, drops the exit animation.
        super.finish();
        overridePendingTransition(0, 0);
    }
}
