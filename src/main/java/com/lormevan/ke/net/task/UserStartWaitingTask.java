/*
 * Posts startWaiting with only the user id. It keeps the default hooks, so only a failure is
 * visible, as a toast.
 */
package com.lormevan.ke.net.task;

import android.content.Context;

public class UserStartWaitingTask extends BaseTask<Context> {
    public UserStartWaitingTask(Context context) {
        super(context, "startWaiting");
    }
}
