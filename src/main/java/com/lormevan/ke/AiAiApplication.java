/*
 * Application singleton that starts the chat SDK when created, keeps one RTC engine for calls, and
 * re-sends the chat library's new-message broadcast under an app-specific action. While started,
 * it also runs a repeating heart request every 30 seconds on the main thread. getInstance returns
 * null until onCreate has run, and PropertiesUtil reads preferences through it.
 */
package com.lormevan.ke;

import android.app.Application;
import android.content.*;
import android.os.Handler;

import com.easemob.chat.EMChatManager;
import com.lormevan.ke.net.task.BaseTask;

import io.agora.rtc.RtcEngine;

public class AiAiApplication extends Application {
    private static AiAiApplication instance;
    private RtcEngine rtcEngine;
    private boolean hxRegistered, heartBeating;
    private final Handler handler = new Handler();
    /**
     * Each run sends one heart request and schedules itself again 30000 ms later, and endHeart
     * removes the pending post to stop the cycle.
     */
    private final Runnable heart = () -> {
        new BaseTask<>(this, "heart").request();
        handler.postDelayed(this.heart, 30000);
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EMChatManager.getInstance().init(this);
    }

    public static AiAiApplication getInstance() {
        return instance;
    }

    /**
     * Replaces any earlier engine, so AVBeginTask and the calling screen use whichever engine was
     * created last.
     */
    public void setRtcEngine(String appId) {
        rtcEngine = RtcEngine.create(this, appId);
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public void setHXBrocast() {
        if (hxRegistered) return;
        hxRegistered = true;
        // The flag limits this to one registration per process. The receiver accepts only senders
        // that hold the given permission, and it forwards each chat new-message broadcast as a
        // fresh intent.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sendBroadcast(new Intent("com.lormevan.ke.NEW_MESSAGE"));
            }
        }, new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction()), "com.lormevan.ke.BROADCAST", null);
    }

    public boolean isHearBeating() {
        return F.user.getUserId() != 0;
    }

    public void beginHeart() {
        // The flag keeps a second call from posting a second loop, which would double the request
        // rate.
        if (!heartBeating) handler.post(heart);
        heartBeating = true;
    }

    public void endHeart() {
        heartBeating = false;
        handler.removeCallbacks(heart);
    }
}
