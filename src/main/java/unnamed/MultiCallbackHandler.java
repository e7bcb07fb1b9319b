/*
 * Gathers many unrelated callback interfaces into one class whose behaviour is picked by the
 * integer mode fixed at construction. Mode is read only in evaluate, which chooses between two ID3
 * decoder libraries, in getValue, which reads a field of the shared static game, and in b, which
 * runs crash-handler, error-report or watchdog setup when its argument is true. The other
 * callbacks ignore mode and either delegate to a library static or do a small fixed action. The
 * static helpers build an exception message from their arguments and always throw, so a call to
 * one never returns normally.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mbridge.msdk.config.component.log.LogCpt;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import com.ogury.ad.interstitial.ui.InterstitialActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiCallbackHandler implements Id3Decoder.FramePredicate,
                                                   androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate,
                                                   com.facebook.internal.v,
                                                   OnApplyWindowInsetsListener,
                                                   CallbackToFutureAdapter.Resolver,
                                                   com.mbridge.msdk.tracker.f,
                                                   OnCompleteListener,
                                                   ActivityResultCallback,
                                                   AppLovinSdk.SdkInitializationListener,
                                                   ValueProvider
{
    /**
     * Set once by a constructor. evaluate tests for 3, getValue for 23 to 28, and b for 5 and 6; a
     * value matching none of a method's cases takes that method's default branch.
     */
    public final int mode;

        /**
         * Fixes mode at 22, which matches no case anywhere, so getValue returns the game seed,
         * evaluate uses the media3 decoder and b takes the watchdog branch.
         */
        public MultiCallbackHandler(RENRIRIO_Android_Main activity)
        {
            this.mode = 22;
        }

        /**
         * Any int is accepted with no range check; an unknown value just takes the default branch
         * of each switch.
         */
        public MultiCallbackHandler(int i)
        {
            this.mode = i;
        }

    /**
     * Joins both parts with no separator, so ("Bad size ", 12) gives the message "Bad size 12".
     */
    public static void throwIoException(Object part1, Object part2) throws IOException
    {
        StringBuilder builder = new StringBuilder();
        builder.append(part1);
        builder.append(part2);
        throw new IOException(builder.toString());
    }

    /**
     * The prefix comes last in the signature but first in the message: ("a.tmp", "a.dat", "Cannot
     * rename ") gives "Cannot rename a.tmp to a.dat".
     */
    public static void throwIoExceptionWithPrefix(Object part1, Object part2, String prefix) throws IOException
    {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(part1);
        builder.append(" to ");
        builder.append(part2);
        throw new IOException(builder.toString());
    }

    /**
     * part2 is appended as a character, not a number: with part2 = 41 the message ends in ')'
     * rather than "41".
     */
    public static void throwIllegalArgumentWithChar(String prefix, Object part1, int part2)
    {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(part1);
        builder.append((char)part2);
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * The message is message followed by part's string form, and cause is kept so its stack trace
     * travels with the new exception.
     */
    public static void throwRuntimeWithCause(String message, Object part, Throwable cause)
    {
        StringBuilder builder = new StringBuilder(message);
        builder.append(part);
        throw new RuntimeException(builder.toString(), cause);
    }

    public static void throwIllegalStateWithCause(String message, Throwable cause)
    {
        throw new IllegalStateException(message, cause);
    }

    /**
     * With no message given, RuntimeException takes cause.toString() as its message, or null when
     * cause is null.
     */
    public static void rethrowAsRuntime(Throwable cause)
    {
        throw new RuntimeException(cause);
    }

    /**
     * The prefix leads the message and both parts follow with no separator: ("x", 3, "bad ") gives
     * "bad x3".
     */
    public static void throwIllegalArgumentWithMessage(Object part1, Object part2, String prefix)
    {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(part1);
        builder.append(part2);
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * Same layout as throwIllegalArgumentWithChar with the arguments reordered: the int suffix is
     * cast to char, so 93 ends the message with ']'.
     */
    public static void throwIllegalArgumentWithSuffix(String prefix, Object part, int suffix)
    {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(part);
        builder.append((char)suffix);
        throw new IllegalArgumentException(builder.toString());
    }

    // com.mbridge.msdk.tracker.f.a
    @Override
    public boolean a(com.mbridge.msdk.tracker.e eventInfo)
    {
        return LogCpt.f(eventInfo);
    }

    // CallbackToFutureAdapter.Resolver.attachCompleter
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer)
    {
        // The caller's future is failed at once, before any work runs; the returned string only
        // labels that future in its toString for debugging.
        IllegalStateException exception = new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`");
        completer.setException(exception);
        return "default failing getForegroundInfoAsync";
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3)
    {
        // Only mode 3 uses the ExoPlayer 2 Id3Decoder predicate; every other mode, the default 22
        // included, uses the media3 one, and both receive the ID3 major version and the four frame
        // ID values unchanged.
        switch(this.mode)
        {
            case 3: return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
            default: return androidx.media3.extractor.metadata.id3.Id3Decoder.a(majorVersion, id0, id1, id2, id3);
        }
    }

    // ValueProvider.getValue
    @Override
    public Object getValue()
    {
        // Each branch reads RENRIRIO_Android_Main.game, which must be non-null. Modes other than 23
        // to 28, including 22, return the game seed.
        switch(this.mode)
        {
            // Cases 23, 24, 25, 27, 28 and the default return a boxed Long, but case 26 returns a
            // String, so callers must check the type before casting.
            case 23:
                {
                    GameState game = RENRIRIO_Android_Main.game;
                    int gameState = game.stateCode;
                    return (long)gameState;
                }

            case 24:
                {
                    GameState game = RENRIRIO_Android_Main.game;
                    // One is added to cachedLevelIndex, so 0 yields 1L and 9 yields 10L.
                    int frameIndex = game.cachedLevelIndex + 1;
                    return (long)frameIndex;
                }

            case 25:
                {
                    GameState game = RENRIRIO_Android_Main.game;
                    // The counter value is cast to int before being widened back to long, so any
                    // part of it that an int cannot hold is lost before the Long is boxed.
                    int value = (int)game.counters.getCounter(GameState.XP_COUNTER);
                    return (long)value;
                }

            case 26:
                {
                    GameState game = RENRIRIO_Android_Main.game;
                    TableGame state = game.tableGame;

                    // The result stays empty when there is no tableGame or when gameType is
                    // outside 1 to 16.
                    String name = "";
                    if(state != null)
                    {
                        int table = state.gameType;
                        // Each gameType from 1 to 16 maps to its own short code, e.g. 3 gives "fc"
                        // and 16 gives "pokr"; changing these strings changes what callers receive
                        // for the same table.
                        switch(table)
                        {
                            case 1: name = "klon"; break;
                            case 2: name = "spdr"; break;
                            case 3: name = "fc"; break;
                            case 4: name = "pyr"; break;
                            case 5: name = "tri"; break;
                            case 6: name = "chn"; break;
                            case 7: name = "kc"; break;
                            case 8: name = "scor"; break;
                            case 9: name = "yuk"; break;
                            case 10: name = "golf"; break;
                            case 11: name = "can"; break;
                            case 12: name = "van"; break;
                            case 13: name = "rus"; break;
                            case 14: name = "harp"; break;
                            case 15: name = "spet"; break;
                            case 16: name = "pokr"; break;
                        }
                    }

                    return name;
                }

            case 27:
                {
                    GameState game = RENRIRIO_Android_Main.game;
                    TableGame state = game.tableGame;

                    // 0L comes back both when there is no tableGame and when seedBytes is null, so
                    // those cases look the same as a real zero byte.
                    Long seed = 0L;
                    if(state != null)
                    {
                        byte[] bytes = state.seedBytes;
                        int byte0 = 0;
                        // Only the first byte is used and it is sign-extended, so a leading byte
                        // of -1 yields -1L, not 255L; a non-null seedBytes must hold at least one
                        // byte.
                        if(bytes != null) { byte0 = bytes[0]; }
                        seed = (long)byte0;
                    }

                    return seed;
                }

            case 28:
                {
                    GameState game = RENRIRIO_Android_Main.game;
                    TableGame tableGame = game.tableGame;

                    Long result = 0L;
                    if(tableGame != null)
                    {
                        // The flag is read only when tableGame exists. Otherwise the result is 0.
                        boolean flag = game.tableFlag;
                        int value = flag ? 1 : 0;
                        result = (long)value;
                    }

                    return result;
                }

            default:
                {
                    GameState game = RENRIRIO_Android_Main.game;
                    TableGame state = game.tableGame;

                    Long seed = 0L;
                    if(state != null)
                    {
                        // gameSeed is boxed as it is; with no tableGame the result stays 0L.
                        seed = Long.valueOf(state.gameSeed);
                    }

                    return seed;
                }
        }
    }

    @Override
    public void onActivityResult(Object result)
    {
        // result must be a Boolean: a null passes the cast but fails the getClass check below with
        // NullPointerException, and any other type fails the cast itself.
        Boolean granted = (Boolean)result;
        SharedPreferences prefs = RENRIRIO_Android_Main.prefs;

        granted.getClass();
    }

    @Override
    public void onComplete(Task task)
    {
        RENRIRIO_Android_Application app = RENRIRIO_Android_Application.instance;

        // A successful task is silent; only a failed one is logged, with the exception's message
        // after the "[RC] setDefaultsAsync failed: " prefix.
        if(!task.isSuccessful())
        {
            Exception error = task.getException();
            String errorMessage = error.getMessage();
            RENRIRIO_Android_Application.logError("[RC] setDefaultsAsync failed: " + errorMessage);
        }
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration sdkConfig)
    {
        // AppLovinSdk.SdkInitializationListener - AppLovin SDK initialized
        RENRIRIO_Android_Main activity = RENRIRIO_Android_Main.activeInstance;
        // activeInstance must be non-null when the SDK reports initialisation; runOnUiThread runs
        // UiTask on that activity's UI thread, inline if the call is already on it.
        UiTask uiTask = new UiTask(1);
        activity.runOnUiThread(uiTask);
    }

    @Override
    public WindowInsetsCompat a(View view, WindowInsetsCompat windowInsets)
    {
        return InterstitialActivity.a(view, windowInsets);
    }

    // Called with the feature check result; the mode selects which instrumentation gets enabled
    @Override
    public void b(boolean settingsReceived)
    {
        // Modes 5 and 6 have their own branches and any other mode takes the watchdog branch; in
        // every branch a false argument makes the call return without doing anything.
        int phase = this.mode;
        switch(phase)
        {
            case 5:
                if(settingsReceived)
                {
                    // Holding the lock makes the check of UncaughtCrashHandler.instance and its
                    // assignment one step, so two callers using the same lock cannot both install
                    // a handler.
                    synchronized(UncaughtCrashHandler.lock)
                    {
                        com.facebook.m sdkStatics = com.facebook.m.a;
                        boolean sdkReady = com.facebook.c0.c();
                        if(sdkReady)
                        {
                            // Runs inside the lock and before the handler check, only when
                            // com.facebook.c0.c() returns true.
                            PendingReports.process();
                        }
                        UncaughtCrashHandler instance = UncaughtCrashHandler.instance;
                        if(instance != null)
                        {
                            // A second enable leaves the installed handler in place and only logs
                            // a warning under the tag "sy".
                            Log.w("sy", "Already enabled!");
                        }
                        else
                        {
                            // The current default handler is read first and passed to the new one
                            // before the swap, so the new handler holds a reference to whatever
                            // was installed before.
                            Thread.UncaughtExceptionHandler existingHandler = Thread.getDefaultUncaughtExceptionHandler();
                            UncaughtCrashHandler handler = new UncaughtCrashHandler(existingHandler);
                            UncaughtCrashHandler.instance = handler;
                            Thread.setDefaultUncaughtExceptionHandler(handler);
                        }
                    }
                    // The crash-shield work below runs only when com.facebook.internal.a0.b
                    // returns true for CrashShield, and that result also gates
                    // CrashShieldState.active and ExceptionTracker.enabled.
                    boolean crashShieldEnabled = com.facebook.internal.a0.b(com.facebook.internal.x.CrashShield);
                    if(crashShieldEnabled)
                    {
                        CrashShieldState.active = true;
                        boolean sdkReady2 = com.facebook.c0.c();
                        if(sdkReady2)
                        {
                            boolean hasSettings = com.facebook.internal.r0.v();
                            if(!hasSettings)
                            {
                                // A null directory or a null listFiles result both become an empty
                                // array, so the loop then runs zero times.
                                File crashLogDir = ReportFiles.getDirectory();
                                File[] crashFiles = new File[0];
                                if(crashLogDir != null)
                                {
                                    ReportFileFilter crashFileFilter = new ReportFileFilter(8);
                                    File[] filteredFiles = crashLogDir.listFiles(crashFileFilter);
                                    crashFiles = filteredFiles != null ? filteredFiles : new File[0];
                                }
                                ArrayList requests = new ArrayList();
                                int crashFileCount = crashFiles.length;
                                for(int i = 0; i < crashFileCount; i++)
                                {
                                    File currentCrashFile = crashFiles[i];
                                    InstrumentReport report = ReportLoader.load(currentCrashFile);
                                    // Reports failing isValid are skipped and each valid one adds
                                    // one entry to requests, so three files holding two valid
                                    // reports give two entries.
                                    boolean isValid = report.isValid();
                                    if(isValid)
                                    {
                                        JSONObject json = new JSONObject();
                                        // A JSONException while building one body drops only that
                                        // report; the loop goes on with the next file.
                                        try
                                        {
                                            String jsonStr = report.toString();
                                            json.put("crash_shield", jsonStr);
                                            String apiVersion = com.facebook.u.j;
                                            // Each entry is what com.facebook.appevents.h.I
                                            // returns for the path made from com.facebook.m.b()
                                            // plus "/instruments", the JSON holding the report
                                            // under "crash_shield", and a RequestResultCallback
                                            // bound to that report with 1.
                                            requests.add(com.facebook.appevents.h.I(
                                                null,
                                                String.format(
                                                    "%s/instruments",
                                                    new Object[] { com.facebook.m.b() }
                                                ),
                                                json,
                                                new RequestResultCallback(report, 1)
                                            ));
                                        }
                                        catch(JSONException jsonException)
                                        {
                                        }
                                    }
                                }
                                boolean noRequests = requests.isEmpty();
                                // Nothing further happens when no valid report was found;
                                // otherwise the whole list is wrapped in com.facebook.x, passed to
                                // com.facebook.internal.m.l, and run through com.facebook.v on the
                                // executor from com.facebook.m.c().
                                if(!noRequests)
                                {
                                    com.facebook.x graphRequestBatch = new com.facebook.x(requests);
                                    String apiVersion = com.facebook.u.j;
                                    com.facebook.internal.m.l(graphRequestBatch);
                                    com.facebook.v task = new com.facebook.v(graphRequestBatch);
                                    java.util.concurrent.Executor executor = com.facebook.m.c();
                                    Void[] noParams = new Void[0];
                                    task.executeOnExecutor(executor, noParams);
                                }
                            }
                        }
                        // Set whenever the CrashShield check passed, even when the SDK or settings
                        // checks skipped sending reports.
                        ExceptionTracker.enabled = true;
                    }
                    com.facebook.internal.a0.b(com.facebook.internal.x.ThreadCheck);
                }
                return;

            case 6:
                if(settingsReceived)
                {
                    com.facebook.m sdkStatics = com.facebook.m.a;
                    boolean initialized = com.facebook.c0.c();
                    if(initialized)
                    {
                        boolean hasSettings = com.facebook.internal.r0.v();
                        if(!hasSettings)
                        {
                            File crashLogDir = ReportFiles.getDirectory();
                            File[] files;
                            if(crashLogDir != null)
                            {
                                // The filter is built with 5 here and with 8 in mode 5's branch;
                                // both branches read the same directory but not with the same
                                // filter argument.
                                ReportFileFilter crashFileFilter = new ReportFileFilter(5);
                                File[] filtered = crashLogDir.listFiles(crashFileFilter);
                                files = filtered;
                            }
                            else
                            {
                                File[] emptyFiles = new File[0];
                                files = emptyFiles;
                            }
                            files.getClass();
                            ArrayList reports = new ArrayList();
                            int fileCount = files.length;
                            for(int i = 0; i < fileCount; i++)
                            {
                                File file = files[i];
                                file.getClass();
                                ErrorReport model = new ErrorReport();
                                String name = file.getName();
                                name.getClass();
                                model.fileName = name;
                                // readJson gets the bare file name, not the File; when it returns
                                // null the model keeps a null message and is dropped below.
                                JSONObject json = ReportFiles.readJson(name);
                                if(json != null)
                                {
                                    // A missing timestamp reads as 0, so after a successful parse
                                    // the timestamp is never null and only a missing
                                    // "error_message" keeps a report out of the list.
                                    long timestamp = json.optLong("timestamp", 0L);
                                    model.timestamp = Long.valueOf(timestamp);
                                    String errorMsg = json.optString("error_message", null);
                                    model.message = errorMsg;
                                }
                                boolean hasMessage = model.message != null;
                                if(hasMessage)
                                {
                                    Long timestampLong = model.timestamp;
                                    if(timestampLong != null)
                                    {
                                        reports.add(model);
                                    }
                                }
                            }
                            CollatorComparator comparator = new CollatorComparator(17);
                            // Sorting comes before the size cut, so the comparator decides which
                            // reports land in the first 1000.
                            CollectionUtils.sort(reports, comparator);
                            JSONArray jsonArray = new JSONArray();
                            int count = 0;
                            for(count = 0; count < reports.size(); count++)
                            {
                                // At most 1000 reports go into the array: with 1500 kept reports,
                                // indexes 0 to 999 are added and the loop breaks at 1000.
                                boolean underLimit = count < 1000;
                                if(!underLimit)
                                {
                                    break;
                                }
                                Object currentObj = reports.get(count);
                                jsonArray.put(currentObj);
                            }
                            String reportsKey = "error_reports";
                            // The callback receives the whole sorted list, including any reports
                            // past the first 1000 that were left out of the array.
                            RequestResultCallback batchCallback = new RequestResultCallback(reports, 0);
                            ReportFiles.sendReports(reportsKey, jsonArray, batchCallback);
                        }
                    }
                }
                return;

            default:
                if(settingsReceived)
                {
                    AtomicBoolean atomicFlag = WatchdogSetup.started;
                    Class<WatchdogSetup> threadClass = WatchdogSetup.class;
                    // Holding the WatchdogSetup.class monitor serialises this setup with any other
                    // code that locks the same class object, and nothing runs when
                    // ExceptionTracker.disabledClasses holds that class.
                    synchronized(threadClass)
                    {
                        Set crashSet = ExceptionTracker.disabledClasses;
                        Class<WatchdogSetup> trackedClass = WatchdogSetup.class;
                        boolean alreadyTracked = crashSet.contains(trackedClass);
                        if(!alreadyTracked)
                        {
                            try
                            {
                                // getAndSet lets only the first call that gets here proceed while
                                // the flag stays true; since the flag is set before the work, a
                                // failure further down is not retried by later calls.
                                boolean initialized = atomicFlag.getAndSet(true);
                                if(!initialized)
                                {
                                    com.facebook.m sdkStatics = com.facebook.m.a;
                                    boolean sdkReady = com.facebook.c0.c();
                                    if(sdkReady)
                                    {
                                        WatchdogSetup.reportPending();
                                    }
                                    int watchdogState = Watchdog.pollState;
                                    Set trackAppState = ExceptionTracker.disabledClasses;
                                    Class<Watchdog> stateClass = Watchdog.class;
                                    boolean wasTracked = trackAppState.contains(stateClass);
                                    if(!wasTracked)
                                    {
                                        try
                                        {
                                            ScheduledExecutorService executor = Watchdog.scheduler;
                                            Runnable stateRunnable = Watchdog.checkTask;
                                            long delay = 500L;
                                            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                                            // Watchdog.checkTask starts at once and then runs
                                            // again 500 ms after each run ends, because a fixed
                                            // delay is counted from completion, not from start.
                                            executor.scheduleWithFixedDelay(stateRunnable, 0L, delay, timeUnit);
                                        }
                                        catch(Throwable stateException)
                                        {
                                            // A scheduling failure is reported against
                                            // Watchdog.class, while any other failure in this
                                            // setup reaches the outer handler under
                                            // WatchdogSetup.class.
                                            ExceptionTracker.handleThrowable(Watchdog.class, stateException);
                                        }
                                    }
                                }
                            }
                            catch(Throwable setupException)
                            {
                                ExceptionTracker.handleThrowable(threadClass, setupException);
                            }
                        }
                    }
                }
                return;
        }
    }
}
