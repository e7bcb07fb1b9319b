// Stand-in for com.ogury.core.internal.datastore.preferences.PreferenceDataStoreSingletonDelegate (Ogury SDK, not served here): only the members the fragments use.
package com.ogury.core.internal.datastore.preferences;

public class PreferenceDataStoreSingletonDelegate {
    public static Object a(Object arg0, com.ogury.core.internal.datastore.preferences.PreferenceDataStoreSingletonDelegate arg1) {
        return null;
    }
}
