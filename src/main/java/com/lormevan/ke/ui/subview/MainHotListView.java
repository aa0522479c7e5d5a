/*
 * Hot list with a video and banner header that pages through hotList. Tapping a row requests a
 * call to that user. On success it records both sides of the call in F, stores the returned room
 * id and opens the calling screen. On failure it shows the toast and, if data came back, passes it
 * to MainActivity as that row's state.
 */
package com.lormevan.ke.ui.subview;

import android.content.Intent;
import android.widget.*;

import com.google.gson.JsonElement;
import com.lormevan.ke.*;
import com.lormevan.ke.model.main.*;
import com.lormevan.ke.net.task.BaseTask;
import com.lormevan.ke.ui.activity.*;
import com.lormevan.ke.util.PropertiesUtil;
import com.lormevan.ke.widget.glide.GlideImageUtil;

import java.util.List;

public class MainHotListView extends GirlListView<HotGirlFriendModel> {
    private final VideoView video;
    private final LinearLayout layout_banner;

    public MainHotListView(MainActivity activity) {
        super(activity, "hotList", HotGirlFriendModel[].class);
        addHeaderView(video = new VideoView(activity));
        addHeaderView(layout_banner = new LinearLayout(activity));
        setAdapter(adapter);
        // The two header views shift row positions, so a click on the first user row, position 2,
        // maps to girls index 0.
        setOnItemClickListener((parent, view, position, id) -> call(position - getHeaderViewsCount()));
    }

    @Override
    protected void deliver(List<HotGirlFriendModel> data, int type) {
        activity.setHotData(data, type);
    }

    @Override
    protected void complete() {
        activity.completeHotRequest();
    }

    private void call(int position) {
        HotGirlFriendModel girl = girls.get(position);
        new BaseTask<>(activity, "call", "serveId") {
            @Override
            protected void onSuccess(JsonElement data) {
                // Set before Calling_Man_Activity starts, because that screen reads F.user_serve
                // while building its view.
                F.user_consumed = F.user;
                F.user_serve = girl;
                // On success data must be an integer room id.
                PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.ROOM_ID, data.getAsInt());
                context.startActivity(new Intent(context, Calling_Man_Activity.class));
            }

            @Override
            protected void onFail(String msg, JsonElement data) {
                super.onFail(msg, data);
                // The failure data is read as an int state and passed with the girls index
                // captured at click time.
                if (data != null) context.refreshGirlsState(data.getAsInt(), position);
            }
        }.request(girl.getUserId());
    }

    public void setBanners(List<BannerModel> banners) {
        // Old banners are removed first, so repeated config replies don't stack.
        layout_banner.removeAllViews();
        for (BannerModel banner : banners) {
            ImageView image = new ImageView(activity);
            layout_banner.addView(image);
            GlideImageUtil.setPhotoFast(activity, null, banner.getImage(), image, R.drawable.photo_default);
        }
    }

    /**
     * position is a girls index with the header offset already removed, not a list position.
     */
    public void refreshGirlsState(int state, int position) {
        girls.get(position).setState(state);
        adapter.notifyDataSetChanged();
    }

    /**
     * F.videoUrl must be set first, as SendMediaTask does before it asks the main screen to start
     * video.
     */
    public void startVideo() {
        video.setVideoPath(F.videoUrl);
        video.start();
    }

    public void resumeVideo() {
        // Starting again after pause resumes from the paused point without reloading the path,
        // while stopVideo only pauses.
        video.start();
    }

    public void stopVideo() {
        video.pause();
    }
}
