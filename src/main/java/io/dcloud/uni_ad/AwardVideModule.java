/*
 * Exposes two React Native methods under the JS name "AwardVide". show runs a rewarded video on
 * MainActivity.sMainActivity through AwardVideUtils. showSplash opens SplashActivity over that
 * activity with no animation.
 */
package io.dcloud.uni_ad;

import android.content.Intent;

import com.ddmaq.manke.MainActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class AwardVideModule extends ReactContextBaseJavaModule {
    public static  ReactContext sReactContext;
    public AwardVideModule(ReactApplicationContext context) {
        super(context);
        // The field is static, so events from show go through the context of the most recently
        // built module.
        sReactContext = context;
    }

    @ReactMethod
    public void show() {
        // A null activity is reported to JS as an onError event rather than thrown.
        AwardVideUtils.showAwardVideo(sReactContext ,MainActivity.sMainActivity);
    }

    @ReactMethod
    public void showSplash() {
        // FROM=MAIN tells SplashActivity that MainActivity is underneath, so it only finishes.
        Intent intent = new Intent(MainActivity.sMainActivity ,SplashActivity.class);
        intent.putExtra("FROM", "MAIN");
        MainActivity.sMainActivity.startActivity(intent);
        MainActivity.sMainActivity.overridePendingTransition(0, 0);
    }

    @Override
    public String getName() {
        return "AwardVide";
    }
}
