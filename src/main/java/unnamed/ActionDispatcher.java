/*
 * Zero-argument action that picks one of thirty behaviours by the kind fixed at construction,
 * casting the stored arg to the type that kind expects. Some kinds compute a value, such as a
 * start timestamp, a decoded bitmap, a config value or a new wrapper object. Several kinds build
 * log message strings from fields of arg, and others run a side effect and return
 * EmptyResult.INSTANCE. Nothing is checked up front: an arg of the wrong type for its kind fails
 * with ClassCastException only when invoke runs, and any kind above 28 falls to the default
 * branch.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.SystemClock;
import android.webkit.ConsoleMessage;

import com.datadog.android.rum.DdRumContentProvider;
import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.AdResponseCacheParamsCollector;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;

public final class ActionDispatcher extends AbstractLambda implements Action2 {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own cases, and every other value
     * reaches the default, which expects a ValuePair.
     */
    public final int kind;
    public final Object arg;

    public ActionDispatcher(Object arg, int kind) {
        super(0);
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Shortcut for the start-time case: kind is fixed at 8 and only the StartTimeProvider is
     * stored as arg.
     */
    public ActionDispatcher(StartupOwner owner, StartTimeProvider lazy) {
        super(0);
        this.kind = 8;
        this.arg = lazy;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = null;
        boolean done = false;
        switch (kind) {
            case 0:
                // Kind 0 just delegates to another action, so arg must itself be an Action2.
                return ((Action2) this.arg).invoke();
            case 1:
                return (ProvidedValue) ((LazyOwner) this.arg).lazyValue.getValue();
            case 2:
                // Builds the capacity-reached message from the queue's capacity field; the queue
                // itself is only read.
                return MathUtil3.withPrefix(((BoundedQueue) this.arg).capacity, "BackPressuredBlockingQueue reached capacity:");
            case 3:
                return ((BitmapDecoder) this.arg).decode(new BitmapFactory.Options());
            case 4:
                return "Unable to find host for site " + ((HostLookupTask) this.arg).site + "; we will retry later.";
            case 5:
                return ((ConfigHolder) this.arg).current().value;
            case 6:
                return MathUtil3.concat("Couldn't acquire ", ((Lock) this.arg).getClass().getSimpleName(),
                        " lock due to the exception thrown, aborting operation.");
            case 7:
                return Interpolator.concat("Unable to clear the NDK crash report file: ",
                        ((File) ((NdkCrashReportHandler) this.arg).reportFile).getAbsolutePath());
            case 8:
                {
                    ((Assertions2) ((StartTimeProvider) this.arg).timeSource.invoke()).getClass();
                    // bootMillis is how long the process has been running: the current uptime
                    // minus the uptime at which Android started the process.
                    long bootMillis = SystemClock.uptimeMillis() - android.os.Process.getStartUptimeMillis();
                    // Subtracting that span from nanoTime places the process start on the
                    // System.nanoTime clock; for example, nanoTime 10_000_000_000 with 2_000 ms of
                    // runtime gives 8_000_000_000.
                    long elapsedNanos = System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(bootMillis);
                    long limit = DdRumContentProvider.c;
                    int exceedsLimit = elapsedNanos > limit ? 1 : 0;
                    boolean exceedsOther = limit - elapsedNanos > StartTimeProvider.maxStartOffsetNs ? true : done;
                    // DdRumContentProvider.c is returned when the computed start is later than it,
                    // or earlier by more than maxStartOffsetNs; with c = 8_000_000_000 and an
                    // offset of 1_000_000_000, a computed 7_500_000_000 is returned, while
                    // 6_000_000_000 or 8_100_000_000 both give c.
                    return exceedsLimit != 0 || exceedsOther ? limit : elapsedNanos;
                }
            case 9:
                return new DrawableCallbackAdapter((DrawableTarget) this.arg);
            case 10:
                return ((FactoryHolder) this.arg).factory.create();
            case 11:
                {
                    // Kind 11 moves the contents of sourceDir into targetDir through SafeFileOps
                    // using the processor's executor context, and returns true when the source is
                    // missing or every file was handled, false otherwise.
                    MoveTask state = (MoveTask) this.arg;
                    FileProcessor config = (FileProcessor) state.processor;
                    File dir = (File) state.sourceDir;
                    File backupDir = (File) state.targetDir;
                    ReportCategory telemetry = ReportCategory.TELEMETRY;
                    ReportCategory maintainer = ReportCategory.MAINTAINER;
                    // These getClass() calls act as null checks, so a null sourceDir or targetDir
                    // throws NullPointerException before any file work.
                    dir.getClass();
                    backupDir.getClass();
                    ExecutorContext executorA = config.context;
                    boolean exists = SafeFileOps.existsSafe(dir, executorA);
                    ExecutorContext executorB = config.context;
                    if (exists) {
                        boolean ok = SafeFileOps.isDirectorySafe(dir, executorB);
                        ExecutorContext executorC = config.context;
                        // A source path that exists but is not a directory is logged and leaves
                        // done false.
                        if (!ok) {
                            ErrorReporter.logToTargets(executorC, 5, Assertions2.listOf(new ReportCategory[]{maintainer, telemetry}), new FileMessage(dir, 9), null, 56);
                        } else {
                            // A missing target is created with mkdirsSafe; if creation fails, or
                            // the target exists as a non-directory, the error is logged and false
                            // is returned before any file is touched.
                            if (!SafeFileOps.existsSafe(backupDir, executorC)) {
                                if (!SafeFileOps.mkdirsSafe(backupDir, executorA)) {
                                    ErrorReporter.logToTargets(config.context, 5, Assertions2.listOf(new ReportCategory[]{maintainer, telemetry}), new FileMessage(dir, 10), null, 56);
                                    return done;
                                }
                            } else if (!SafeFileOps.isDirectorySafe(backupDir, executorA)) {
                                ErrorReporter.logToTargets(config.context, 5, Assertions2.listOf(new ReportCategory[]{maintainer, telemetry}), new FileMessage(backupDir, 11), null, 56);
                                return done;
                            }
                            File[] files = SafeFileOps.listFilesSafe(dir, executorA);
                            // A null listing is treated as an empty folder, so this branch still
                            // ends with true.
                            if (files == null) {
                                files = new File[0];
                            }
                            int length = files.length;
                            for (int i = 0; i < length; i++) {
                                File file = files[i];
                                File dest = new File(backupDir, file.getName());
                                // Each file goes to runSafe with Boolean.FALSE as the fallback and
                                // a BoundFunction bound to its destination in targetDir; the first
                                // false result returns false at once, leaving files already
                                // handled where they are and the rest unprocessed.
                                if (!(Boolean) SafeFileOps.runSafe(file, Boolean.FALSE, executorA, new BoundFunction(dest, 4))) {
                                    return done;
                                }
                            }
                            done = true;
                        }
                    } else {
                        // A missing source only logs to the maintainer category, not telemetry,
                        // and counts as success because there is nothing to move.
                        ErrorReporter.logToTarget(executorB, 3, maintainer, new FileMessage(dir, 8), null, false, 56);
                        done = true;
                    }
                    return done;
                }
            case 12:
                {
                    FileTask pair = (FileTask) this.arg;
                    // Kind 12 returns whatever the processor's process method produces for the
                    // stored file.
                    return ((FileProcessor) pair.processor).process((File) pair.file);
                }
            case 13:
                // Each run creates a new io.bidmachine.util.taskmanager.coroutine.b around the
                // collector's ioDispatcher.
                return new io.bidmachine.util.taskmanager.coroutine.b(((AdResponseCacheParamsCollector) this.arg).ioDispatcher);
            case 14:
                {
                    ((Context.Device.Builder) this.arg).setIfa("00000000-0000-0000-0000-000000000000");
                    // Kind 14 writes a fixed IFA string into the device builder, changing arg in
                    // place, and returns the unit result.
                    return EmptyResult.INSTANCE;
                }
            case 15:
                {
                    String message = ((ConsoleMessage) this.arg).message();
                    // The getClass() call rejects a null message with NullPointerException before
                    // the replacement.
                    message.getClass();
                    // Removes the fixed marker text from the console message and returns the rest.
                    return Strings.replace(message, "AppodealAlert:", "", false);
                }
            case 16:
                {
                    // Maps the Configuration orientation constants 0, 1 and 2 to UNDEFINED,
                    // PORTRAIT and LANDSCAPE, and any other value to UNKNOWN; for example, 2 gives
                    // "onConfigurationChanged: LANDSCAPE".
                    int orientation = ((Configuration) this.arg).orientation;
                    Handler handler = io.bidmachine.iab.utils.x.a;
                    return "onConfigurationChanged: "
                            .concat(orientation != 0
                            ? orientation != 1 ? orientation != 2 ? "UNKNOWN" : "LANDSCAPE" : "PORTRAIT" : "UNDEFINED");
                }
            case 17:
                return ResultFactory.create(CoreUtils.filterByKeyWith(Equality.instance(), ((io.bidmachine.internal.y) this.arg).a_4));
            case 18:
                {
                    String key = ((io.bidmachine.internal.s0) this.arg).c;
                    // A null or empty key skips the lookup and returns null; a Throwable from
                    // io.bidmachine.z1.h is caught, may be logged, and also leads to null.
                    if (key != null && key.length() != 0) {
                        try {
                            value = io.bidmachine.z1.h(key);
                        } catch (Throwable e) {
                            io.bidmachine.media3.exoplayer.mediacodec.s logger = io.bidmachine.core.a.d;
                            switch (logger.b_3) {
                                case 25:
                                    logger.z(6, null, null, null, e);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    return value;
                }
            case 19:
                ((io.bidmachine.rendering.internal.view.l) this.arg).run();
                return EmptyResult.INSTANCE;
            case 20:
                ((io.bidmachine.rendering.ad.fullscreen.d) this.arg).run();
                return EmptyResult.INSTANCE;
            case 21:
                {
                    AtomicBoolean flag = io.bidmachine.rendering.b.a;
                    android.content.Context context = ((io.bidmachine.nativead.view.d) this.arg).getContext();
                    context.getClass();
                    return io.bidmachine.rendering.b.a(io.bidmachine.internal.d0.a(context));
                }
            case 22:
                return new io.bidmachine.rendering.internal.groups.a(((io.bidmachine.rendering.model.d) this.arg).i);
            case 23:
                return (io.bidmachine.util.cache.p) ((io.bidmachine.rendering.internal.repository.l) this.arg).a_4
                        .invoke();
            case 24:
                {
                    io.bidmachine.rendering.internal.state.c state;
                    return new io.bidmachine.rendering.internal.state.b(state = (io.bidmachine.rendering.internal.state.c) this.arg,
                            state.p);
                }
            case 25:
                {
                    ((io.bidmachine.rendering.internal.view.privacy.d) this.arg).getOnCloseClickListener().invoke();
                    return EmptyResult.INSTANCE;
                }
            case 26:
                ((io.bidmachine.rendering.view.b) this.arg).dismiss();
                return EmptyResult.INSTANCE;
            case 27:
                {
                    io.bidmachine.rendering.internal.controller.y controller;
                    // Kind 27 renders the controller as its c_3 string, a space, @ and its hash
                    // code in hex; c_3 "ad" with hash 255 gives "ad @ff".
                    StringBuilder builder = new StringBuilder((String) (controller = (io.bidmachine.rendering.internal.controller.y) this.arg).c_3)
                            .append(" @");
                    String hex = Integer.toHexString(controller.hashCode());
                    hex.getClass();
                    return builder.append(hex).toString();
                }
            case 28:
                {
                    StringBuilder builder = new StringBuilder("Cleanup is skipped due not existing eviction policy (free space ");
                    io.bidmachine.util.file.a policy = (io.bidmachine.util.file.a) this.arg;
                    // With a null policy, the value variable, still null here, is appended, so the
                    // message ends "(free space null%)".
                    return builder.append(policy != null ? Double.valueOf(policy.c) : value).append("%)").toString();
                }
            default:
                // The default case covers every kind not listed above and expects a ValuePair
                // whose first element is a String.
                return "Return from cache: " + (String) ((ValuePair) this.arg).first;
        }
    }
}
