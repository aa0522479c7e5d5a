/*
 * Static state shared across screens: the signed-in user, the two sides of the current call, the
 * app version code, and a map, a list and the video address set by network tasks.
 */
package com.lormevan.ke;

import com.lormevan.ke.model.getui.NotificationMsgModel;
import com.lormevan.ke.model.user.UserModel;

import java.util.*;

public class F {
    public static UserModel user, user_consumed, user_serve;
    public static int versionCode;
    public static Map<Integer, Boolean> attenMap = new HashMap<>();
    public static List<NotificationMsgModel> msgs = new ArrayList<>();
    public static String videoUrl;
}
