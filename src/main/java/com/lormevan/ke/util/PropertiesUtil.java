/*
 * Shared-preferences access through one private file, "aiai". Each getter and setter looks up the
 * preferences again through the application, so none may run before AiAiApplication.onCreate has
 * set the instance. Setters use apply, which updates memory at once and writes to disk in the
 * background.
 */
package com.lormevan.ke.util;

import android.content.SharedPreferences;

import com.lormevan.ke.AiAiApplication;

public class PropertiesUtil {
    private static final PropertiesUtil instance = new PropertiesUtil();

    /**
     * Key names shared by callers; other code also passes literal keys such as user and
     * ring_on_off.
     */
    public static class SpKey {
        public static final String HOT_LIST_TIP = "hot_list_tip", AUTH_BEFORE = "auth_before", ROOM_ID = "room_id";
    }

    public static PropertiesUtil getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return AiAiApplication.getInstance().getSharedPreferences("aiai", 0);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
