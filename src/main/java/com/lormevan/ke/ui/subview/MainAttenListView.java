/*
 * Followed-users list. It pages through attenList, passes results and completion to MainActivity's
 * follow-list methods, and opens the other-user profile for the tapped row's user id.
 */
package com.lormevan.ke.ui.subview;

import android.content.Intent;

import com.lormevan.ke.model.main.AttGirlFriendModel;
import com.lormevan.ke.ui.activity.*;

import java.util.List;

public class MainAttenListView extends GirlListView<AttGirlFriendModel> {
    public MainAttenListView(MainActivity activity) {
        super(activity, "attenList", AttGirlFriendModel[].class);
        setAdapter(adapter);
        // This list has no header rows, so position indexes girls directly.
        setOnItemClickListener((parent, view, position, id) -> activity.startActivity(
                new Intent(activity, UserInfo_M_to_W_Activity.class).putExtra("tUserId", girls.get(position).getUserId())));
    }

    @Override
    protected void deliver(List<AttGirlFriendModel> data, int type) {
        activity.setAttenData(data, type);
    }

    @Override
    protected void complete() {
        activity.completeAttenRequest();
    }
}
