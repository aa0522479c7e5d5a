/*
 * Requests the runtime permissions passed in the extra and returns a result code to the caller: 0
 * when all were granted, otherwise nonzero. An empty grant array, as Android gives when the
 * request is interrupted, also yields 0.
 */
package com.lormevan.ke.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PermissionsActivity extends Activity {
    /**
     * Starting through this helper makes sure the permissions extra is present for onCreate.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        activity.startActivityForResult(new Intent(activity, PermissionsActivity.class).putExtra("permissions", permissions), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra("permissions"), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int result = 0; // 1 when any is refused
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so negating gives 0 or 1. E.g.
        // results {0, -1} give 0 | 0 = 0, then 0 | 1 = 1.
        for (int grant : grantResults) result |= -grant;
        setResult(result);
        finish();
    }
}
