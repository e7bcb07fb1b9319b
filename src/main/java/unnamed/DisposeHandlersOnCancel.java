/*
 * On cancellation, disposes each handler's handle in array order; the cause is ignored.
 */
package unnamed;

public final class DisposeHandlersOnCancel implements CancelHandler {
    public final HandlerNode[] handlers;

    public DisposeHandlersOnCancel(HandlerNode[] handlers) {
        this.handlers = handlers;
    }

    @Override
    public final void onCancel(Throwable cause) {
        disposeAll();
    }

    public final void disposeAll() {
        HandlerNode[] handlerArr = this.handlers;
        for (HandlerNode handler : handlerArr) {
            Disposable handle = handler.handle;
            // A null handle stops the loop with an exception from
            // Equality.throwUninitializedProperty or from the throw that follows it, so the
            // handlers after it are not disposed.
            if (handle != null) {
                handle.dispose();
            } else {
                Equality.throwUninitializedProperty("handle");
                throw null;
            }
        }
    }

    @Override
    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handlers + "]";
    }
}
