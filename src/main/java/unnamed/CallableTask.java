/*
 * Packages one of three lookups as a Callable, picked by kind. Kind 0 passes a String argument to
 * find on an EventStore reached through zzjd.b. Kind 1 wraps the q0 result for a zzr's b in a
 * zzao. Any other kind returns an app instance id string or null. Before kinds 0 and 1 read from
 * the zzpg, W is called on it.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object argument;
    public final Object target;

    public CallableTask(zzpg target, zzr argument) {
        this.kind = 2;
        this.argument = argument;
        Objects.requireNonNull(target);
        this.target = target;
    }

    /**
     * Unlike the other constructor, this one has no null check on target. Only kinds 0 and 1 match
     * the zzjd cast in call.
     */
    public CallableTask(zzjd wrapper, Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = wrapper;
    }

    public final Object call() {
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.argument;
        switch (i) {
            case 0: {
                zzpg uploadController = ((zzjd) obj).b;
                uploadController.W();
                EventStore eventStore = uploadController.d;
                zzpg.U(eventStore);
                return eventStore.find((String) obj2);
            }
            case 1: {
                zzpg uploadController2 = ((zzjd) obj).b;
                uploadController2.W();
                zzr request = (zzr) obj2;
                return new zzao(uploadController2.q0(request.b));
            }
            // This branch casts target to zzpg, so it fits only the first constructor. A zzjd
            // target that reaches it with any kind other than 0 or 1 fails with
            // ClassCastException.
            default: {
                zzr request2 = (zzr) obj2;
                // checkNotNull rejects a null b before any consent lookup is made.
                String str2 = Preconditions.checkNotNull(request2.b);
                zzpg uploadController3 = (zzpg) obj;
                zzjl consentSettings = uploadController3.d(str2);
                zzjk consentType = zzjk.ANALYTICS_STORAGE;
                String appInstanceId;
                // Two settings must both grant ANALYTICS_STORAGE: the stored settings for this id
                // and the settings built from request2.t. If either refuses, the warning is logged
                // and null is returned instead of an id.
                if (consentSettings.i(consentType) && zzjl.c(100, request2.t).i(consentType)) {
                    appInstanceId = uploadController3.d0(request2).F();
                } else {
                    uploadController3.b().o.a("Analytics storage consent denied. Returning null app instance id");
                    appInstanceId = null;
                }
                return appInstanceId;
            }
        }
    }
}
