/*
 * Runs one of many unrelated background jobs, picked by the taskType number fixed when the object
 * is built. The job reads its input from payload, which is cast to a different type in each
 * branch. Most branches are short hand-offs: they null out SDK listeners on timeout, settle a
 * bottom sheet, start an install-referrer connection, load ads or fire timers. The long branches
 * do real work. They sync the clock against time servers, run an HTTP request and hand the result
 * to the game's OpenGL thread as a CommandRunnable, and bind to or unbind from services. They also
 * move measurement state to the background and build the upload controller's components in a fixed
 * order. Values 0 to 28 each have a branch, and any other value falls to the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.IInterface;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.customview.widget.ViewDragHelper;

import com.adjust.sdk.AdjustTimeoutCallback;
import com.adjust.sdk.InstallReferrer;
import com.adjust.sdk.OnAdidReadListener;
import com.adjust.sdk.OnAttributionReadListener;
import com.adjust.sdk.OnThirdPartySharingSettingsReadListener;
import com.adjust.sdk.SdkClickHandler;
import com.adjust.sdk.scheduler.TimerCycle;
import com.adjust.sdk.scheduler.TimerOnce;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhk;
import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zznf;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zznn;
import com.google.android.gms.measurement.internal.zzoc;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzph;
import com.google.android.gms.measurement.internal.zzpp;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.measurement.internal.zzw;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lyft.kronos.internal.ntp.NTPSyncException;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import com.renririo.chinese.solitaire.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class TaskRunner implements Runnable {
    /**
     * Picks the branch run executes. It never changes after construction, so one instance always
     * repeats the same job each time run is called.
     */
    public final int taskType;
    /**
     * Input for the chosen branch. Each case casts it to its own expected type, so a payload that
     * does not match taskType fails with ClassCastException only when run executes, not at
     * construction.
     */
    public final Object payload;
    /** R8 merged Helpshift's network step into the class: its settings store, set by Helpshift's code. */
    public Object settings;

    /** Helpshift's worker queue (the same merge): a step runs on a background thread. */
    public final void submit(Runnable step) {
        // Each call starts a fresh named thread. There is no pool or queue, so two submitted steps
        // can run at the same time in any order.
        new Thread(step, "hs-worker").start();
    }

    /**
     * Builds the upload-controller job (branch 28); only the first argument is kept as payload.
     */
    public TaskRunner(zzpg uploadController, zzph controllerSetup) {
        this.taskType = 28;
        this.payload = uploadController;
    }

    @Override
    public final void run() {
        // Dispatches on the fixed taskType; every branch returns straight after its work, so no
        // case falls through into the next.
        switch (this.taskType) {
            // Branches 0 to 2 share a shape: a waiting listener is called with null as its result,
            // and the listener slot is then cleared.
            case 0:
                AdjustCallbackHolder adjustCallbackHolder = (AdjustCallbackHolder) this.payload;
                AdjustTimeoutCallback adjustTimeoutCallback = adjustCallbackHolder.timeoutCallback;
                OnAdidReadListener adidReadListener = adjustTimeoutCallback.getOnAdidReadListener();
                if (adidReadListener != null) {
                    adidReadListener.onAdidRead(null);
                }
                // The slot is cleared whether or not a listener was set, so the holder ends empty
                // in both cases.
                adjustTimeoutCallback.setOnAdidReadListener(null);
                return;
            case 1:
                AdjustCallbackHolder adjustCallbackHolder2 = (AdjustCallbackHolder) this.payload;
                AdjustTimeoutCallback adjustTimeoutCallback2 = adjustCallbackHolder2.timeoutCallback;
                OnAttributionReadListener attributionReadListener = adjustTimeoutCallback2.getOnAttributionReadListener();
                if (attributionReadListener != null) {
                    attributionReadListener.onAttributionRead(null);
                }
                adjustTimeoutCallback2.setOnAttributionReadListener(null);
                return;
            case 2:
                AdjustCallbackHolder adjustCallbackHolder3 = (AdjustCallbackHolder) this.payload;
                AdjustTimeoutCallback adjustTimeoutCallback3 = adjustCallbackHolder3.timeoutCallback;
                OnThirdPartySharingSettingsReadListener onThirdPartySharingSettingsReadListener = adjustTimeoutCallback3.getOnThirdPartySharingSettingsReadListener();
                if (onThirdPartySharingSettingsReadListener != null) {
                    onThirdPartySharingSettingsReadListener.onThirdPartySharingSettingsRead(null);
                }
                adjustTimeoutCallback3.setOnThirdPartySharingSettingsReadListener(null);
                return;
            // Each run clears pending first, so a later request can schedule the settle step
            // again.
            case 3:
                SheetDragHolder sheetDragHolder = (SheetDragHolder) this.payload;
                sheetDragHolder.pending = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetDragHolder.sheet;
                ViewDragHelper viewDragHelper = bottomSheetBehavior.v;
                // While the drag helper's h() returns true, settle is called again with the same
                // target state. Otherwise s is called with the target state only when field u
                // equals 2, and for any other u the branch does nothing.
                if (viewDragHelper != null && viewDragHelper.h()) {
                    sheetDragHolder.settle(sheetDragHolder.targetState);
                    return;
                } else if (bottomSheetBehavior.u != 2) {
                    return;
                } else {
                    bottomSheetBehavior.s(sheetDragHolder.targetState);
                    return;
                }
            case 4:
                // Clock sync: the start check and the syncing flag are set together under the
                // syncer's monitor. Two runs racing on one syncer therefore cannot both pass
                // tryStartSync before one of them marks it syncing.
                NtpSyncer ntpSyncer = (NtpSyncer) this.payload;
                boolean started;
                synchronized (ntpSyncer) {
                    started = ntpSyncer.tryStartSync();
                    if (started) {
                        ntpSyncer.syncing = true;
                    }
                }
                if (started) {
                    TimeSample current = ntpSyncer.sampleSource.current();
                    // A sample still inside its lifetime is kept and only the next run is
                    // scheduled. For example, clock 1000 ms against expiresAt 5000 ms reschedules
                    // without querying either source.
                    if (new Date(ntpSyncer.clock.currentTimeMillis()).before(current.expiresAt)) {
                        ntpSyncer.scheduleNext();
                        return;
                    }
                    TaskSource taskSource = (TaskSource) ntpSyncer.timeSource;
                    Task primaryTask = taskSource.primaryTask();
                    Task secondaryTask = taskSource.secondaryTask();
                    // whenAllComplete finishes once both tasks are done, whether they succeeded or
                    // failed, so SyncContinuation always sees both results. It runs on the
                    // syncer's executor.
                    Task combinedTask = Tasks.whenAllComplete(primaryTask, secondaryTask).continueWithTask(ntpSyncer.executor, new SyncContinuation(ntpSyncer, primaryTask, secondaryTask, 0));
                    // A second continuation, TaskContinuation with mode 7, waits on the combined
                    // task and also runs on the syncer's executor.
                    Tasks.whenAllComplete(combinedTask).continueWith(ntpSyncer.executor, new TaskContinuation(7, ntpSyncer, combinedTask));
                    return;
                }
                return;
            case 5:
                ((InstallReferrer) this.payload).startConnection();
                return;
            case 6:
                ((AppLovinInterstitialController) this.payload).loadAd(false);
                return;
            case 7:
                ((RewardedController) this.payload).load(false);
                return;
            case 8:
                // Copies the worker thread's payload into the shared game state as a String; a
                // non-String payload throws here.
                RENRIRIO_Android_Main.game.workerResult = (String) ((WorkerThread) this.payload).payload;
                return;
            case 9:
                // Stores the tracking partner and campaign both in game state and as user
                // properties.
                TrackingInfo trackingInfo = (TrackingInfo) this.payload;
                RENRIRIO_Android_Main.game.label = (String) trackingInfo.partner;
                RENRIRIO_Android_Main.game.statusText = (String) trackingInfo.campaign;
                RENRIRIO_Android_Main.setUserProperty("tracking_partner", RENRIRIO_Android_Main.game.label);
                RENRIRIO_Android_Main.setUserProperty("tracking_campaign", RENRIRIO_Android_Main.game.statusText);
                RENRIRIO_Android_Main main = RENRIRIO_Android_Main.activeInstance;
                // Remote config is fetched only when an active main instance exists and its
                // startState is not 1.
                if (main != null && main.startState != 1) {
                    main.fetchRemoteConfig();
                    return;
                }
                return;
            // Hands a connectivity result to the OpenGL thread. The status comes from the
            // connection, or is -8 when reading it throws.
            case 10:
                int statusCode;
                try {
                    statusCode = RENRIRIO_Android_Main.game.connection.getStatusCode();
                } catch (Exception e) {
                    // When getStatusCode fails, the pending body is dropped before -8 is used. If
                    // even that assignment throws, the branch returns and nothing is posted.
                    try {
                        RENRIRIO_Android_Main.game.connection.pendingBody = null;
                    } catch (Exception ignored) {
                        return;
                    }
                    statusCode = -8;
                }
                try {
                    ConnectivityCheck connectivityCheck = RENRIRIO_Android_Main.game.connection;
                    String pendingBody = connectivityCheck.pendingBody;
                    // The body is taken out and cleared before posting, so GlCallback owns it and
                    // a later run does not send the same body again.
                    connectivityCheck.pendingBody = null;
                    GlCallback glCallback = new GlCallback(this, statusCode, pendingBody);
                    // postToGlThread returns false once the command queue is terminated; the
                    // result is then only logged and lost.
                    if (RENRIRIO_Android_Main.postToGlThread(glCallback)) {
                        return;
                    }
                    RENRIRIO_Android_Application.logError("Unable to dispatch OpenGL thread callback because the command queue is terminated");
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // One network request: an optional body is sent, the reply is read into memory or a
            // temp file, and a CommandRunnable carrying the outcome is posted to the OpenGL
            // thread.
            case 11:
                boolean sendRequest;
                int status;
                // The request goes out only while the server is not in maintenance, or when bit 64 of
                // requestCode is set. Otherwise it is not sent: the thread waits 100 ms and
                // reports status 19.
                if (!RENRIRIO_Android_Main.game.maintenance || (((NetRequest) this.payload).requestCode & 64) != 0) {
                    // status -1 is a placeholder. It is replaced by -3 when openConnection returns
                    // null, and by the request result once a connection exists.
                    sendRequest = true;
                    status = -1;
                } else {
                    try {
                        Thread.sleep(100L);
                    } catch (Exception ignored) {
                    }
                    // For example, requestCode 0x41 has bit 64 set and is sent even during
                    // maintenance, while 0x01 is not sent and ends with status 19.
                    sendRequest = false;
                    status = 19;
                }
                ByteArrayOutputStream byteArrayOutputStream = null;
                File tempFile = null;
                if (sendRequest) {
                    HttpURLConnection httpURLConnection = null;
                    try {
                        // If openConnection throws, the error is logged and httpURLConnection
                        // stays null, so status remains -1 and the reply is handled as a failure
                        // below.
                        httpURLConnection = (HttpURLConnection) ((NetRequest) this.payload).url.openConnection();
                        if (httpURLConnection == null) {
                            status = -3;
                        }
                    } catch (Exception e) {
                        RENRIRIO_Android_Application.logError("Net_Async(" + ((NetRequest) this.payload).url + ") id: " + ((NetRequest) this.payload).requestNumber + " Exception-e2: " + e);
                    }
                    if (httpURLConnection != null) {
                        int result = -10;
                        try {
                            // Connect may take up to 45 s and each read up to 30 s; a timeout
                            // surfaces as an exception caught further down.
                            httpURLConnection.setConnectTimeout(45000);
                            httpURLConnection.setReadTimeout(30000);
                            Hashtable<String, String> hashtable = new Hashtable<>();
                            ConnectivityCheck.addHeaders(hashtable);
                            for (String headerName : hashtable.keySet()) {
                                // Every shared header is copied except Connection, which is
                                // skipped and left to HttpURLConnection to manage.
                                if (!headerName.equals("Connection")) {
                                    httpURLConnection.setRequestProperty(headerName, hashtable.get(headerName));
                                }
                            }
                            hashtable.clear();
                            httpURLConnection.setUseCaches(false);
                            httpURLConnection.setDoInput(true);
                            // A body switches the request to output with fixed-length streaming,
                            // so the byte count is declared before connect. After writing,
                            // bodyBytes is nulled on the request.
                            if (((NetRequest) this.payload).bodyBytes != null) {
                                httpURLConnection.setDoOutput(true);
                                httpURLConnection.setFixedLengthStreamingMode(((NetRequest) this.payload).bodyBytes.length);
                                httpURLConnection.setRequestProperty("Content-Length", "" + ((NetRequest) this.payload).bodyBytes.length);
                                httpURLConnection.connect();
                                OutputStream outputStream = httpURLConnection.getOutputStream();
                                outputStream.write(((NetRequest) this.payload).bodyBytes);
                                outputStream.close();
                                ((NetRequest) this.payload).bodyBytes = null;
                            }
                            int responseCode = -1;
                            try {
                                // getResponseCode returns -1 for a reply that is not valid HTTP,
                                // and an IOException is turned into -10.
                                responseCode = httpURLConnection.getResponseCode();
                            } catch (IOException ignored) {
                                responseCode = -10;
                            }
                            int code = -10;
                            // Codes are mapped as follows: 200 becomes 0 (success) and 404 becomes
                            // -7. A code outside -20..20, such as 503, passes through unchanged.
                            // Anything inside that range, including -1, becomes -11, and -10 stays
                            // -10.
                            if (responseCode != -10) {
                                if (responseCode == 200) {
                                    code = 0;
                                } else if (responseCode == 404) {
                                    code = -7;
                                } else if (responseCode < -20 || responseCode > 20) {
                                    code = responseCode;
                                } else {
                                    code = -11;
                                }
                            }
                            if (code == 0) {
                                InputStream inputStream = null;
                                try {
                                    inputStream = httpURLConnection.getInputStream();
                                } catch (IOException e) {
                                    RENRIRIO_Android_Application.logError("Net_Async(" + ((NetRequest) this.payload).url + ") id: " + ((NetRequest) this.payload).requestNumber + " Exception (" + e + ") in getInputStream");
                                    code = -10;
                                }
                                if (inputStream != null) {
                                    // A request with a target file is downloaded into a temp file first, otherwise into memory
                                    FileOutputStream fileOutputStream = null;
                                    boolean closeFailed = false;
                                    try {
                                        // A non-null payload on the request names the target file,
                                        // so the reply goes to a temp file in the cache directory;
                                        // otherwise it is buffered in memory.
                                        if (((NetRequest) this.payload).payload != null) {
                                            File cacheDir = RENRIRIO_Android_Main.activeInstance.getCacheDir();
                                            try {
                                                // If the temp file cannot be created, code becomes
                                                // 5, no output stream is opened and the read loop
                                                // below is skipped.
                                                tempFile = File.createTempFile("gs60_net_async__", ".tmp", cacheDir);
                                            } catch (IOException ignored) {
                                                RENRIRIO_Android_Application.logError("Failed create temp file gs60_net_async__****.tmp for: " + ((NetRequest) this.payload).payload);
                                                code = 5;
                                            }
                                            if (code == 0) {
                                                fileOutputStream = new FileOutputStream(tempFile);
                                            }
                                        } else {
                                            byteArrayOutputStream = new ByteArrayOutputStream();
                                        }
                                        if (code == 0) {
                                            // Reads in 4096-byte chunks: a 10000-byte reply is
                                            // written as 4096, 4096 and 1808 bytes before read
                                            // returns -1. yield lets other threads run between
                                            // chunks.
                                            byte[] buffer = new byte[4096];
                                            while (true) {
                                                int read = inputStream.read(buffer);
                                                if (read == -1) {
                                                    break;
                                                }
                                                if (byteArrayOutputStream != null) {
                                                    byteArrayOutputStream.write(buffer, 0, read);
                                                } else {
                                                    fileOutputStream.write(buffer, 0, read);
                                                }
                                                Thread.yield();
                                            }
                                        }
                                    } catch (Exception ignored) {
                                        // Any failure while reading or writing sets -8, but
                                        // finally still flushes and closes the file stream.
                                        code = -8;
                                    } finally {
                                        if (fileOutputStream != null) {
                                            try {
                                                fileOutputStream.flush();
                                                fileOutputStream.close();
                                            } catch (Exception ignored) {
                                                closeFailed = true;
                                            }
                                        }
                                    }
                                    // A failed flush or close overrides the earlier code with 5,
                                    // because the file on disk may be incomplete.
                                    if (closeFailed) {
                                        code = 5;
                                    }
                                    try {
                                        inputStream.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                            }
                            result = code;
                        } catch (Exception ignored) {
                            byteArrayOutputStream = null;
                            if (tempFile != null) {
                                tempFile.delete();
                            }
                            tempFile = null;
                        }
                        // The connection is disconnected on every path that opened one, including
                        // failures.
                        try {
                            httpURLConnection.disconnect();
                        } catch (Exception ignored) {
                        }
                        status = result;
                    }
                }
                // Only status 0 moves the temp file to its target name. On any other status a
                // leftover temp file is deleted.
                if (status == 0) {
                    if (((NetRequest) this.payload).payload != null) {
                        // Whether the target already existed is captured before the move so the
                        // failure log can report it.
                        boolean exists = RENRIRIO_Android_Main.activeInstance.getFileStreamPath(((NetRequest) this.payload).payload).exists();
                        boolean moved = AssetLoader.moveFile(tempFile, ((NetRequest) this.payload).payload);
                        // The temp file is deleted whether the move succeeded or not. A failed
                        // move changes the status to 5.
                        tempFile.delete();
                        if (!moved) {
                            RENRIRIO_Android_Application.logError("Net_Async(" + ((NetRequest) this.payload).url + ") id: " + ((NetRequest) this.payload).requestNumber + " Failed to rename file from " + tempFile.getPath() + " to " + ((NetRequest) this.payload).payload + " exist: " + exists);
                            status = 5;
                        }
                    }
                } else if (tempFile != null) {
                    tempFile.delete();
                }
                // The reply is decoded from bytes with the platform default charset. A file
                // download has no in-memory buffer, so its response is null.
                String response = byteArrayOutputStream != null ? byteArrayOutputStream.toString() : null;
                HashMap keyValues = GameState.parseKeyValues(response);
                // JSON parsing is tried only when parseKeyValues yields null and the text is
                // non-empty. For example, an empty reply gives both keyValues and responseJson as
                // whatever parseKeyValues returns for it, and a null JSON.
                JSONObject responseJson = (keyValues != null || response == null || response.isEmpty()) ? null : CoreUtils.parseJsonString(((NetRequest) this.payload).url.toString(), response);
                GameState gameState = RENRIRIO_Android_Main.game;
                // The request's connectTimeout field serves as the request type here; only the
                // values -1001 and 1 load store JSON.
                int requestType = ((NetRequest) this.payload).connectTimeout;
                JSONObject storeJson = null;
                if (requestType == -1001 || requestType == 1) {
                    // Server store data is used only when the key-value reply has store_JSON and
                    // it parses as JSON.
                    if (keyValues != null && keyValues.containsKey("store_JSON")) {
                        if (keyValues.containsKey("store_JSON")) {
                            String storeText = (String) keyValues.get("store_JSON");
                            if (storeText != null) {
                                JSONObject parsedStore = CoreUtils.parseJsonString("store_JSON", storeText);
                                if (parsedStore != null) {
                                    storeJson = parsedStore;
                                }
                            }
                        }
                        // A missing, null or unparsable store_JSON falls back to the locally
                        // loaded store, with a warning.
                        if (storeJson == null) {
                            RENRIRIO_Android_Application.logWarning("Server store_JSON is empty or invalid; using local store JSON");
                            storeJson = (JSONObject) gameState.loadStore();
                        }
                    } else {
                        storeJson = (JSONObject) gameState.loadStore();
                    }
                }
                NetRequest netRequest = (NetRequest) this.payload;
                // The runnable carries the final status, both parsed forms of the reply, the
                // request number, the connectTimeout and readTimeout fields, and the store JSON.
                // It is built even when the request failed, so the OpenGL thread always learns the
                // outcome.
                CommandRunnable commandRunnable = new CommandRunnable(status, responseJson, keyValues, netRequest.requestNumber, netRequest.connectTimeout, netRequest.readTimeout, storeJson);
                if (!RENRIRIO_Android_Main.postToGlThread(commandRunnable)) {
                    RENRIRIO_Android_Application.logError("Unable to dispatch OpenGL thread callback because the command queue is terminated");
                }
                // The buffer is closed only after its text has been read into response.
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.close();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            case 12:
                // Passes the raw payload to game state's initStore without a cast.
                RENRIRIO_Android_Main.game.initStore(this.payload);
                return;
            case 13:
                SdkClickHandler.e((SdkClickHandler) this.payload);
                return;
            case 14:
                // Clock sync against a list of hosts, tried in order. The first host that answers
                // validly is committed and ends the branch; a failing host is reported and the
                // next one is tried.
                SyncService syncService = (SyncService) this.payload;
                // checkNotStopped runs once before the loop, not again before each host.
                syncService.checkNotStopped();
                for (Object hostItem : syncService.items) {
                    String host = (String) hostItem;
                    long maxLatencyMillis = syncService.retryDelayMillis;
                    ServiceContext serviceContext = syncService.queue;
                    AtomicLong atomicLong = syncService.sequence;
                    SyncState idleState = SyncState.IDLE;
                    AtomicReference atomicReference = syncService.state;
                    SyncState syncingState = SyncState.SYNCING;
                    // getAndSet makes the SYNCING claim atomic. If another run already holds
                    // SYNCING, this host is skipped without a query and the state is left as it
                    // was.
                    if (((SyncState) atomicReference.getAndSet(syncingState)) != syncingState) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        try {
                            LongTriple queryServer = syncService.source.queryServer(host, syncService.delayMillis);
                            // Rejects a result whose sum is negative. For example, first 1000,
                            // third -5000 and second taken 200 ms ago give 1000 - 5000 + 200 =
                            // -3800, which throws.
                            if (queryServer.first + queryServer.third + (SystemClock.elapsedRealtime() - queryServer.second) < 0) {
                                throw new NTPSyncException("Invalid time " + (queryServer.first + queryServer.third + (SystemClock.elapsedRealtime() - queryServer.second)) + " received from " + host);
                            }
                            long latency = SystemClock.elapsedRealtime() - elapsedRealtime;
                            // Latency is measured around the whole query. With retryDelayMillis at
                            // 1000, a 1500 ms round trip is rejected and the loop goes on to the
                            // next host.
                            if (latency > maxLatencyMillis) {
                                throw new NTPSyncException("Ignoring response from " + host + " because the network latency (" + latency + " ms) is longer than the required value (" + maxLatencyMillis + " ms");
                            }
                            syncService.store.commit(queryServer);
                            return;
                        } catch (Throwable throwable) {
                            // Errors, including the two NTPSyncException cases above, are reported
                            // and the loop continues; nothing is rethrown.
                            ErrorReporter.report(serviceContext.logger, 5, ReportCategory.MAINTAINER, new ErrorMessage(host, 16), throwable, false, 48);
                        } finally {
                            // Runs even after the successful return above: the state goes back to
                            // IDLE and sequence is stamped with the current elapsedRealtime.
                            atomicReference.set(idleState);
                            atomicLong.set(SystemClock.elapsedRealtime());
                        }
                    }
                }
                return;
            case 15:
                // Logs a verbose line with c's value and then calls run on what a returns.
                TimerCycle timerCycle = (TimerCycle) this.payload;
                TimerCycle.b(timerCycle).verbose("%s fired", TimerCycle.c(timerCycle));
                TimerCycle.a(timerCycle).run();
                return;
            case 16:
                TimerOnce timerOnce = (TimerOnce) this.payload;
                // Same as branch 15, with d called on the timer after the run.
                TimerOnce.b(timerOnce).verbose("%s fired", TimerOnce.c(timerOnce));
                TimerOnce.a(timerOnce).run();
                TimerOnce.d(timerOnce);
                return;
            case 17:
                ((DelayedTrigger) this.payload).target.fire();
                return;
            case 18:
                // The bind attempt holds the binder's lock, so it cannot overlap with other code
                // that synchronizes on that lock.
                synchronized (((IgniteBinder) this.payload).lock) {
                    boolean tooManyBindRequests = false;
                    Intent intent = new Intent();
                    intent.setClassName(((IgniteBinder) this.payload).packageName, "com.digitalturbine.ignite.cl.IgniteRemoteService");
                    IgniteBinder igniteBinder = (IgniteBinder) this.payload;
                    Context context = igniteBinder.context;
                    if (context != null) {
                        try {
                            // Flag 1 is Context.BIND_AUTO_CREATE; a null context skips binding
                            // silently.
                            context.bindService(intent, igniteBinder, 1);
                        } catch (Throwable throwable) {
                            Object[] logArgs = {throwable};
                            com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) AnalyticsEvent.instance.logger;
                            if (logger != null) {
                                logger.e("Failed to bind IgniteRemoteService", logArgs);
                            }
                            // A "Too many bind requests" failure is only logged; every other bind
                            // failure is also reported as a general error.
                            if (throwable.getMessage() != null && throwable.getMessage().contains("Too many bind requests")) {
                                tooManyBindRequests = true;
                            }
                            if (!tooManyBindRequests) {
                                MusicPlayer.reportError(IgniteErrorType.ONE_DT_GENERAL_ERROR, ErrorFactory.create(throwable, IgniteFailure.IGNITE_SERVICE_UNAVAILABLE));
                            }
                        }
                    }
                }
                return;
            case 19:
                IOException timeoutException = new IOException("TIMEOUT");
                // trySetException fails when the task already completed, so "No response" is
                // logged only when the timeout is what ended the task.
                if (((TaskCompletionSource) this.payload).trySetException(timeoutException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 20:
                EventStore eventStore = (EventStore) this.payload;
                try {
                    SQLiteDatabase database = eventStore.getDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("elapsed_time", 0L);
                    // A null where clause updates every row, so elapsed_time becomes 0 across the
                    // whole raw_events table.
                    database.update("raw_events", contentValues, null, null);
                    return;
                } catch (SQLiteException e) {
                    // SQLite failures are logged through the store's logger and not rethrown.
                    zzgu eventLogger = ((zzic) eventStore.b).g;
                    zzic.m(eventLogger);
                    eventLogger.g.b("Failed to remove elapsed times from raw events table", e);
                    return;
                }
            case 21:
                LoadingPanelController loadingPanelController = (LoadingPanelController) this.payload;
                Activity activity = (Activity) loadingPanelController.activity;
                View view = (View) loadingPanelController.view;
                if (view != null) {
                    // In picture-in-picture mode the panel is hidden instead of resized.
                    if (activity.isInPictureInPictureMode()) {
                        loadingPanelController.hide();
                        return;
                    }
                    try {
                        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view.getLayoutParams();
                        if (layoutParams != null) {
                            // Height is the smaller of the dimension resource and 60% of the
                            // screen. For example, a 2000 px screen caps it at 1200, so a 1400 px
                            // resource gives 1200.
                            layoutParams.height = Math.min(activity.getResources().getDimensionPixelSize(R.dimen.sdk_hsdp_loading_ui_height), (int) (HelpshiftLogger.screenHeight(activity) * 0.6f));
                            // Screens wider than 640 dp get a width from screenWidth with 640;
                            // narrower ones use -1, which is MATCH_PARENT.
                            if (activity.getResources().getConfiguration().screenWidthDp > 640) {
                                layoutParams.width = HelpshiftLogger.screenWidth(activity, 640);
                            } else {
                                layoutParams.width = -1;
                            }
                            ((WindowManager) loadingPanelController.windowManager).updateViewLayout(view, layoutParams);
                            Log.i("HsdpLoadingPanel", "updateLoadingView: updated window size.");
                            return;
                        }
                        return;
                    } catch (RuntimeException e) {
                        Log.e("HsdpLoadingPanel", "updateLoadingView: error updating window size.", e);
                        return;
                    }
                }
                return;
            case 22:
                // Disconnect handling. When a binder is held, the death recipient is removed
                // first, then the binder is cleared and listeners are notified. bound ends false
                // in both cases.
                ServiceConnManager serviceConnManager = ((ConnectionHolder) this.payload).manager;
                if (serviceConnManager.binder != null) {
                    if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                        Log.i("ServiceConnMgrImpl", "unlinkToDeath");
                    }
                    IInterface iInterface = serviceConnManager.binder;
                    iInterface.asBinder().unlinkToDeath(serviceConnManager.deathRecipient, 0);
                    serviceConnManager.binder = null;
                    Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in onServiceDisconnected()");
                    serviceConnManager.notifyDisconnected();
                }
                serviceConnManager.bound = false;
                return;
            case 23:
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.payload;
                // Finishes a held broadcast, ending the receiver's async window; a null payload is
                // ignored.
                if (pendingResult != null) {
                    pendingResult.finish();
                    return;
                }
                return;
            case 24:
                ((ConnectionWatcher) this.payload).target.N();
                return;
            case 25:
                zznf measurementServiceHolder = (zznf) this.payload;
                zznl measurementManager = measurementServiceHolder.d;
                // Hands T a ComponentName for AppMeasurementService, built from field b of the
                // manager's context.
                measurementManager.T(new ComponentName(((zzic) measurementManager.b).b, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 26:
                ServiceHolder serviceHolder = (ServiceHolder) this.payload;
                zznl disconnectManager = ((zznf) serviceHolder.holder).d;
                zzhz scheduler = ((zzic) disconnectManager.b).h;
                zzic.m(scheduler);
                // A ReleaseTask for the manager is queued on scheduler h rather than run on this
                // thread.
                scheduler.R(new ReleaseTask(disconnectManager, 0));
                return;
            case 27:
                // Backgrounding sequence. It records the backgrounded preference and flags the
                // tracker. It then optionally stops the session timer, logs the timestamp, sends a
                // batch to the measurement service and schedules an upload.
                AppBackgroundState appBackgroundState = (AppBackgroundState) this.payload;
                zzoc activityTracker = (zzoc) ((ClockHolder) appBackgroundState.clockHolder).tracker;
                activityTracker.I();
                zzic measurementContext = (zzic) activityTracker.b;
                zzgu serviceLogger = measurementContext.g;
                Context appContext = measurementContext.b;
                zzic.m(serviceLogger);
                serviceLogger.n.a("Application going to the background");
                zzic.k(measurementContext.f);
                measurementContext.f.backgroundedPref.set(true);
                activityTracker.I();
                activityTracker.e = true;
                zzal configManager = measurementContext.e;
                // Unless X() is true, the timer gets sessionDuration and its scheduled task is
                // cancelled.
                if (!configManager.X()) {
                    long sessionDuration = appBackgroundState.sessionDuration;
                    io.bidmachine.media3.exoplayer.source.s0 sessionTimer = activityTracker.g;
                    sessionTimer.a(sessionDuration, false, false);
                    ((ScheduledTask) sessionTimer.d).cancel();
                }
                long timestampMillis = appBackgroundState.timestampMillis;
                zzic.m(serviceLogger);
                serviceLogger.m.b("Application backgrounded at: timestamp_millis", timestampMillis);
                zzlj slot = measurementContext.n;
                zzic.l(slot);
                slot.I();
                zzic slotContext = (zzic) slot.b;
                slot.J();
                zznl serviceManager = slotContext.o();
                serviceManager.I();
                serviceManager.J();
                // Older measurement services are skipped when connected
                boolean sendBatch = true;
                // sendBatch turns false only when P() is true and s0() is below 242600. For
                // example, 242599 skips the batch and 242600 sends it.
                if (serviceManager.P()) {
                    zzpp serviceVersion = ((zzic) serviceManager.b).j;
                    zzic.k(serviceVersion);
                    sendBatch = serviceVersion.s0() >= 242600;
                }
                if (sendBatch) {
                    zznl batchManager = slotContext.o();
                    batchManager.I();
                    batchManager.J();
                    zzr consentResult = batchManager.Y(true);
                    // The batch is built from Y(true)'s result and handed to W.
                    batchManager.W(new BatchTask(batchManager, consentResult, 2));
                }
                // The upload scheduling runs only when the N0 flag passes T; otherwise the branch
                // ends after the batch step.
                if (configManager.T(null, zzfy.N0)) {
                    zzpp versionChecker = measurementContext.j;
                    zzic.k(versionChecker);
                    long latencyMillis;
                    // Latency is 1000 ms when m0 matches the package name; otherwise it is read
                    // from flag E via Q. The value is logged and passed to v.M.
                    if (versionChecker.m0(appContext.getPackageName(), configManager.d)) {
                        latencyMillis = 1000L;
                    } else {
                        latencyMillis = configManager.Q(appContext.getPackageName(), zzfy.E);
                    }
                    zzic.m(serviceLogger);
                    serviceLogger.o.b("[sgtm] Scheduling batch upload with minimum latency in millis", latencyMillis);
                    zzic.j(measurementContext.v);
                    measurementContext.v.M(latencyMillis);
                    return;
                }
                return;
            case 28:
                // Builds the upload controller's components in a fixed order. Each one gets K()
                // before being stored on the controller, because later steps read those fields.
                zzpg uploadController = (zzpg) this.payload;
                uploadController.c().I();
                uploadController.l = new zzhk(uploadController);
                EventStore eventStore2 = new EventStore(uploadController);
                eventStore2.K();
                uploadController.d = eventStore2;
                uploadController.f0().e = Preconditions.checkNotNull(uploadController.b);
                zznn configLoader = new zznn(uploadController);
                configLoader.K();
                uploadController.j = configLoader;
                DataCollector dataCollector = new DataCollector(uploadController);
                dataCollector.K();
                uploadController.g = dataCollector;
                ValueHolder valueHolder = new ValueHolder(uploadController);
                valueHolder.K();
                uploadController.i = valueHolder;
                zzok uploadReceiver = new zzok(uploadController);
                uploadReceiver.K();
                uploadController.f = uploadReceiver;
                uploadController.e = new ConnectionWatcher(uploadController);
                // The s and t counters are compared once every component is built; a mismatch is
                // logged but initialization still continues.
                if (uploadController.s != uploadController.t) {
                    uploadController.b().g.c(uploadController.s, uploadController.t, "Not all upload components initialized");
                }
                // Sets n to true before the event store is prepared and stale rows are purged.
                uploadController.n.set(true);
                uploadController.b().o.a("UploadController is now fully initialized");
                uploadController.c().I();
                EventStore eventStore3 = uploadController.d;
                zzpg.U(eventStore3);
                eventStore3.prepare();
                EventStore eventStore4 = uploadController.d;
                zzpg.U(eventStore4);
                eventStore4.I();
                eventStore4.J();
                if (eventStore4.isDatabaseAvailable()) {
                    zzfx flagValue = zzfy.u0;
                    // A flag value of 0 turns the purge off. Otherwise rows whose timestamp
                    // differs from now by more than the flag are deleted in either direction. For
                    // example, now 100000 and flag 3600 delete rows below 96400 or above 103600.
                    if (((Long) flagValue.a(null)).longValue() != 0) {
                        SQLiteDatabase triggerDatabase = eventStore4.getDatabase();
                        zzic storeContext = (zzic) eventStore4.b;
                        // Both bound values are passed as strings; the SQL casts the flag back to
                        // an integer for the comparison.
                        int delete = triggerDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(storeContext.l.currentTimeMillis()), String.valueOf(flagValue.a(null))});
                        if (delete > 0) {
                            zzgu deleteLogger = storeContext.g;
                            zzic.m(deleteLogger);
                            deleteLogger.o.b("Deleted stale trigger uris. rowsDeleted", delete);
                        }
                    }
                }
                // j.i is written only while it reads 0, so it keeps the time of the first run and
                // later runs leave it unchanged.
                if (uploadController.j.i.a() == 0) {
                    uploadController.j.i.b(uploadController.f().currentTimeMillis());
                }
                // N runs last, after every component exists and the store has been purged.
                uploadController.N();
                return;
            // Any taskType outside 0 to 28 lands here: the payload is cast to zzw, and v.M gets
            // flag D's long value.
            default:
                zzw serviceWrapper = (zzw) this.payload;
                zzic wrapperContext = serviceWrapper.a;
                zzic.j(wrapperContext.v);
                wrapperContext.v.M(((Long) zzfy.D.a(null)).longValue());
                return;
        }
    }

    /**
     * General constructor: the caller must pass a payload whose type matches the branch for i.
     */
    public TaskRunner(Object obj, int i) {
        this.taskType = i;
        this.payload = obj;
    }

    /**
     * Builds the branch-24 job; the boolean argument is not stored.
     */
    public TaskRunner(ConnectionWatcher connectionWatcher, boolean z) {
        this.taskType = 24;
        this.payload = connectionWatcher;
    }
}
