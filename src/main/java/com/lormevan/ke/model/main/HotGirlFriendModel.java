/*
 * User model with an online state index, used as a list row whose text comes from toString.
 */
package com.lormevan.ke.model.main;

import com.lormevan.ke.model.user.UserModel;

public class HotGirlFriendModel extends UserModel {
    private static final String[] STATES = {"\u79bb\u7ebf", "\u7a7a\u95f2", "\u5fd9\u788c"}; // offline, waiting, busy
    private int state;

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // state indexes STATES directly, so only 0 to 2 are valid; a state of 3 would throw
        // ArrayIndexOutOfBoundsException when the row is drawn.
        return getNick() + "  " + STATES[state];
    }
}
