/*
 * One class serves many unrelated callback interfaces: each instance captures two objects and an
 * integer kind, and each interface method casts the captured objects to the types it expects, then
 * either delegates to a static helper or does the work inline. Methods that serve more than one
 * behaviour switch on kind; the rest ignore it. The inline work loads event batches with their
 * metadata, deletes events, records dropped counts, builds component info strings and chains
 * messaging registration tasks. An instance built for one interface throws ClassCastException if
 * called through another.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry$register$3;
import androidx.arch.core.util.Function;
import androidx.collection.ArrayMap;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.transition.Transition;
import androidx.work.DirectExecutor;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.applovin.mediation.adapters.UnityAdsMediationAdapter;
import com.explorestack.protobuf.MessageOrBuilder;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector$TrackInfo$Factory;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.internal.cloudmessaging.zzm;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.smaato.sdk.ng.NextGen;
import com.unity3d.ads.IUnityAdsTokenListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.InterstitialActionBehaviour;
import net.pubnative.lite.sdk.api.SDKConfigAPiClient;
import net.pubnative.lite.sdk.vpaid.InvalidCTAUrlListener;
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

/**
 * The kind values tested here are 0, 1, 6, 7, 8, 10, 17, 19 and 21; any other value takes the
 * default branch of whichever method is called.
 */
public final class TaskDispatcher implements DefaultTrackSelector$TrackInfo$Factory, DefaultTrackSelector.TrackInfo.Factory, OnCompleteListener, CancellationSignal.OnCancelListener, Continuation, OnUserEarnedRewardListener, SDKConfigAPiClient.AtomConfigListener, Listener, Listener5, com.smaato.sdk.ng.api.SDKConfigAPiClient.AtomConfigListener, EventListener, Listener2, IUnityAdsTokenListener, Listener4, InvalidCTAUrlListener, com.smaato.sdk.ng.vpaid.InvalidCTAUrlListener, CallbackToFutureAdapter.Resolver, Function, ActivityResultCallback, com.mbridge.msdk.config.component.load.downloader.database.c.a, com.applovin.impl.w2.a, io.bidmachine.utils.lazy.b {
    /**
     * Its type depends on the callback served, for example an EventDatabase for apply with kind 17
     * or an Executor in attachCompleter.
     */
    public final Object primary;
    /**
     * Cast per callback like primary; it may be a String, an array, a collection, a listener or a
     * Runnable.
     */
    public final Object secondary;
    // Selects which of the callback behaviours this instance performs.
    public final int kind;

