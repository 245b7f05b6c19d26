/*
 * Broadcasts objects to the listeners in a static list and delivers each one on the main thread.
 */
package io.dcloud.openapi.poly.adapter.slot;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 消息分发处理
 */
public class WinXinMinProgramDispatcher {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface MessageListener {
        void onReceiver(Object obj);
    }

    /**
     * Copy-on-write lets listeners register or unregister while a dispatch iterates. add allows
     * duplicates, so a listener registered twice gets each message twice.
     */
    public static CopyOnWriteArrayList<MessageListener> sFeatureMessage = new CopyOnWriteArrayList<>();

    public static void dispatchMessage(Object object) {
        try {
            for (MessageListener messageListener : sFeatureMessage) {
                // Null objects are dropped. Each listener gets its own posted runnable, so one
                // that unregisters after the post still receives it.
                if (object != null) {
                    mainHandler.post(() ->
                            messageListener.onReceiver(object));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void registerListener(MessageListener listener) {
        sFeatureMessage.add(listener);
    }

    public static void unregisterListener(MessageListener listener) {
        sFeatureMessage.remove(listener);
    }
}
