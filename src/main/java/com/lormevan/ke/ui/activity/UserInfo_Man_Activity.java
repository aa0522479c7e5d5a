/*
 * Profile screen that builds a round avatar and a text line, then calls load, which chooses the
 * user; the default load shows F.user and subclasses override it.
 */
package com.lormevan.ke.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lormevan.ke.*;
import com.lormevan.ke.model.user.UserModel;
import com.lormevan.ke.widget.glide.GlideImageUtil;
import com.lormevan.ke.widget.image.CircularImage;

public class UserInfo_Man_Activity extends BaseActivity {
    CircularImage image_head;
    TextView text_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(image_head = new CircularImage(this, null), text_info = new TextView(this));
        // load runs only after both views exist, because show writes into them.
        load();
    }

    protected void load() {
        show(F.user);
    }

    protected void show(UserModel user) {
        GlideImageUtil.setPhotoFast(this, null, user.getFace(), image_head, R.drawable.photo_default);
        // The text puts the nick and the id on two lines, e.g. a nick, then "ID: 42".
        text_info.setText(user.getNick() + "\nID: " + user.getUserId());
    }
}
