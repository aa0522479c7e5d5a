package io.agora.rtc;

import android.content.Context;

/** Stand-in for the video SDK: records its app id and the channel joined. */
public class RtcEngine {
    public String appId, channel;

    public static RtcEngine create(Context context, String appId) {
        RtcEngine engine = new RtcEngine();
        engine.appId = appId;
        return engine;
    }

    public void joinChannel(String channel) {
        this.channel = channel;
    }

    public void leaveChannel() {
        channel = null;
    }
}
