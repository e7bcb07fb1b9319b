// Stand-in for the Facebook SDK's feature list, obfuscated as com.facebook.internal.x (not served here): the two
// features this project checks.
package com.facebook.internal;

public enum x {
    CrashShield, ThreadCheck
}
