/*
 * Checks for a newer build. It sends versionCode, and if the returned versionCode is greater than
 * F.versionCode, it shows a dialog whose positive button opens the returned url. E.g. local 5 and
 * server 6 show the dialog, while server 5 does nothing.
 */
package com.lormevan.ke.net.task;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.lormevan.ke.F;
import com.lormevan.ke.ui.activity.MainActivity;
import com.lormevan.ke.widget.dialog.NormalDialog;

public class UpDateTask extends BaseTask<MainActivity> {
    public UpDateTask(MainActivity context) {
        // request must be given the local version, since the one key needs one value.
        super(context, "upDate", "versionCode");
    }

    @Override
    protected void onSuccess(JsonElement data) {
        String url = data.getAsJsonObject().get("url").getAsString();
        if (data.getAsJsonObject().get("versionCode").getAsInt() > F.versionCode)
            new NormalDialog(context).builder().setMsg("\u53d1\u73b0\u65b0\u7248\u672c\uff1a" + url, false)
                    .setPositiveButton("\u66f4\u65b0", v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)))).show();
    }
}
