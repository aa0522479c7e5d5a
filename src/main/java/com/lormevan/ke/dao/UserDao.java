/*
 * Saves the user model as JSON under the key "user" in shared preferences and reads it back. A
 * missing entry parses "{}", so getUser gives a model with default fields rather than null.
 */
package com.lormevan.ke.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.lormevan.ke.model.user.UserModel;
import com.lormevan.ke.util.*;

public class UserDao {
    private static final UserDao instance = new UserDao();

    /**
     * The context is ignored, and every call returns the same instance.
     */
    public static UserDao getInstance(Context context) {
        return instance;
    }

    public UserModel getUser() {
        return JsonUtil.Json2T(PropertiesUtil.getInstance().getString("user", "{}"), UserModel.class);
    }

    public void saveUser(UserModel user) {
        PropertiesUtil.getInstance().setString("user", new Gson().toJson(user));
    }
}
