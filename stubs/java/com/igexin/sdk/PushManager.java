package com.igexin.sdk;

import android.content.Context;

/** Stand-in for the push SDK: records the alias bound. */
public class PushManager {
    private static final PushManager instance = new PushManager();
    public String alias;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
    }

    public void bindAlias(Context context, String alias) {
        this.alias = alias;
    }
}
