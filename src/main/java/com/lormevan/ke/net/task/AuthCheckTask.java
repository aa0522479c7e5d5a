/*
 * Asks the server for the current authentication state and stores the returned user through
 * saveUser, which also updates F.user and broadcasts the change.
 */
package com.lormevan.ke.net.task;

import android.content.Context;

import com.google.gson.JsonElement;

public class AuthCheckTask extends BaseTask<Context> {
    public AuthCheckTask(Context context) {
        super(context, "authCheck");
    }

    @Override
    protected void onSuccess(JsonElement data) {
        saveUser(data);
    }
}
