// Stand-in for androidx.arch.core.util.Function (AndroidX, not served here): only the members the fragments use.
package androidx.arch.core.util;

public interface Function<I, O> {
    O apply(I input);
}
