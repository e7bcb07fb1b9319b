// Stand-in for com.google.firebase.sessions.FirebaseSessionsRegistrar (Firebase, not served here): only the members the fragments use.
package com.google.firebase.sessions;

public class FirebaseSessionsRegistrar {
    /** The sessions components from the container; Firebase Sessions is not here, so there are none. */
    public static Object a(unnamed.ComponentContainer container) {
        return null;
    }

    public static Object b(unnamed.ComponentContainer container) {
        return null;
    }
}
