/*
 * Acts as a coroutine context element that routes each exception it receives to a private handler
 * fixed at construction. The ContextKey constructor sets mode 0, which sends exceptions to
 * handleCancellation; the HandlerTag constructor registers under ErrorHandlerKey.instance and sets
 * mode 1, which sends them to handleFailure.
 */
package unnamed;

public final class ExceptionHandlerImpl extends ContextElementBase implements ErrorHandler
{
    public final int mode;

    public ExceptionHandlerImpl(HandlerTag lambdaExpressionStub)
    {
        super(ErrorHandlerKey.instance);

        this.mode = 1;
    }

    @Override
    public final void handleException(CoroutineContextElement context, Throwable exception)
    {
        int mode = this.mode;
        switch(mode)
        {
            case 0: handleCancellation(context, exception); break;
            default: handleFailure(context, exception); break;
        }
    }

    public ExceptionHandlerImpl(ContextKey key)
    {
        super(key);

        this.mode = 0;
    }

    private final void handleCancellation(CoroutineContextElement context, Throwable exception) {}
    private final void handleFailure(CoroutineContextElement context, Throwable exception) {}
}
