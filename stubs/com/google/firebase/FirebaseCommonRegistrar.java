// Stand-in for com.google.firebase.FirebaseCommonRegistrar (Firebase, not served here): only the members the fragments use.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String arg0) {
        return null;
    }
}
