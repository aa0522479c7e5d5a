/*
 * Serializable summary of a finished call, passed as an intent extra to the rating screen. That
 * screen shows the seconds and coins and sends the room and serve user ids back.
 */
package com.lormevan.ke.model;

import java.io.Serializable;

public class EndVideoResult implements Serializable {
    private int roomId, serveUserId, seconds, coins;

    public int getRoomId() {
        return roomId;
    }

    public int getServeUserId() {
        return serveUserId;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getCoins() {
        return coins;
    }
}
