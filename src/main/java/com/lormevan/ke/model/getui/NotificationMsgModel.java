/*
 * Element type of F.msgs, holding only the serving user's id.
 */
package com.lormevan.ke.model.getui;

public class NotificationMsgModel {
    private int serveUserId;

    public int getServeUserId() {
        return serveUserId;
    }
}
