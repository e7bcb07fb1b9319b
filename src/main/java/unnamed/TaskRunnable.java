/*
 * Bundles many unrelated deferred actions into one Runnable. The integer type picks a branch of
 * run, and each branch casts target and payload to the classes it expects, so a caller must pair a
 * type with matching objects or run fails with a ClassCastException. Most branches forward to SDK
 * handlers, listeners or callbacks. A few do the work themselves: delivering a finished future to
 * a callback, draining a limited dispatcher's task queue, storing tracking data, and merging a
 * friends response into a shared array. The second constructor takes target first and does not
 * keep its boolean.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustPurchaseVerificationResult;
import com.adjust.sdk.AdjustThirdPartySharingResult;
import com.adjust.sdk.AttributionHandler;
import com.adjust.sdk.AttributionResponseData;
import com.adjust.sdk.EventResponseData;
import com.adjust.sdk.IActivityHandler;
import com.adjust.sdk.LicenseData;
import com.adjust.sdk.OnAdidReadListener;
import com.adjust.sdk.OnAttributionReadListener;
import com.adjust.sdk.OnDeeplinkResolvedListener;
import com.adjust.sdk.OnThirdPartySharingSettingsReadListener;
import com.adjust.sdk.PackageHandler;
import com.adjust.sdk.PurchaseVerificationHandler;
import com.adjust.sdk.PurchaseVerificationResponseData;
import com.adjust.sdk.ResponseData;
import com.adjust.sdk.SdkClickResponseData;
import com.adjust.sdk.SessionResponseData;
import com.adjust.sdk.ThirdPartySharingResponseData;
import com.adjust.sdk.TrackingState;
import com.adjust.sdk.scheduler.AsyncTaskExecutor;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run; values without a case of their own fall to the default branch.
     */
    public final int type;
    /**
     * Not final, because the dispatcher-worker branch replaces it with each next task it pulls.
     */
    public Object payload;
    public final Object target;

    public TaskRunnable(int type, Object payload, Object target) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        // Counts tasks run back to back by the dispatcher-worker branch; other branches ignore it.
        int iterations = 0;
        switch (type) {
            case 0: {
                // Type 0 delivers a completed future to a callback: target is the callback and
                // payload is the future.
                FutureCallback callback = (FutureCallback) this.target;
                Future future = (Future) this.payload;
                // A FastFailureFuture can report its failure without going through get; when it
                // has one, that throwable goes to onFailure unchanged.
                if (future instanceof FastFailureFuture) {
                    Throwable failure = ((FastFailureFuture) future).tryInternalFastPathGetFailure();
                    if (failure != null) {
                        callback.onFailure(failure);
                        return;
                    }
                }
                Object value;
                try {
                    // lets the checked ExecutionException be caught below
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    // getDone reads the finished future's value. An ExecutionException is
                    // unwrapped so onFailure gets its cause, while any other throwable is passed
                    // as is.
                    value = FutureResults.getDone(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable e) {
                    callback.onFailure(e);
                    return;
                }
                // onSuccess runs outside the try, so an exception it throws propagates out of run
                // rather than reaching onFailure.
                callback.onSuccess(value);
                return;
            }
            // Types 1 to 6, 11 and 12 pass the payload to a static ActivityHandler method picked
            // by type, each expecting a different response class in payload.
            case 1:
                ActivityHandler.n0((ActivityHandler) this.target, (SdkClickResponseData) this.payload);
                return;
            case 2:
                ActivityHandler.o0((ActivityHandler) this.target, (SessionResponseData) this.payload);
                return;
            case 3:
                ActivityHandler.j0((ActivityHandler) this.target, (AttributionResponseData) this.payload);
                return;
            case 4:
                ActivityHandler.m0((ActivityHandler) this.target, (PurchaseVerificationResponseData) this.payload);
                return;
            case 5:
                ActivityHandler.p0((ActivityHandler) this.target, (ThirdPartySharingResponseData) this.payload);
                return;
            case 6:
                ActivityHandler.q0((ActivityHandler) this.target, (ResponseData) this.payload);
                return;
            // Here the roles swap: payload is the listener, and the value comes from the target
            // handler through ActivityHandler.f0.
            case 7:
                ((OnThirdPartySharingSettingsReadListener) this.payload)
                        .onThirdPartySharingSettingsRead(ActivityHandler.f0((ActivityHandler) this.target));
                return;
            // Target is a click response whose resolvedDeeplink field is handed to the listener
            // held in payload.
            case 8:
                ((OnDeeplinkResolvedListener) this.payload)
                        .onDeeplinkResolved(((SdkClickResponseData) this.target).resolvedDeeplink);
                return;
            // The callback is taken from the activity package of the response in payload, and the
            // result passed to it comes from target.
            case 9:
                ((PurchaseVerificationResponseData) this.payload).activityPackage.getPurchaseVerificationCallback()
                        .onVerificationFinished((AdjustPurchaseVerificationResult) this.target);
                return;
            // Same listener call as type 8, but target is already the deeplink string.
            case 10:
                ((OnDeeplinkResolvedListener) this.payload).onDeeplinkResolved((String) this.target);
                return;
            case 11:
                ActivityHandler.s0((ActivityHandler) this.target, (LicenseData) this.payload);
                return;
            case 12:
                ActivityHandler.l0((ActivityHandler) this.target, (EventResponseData) this.payload);
                return;
            // Types 13 to 15 find the listener in a ListenerHolder target and pass the payload as
            // the value read.
            case 13:
                ((OnThirdPartySharingSettingsReadListener) ((ListenerHolder) this.target).listener)
                        .onThirdPartySharingSettingsRead((AdjustThirdPartySharingResult) this.payload);
                return;
            case 14:
                ((OnAdidReadListener) ((ListenerHolder) this.target).listener).onAdidRead((String) this.payload);
                return;
            case 15:
                ((OnAttributionReadListener) ((ListenerHolder) this.target).listener)
                        .onAttributionRead((AdjustAttribution) this.payload);
                return;
            // Hands the payload, as the finished result, to onPostExecute of the executor held by
            // target.
            case 16:
                ((AsyncTaskExecutor) ((AsyncTaskHolder) this.target).executor).onPostExecute(this.payload);
                return;
            // Types 17 to 19 fetch the activity handler through AttributionHandler.a(...).get().
            // When that yields null the response is dropped; otherwise it is passed on through e,
            // d or c respectively.
            case 17: {
                AttributionHandler attributionHandler = (AttributionHandler) this.target;
                IActivityHandler handler = (IActivityHandler) AttributionHandler.a(attributionHandler).get();
                if (handler != null) {
                    AttributionHandler.e(attributionHandler, handler, (SessionResponseData) this.payload);
                }
                return;
            }
            case 18: {
                AttributionHandler attributionHandler = (AttributionHandler) this.target;
                IActivityHandler handler = (IActivityHandler) AttributionHandler.a(attributionHandler).get();
                if (handler != null) {
                    AttributionHandler.d(attributionHandler, handler, (SdkClickResponseData) this.payload);
                }
                return;
            }
            case 19: {
                AttributionHandler attributionHandler = (AttributionHandler) this.target;
                IActivityHandler handler = (IActivityHandler) AttributionHandler.a(attributionHandler).get();
                if (handler != null) {
                    AttributionHandler.c(attributionHandler, handler, (AttributionResponseData) this.payload);
                }
                return;
            }
            case 20: {
                AttributionHandler attributionHandler = (AttributionHandler) this.target;
                IActivityHandler handler = (IActivityHandler) AttributionHandler.a(attributionHandler).get();
                if (handler != null) {
                    ResponseData responseData = (ResponseData) this.payload;
                    // An opted-out tracking state takes precedence over the response class.
                    // Otherwise only attribution responses go on to c, and every other response is
                    // dropped.
                    if (responseData.trackingState == TrackingState.OPTED_OUT) {
                        handler.gotOptOutResponse();
                    } else if (responseData instanceof AttributionResponseData) {
                        AttributionHandler.c(attributionHandler, handler, (AttributionResponseData) responseData);
                    }
                }
                return;
            }
            // Reports a failure with code -1 and a fixed message to the ad listener in payload,
            // with target as the ad.
            case 21:
                ((AdListener) this.payload)
                        .onError((Ad) this.target,
                        new AdError(-1,
                        "Can't load Audience Network Dex. Please, check that audience_network folder is inside of assets folder."));
                return;
            case 22:
                try {
                    while (true) {
                        // Runs tasks from the dispatcher until obtainTask gives null, which ends
                        // this worker. A task's exception is passed to the coroutine exception
                        // handler with an empty context, so one failing task does not stop the
                        // loop.
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable e) {
                            CoroutineExceptions.handle(EmptyContext.INSTANCE, e);
                        }
                        Runnable next = ((LimitedDispatcher) this.target).obtainTask();
                        if (next == null) {
                            return;
                        }
                        // Storing the next task in payload means that a re-dispatch of this same
                        // runnable resumes with that task.
                        this.payload = next;
                        // after 16 tasks in a row, hand the worker back to the dispatcher if it asks for it
                        if (++iterations >= 16) {
                            // The counter is never reset inside the loop, so once it reaches 16
                            // the dispatch check runs after every later task; a re-dispatched run
                            // starts again from 0.
                            LimitedDispatcher dispatcher = (LimitedDispatcher) this.target;
                            if (DispatchHelper.isDispatchNeeded(dispatcher.dispatcher, dispatcher)) {
                                LimitedDispatcher limited = (LimitedDispatcher) this.target;
                                DispatchHelper.dispatch(limited.dispatcher, limited, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Anything escaping the loop itself, such as from obtainTask or dispatch,
                    // lowers the running-worker count under the worker lock before being rethrown,
                    // so the count no longer includes this worker.
                    LimitedDispatcher dispatcher = (LimitedDispatcher) this.target;
                    synchronized (dispatcher.workerLock) {
                        LimitedDispatcher.RUNNING_WORKERS.decrementAndGet(dispatcher);
                    }
                    throw e;
                }
            case 23: {
                // Payload is the tracking partner and target is the campaign. Both are stored in
                // the shared app state and set as user properties. A remote-config fetch starts
                // only when an active main instance exists whose startState is not 1.
                AppState appState = RENRIRIO_Android_Main.appState;
                String partner = appState.trackingPartner = (String) this.payload;
                appState.trackingCampaign = (String) this.target;
                RENRIRIO_Android_Main.setUserProperty("tracking_partner", partner);
                RENRIRIO_Android_Main.setUserProperty("tracking_campaign", RENRIRIO_Android_Main.appState.trackingCampaign);
                RENRIRIO_Android_Main main = RENRIRIO_Android_Main.activeInstance;
                if (main != null && main.startState != 1) {
                    main.fetchRemoteConfig();
                }
                return;
            }
            // Target restores its orientation; payload is not used.
            case 24:
                ((OrientationRequestListener) this.target).restoreOrientation();
                return;
            case 25: {
                // When the response's c field is non-null, the friends list is left as is and the
                // listener is still notified. Otherwise the JSON object in b is merged into the
                // invitable friends.
                com.facebook.y response = (com.facebook.y) this.payload;
                if (response.c != null) {
                    RENRIRIO_Android_Main.appState.friendsListener.onFriendsUpdated();
                } else {
                    FacebookConnectManager friends = ((UiThreadRequestCallback) this.target).listener;
                    // invitableCount and invitableFriends are rewritten together under invitableLock.
                    synchronized (FacebookConnectManager.invitableLock) {
                        try {
                            // Only the first invitableCount entries of the array count as filled;
                            // later slots may be null.
                            int existingCount = friends.invitableCount;
                            JSONObject json = response.b;
                            Iterator<String> keys = json.keys();
                            int newCount = 0;
                            // count the friends that are not in the list yet
                            countLoop:
                            while (keys.hasNext()) {
                                // First pass counts JSON objects whose id is not among the
                                // existing entries. Ids repeated within the same response are each
                                // counted and later each added, since only existing entries are
                                // compared.
                                Object value = json.get(keys.next());
                                if (value instanceof JSONObject) {
                                    String id = ((JSONObject) value).getString("id");
                                    if (id == null) {
                                        continue;
                                    }
                                    for (int index = 0; index < existingCount; index++) {
                                        if (id.equals((String) friends.invitableFriends[index].id)) {
                                            continue countLoop;
                                        }
                                    }
                                    newCount++;
                                }
                            }
                            // The existing entries are copied out before invitableFriends is
                            // replaced, so the second pass can still compare against them.
                            FriendEntry[] previous;
                            if (existingCount > 0) {
                                previous = new FriendEntry[existingCount];
                                System.arraycopy(friends.invitableFriends, 0, previous, 0, existingCount);
                            } else {
                                previous = null;
                            }
                            // E.g. 3 existing and 2 new friends give an array of 5, with the old 3
                            // copied to the front.
                            int total = newCount + existingCount;
                            if (total > 0) {
                                FriendEntry[] entries = friends.invitableFriends = new FriendEntry[total];
                                if (existingCount > 0) {
                                    System.arraycopy(previous, 0, entries, 0, existingCount);
                                }
                                Iterator<String> addKeys = json.keys();
                                int added = 0;
                                addLoop:
                                while (addKeys.hasNext()) {
                                    // Second pass walks the keys again in the same order, skips
                                    // known ids and fills the slots after the existing ones.
                                    Object value = json.get(addKeys.next());
                                    if (value instanceof JSONObject) {
                                        JSONObject friend = (JSONObject) value;
                                        String id = friend.getString("id");
                                        if (id == null) {
                                            continue;
                                        }
                                        for (int index = 0; index < existingCount; index++) {
                                            if (id.equals((String) previous[index].id)) {
                                                continue addLoop;
                                            }
                                        }
                                        try {
                                        String firstName = friend.getString("first_name");
                                        String lastName = friend.getString("last_name");
                                        // The display name is the first name, a space and the last
                                        // name's initial, with a dot only when the last name is
                                        // longer than one char: X with Yz gives X Y., X with Y
                                        // gives X Y. An empty last name throws here, so that
                                        // friend is skipped.
                                        String displayName = firstName + " " + lastName.substring(0, 1);
                                        if (lastName.length() > 1) {
                                            displayName = displayName + ".";
                                        }
                                        // The cached picture file name is built from the picture's
                                        // cache_key. A missing picture field throws and skips the
                                        // friend without advancing added.
                                        friends.invitableFriends[existingCount + added] = new FriendEntry(displayName, id,
                                                friend.getJSONObject("picture").getJSONObject("data")
                                                .getString("url"),
                                                "gs60_fb_cached_pic_" + friend.getJSONObject("picture")
                                                .getJSONObject("data").getString("cache_key") + ".jpg");
                                        } catch (Exception e) {
                                            // a friend record that cannot be read is skipped
                                            continue;
                                        }
                                        added++;
                                        // Stops once every allocated slot is filled.
                                        if (existingCount + added >= total) {
                                            break;
                                        }
                                    }
                                }
                                // Skipped friends leave trailing null slots, and the count covers
                                // only the filled prefix. If an exception aborts the merge after
                                // the array swap, the count keeps its old value and the copied
                                // prefix still matches it.
                                friends.invitableCount = existingCount + added;
                            } else {
                                friends.invitableCount = 0;
                            }
                        } catch (Exception e) {
                            // malformed friend data is ignored
                        }
                    }
                    // The listener is notified after the lock is released.
                    RENRIRIO_Android_Main.appState.friendsListener.onFriendsUpdated();
                }
                return;
            }
            // Types 26 and 28 pass the activity package to a handler method; type 27 passes only
            // the response's continueIn value.
            case 26:
                PackageHandler.c((PackageHandler) this.target, (ActivityPackage) this.payload);
                return;
            case 27:
                PackageHandler.g((PackageHandler) this.target, ((ResponseData) this.payload).continueIn);
                return;
            case 28:
                PurchaseVerificationHandler.d((PurchaseVerificationHandler) this.target, (ActivityPackage) this.payload);
                return;
            // Every type from 29 up, and any negative type, goes to the deferred handler with the
            // payload as the item.
            default:
                ((DeferredHandler) this.target).handle((DeferredItem) this.payload);
                return;
        }
    }

    @Override
    public String toString() {
        // Only type 0 has its own text: a LoadRequest helper named after this class, with a node
        // holding the callback appended at its tail. All other types use Object.toString.
        switch (type) {
            case 0: {
                LoadRequest helper = new LoadRequest(TaskRunnable.class.getSimpleName());
                FutureCallback callback = (FutureCallback) this.target;
                UserProperties holder = new UserProperties(27, false);
                ((UserProperties) helper.tail).next = holder;
                helper.tail = holder;
                holder.value = callback;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Takes target before payload, unlike the first constructor; the boolean is not stored.
     */
    public TaskRunnable(Object target, Object payload, boolean flag, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }
}
