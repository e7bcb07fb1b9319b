// Stand-in for com.google.firebase.installations.FirebaseInstallationsRegistrar (Firebase, not served here): only the members the fragments use.
package com.google.firebase.installations;

public class FirebaseInstallationsRegistrar {
}
