/*
 * Adapts the ClosedReadChannelException(Throwable) constructor to a one-argument callback: invoke
 * casts its argument to Throwable and returns a new exception.
 */
package unnamed;

import io.ktor.utils.io.ClosedReadChannelException;

// Function reference to the ClosedReadChannelException(Throwable) constructor
public final class ClosedReadChannelConstructor extends FunctionRef implements Callback1 {
    /**
     * Shared instance; the arity of 1 and the JVM descriptor describe the wrapped constructor to
     * FunctionRef.
     */
    public static final ClosedReadChannelConstructor INSTANCE = new ClosedReadChannelConstructor(1, ClosedReadChannelException.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        return new ClosedReadChannelException((Throwable) obj);
    }

    public ClosedReadChannelConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
