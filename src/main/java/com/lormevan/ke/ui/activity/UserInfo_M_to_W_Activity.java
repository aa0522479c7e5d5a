/*
 * Profile screen for another user. It replaces the parent's local load with a userInfo request for
 * the tUserId extra, sending 0 if the extra is missing, and shows the returned user.
 */
package com.lormevan.ke.ui.activity;

import com.google.gson.JsonElement;
import com.lormevan.ke.model.user.UserModel;
import com.lormevan.ke.net.task.BaseTask;
import com.lormevan.ke.util.JsonUtil;

public class UserInfo_M_to_W_Activity extends UserInfo_Man_Activity {
    @Override
    protected void load() {
        new BaseTask<>(this, "userInfo", "tUserId") {
            @Override
            protected void onSuccess(JsonElement data) {
                show(JsonUtil.Json2T(data.toString(), UserModel.class));
            }
        }.request(getIntent().getIntExtra("tUserId", 0));
    }
}
