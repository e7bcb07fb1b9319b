// Stand-in for com.ogury.core.internal.datastore.datastore.DataStoreSingletonDelegate (Ogury SDK, not served here): only the members the fragments use.
package com.ogury.core.internal.datastore.datastore;

public class DataStoreSingletonDelegate {
    public static Object a(Object arg0, com.ogury.core.internal.datastore.datastore.DataStoreSingletonDelegate arg1) {
        return null;
    }
}
