// Stand-in for androidx.work's Worker (not served here): a unit of work that WorkManager builds with
// (Context, WorkerParameters) and runs. Result.a() is success.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    private final Context appContext;
    private final WorkerParameters params;

    public Worker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    public abstract Result doWork();

    /** The outcome of doWork. */
    public abstract static class Result {
        /** Success. */
        public static Result a() {
            return new Success();
        }

        public static final class Success extends Result {
        }

        public static final class Failure extends Result {
        }
    }
}
