// Stand-in for com.ogury.core.internal.datastore.preferences.PreferenceDataStoreDelegateKt (Ogury SDK, not served here): only the members the fragments use.
package com.ogury.core.internal.datastore.preferences;

public class PreferenceDataStoreDelegateKt {
    public static Object a(Object arg0) {
        return null;
    }
}
