/*
 * Fetches app configuration and hands the returned banners to the main screen. data must be a JSON
 * array of objects with an image field.
 */
package com.lormevan.ke.net.task;

import com.google.gson.JsonElement;
import com.lormevan.ke.model.main.BannerModel;
import com.lormevan.ke.ui.activity.MainActivity;
import com.lormevan.ke.util.JsonUtil;

import java.util.Arrays;

public class ConfigTask extends BaseTask<MainActivity> {
    public ConfigTask(MainActivity context) {
        super(context, "config");
    }

    @Override
    protected void onSuccess(JsonElement data) {
        context.setBanners(Arrays.asList(JsonUtil.Json2T(data.toString(), BannerModel[].class)));
    }
}
