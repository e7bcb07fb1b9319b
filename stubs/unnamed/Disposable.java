// Stand-in for kotlinx.coroutines' DisposableHandle (renamed into unnamed).
package unnamed;

public interface Disposable {
    void dispose();
}
