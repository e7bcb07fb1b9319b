// Stand-in for Play services tasks' Continuation (not served here): a value from a completed task.
package com.google.android.gms.tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
