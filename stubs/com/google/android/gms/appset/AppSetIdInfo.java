// Stand-in for com.google.android.gms.appset.AppSetIdInfo (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
