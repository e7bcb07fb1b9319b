// Stand-in for com.facebook.internal.r0 (Facebook SDK, not served here): only the members the fragments use.
package com.facebook.internal;

public class r0 {
    /** The strings of a JSON array as a set (null for a null array). */
    public static java.util.HashSet e(org.json.JSONArray array) {
        if (array == null) {
            return null;
        }
        java.util.HashSet set = new java.util.HashSet();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.optString(i));
        }
        return set;
    }

    /** The strings of a JSON array as a list. */
    public static java.util.ArrayList f(org.json.JSONArray array) {
        java.util.ArrayList list = new java.util.ArrayList();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
    /** Whether sending data to Facebook is restricted: there is no Facebook server here, so it is. */
    public static boolean v() {
        return true;
    }
}
