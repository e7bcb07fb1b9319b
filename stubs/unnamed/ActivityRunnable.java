// Stand-in for an R8-merged Helpshift runnable (renamed into unnamed): its captured values; the task body is not
// part of this tree.
package unnamed;

import android.app.Activity;

public final class ActivityRunnable implements Runnable {
    public final Object request;
    public final Activity activity;
    public final boolean changingConfigurations;
    public final int kind;

    public ActivityRunnable(Object request, Activity activity, boolean changingConfigurations, int kind) {
        this.request = request;
        this.activity = activity;
        this.changingConfigurations = changingConfigurations;
        this.kind = kind;
    }

    public void run() {
    }
}
