/*
 * Starts a call's audio-video channel. It posts the consumer, server and room ids, joins the RTC
 * channel named by the returned string, and switches the calling screen to in-call if one is open.
 */
package com.lormevan.ke.net.task;

import com.google.gson.JsonElement;
import com.lormevan.ke.AiAiApplication;
import com.lormevan.ke.ui.activity.*;

public class AVBeginTask extends BaseTask<MainActivity> {
    public AVBeginTask(MainActivity context) {
        super(context, "avBegin", "consumedId", "serveId", "roomId");
    }

    @Override
    protected void onSuccess(JsonElement data) {
        // setRtcEngine must have run first, otherwise getRtcEngine returns null here.
        AiAiApplication.getInstance().getRtcEngine().joinChannel(data.getAsString());
        Calling_Man_Activity act = (Calling_Man_Activity) BaseActivity.getActivity(Calling_Man_Activity.class);
        if (act != null)
            act.callBegin();
    }
}
