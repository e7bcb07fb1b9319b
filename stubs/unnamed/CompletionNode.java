// Stand-in for kotlinx.coroutines' JobNode (renamed into unnamed).
package unnamed;

public abstract class CompletionNode {
    public abstract boolean isOnCancelling();

    public abstract void onCompletion(Throwable cause);
}
