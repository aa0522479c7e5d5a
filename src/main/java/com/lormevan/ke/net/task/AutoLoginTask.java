/*
 * Logs in with the current user id. On success the stored user is replaced; on any failure the
 * main screen's login dialog is shown instead of the default toast.
 */
package com.lormevan.ke.net.task;

import com.google.gson.JsonElement;
import com.lormevan.ke.ui.activity.MainActivity;

public class AutoLoginTask extends BaseTask<MainActivity> {
    public AutoLoginTask(MainActivity context) {
        super(context, "autoLogin");
    }

    @Override
    protected void onSuccess(JsonElement data) {
        saveUser(data);
    }

    @Override
    protected void onFail(String msg, JsonElement data) {
        context.showAutoLoginDialog();
    }
}
