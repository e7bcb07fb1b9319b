// Stand-in for Play services tasks' TaskCompletionSource (not served here): the producer side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        if (!task.complete(result, null)) {
            // A second completion throws a plain IllegalStateException here, where Play services
            // throws its DuplicateTaskCompletionException subclass.
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(T result) {
        return task.complete(result, null);
    }

    public void setException(Exception e) {
        if (!task.complete(null, e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetException(Exception e) {
        return task.complete(null, e);
    }

    /** Completes with inner's outcome once inner completes. */
    void follow(Task<T> inner) {
        inner.addOnCompleteListener(new OnCompleteListener<T>() {
            public void onComplete(Task<T> t) {
                Exception e = t.getException();
                if (e != null) {
                    trySetException(e);
                } else {
                    trySetResult(t.getResult());
                }
            }
        });
    }
}
