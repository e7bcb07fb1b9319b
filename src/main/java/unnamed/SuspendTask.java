/*
 * Coroutine body with twelve behaviours selected by kind, following the create, invoke,
 * invokeSuspend shape of a two-argument suspend lambda. invoke builds a fresh copy through create
 * with the same arg and kind, then runs its invokeSuspend with the unit value. invokeSuspend
 * checks the incoming result first and then does the work for that kind. That work includes
 * trimming a journaled cache, detaching a view-target request delegate, clearing a map of
 * animation objects, preparing an ad controller and scanning a directory. No branch suspends; each
 * one returns directly.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import coil.request.ViewTargetRequestDelegate;
import coil.target.GenericViewTarget;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.Okio;

public final class SuspendTask extends SuspendLambda implements FoldOperation {
    public final int kind;
    public final Object arg;

    public SuspendTask(Object arg, Continuation2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        int kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                // create wraps the same arg in a new instance of the same kind, and kinds 3 and 5
                // share one arg type.
                return new SuspendTask((JournaledCache) arg, completion, 0);
            case 1:
                return new SuspendTask((TaskPayload) arg, completion, 1);
            case 2:
                return new SuspendTask((RequestDelegateHolder) arg, completion, 2);
            case 3:
                return new SuspendTask((io.bidmachine.nativead.tasks.d) arg, completion, 3);
            case 4:
                return new SuspendTask((io.bidmachine.nativead.tasks.i) arg, completion, 4);
            case 5:
                return new SuspendTask((io.bidmachine.nativead.tasks.d) arg, completion, 5);
            case 6:
                return new SuspendTask((io.bidmachine.rendering.internal.adform.a) arg, completion, 6);
            case 7:
                return new SuspendTask((io.bidmachine.rendering.internal.b) arg, completion, 7);
            case 8:
                return new SuspendTask((io.bidmachine.y0) arg, completion, 8);
            case 9:
                return new SuspendTask((io.bidmachine.rendering.internal.controller.c0) arg, completion, 9);
            case 10:
                return new SuspendTask((File) arg, completion, 10);
            // Any kind outside 0 to 10 is copied as kind 11 and expects a MetadataBuilder; create
            // ignores value, so only arg and completion carry over.
            default:
                return new SuspendTask((MetadataBuilder) arg, completion, 11);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int kind = this.kind;
        EmptyResult unit = EmptyResult.INSTANCE;
        // Kinds 0, 1, 6 and 7 return what invokeSuspend produced; every other kind discards that
        // result and returns the unit value.
        switch (kind) {
            case 0:
                return ((SuspendTask) create((ScopeHandle) scope, (Continuation2) continuation)).invokeSuspend(unit);
            case 1:
                // Kind 1 casts the first argument to TaskPayload rather than ScopeHandle, though
                // create does not use it.
                return ((SuspendTask) create((TaskPayload) scope, (Continuation2) continuation)).invokeSuspend(unit);
            case 2:
                {
                    ((SuspendTask) create((ScopeHandle) scope, (Continuation2) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ((SuspendTask) create((ScopeHandle) scope, (Continuation2) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    ((SuspendTask) create((ScopeHandle) scope, (Continuation2) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    ((SuspendTask) create((ScopeHandle) scope, (Continuation2) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 6:
                return ((SuspendTask) create((ScopeHandle) scope, (Continuation2) continuation)).invokeSuspend(unit);
            case 7:
                return ((SuspendTask) create((ScopeHandle) scope, (Continuation2) continuation)).invokeSuspend(unit);
            case 8:
                {
                    ((SuspendTask) create((ScopeHandle) scope, (Continuation2) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 9:
                {
                    ((SuspendTask) create((ScopeHandle) scope, (Continuation2) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 10:
                {
                    ((SuspendTask) create((ScopeHandle) scope, (Continuation2) continuation)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((SuspendTask) create((ScopeHandle) scope, (Continuation2) continuation)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        int index = 0;
        switch (kind) {
            case 0:
                {
                    HelpshiftLogger.checkResult(result);
                    JournaledCache target = (JournaledCache) this.arg;
                    // All cache checks and writes run while holding the cache's own monitor, and
                    // nothing happens before the cache is initialized or once it is closed.
                    synchronized (target) {
                        if (!target.initialized || target.closed) {
                            return EmptyResult.INSTANCE;
                        }
                        try {
                            // A trim failure is only recorded in trimFailed, and the journal check
                            // below still runs.
                            target.trimToSize();
                        } catch (IOException ex) {
                            target.trimFailed = true;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // The journal is rebuilt once operationCount is at least 2000, so 1999
                            // skips the rebuild and 2000 triggers it.
                            if ((target.operationCount >= 2000 ? 1 : index) != 0) {
                                target.rebuildJournal();
                            }
                        } catch (IOException ex) {
                            // If rebuilding fails, rebuildFailed is set and journalWriter becomes
                            // a buffered Okio blackhole sink, so later journal writes are dropped
                            // instead of failing.
                            target.rebuildFailed = true;
                            target.journalWriter = Okio.buffer(Okio.blackhole());
                        }
                    }
                    return EmptyResult.INSTANCE;
                }
            case 1:
                HelpshiftLogger.checkResult(result);
                // Kind 1 just hands back the stored payload.
                return (TaskPayload) this.arg;
            case 2:
                {
                    HelpshiftLogger.checkResult(result);
                    RequestDelegateHolder target = (RequestDelegateHolder) this.arg;
                    ViewTargetRequestDelegate delegate = target.currentDelegate;
                    // With a current delegate, its f.e(null) call runs first, then the view
                    // target, if any, and the delegate itself are removed as lifecycle observers.
                    if (delegate != null) {
                        Lifecycle lifecycle = delegate.e;
                        delegate.f.e(null);
                        GenericViewTarget viewTarget = delegate.d;
                        if (viewTarget != null) {
                            lifecycle.removeObserver(viewTarget);
                        }
                        lifecycle.removeObserver(delegate);
                    }
                    // currentDelegate is cleared in both cases, so a second run does nothing.
                    target.currentDelegate = null;
                    return EmptyResult.INSTANCE;
                }
            case 3:
                {
                    HelpshiftLogger.checkResult(result);
                    io.bidmachine.nativead.tasks.d task = (io.bidmachine.nativead.tasks.d) this.arg;
                    ((TaskListener) ((com.facebook.gamingservices.a) task.h).c).handle(task);
                    return EmptyResult.INSTANCE;
                }
            case 4:
                {
                    HelpshiftLogger.checkResult(result);
                    io.bidmachine.nativead.tasks.i task = (io.bidmachine.nativead.tasks.i) this.arg;
                    task.d.d(task);
                    return EmptyResult.INSTANCE;
                }
            case 5:
                {
                    HelpshiftLogger.checkResult(result);
                    io.bidmachine.nativead.tasks.d task = (io.bidmachine.nativead.tasks.d) this.arg;
                    ((io.bidmachine.nativead.tasks.j) task.h).b(task);
                    return EmptyResult.INSTANCE;
                }
            case 6:
                HelpshiftLogger.checkResult(result);
                // Kinds 6 and 7 return a value taken from arg: the result of q() here, the field e
                // in kind 7.
                return ((io.bidmachine.rendering.internal.adform.a) this.arg).q();
            case 7:
                HelpshiftLogger.checkResult(result);
                return ((io.bidmachine.rendering.internal.b) this.arg).e;
            case 8:
                {
                    HelpshiftLogger.checkResult(result);
                    ConcurrentHashMap animations = (ConcurrentHashMap) ((io.bidmachine.y0) this.arg).d_3;
                    // Calls a() on every value of the d_3 map and then empties the map.
                    for (Map.Entry entry : (Set<Map.Entry>) animations.entrySet()) {
                        ((io.bidmachine.rendering.internal.animation.a) entry.getValue()).a();
                    }
                    animations.clear();
                    return EmptyResult.INSTANCE;
                }
            case 9:
                {
                    HelpshiftLogger.checkResult(result);
                    io.bidmachine.rendering.internal.controller.c0 controller = (io.bidmachine.rendering.internal.controller.c0) this.arg;
                    CopyOnWriteArrayList pending = controller.p;
                    io.bidmachine.rendering.internal.state.e state = controller.c_3;
                    ArrayList ads = controller.t().b.d;
                    // An ad phase with no ads parts is reported through controller.d with an error
                    // message, and nothing else runs.
                    if (ads.isEmpty()) {
                        controller.d(new io.bidmachine.ads.networks.gam_dynamic.e("AdPhase does not contain any ads part", 2));
                    } else if (state.b()) {
                        if (state.c(true)) {
                            controller.d.b(controller);
                        }
                    } else if (state.d()) {
                        // Ads that controller.b accepts go into p; if none do, an error is
                        // reported and q and r are left untouched.
                        pending.addAll(controller.b(ads, new io.bidmachine.rendering.internal.controller.i(controller, 0)));
                        if (pending.isEmpty()) {
                            controller.d(new io.bidmachine.ads.networks.gam_dynamic.e("No supported ads found for the given parameters",
                                    2));
                        } else {
                            ArrayList extras = controller.t().b.e;
                            controller.q.addAll(controller.b(extras, new io.bidmachine.rendering.internal.controller.i(controller, 1)));
                            ArrayList items = controller.t().b.f;
                            CopyOnWriteArrayList ready = controller.r;
                            // Each item of f is paired with controller.a of its a field, and the
                            // pairs are added to r together after the loop; index is the
                            // method-wide counter, still 0 at this point.
                            ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
                            int size = items.size();
                            while (index < size) {
                                Object item = items.get(index);
                                index++;
                                io.bidmachine.rendering.model.k0 part = (io.bidmachine.rendering.model.k0) item;
                                list.add(new io.bidmachine.rendering.internal.i(part, controller.a(part.a)));
                            }
                            ready.addAll(list);
                        }
                    }
                    return EmptyResult.INSTANCE;
                }
            case 10:
                HelpshiftLogger.checkResult(result);
                // Kind 10 passes the stored file to io.bidmachine.z1.l and returns unit.
                io.bidmachine.z1.l((File) this.arg);
                return EmptyResult.INSTANCE;
            default:
                {
                    HelpshiftLogger.checkResult(result);
                    // The counter is shared by the filter and the final log message object, so the
                    // message reflects whatever the filter recorded during the scan.
                    MutableCounter vy = new MutableCounter();
                    MetadataBuilder builder = (MetadataBuilder) this.arg;
                    File dir = (File) builder.directory;
                    BoundFunction filter = new BoundFunction(vy, 11);
                    // Scanning happens only for a non-null directory accepted by
                    // io.bidmachine.z1.m, and null entries and entries the filter rejects are
                    // passed over.
                    if (dir != null && io.bidmachine.z1.m(dir)) {
                        try {
                            // A Throwable from listing or from any file stops the rest of the scan
                            // and is ignored; the log call under the tag DownloadManager still
                            // runs, even when the directory was null or rejected.
                            File[] files = dir.listFiles();
                            if (files != null) {
                                int length = files.length;
                                for (; index < length; index++) {
                                    File file = files[index];
                                    if (file != null && (Boolean) filter.invoke(file)) {
                                        io.bidmachine.z1.l(file);
                                    }
                                }
                            }
                        } catch (Throwable ignored) {}
                    }
                    ((io.bidmachine.util.log.b) builder.logger).c("DownloadManager", new io.bidmachine.util.cache.i(vy, 1));
                    return EmptyResult.INSTANCE;
                }
        }
    }
}
