/*
 * Binds a phone number. Input that is empty after trimming shows a toast and sends nothing.
 * Otherwise the number is posted, the returned user is saved, an auth check runs when the isAuth
 * extra is true, and the screen closes.
 */
package com.lormevan.ke.ui.activity;

import android.os.Bundle;
import android.widget.*;

import com.google.gson.JsonElement;
import com.lormevan.ke.net.task.*;

public class PhoneBindActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText edit_phone = new EditText(this);
        edit_phone.setHint("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
        Button btn_bind = new Button(this);
        btn_bind.setText("\u7ed1\u5b9a");
        btn_bind.setOnClickListener(v -> bind(edit_phone.getText().toString().trim()));
        setContentViews(edit_phone, btn_bind);
    }

    private void bind(String phone) {
        if (phone.isEmpty()) {
            showCustomToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            return;
        }
        new BaseTask<>(this, "bindPhone", "phone") {
            @Override
            protected void onSuccess(JsonElement data) {
                saveUser(data);
                // AuthCheckTask is sent before finish, and its reply is handled after this screen
                // has closed.
                if (getIntent().getBooleanExtra("isAuth", false)) new AuthCheckTask(context).request();
                finish();
            }
        }.request(phone);
    }
}
