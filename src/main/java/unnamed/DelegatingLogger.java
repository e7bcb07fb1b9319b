/*
 * Forwards every logging call to a target picked anew on each call. If the volatile delegate has
 * been set, that is the target. Otherwise, when dropWhenFull is true, the target is a no-op.
 * Otherwise it is one QueuedSession, made on first need and kept, which shares this logger's tag
 * and queue and points back to it. Equality and hash code depend on the tag alone.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

public final class DelegatingLogger implements LogTarget {
    public Boolean hasLogMethod;
    public Method logMethod;
    public volatile LogTarget delegate;
    public final String tag;
    public final LinkedBlockingQueue queue;
    public final boolean dropWhenFull;
    /**
     * Made lazily by getDelegate and reused after that; once delegate is set, getDelegate no
     * longer returns it.
     */
    public QueuedSession fallbackLogger;

    public DelegatingLogger(String str, LinkedBlockingQueue<QueuedLogEvent> linkedBlockingQueue, boolean z) {
        this.tag = str;
        this.queue = linkedBlockingQueue;
        this.dropWhenFull = z;
    }

    /**
     * Runs on every call, so setting delegate from another thread redirects all later calls right
     * away; volatile makes the new value visible.
     */
    public final LogTarget getDelegate() {
        if (this.delegate != null) {
            return this.delegate;
        }
        if (this.dropWhenFull) {
            return NoOpLogTarget.INSTANCE;
        }
        if (this.fallbackLogger == null) {
            QueuedSession session = new QueuedSession();
            session.handler = this;
            session.label = this.tag;
            session.queue = this.queue;
            this.fallbackLogger = session;
        }
        return this.fallbackLogger;
    }

    /**
     * hasLogMethod caches the answer, and null means not yet checked. The first call looks for a
     * public log(QueuedLogEvent) method on the delegate's runtime class, inherited ones included,
     * and stores the method and the answer. A later change of delegate does not repeat the lookup.
     */
    public final boolean isLogMethodAvailable() {
        if (this.hasLogMethod != null) {
            return this.hasLogMethod.booleanValue();
        }
        try {
            this.logMethod = this.delegate.getClass().getMethod("log", QueuedLogEvent.class);
            this.hasLogMethod = Boolean.TRUE;
            return true;
        } catch (NoSuchMethodException e) {
            this.hasLogMethod = Boolean.FALSE;
            return false;
        }
    }

    @Override // unnamed.LogTarget
    public final boolean isDebugEnabled() {
        return getDelegate().isDebugEnabled();
    }

    @Override // unnamed.LogTarget
    public final void logThrowable(Throwable th) {
        getDelegate().logThrowable(th);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DelegatingLogger.class != obj.getClass()) {
            return false;
        }
        DelegatingLogger delegatingLogger = (DelegatingLogger) obj;
        // Two loggers with the same tag are equal whatever their delegate, queue or flag.
        return this.tag.equals(delegatingLogger.tag);
    }

    @Override // unnamed.LogTarget
    public final boolean isErrorEnabled() {
        return getDelegate().isErrorEnabled();
    }

    @Override
    public final int hashCode() {
        return this.tag.hashCode();
    }

    @Override // unnamed.LogTarget
    public final void logMessage(String str) {
        getDelegate().logMessage(str);
    }

    @Override // unnamed.LogTarget
    public final boolean isEnabledForLevel(int i) {
        return getDelegate().isEnabledForLevel(i);
    }

    @Override // unnamed.LogTarget
    public final boolean isInfoEnabled() {
        return getDelegate().isInfoEnabled();
    }

    @Override // unnamed.LogTarget
    public final boolean isTraceEnabled() {
        return getDelegate().isTraceEnabled();
    }

    @Override // unnamed.LogTarget
    public final boolean isWarnEnabled() {
        return getDelegate().isWarnEnabled();
    }
}
