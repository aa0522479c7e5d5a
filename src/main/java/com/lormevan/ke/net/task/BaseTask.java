/*
 * Base for the app's server requests. It builds a form from userId plus named keys, posts it
 * through OkHttpUtils, parses a JSON reply with code, msg and data, and calls onSuccess or onFail
 * and then onFinish on the main thread. Subclasses, including anonymous ones created inline by
 * screens, override those hooks.
 */
package com.lormevan.ke.net.task;

import android.content.*;
import android.os.*;
import android.widget.Toast;

import com.google.gson.*;
import com.lormevan.ke.F;
import com.lormevan.ke.dao.UserDao;
import com.lormevan.ke.model.user.UserModel;
import com.lormevan.ke.net.okhttp.OkHttpUtils;
import com.lormevan.ke.util.JsonUtil;

import java.io.IOException;
import java.util.*;

import okhttp3.*;

public class BaseTask<T extends Context> implements Callback {
    protected final T context;
    private final String path;
    private final String[] keys;

    public BaseTask(T context, String path, String... keys) {
        this.context = context;
        this.path = path;
        this.keys = keys;
    }

    /**
     * params pair with keys by position, so at least keys.length values are needed and extra
     * values are ignored. E.g. keys roomId, serveId, score with (12, 7, 4) send roomId=12,
     * serveId=7, score=4. F.user must be set, since its id is always sent.
     */
    public void request(Object... params) {
        Map<String, String> form = new HashMap<>();
        form.put("userId", "" + F.user.getUserId());
        for (int i = 0; i < keys.length; i++) form.put(keys[i], "" + params[i]);
        OkHttpUtils.getInstance().post(context, path, form, this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A cancelled call, e.g. one stopped through cancelTag, reaches neither onFail nor
        // onFinish. Other failures are reported with code -1 and a fixed message.
        if (!call.isCanceled()) answer(-1, "\u7f51\u7edc\u9519\u8bef", null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once. The reply must be a JSON object with code and msg, and
        // data is null when absent.
        JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
        answer(json.get("code").getAsInt(), json.get("msg").getAsString(), json.get("data"));
    }

    private void answer(int code, String msg, JsonElement data) {
        // The hooks run on the main looper so that they may touch views and show toasts, and
        // onFinish follows either outcome.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only code 0 counts as success.
            if (code == 0) onSuccess(data);
            else onFail(msg, data);
            onFinish();
        });
    }

    protected void onSuccess(JsonElement data) {
    }

    protected void onFail(String msg, JsonElement data) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    protected void onFinish() {
    }

    protected void saveUser(JsonElement data) {
        // Sets F.user and saves it in one expression, then broadcasts so the main screen can
        // refresh its auth button.
        UserDao.getInstance(context).saveUser(F.user = JsonUtil.Json2T(data.toString(), UserModel.class));
        context.sendBroadcast(new Intent("com.lormevan.ke.CHANGE_MAIN_AUTH_BTN"));
    }
}
