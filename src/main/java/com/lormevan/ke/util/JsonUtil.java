/*
 * Thin Gson wrapper that turns a JSON string into the given class, used for single models and for
 * arrays such as BannerModel[].
 */
package com.lormevan.ke.util;

import com.google.gson.Gson;

public class JsonUtil {
    public static <T> T Json2T(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
