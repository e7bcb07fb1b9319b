// Stand-in for com.ogury.core.internal.datastore.preferences.core.MutablePreferences (Ogury SDK, not served here): only the members the fragments use.
package com.ogury.core.internal.datastore.preferences.core;

public class MutablePreferences {
    public static Object a(Object arg0) {
        return null;
    }
}
