/*
 * Home screen for a serving user. It shows the signed-in nick and, each time it is created, tells
 * the server this user has started waiting.
 */
package com.lormevan.ke.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lormevan.ke.F;
import com.lormevan.ke.net.task.UserStartWaitingTask;

public class MainGirlActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text_nick = new TextView(this);
        text_nick.setText(F.user.getNick());
        setContentView(text_nick);
        new UserStartWaitingTask(this).request();
    }
}
