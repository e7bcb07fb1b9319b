// Stand-in for androidx.datastore.core.CorruptionException (AndroidX, not served here): only the members the fragments use.
package androidx.datastore.core;

public class CorruptionException {
}
