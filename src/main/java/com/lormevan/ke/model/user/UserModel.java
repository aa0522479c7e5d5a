/*
 * User record filled by Gson from server JSON and saved as JSON by UserDao. It has only getters,
 * so its values change only when new JSON is parsed.
 */
package com.lormevan.ke.model.user;

public class UserModel {
    private int userId, sex, auth; // sex: 1 man, 2 woman
    /**
     * phone starts as empty rather than null, so it stays empty when the JSON has no phone field.
     */
    private String nick, face, phone = "";
    private boolean freeze;

    public int getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getFace() {
        return face;
    }

    public int getSex() {
        return sex;
    }

    public int getAuth() {
        return auth;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isFreeze() {
        return freeze;
    }
}
