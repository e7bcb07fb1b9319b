// Stand-in for Play services tasks' Task (not served here): a result that completes once, with a value or an
// exception; listeners and continuations run on their executor when it completes.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final ArrayList<Runnable> pending = new ArrayList<>();

    public final synchronized boolean isComplete() {
        return complete;
    }

    public final synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public final synchronized Exception getException() {
        return exception;
    }

    public final synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    /** As getResult, but a failure of type kind is thrown as itself. */
    public final <X extends Throwable> T getResult(Class<X> kind) throws X {
        synchronized (this) {
            if (complete && kind.isInstance(exception)) {
                throw kind.cast(exception);
            }
        }
        return getResult();
    }

    final boolean complete(T value, Exception error) {
        ArrayList<Runnable> run;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            notifyAll();
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
        return true;
    }

    /** Runs action on executor once this task is complete (at once if it already is). */
    private void whenDone(final Executor executor, final Runnable action) {
        Runnable r = new Runnable() {
            public void run() {
                executor.execute(action);
            }
        };
        synchronized (this) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        r.run();
    }

    final synchronized void await() throws InterruptedException {
        while (!complete) {
            wait();
        }
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // With no executor given, the listener runs on whatever thread completes the task, or at
        // once on the caller's thread if it is already complete, whereas Play services runs it on
        // the main application thread.
        return addOnCompleteListener(Tasks.DIRECT, listener);
    }

    public Task<T> addOnCompleteListener(Executor executor, final OnCompleteListener<T> listener) {
        whenDone(executor, new Runnable() {
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }

    public <R> Task<R> continueWith(Executor executor, final Continuation<T, R> continuation) {
        final TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(executor, new Runnable() {
            public void run() {
                try {
                    next.setResult(continuation.then(Task.this));
                } catch (Exception e) {
                    next.setException(e);
                }
            }
        });
        return next.getTask();
    }

    public <R> Task<R> continueWithTask(Executor executor, final Continuation<T, Task<R>> continuation) {
        final TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(executor, new Runnable() {
            public void run() {
                try {
                    Task<R> inner = continuation.then(Task.this);
                    if (inner == null) {
                        next.setException(new NullPointerException("Continuation returned null"));
                    } else {
                        next.follow(inner);
                    }
                } catch (Exception e) {
                    next.setException(e);
                }
            }
        });
        return next.getTask();
    }

    public <R> Task<R> onSuccessTask(Executor executor, final SuccessContinuation<T, R> continuation) {
        final TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(executor, new Runnable() {
            public void run() {
                Exception error = getException();
                if (error != null) {
                    next.setException(error);
                    return;
                }
                try {
                    Task<R> inner = continuation.then(result);
                    if (inner == null) {
                        next.setException(new NullPointerException("Continuation returned null"));
                    } else {
                        next.follow(inner);
                    }
                } catch (Exception e) {
                    next.setException(e);
                }
            }
        });
        return next.getTask();
    }
    public com.google.android.gms.tasks.Task continueWith(Object arg0, Object arg1) {
        // This overload ignores both arguments, registers nothing and returns null, unlike Play
        // services' continueWith, which returns a new task for the continuation's outcome.
        return null;
    }
}