    /**
     * Nothing is checked here; a mismatch between kind and the captured objects shows up only as a
     * ClassCastException when the callback runs.
     */
    public TaskDispatcher(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Passes both captured objects along with the request and response to the static helper.
     */
    @Override
    public final void a(com.applovin.impl.n2 adRequest, com.applovin.impl.v2 adResponse) {
        com.applovin.impl.g0.a((com.applovin.impl.g0) primary, (List) secondary, adRequest, adResponse);
    }

    /**
     * Kind 17 reads a batch of stored events from the SQLiteDatabase given as input; any other
     * kind delegates with the captured motion event.
     */
    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 17: {
                EventDatabase eventDatabase = (EventDatabase) primary;
                ByteArrayKey key = (ByteArrayKey) secondary;
                SQLiteDatabase database = (SQLiteDatabase) input;
                StoreConfig config = eventDatabase.config;
                // Events of the key's own priority are loaded first, with the whole batch size as
                // the limit.
                ArrayList events = eventDatabase.loadEvents(database, key, config.batchSize);
                // Fill the remaining batch space with events of the other priorities
                for (EventType priority : EventType.values()) {
                    // The key's own priority is skipped because its events were already loaded
                    // above.
                    if (!priority.equals(key.extra)) {
                        // Example: batch size 100 with 60 events loaded leaves 40 for the next
                        // priority; once the batch is full the loop stops, so later priorities in
                        // declaration order are not queried.
                        int remaining = config.batchSize - events.size();
                        if (remaining <= 0) {
                            break;
                        }
                        events.addAll(eventDatabase.loadEvents(database, key.withPriority(priority), remaining));
                    }
                }
                // Groups metadata rows by event id, each id mapping to a set of name and value
                // pairs.
                HashMap metadata = new HashMap<>();
                // Builds a clause such as event_id IN (4,7,9) from the ids of the loaded batch.
                StringBuilder selection = new StringBuilder("event_id IN (");
                for (int i = 0; i < events.size(); i++) {
                    selection.append(((StoredEvent) events.get(i)).id);
                    if (i < events.size() - 1) {
                        selection.append(',');
                    }
                }
                selection.append(')');
                // One query fetches metadata for the whole batch instead of one query per event.
                Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"},
                        selection.toString(), null, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        Set entries = (Set) metadata.get(eventId);
                        if (entries == null) {
                            entries = new HashSet<>();
                            metadata.put(eventId, entries);
                        }
                        entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                } finally {
                    // Closing in finally releases the cursor even if reading a row throws.
                    cursor.close();
                }
                // Attach the loaded metadata to the matching events
                ListIterator iterator = events.listIterator();
                while (iterator.hasNext()) {
                    StoredEvent event = (StoredEvent) iterator.next();
                    long eventId = event.id;
                    // Events without metadata rows are left unchanged in the list.
                    if (!metadata.containsKey(eventId)) {
                        continue;
                    }
                    // Events are rebuilt through a builder rather than changed, and iterator.set
                    // replaces each one in place, so the list order is kept.
                    EventRecordBuilder builder = event.event.toBuilder();
                    for (MetadataEntry entry : (Set<MetadataEntry>) metadata.get(eventId)) {
                        builder.addMetadata(entry.name, entry.value);
                    }
                    iterator.set(new StoredEvent(eventId, event.key, builder.build()));
                }
                // The list holds at most batchSize events, own priority first.
                return events;
            }
            default:
                return com.applovin.impl.sdk.ad.b.z((com.applovin.impl.sdk.ad.b) primary, (MotionEvent) secondary, (com.applovin.impl.m5) input);
        }
    }

    /**
     * Runs the action on the captured executor and gives the running task a flag that cancellation
     * of the future can set.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Executor executor = (Executor) primary;
        Action action = (Action) secondary;
        // Starts false; the flag runnable is the only thing here that can change it.
        AtomicBoolean flag = new AtomicBoolean(false);
        FlagRunnable flagRunnable = new FlagRunnable(flag, 1);
        // If the completer has no cancellation future, no hook is added and the flag stays false.
        AbstractResolvableFuture cancellationFuture = completer.c;
        if (cancellationFuture != null) {
            // DirectExecutor runs the listener on whichever thread completes the cancellation
            // future.
            cancellationFuture.addListener(flagRunnable, DirectExecutor.INSTANCE);
        }
        executor.execute(new CompleterRunnable(flag, completer, action, 1));
        // The return value only labels the future; the outcome reaches the caller through the
        // completer.
        return VoidResult.INSTANCE;
    }

    /**
     * Sends each event to both captured listeners in order; if the first throws, the second never
     * sees the event.
     */
    @Override
    public final void onEvent(Event event) {
        EventListener first = (EventListener) primary;
        EventListener second = (EventListener) secondary;
        first.onEvent(event);
        second.onEvent(event);
    }

    /**
     * Pairs the captured string with a value picked by the registration type: 2 gives the target
     * SDK level, 3 the minimum SDK level, 4 a device form factor, and any other type a value
     * derived from the installer package name.
     */
    @Override
    public final Object create(ComponentContainer container) {
        String version = ((String) primary);
        ComponentRegistration info = (ComponentRegistration) secondary;
        Context context = (Context) container.get(Context.class);
        int i = info.type;
        // Stays empty when no case finds a value.
        String v = "";
            switch (i) {
            case 2: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null)
                    v = String.valueOf(applicationInfo.targetSdkVersion);
                break;
            }
            case 3: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // ApplicationInfo.minSdkVersion exists only from API level 24, so older devices
                // keep the empty value.
                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24)
                    v = String.valueOf(applicationInfo.minSdkVersion);
                break;
            }

            // Checks run in a fixed order and the first match wins, so a device reporting both
            // television and watch features yields tv.
            case 4:
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                v = "tv";
                break;
            }
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                v = "watch";
                break;
            }
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                v = "auto";
                break;
            }
            // The embedded feature is checked only from API level 26.
            if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                v = "embedded";
                break;
            }
            break;

            default:
                // When no installer is recorded for the package the call returns null and the
                // value stays empty.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null)
                    v = FirebaseCommonRegistrar.a(installerPackageName);
        }
        return new ComponentInfo(version, v);
    }

    /**
     * Kind 0 passes the second captured object as an int array, any other kind as a String,
     * together with the track arguments.
     */
    @Override
    public final List create(int rendererIndex, TrackGroup group, int[] tracks) {
        switch (kind) {
            case 0:
                return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.b((com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters) primary, (int[]) secondary, rendererIndex, group, tracks);
            default:
                return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.e((com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters) primary, (String) secondary, rendererIndex, group, tracks);
        }
    }

    /**
     * Stores the captured state and the ready file on the handler before running its callback, so
     * the callback sees both; a null callback is skipped.
     */
    @Override
    public final void onFileReady(File destination) {
        ((FileHandler) primary).state = (FileState) secondary;
        ((FileHandler) primary).file = destination;
        Runnable callback = ((FileHandler) primary).callback;
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Kind 19 deletes the given events; any other kind records drop counts from a map of key to
     * Integer count.
     */
    @Override
    public final Object execute() {
        TaskHolder holder = (TaskHolder) primary;
        switch (kind) {
            case 19: {
                Iterable events = (Iterable) secondary;
                EventDatabase database = (EventDatabase) holder.database;
                // An empty iterable skips the statement entirely, so no delete runs.
                if (events.iterator().hasNext()) {
                    // The ids are joined by joinIds and concatenated directly into the SQL text.
                    String statement = "DELETE FROM events WHERE _id in ".concat(EventDatabase.joinIds(events));
                    database.getDatabase().compileStatement(statement).execute();
                }
                return null;
            }
            default:
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) secondary).entrySet()) {
                    MetricsRecorder writer = holder.writer;
                    // The Integer count is widened to long for the recorder.
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    ((EventDatabase) writer).recordDropped(count, DropReason.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    @Override
    public Object get() {
        // Produces a line such as [tag] text from the captured string and the helper's rendering
        // of the message.
        return String.format("[%s] %s", (String) primary, io.bidmachine.b.b((MessageOrBuilder) secondary));
    }

    @Override
    public final void invalidCTAUrl() {
        // Kind 21 handles one view controller implementation; any other kind the one from the
        // second package.
        switch (kind) {
            case 21:
                ViewControllerVast.f((ViewControllerVast) primary, (InterstitialActionBehaviour) secondary);
                return;
            default:
                com.smaato.sdk.ng.vpaid.vast.ViewControllerVast.p((com.smaato.sdk.ng.vpaid.vast.ViewControllerVast) primary, (com.smaato.sdk.ng.InterstitialActionBehaviour) secondary);
        }
    }

    /**
     * Expects a Pair of result code and Intent, forwards both to the callback manager with a
     * request code from a helper, then calls b on the stored launcher if one is set and clears the
     * field, so a later result finds it null.
     */
    @Override
    public final void onActivityResult(Object input) {
        com.facebook.gamingservices.a launcher = (com.facebook.gamingservices.a) this.primary;
        com.facebook.ads.a listener = (com.facebook.ads.a) this.secondary;
        Pair result = (Pair) input;
        com.facebook.internal.k callbackManager = (com.facebook.internal.k) launcher.c;
        callbackManager.a(com.bytedance.sdk.openadsdk.core.a.a(1), ((Number) result.first).intValue(), (Intent) result.second);
        ActivityResultRegistry$register$3 activityResultLauncher = (ActivityResultRegistry$register$3) listener.c_3;
        if (activityResultLauncher != null) {
            activityResultLauncher.b();
        }
        listener.c_3 = null;
    }

    @Override
    public final void onAtomValueFetched(Boolean isAtomEnabled) {
        // Kind 10 forwards the flag to one initialiser; any other kind to the other, each with the
        // captured application and listener.
        switch (kind) {
            case 10:
                HyBid.a((Application) primary, (HyBid.InitialisationListener) secondary, isAtomEnabled);
                return;
            default:
                NextGen.f((Application) primary, (NextGen.InitialisationListener) secondary, isAtomEnabled);
        }
    }

    /**
     * Cancels the transition before running the captured runnable.
     */
    @Override
    public final void onCancel() {
        Transition transition = (Transition) primary;
        transition.cancel();
        ((Runnable) secondary).run();
    }

    /**
     * The task's outcome is ignored; the captured intent is handled whether the task succeeded or
     * failed.
     */
    @Override
    public final void onComplete(Task task) {
        ((FirebaseMessagingService) primary).a((Intent) secondary);
    }

    @Override
    public final void onUnityAdsTokenReady(String token) {
        // Forwards the token with the captured adapter and signal listener.
        UnityAdsMediationAdapter.a((UnityAdsMediationAdapter) primary, (MaxSignalCollectionListener) secondary, token);
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        // Kind 8 reports the reward through one mediation adapter; any other kind through the
        // other, each with the captured string.
        switch (kind) {
            case 8:
                GoogleAdManagerMediationAdapter.a((GoogleAdManagerMediationAdapter) primary, (String) secondary, reward);
                return;
            default:
                GoogleMediationAdapter.a((GoogleMediationAdapter) primary, (String) secondary, reward);
        }
    }

    @Override
    public final Object then(Task task) {
        // Kind 6 starts a registration chain, kind 7 sends the registration request, and any other
        // kind removes a map entry once the task finishes.
        switch (kind) {
            case 6: {
                RegistrationState state = (RegistrationState) primary;
                ExecutorService networkExecutor = (ExecutorService) secondary;
                Task<String> taskTo;

                if (!task.isSuccessful()) {
                    Exception e = task.getException();
                    // A failed task without an exception is replaced by an ExecutionException, so
                    // the chain always fails with a cause.
                    taskTo = Tasks.forException(e != null ? e : new ExecutionException(new RuntimeException("Unexpected Error")));
                } else {
                    String subtype = (String) task.getResult();
                    // A new single-thread executor is created per call and shut down below once
                    // its work completes.
                    ExecutorService syncExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io"));
                    // Chains a kind 7 step with the subtype result as its second object, which
                    // that step reads as the sender id.
                    Task<String> taskTo1 = ((TaskSource) (TaskSourceWrapper) state.sourceWrapper).getTask().continueWithTask(syncExecutor, new TaskDispatcher(7, state, subtype));
                    // Runnable::run runs the shutdown listener inline on the completing thread.
                    taskTo1.addOnCompleteListener(Runnable::run, t -> syncExecutor.shutdown());
                    // The final result is mapped on the captured network executor.
                    taskTo = taskTo1.continueWith(networkExecutor, new ResultMapper(subtype, 0));
                }
                return taskTo;
            }
            case 7: {
                RegistrationState state1 = (RegistrationState) primary;
                String senderId = (String) secondary;
                AppInstance app = (AppInstance) state1.app;
                Task<String> taskTo;

                if (!task.isSuccessful()) {
                    Exception e = task.getException();
                    taskTo = Tasks.forException(e != null ? e : new ExecutionException(new RuntimeException("Unexpected Error")));
                } else {
                    // The token comes from the preceding task's result.
                    String iToken = ((TokenResult) task.getResult()).token;
                    // Initialisation is ensured before each read of the app options.
                    app.ensureInitialized();
                    AppOptions options = app.options;
                    String appId = options.appId;
                    app.ensureInitialized();
                    String projectNumber = options.projectNumber;
                    String installationId = InfoScreen.getInstallationId(app);
                    // The request combines installation id, project number, app id, sender id and
                    // token.
                    RegisterRequest request = new RegisterRequest(installationId, projectNumber, appId, senderId, iToken);
                    zzm serviceClient = (zzm) state1.service;
                    taskTo = serviceClient.register(request);
                }
                return taskTo;
            }
            default:
                ComponentHolder componentHolder = (ComponentHolder) primary;
                String key = (String) secondary;
                // The removal happens under the holder's lock, and the same task is returned
                // unchanged, so the continuation passes its result through.
                synchronized (componentHolder) {
                    ((ArrayMap) componentHolder.entries).remove(key);
                }
                return task;
        }
    }

    @Override
    public final void a(com.mbridge.msdk.config.component.load.downloader.database.b result) {
        // Forwards the result with the captured latch to the static helper.
        com.mbridge.msdk.config.component.load.downloader.core.g.a((com.mbridge.msdk.config.component.load.downloader.core.g)primary, (CountDownLatch)secondary, result);
    }

    @Override
    public List create(int rendererIndex, androidx.media3.common.TrackGroup group, int[] tracks) {
        // Kind 1 passes the second captured object as an int array, any other kind as a String,
        // with the Media3 track arguments.
        switch (kind) {
            case 1:
            return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) primary, (int[]) secondary, rendererIndex, group, tracks);
        default:
            return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) primary, (String) secondary, rendererIndex, group, tracks);
        }
    }
}
