/*
 * Outgoing-call screen. It shows the calling state with F.user_serve's nick, switches to the
 * in-call state when AVBeginTask calls callBegin, and hangs up by leaving the RTC channel and
 * finishing. F.user_serve must be set before it starts, as MainHotListView does.
 */
package com.lormevan.ke.ui.activity;

import android.os.Bundle;
import android.widget.*;

import com.lormevan.ke.*;

public class Calling_Man_Activity extends BaseActivity {
    TextView text_state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text_state = new TextView(this);
        text_state.setText("\u6b63\u5728\u547c\u53eb " + F.user_serve.getNick());
        Button btn_hang_up = new Button(this);
        btn_hang_up.setText("\u6302\u65ad");
        btn_hang_up.setOnClickListener(v -> {
            AiAiApplication.getInstance().getRtcEngine().leaveChannel();
            finish();
        });
        setContentViews(text_state, btn_hang_up);
    }

    /**
     * Shows msg in place of the state text; passing finish as true also closes the screen.
     */
    public void callFail(String msg, boolean finish) {
        text_state.setText(msg);
        if (finish) finish();
    }

    public void callBegin() {
        text_state.setText("\u901a\u8bdd\u4e2d " + F.user_serve.getNick());
    }
}
