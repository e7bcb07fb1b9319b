// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture (AndroidX, not served here): only the members the fragments use.
package androidx.concurrent.futures;

public class AbstractResolvableFuture {
    public void addListener(Object arg0, Object arg1) {
    }
}
