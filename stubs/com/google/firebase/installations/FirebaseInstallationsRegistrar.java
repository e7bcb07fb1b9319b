// Stand-in for com.google.firebase.installations.FirebaseInstallationsRegistrar (Firebase, not served here): only the members the fragments use.
package com.google.firebase.installations;

public class FirebaseInstallationsRegistrar {
    /** The installations component from the container; Firebase Installations is not here, so there is none. */
    public static Object a(unnamed.ComponentContainer container) {
        return null;
    }
}
