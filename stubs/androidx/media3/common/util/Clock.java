// Stand-in for androidx.media3.common.util.Clock (AndroidX Media3, not served here): only the members the fragments use.
package androidx.media3.common.util;

public class Clock {
}
