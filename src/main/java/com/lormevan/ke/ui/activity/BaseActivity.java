/*
 * Base screen that records each live instance in a static list from onCreate to onDestroy. Tasks
 * use the list to find an open screen by class, and clearAll uses it to finish every screen. It
 * also offers shared dialogs and a vertical layout helper.
 */
package com.lormevan.ke.ui.activity;

import android.app.*;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.lormevan.ke.widget.dialog.NormalDialog;

import java.util.*;

public class BaseActivity extends Activity {
    /**
     * Subclasses must call super.onCreate and super.onDestroy to keep this list accurate.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private AlertDialog freezeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activities.remove(this);
    }

    public static Activity getActivity(Class<?> type) {
        // Searches from the end, so the most recently created match wins. Classes must be equal,
        // so a subclass does not match its parent.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == type) return activities.get(i);
        }
        return null;
    }

    public void clearAll() {
        // finish does not run onDestroy at once, so the list is not changed while this loop runs.
        for (Activity activity : activities) activity.finish();
    }

    public void showCustomToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showFreezeDialog() {
        // The null check allows at most one freeze dialog per screen, and dismissFreezeDialog
        // resets the field so the dialog can show again.
        if (freezeDialog == null)
            freezeDialog = new NormalDialog(this).builder().setMsg("\u8d26\u53f7\u5df2\u88ab\u51bb\u7ed3", false).setCancelable(false).show();
    }

    public void dismissFreezeDialog() {
        if (freezeDialog != null) freezeDialog.dismiss();
        freezeDialog = null;
    }

    public void showRechargeDialog() {
        new NormalDialog(this).builder().setMsg("\u91d1\u5e01\u4e0d\u8db3\uff0c\u8bf7\u5145\u503c", false).show();
    }

    /**
     * Stacks the given views top to bottom in a new vertical LinearLayout, which becomes the
     * content view.
     */
    protected void setContentViews(View... views) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (View view : views) layout.addView(view);
        setContentView(layout);
    }
}
