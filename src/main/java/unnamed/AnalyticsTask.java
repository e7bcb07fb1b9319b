/*
 * Runs one of two analytics jobs, chosen by kind at construction. Kind 0 stores the given long as
 * the session timeout in the preference store and logs it. Any other kind performs a full reset.
 * That reset runs the service's I() and J(), logs the reset, cancels a timer and restarts its
 * timestamps, and records the long as the reset time. It then clears cached and stored preference
 * values and counters, queues a BatchTask built from manager.Y(false), and writes the captured
 * inactive flag back to service.s.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzoc;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsTask implements Runnable {

    public final zzlj service;

    public final long timeoutMillis;
    public final int kind;

    /**
     * Kind 1 stores the service without checking it, while every other kind throws
     * NullPointerException on a null service before the field is set.
     */
    public AnalyticsTask(zzlj service, long j, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.timeoutMillis = j;
                this.service = service;
                return;
            default:
                this.timeoutMillis = j;
                Objects.requireNonNull(service);
                this.service = service;
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long timeoutMillis = this.timeoutMillis;
        zzlj service = this.service;
        switch (kind) {
            // Kind 0 treats the long as a session timeout duration and only writes and logs it.
            case 0:
                zzic context = (zzic) service.b;
                PreferenceStore prefs = context.f;
                zzic.k(prefs);
                prefs.sessionTimeout.set(timeoutMillis);
                zzgu logger = context.g;
                zzic.m(logger);
                logger.n.b("Session timeout duration set", Long.valueOf(timeoutMillis));
                return;
            // Every kind other than 0, including kind 1, takes this reset path, and here the same
            // long is stored as the reset time.
            default:
                service.I();
                service.J();
                zzic context2 = (zzic) service.b;
                zzgu logger2 = context2.g;
                zzic.m(logger2);
                logger2.n.a("Resetting analytics data (FE)");
                zzoc tracker = context2.i;
                zzic.l(tracker);
                tracker.I();
                io.bidmachine.media3.exoplayer.source.s0 timer = tracker.g;
                ((SchedulerRef) timer.d).cancel();
                // The chained assignment gives c and b the same current elapsedRealtime value, so
                // the measured interval restarts at zero.
                timer.c = timer.b = ((zzic) ((zzoc) timer.e).b).l.elapsedRealtime();
                context2.q().N();
                // The flag is captured before any preference is changed, then used both for
                // applyInactiveState and as the final value of service.s.
                boolean inactive = !context2.d();
                PreferenceStore prefs2 = context2.f;
                zzic.k(prefs2);
                prefs2.resetTime.set(timeoutMillis);
                zzic prefsContext = (zzic) prefs2.b;
                PreferenceStore prefs3 = prefsContext.f;
                zzic.k(prefs3);
                // The cached value is read through the context held by prefs2 and is cleared only
                // when that value is non-empty.
                if (!TextUtils.isEmpty(prefs3.cachedValue.get())) {
                    prefs2.cachedValue.set(null);
                }
                prefs2.firstCount.set(0L);
                prefs2.secondCount.set(0L);
                // The inactive state is applied only when the context's e.W() returns false.
                if (!prefsContext.e.W()) {
                    prefs2.applyInactiveState(inactive);
                }
                prefs2.storedData.set(null);
                prefs2.storedTime.set(0L);
                prefs2.storedExtra.set(null);
                zznl manager = context2.o();
                manager.I();
                manager.J();
                // The record from Y(false) is taken before U() and the M() call on n(), and is
                // then handed to the queued BatchTask with mode 0.
                zzr info = manager.Y(false);
                manager.U();
                ((zzic) manager.b).n().M();
                manager.W(new BatchTask(manager, info, 0));
                zzic.l(tracker);
                tracker.f.j();
                service.s = inactive;
                context2.o().M(new AtomicReference<>());
                return;
        }
    }
}
