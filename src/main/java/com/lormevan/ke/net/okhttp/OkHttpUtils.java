/*
 * One shared OkHttp client that sends form POSTs to the server URL from resources plus a path.
 * Each request is tagged with its context, so all calls made for one context can be cancelled
 * together.
 */
package com.lormevan.ke.net.okhttp;

import android.content.Context;

import com.lormevan.ke.R;

import java.util.Map;

import okhttp3.*;

public class OkHttpUtils {
    private static final OkHttpUtils instance = new OkHttpUtils();
    private final OkHttpClient client = new OkHttpClient();

    public static OkHttpUtils getInstance() {
        return instance;
    }

    /**
     * The call is enqueued asynchronously, and the callback runs on an OkHttp worker thread rather
     * than the main thread, which is why BaseTask reposts results.
     */
    public void post(Context context, String path, Map<String, String> params, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        params.forEach(body::add);
        client.newCall(new Request.Builder().url(context.getString(R.string.server_url) + path)
                                            .post(body.build()).tag(context).build()).enqueue(callback);
    }

    public void cancelTag(Object tag) {
        // Tags are compared by identity, so only calls posted with that exact context object are
        // cancelled. Both queued and running calls are checked because a call may be in either
        // list.
        for (Call call : client.dispatcher().queuedCalls()) if (call.request().tag() == tag) call.cancel();
        for (Call call : client.dispatcher().runningCalls()) if (call.request().tag() == tag) call.cancel();
    }
}
