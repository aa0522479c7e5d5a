/*
 * Converts authentication states to and from their ordinal. getType(int) returns null for codes
 * out of range, e.g. -1 or 4, and reordering the constants changes every code.
 */
package com.lormevan.ke.enums;

public enum AuthStateEnum {
    NOT_AUTH, AUTHING, AUTH, AUTH_FAIL;

    public int getType() {
        return ordinal();
    }

    public static AuthStateEnum getType(int type) {
        return type >= 0 && type < values().length ? values()[type] : null;
    }
}
