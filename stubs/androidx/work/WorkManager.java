// Stand-in for androidx.work's WorkManager (not served here): enqueued requests run on the main looper once their
// initial delay has passed; the worker is built with (Context, WorkerParameters) and hands its Data. Work does not
// outlive the process.
package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class WorkManager {
    private static WorkManager instance;

    public final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private WorkManager(Context context) {
        this.context = context;
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManager(context.getApplicationContext());
        }
        return instance;
    }

    public void enqueue(OneTimeWorkRequest request) {
        handler.postDelayed(runner(request), request.initialDelayMillis);
    }

    private Runnable runner(final OneTimeWorkRequest request) {
        return new Runnable() {
            public void run() {
                try {
                    Worker worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                            .newInstance(context, new WorkerParameters(request.id, request.inputData));
                    Worker.Result result = worker.doWork();
                    Log.i("WorkManager", "Worker " + request.workerClass.getName() + " result: "
                            + (result == null ? "null" : result.getClass().getSimpleName()));
                } catch (ReflectiveOperationException e) {
                    Log.e("WorkManager", "Could not create worker " + request.workerClass.getName(), e);
                }
            }
        };
    }
}
