package com.ta.utdid2.android.utils;

/** Stand-in for the UTDID library's string helper. */
public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
