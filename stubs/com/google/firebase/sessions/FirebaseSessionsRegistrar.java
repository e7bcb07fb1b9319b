// Stand-in for com.google.firebase.sessions.FirebaseSessionsRegistrar (Firebase, not served here): only the members the fragments use.
package com.google.firebase.sessions;

public class FirebaseSessionsRegistrar {
}
