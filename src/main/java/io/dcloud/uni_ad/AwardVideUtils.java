/*
 * Loads and shows one rewarded video per showAwardVideo call and reports progress to JavaScript as
 * device events. onRewardGet and onADShow carry no data. Failures arrive as onError when there is
 * no activity, or as onAllFail with a code, the collected error text and the ad position id. The
 * ad is shown as soon as it loads; click, skip, close and play-end are only logged.
 */
package io.dcloud.uni_ad;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.netease.nis.basesdk.Logger;

import io.dcloud.ads.core.entry.DCloudAdSlot;
import io.dcloud.ads.core.v2.reward.DCRewardAd;
import io.dcloud.ads.core.v2.reward.DCRewardAdListener;
import io.dcloud.ads.core.v2.reward.DCRewardAdLoadListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AwardVideUtils {
    public static final String rewardVideoId  = "YOUR_REWARD_AD_PID";
    public static void showAwardVideo(ReactContext reactContext , Activity activity) {
                // Stops before any ad is created and reports code 8001 with the text "null" as the
                // position id.
                if (activity == null) {
                    WritableMap params = Arguments.createMap();
                    params.putString("code", "8001");
                    params.putString("message", "activity null");
                    params.putString("awardPosId", "null");
                    sendEvent(reactContext, "onError", params);
                    return;
                }
                // One list per call, shared by the load and show error callbacks. Each failure
                // appends its code and message, so the onAllFail message lists every pair so far:
                // a load error 3 with "no fill" yields "[3, no fill]".
                final List<String> errorInfoList = new ArrayList<>();
                DCRewardAd rewardAd = new DCRewardAd(activity);

                rewardAd.setRewardAdListener(new DCRewardAdListener() {
                    @Override
                    public void onReward(JSONObject jsonObject) {
                        //发送事件（数据）
                        sendEvent(reactContext, "onRewardGet", null);
                        Logger.d("videostate:onReward  ");
                    }
        
                    @Override
                    public void onShow() {
                        sendEvent(reactContext, "onADShow", null);
                        Logger.d("videostate:onShow  ");
                    }
        
                    @Override
                    public void onClick() {
                        Logger.d("videostate:onClick  ");
                    }
        
                    @Override
                    public void onVideoPlayEnd() {
                        Logger.d("videostate:onVideoPlayEnd  ");
                    }
        
                    @Override
                    public void onSkip() {
                        Logger.d("videostate:onSkip  ");
                    }
        
                    @Override
                    public void onClose() {
                        Logger.d("videostate:onClose  ");
                    }
        
                    @Override
                    public void onShowError(int code, String message) {
                        Logger.d("videostate:onShowError  ");
                        WritableMap params = Arguments.createMap();
                        // "222" marks a show failure and "111" a load failure; the SDK's own code
                        // appears only in the message text.
                        params.putString("code", "222");
                        errorInfoList.add(String.valueOf(code));
                        errorInfoList.add(String.valueOf(message));
                        params.putString("message", Arrays.toString(errorInfoList.toArray()));
                        params.putString("awardPosId", rewardVideoId);
                        sendEvent(reactContext, "onAllFail", params);
                    }
                });
                // The show listener is attached before load because onRewardAdLoad shows the ad at
                // once.
                rewardAd.load(new DCloudAdSlot.Builder().adpid(rewardVideoId).build(), new DCRewardAdLoadListener() {
                    @Override
                    public void onRewardAdLoad() {
                        // Shows on the same activity that was passed in, so JS makes no separate
                        // show call.
                        rewardAd.show(activity);
                        Logger.d("videostate:onRewardAdLoad  ");
                    }
                    @Override
                    public void onError(int code, String message, JSONArray jsonArray) {
                        Log.e("打印日志", code+message);
        
                        Logger.d("videostate:onError  "+ code+message);
                        WritableMap params = Arguments.createMap();
                        params.putString("code", "111");
                        errorInfoList.add(String.valueOf(code));
                        errorInfoList.add(String.valueOf(message));
                        params.putString("message", Arrays.toString(errorInfoList.toArray()));
                        params.putString("awardPosId", rewardVideoId);
                        sendEvent(reactContext, "onAllFail", params);
                    }
                });
    }

    private static void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        // Emits through the React context's device event emitter. JS subscribers match on
        // eventName, and params may be null.
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }
}
