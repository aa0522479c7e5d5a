/*
 * Two checkboxes for the ring and vibrate switches. Each reads its stored value on open,
 * defaulting to on, and writes a change straight back under its own key.
 */
package com.lormevan.ke.ui.activity;

import android.os.Bundle;
import android.widget.CheckBox;

import com.lormevan.ke.util.PropertiesUtil;

public class SettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(box("ring_on_off", "\u94c3\u58f0"), box("vibrate_on_off", "\u9707\u52a8"));
    }

    private CheckBox box(String key, String name) {
        CheckBox box = new CheckBox(this);
        box.setText(name);
        box.setChecked(PropertiesUtil.getInstance().getBoolean(key, true));
        // The listener keeps this box's key, so each box writes only its own preference.
        box.setOnCheckedChangeListener((b, on) -> PropertiesUtil.getInstance().setBoolean(key, on));
        return box;
    }
}
