/*
 * Fetches a video address, stores it in F.videoUrl, and then asks the main screen to play it. This
 * order matters because the hot list's startVideo reads F.videoUrl.
 */
package com.lormevan.ke.net.task;

import com.google.gson.JsonElement;
import com.lormevan.ke.F;
import com.lormevan.ke.ui.activity.MainActivity;

public class SendMediaTask extends BaseTask<MainActivity> {
    public SendMediaTask(MainActivity context) {
        super(context, "sendMedia");
    }

    @Override
    protected void onSuccess(JsonElement data) {
        F.videoUrl = data.getAsString();
        context.startVideo();
    }
}
