// Stand-in for Play services tasks' Tasks (not served here): task factories and a blocking await.
package com.google.android.gms.tasks;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Tasks {
    /** Runs on the completing thread. */
    static final Executor DIRECT = new Executor() {
        public void execute(Runnable r) {
            r.run();
        }
    };

    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> s = new TaskCompletionSource<>();
        s.setResult(result);
        return s.getTask();
    }

    public static <T> Task<T> forException(Exception e) {
        TaskCompletionSource<T> s = new TaskCompletionSource<>();
        s.setException(e);
        return s.getTask();
    }

    /** Runs callable on executor; the task holds its value or exception. */
    public static <T> Task<T> call(Executor executor, final Callable<T> callable) {
        final TaskCompletionSource<T> s = new TaskCompletionSource<>();
        executor.execute(new Runnable() {
            public void run() {
                try {
                    s.setResult(callable.call());
                } catch (Exception e) {
                    s.setException(e);
                }
            }
        });
        return s.getTask();
    }

    /** Completes (successfully, with the tasks) once every task has completed. */
    public static Task<java.util.List<Task<?>>> whenAllComplete(final Task<?>... tasks) {
        final TaskCompletionSource<java.util.List<Task<?>>> s = new TaskCompletionSource<>();
        final java.util.List<Task<?>> list = java.util.Arrays.asList(tasks);
        final int[] left = {tasks.length};
        if (tasks.length == 0) {
            s.setResult(list);
        }
        for (Task<?> t : tasks) {
            ((Task) t).addOnCompleteListener(new OnCompleteListener() {
                public void onComplete(Task done) {
                    synchronized (left) {
                        if (--left[0] == 0) {
                            s.setResult(list);
                        }
                    }
                }
            });
        }
        return s.getTask();
    }

    /** Blocks until task completes; not allowed on the main thread. */
    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        task.await();
        if (task.getException() != null) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
