// Stand-in for kotlinx.coroutines' CancelHandler (renamed into unnamed).
package unnamed;

public interface CancelHandler {
    void onCancel(Throwable cause);
}
