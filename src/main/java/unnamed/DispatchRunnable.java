/*
 * Runs one of many two-argument callbacks, chosen by the kind code given at construction, with
 * both arguments stored as Object and cast inside the matching case. Most cases forward both
 * arguments to a static method of a library class, which holds the behaviour. Some cases carry
 * their own logic: push-token sync (0), incoming Helpshift notifications (1), opening the help
 * center (2), completing a Task from a supplier (5), and the advertising-ID lookup (16). Any kind
 * without its own case falls to the default branch. A kind paired with arguments of the wrong
 * types fails with ClassCastException only when run executes.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.helpshift.activities.HSMainActivity;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.J3;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.mbridge.msdk.config.component.load.LoadCpt;
import com.mbridge.msdk.out.strategy.component.NativeComponentStrategy;
import com.mobilefuse.sdk.MobileFuseOmniAd;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.safedk.android.utils.Logger;
import com.smaato.sdk.ng.network.NGSDKHttpClient;
import com.smaato.sdk.ng.network.PendingRequest;
import com.smaato.sdk.ng.utils.NGSDKBitmapDownloader;
import com.smaato.sdk.ng.utils.NextGenAdvertisingId;
import com.unity3d.ironsourceads.internal.services.InlineStoreActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;
import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Cases 0 to 28 each have a branch; any other value runs the default branch.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public DispatchRunnable(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Starts true and is only cleared in case 0; case 16 never changes it, so there it always
        // supplies true.
        boolean allowed = true;
        switch (kind) {
            case 0:
                // Case 0 stores a new push token and decides whether to register it again.
                HelpshiftSdk helpshiftSdk = (HelpshiftSdk) this.firstArg;
                String pushToken = (String) this.secondArg;
                PushHandler pushHandler = helpshiftSdk.pushHandler;
                UserProperties userProperties = pushHandler.userProperties;
                // An empty token is ignored entirely, and nothing is stored.
                if (StringUtils.isEmpty(pushToken)) {
                    return;
                }
                String currentPushToken = userProperties.getCurrentPushToken();
                // The token is skipped only when it equals the stored one and the handler also
                // reports the token as valid.
                if (!StringUtils.isEmpty(currentPushToken) && currentPushToken.equals(pushToken) && pushHandler.isTokenValid()) {
                    return;
                }
                String previousPushToken = userProperties.getCurrentPushToken();
                // Reaching here with a token equal to the stored one means isTokenValid returned
                // false; allowed then becomes false, so the token is still stored and marked
                // unsynced, but no reset, refresh or update task runs.
                if (!StringUtils.isNotEmpty(pushToken) || pushToken.equals(previousPushToken)) {
                    allowed = false;
                }
                ((UserProperties) pushHandler.storage.value).setString("current_push_token", pushToken);
                pushHandler.bridge.putAndSend(Boolean.FALSE, "push_token_synced");
                HashMap params = pushHandler.bridge.getParams();
                // Registration is tried only if allowed is still true and either the bridge is
                // inactive or its params map is not empty.
                if ((!pushHandler.bridge.isActive() || !StringUtils.isEmptyMap(params)) && allowed) {
                    // An enabled bridge gets a reset followed by a refresh; otherwise, if
                    // canRegister allows it, a TokenUpdateTask of kind 7 is posted to the task
                    // runner's executor.
                    if (pushHandler.bridge.isEnabled()) {
                        pushHandler.resetToken();
                        pushHandler.refreshToken();
                    } else if (pushHandler.canRegister()) {
                        Object executor = pushHandler.taskRunner.executor;
                        ((MusicPlayer) executor).post(new TokenUpdateTask(7, pushHandler, pushToken));
                    }
                }
                return;
            // Cases 28 down to 22, and the other one-line cases below, only pass both arguments to
            // the named static method.
            case 28:
                androidx.media3.common.util.NetworkTypeObserver.a((androidx.media3.common.util.NetworkTypeObserver) this.firstArg,
                        (androidx.media3.common.util.NetworkTypeObserver.Listener) this.secondArg);
                return;
            case 27:
                NetworkTypeObserver.a((NetworkTypeObserver) this.firstArg, (NetworkTypeObserver.Listener) this.secondArg);
                return;
            case 26:
                NativeComponentStrategy.a((NativeComponentStrategy) this.firstArg, (Exception) this.secondArg);
                return;
            case 25:
                NGSDKHttpClient.g((Context) this.firstArg, (PendingRequest) this.secondArg);
                return;
            case 24:
                NGSDKBitmapDownloader.b((NGSDKBitmapDownloader) this.firstArg, (Exception) this.secondArg);
                return;
            case 23:
                NGSDKBitmapDownloader.a((NGSDKBitmapDownloader) this.firstArg, (Bitmap) this.secondArg);
                return;
            case 22:
                MobileFuseOmniAd.e((MobileFuseOmniAd) this.firstArg, (MobileFuseOmniAd.AdState) this.secondArg);
                return;
            case 21:
                View view = (View) this.firstArg;
                EditTextHandler editTextHandler = (EditTextHandler) this.secondArg;
                // The handler runs only while EditTextHandler is absent from the disabled set, and
                // only for EditText views; any other view does nothing.
                if (!ExceptionTracker.disabledClasses.contains(EditTextHandler.class)) {
                    try {
                        if (view instanceof EditText) {
                            editTextHandler.handleEditText(view);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        // Any Throwable from the handler goes to the tracker, so it never reaches
                        // the thread running this Runnable.
                        ExceptionTracker.handleThrowable(EditTextHandler.class, th);
                        return;
                    }
                } else {
                    return;
                }
            case 20:
                MediationServiceImpl.b.a((MediationServiceImpl.b) this.firstArg, (MaxAd) this.secondArg);
                return;
            case 19:
                MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b) this.firstArg, (com.applovin.impl.g3) this.secondArg);
                return;
            case 18:
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) this.firstArg, (MaxAd) this.secondArg);
                return;
            case 17:
                MaxFullscreenAdImpl.p((MaxFullscreenAdImpl) this.firstArg, (Long) this.secondArg);
                return;
            case 16:
                // Case 16 looks up the advertising ID through Google Play services; the finally
                // block shuts the supplied executor down on every path, including a thrown
                // exception.
                RENRIRIO_Android_Application application = (RENRIRIO_Android_Application) this.firstArg;
                ExecutorService executorService = (ExecutorService) this.secondArg;
                RENRIRIO_Android_Application currentInstance = RENRIRIO_Android_Application.instance;
                application.getClass();
                try {
                    AdvertisingIdClient.Info advertisingIdInfo;
                    try {
                        advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(application.getApplicationContext());
                    } catch (IOException e) {
                        e.printStackTrace();
                        advertisingIdInfo = null;
                    } catch (GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                        advertisingIdInfo = null;
                    } catch (GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                        advertisingIdInfo = null;
                    }
                    // Without ID info, setAdvertisingId is not called; AppLovin consent is set to
                    // adTrackingAllowed and do-not-sell to its inverse.
                    if (advertisingIdInfo == null) {
                        boolean adTrackingAllowed = application.adTrackingAllowed;
                        AppLovinPrivacySettings.setHasUserConsent(adTrackingAllowed);
                        AppLovinPrivacySettings.setDoNotSell(!adTrackingAllowed);
                    } else if (advertisingIdInfo.isLimitAdTrackingEnabled()) {
                        // When the user limits ad tracking, the literal zero ID is stored with the
                        // flag false, whatever getId would return.
                        application.setAdvertisingId("00000000-0000-0000-0000-000000000000", false);
                    } else {
                        String advertisingId = advertisingIdInfo.getId();
                        // The flag is false for a null ID or the zero ID; any other ID gets
                        // allowed, which is true here, so a normal ID is stored with true.
                        application.setAdvertisingId(advertisingId, (advertisingId == null || "00000000-0000-0000-0000-000000000000".equals(advertisingId)) ? false : allowed);
                    }
                } finally {
                    executorService.shutdown();
                }
                return;
            case 15:
                com.smaato.sdk.ng.mraid.nativefeature.MRAIDNativeFeatureProvider.a((com.smaato.sdk.ng.mraid.nativefeature.MRAIDNativeFeatureProvider) this.firstArg, (String) this.secondArg);
                return;
            case 14:
                MRAIDNativeFeatureProvider.b((MRAIDNativeFeatureProvider) this.firstArg, (String) this.secondArg);
                return;
            case 13:
                LoadCpt.f((LoadCpt) this.firstArg, (String) this.secondArg);
                return;
            case 12:
                LevelPlayNativeAd.e((LevelPlayNativeAd) this.firstArg, (IronSourceError) this.secondArg);
                return;
            case 11:
                JobService jobService = (JobInfoSchedulerService) this.firstArg;
                JobParameters jobParameters = (JobParameters) this.secondArg;
                int schedulerField = JobInfoSchedulerService.b;
                // Passing false to jobFinished tells the JobScheduler not to reschedule this job.
                jobService.jobFinished(jobParameters, false);
                return;
            case 10:
                J3.a((com.inmobi.media.s3) this.firstArg, (J3) this.secondArg);
                return;
            case 9:
                IronSourceThreadManager.b((Runnable) this.firstArg, (CountDownLatch) this.secondArg);
                return;
            case 8:
                InlineStoreActivity.b((Map) this.firstArg, (com.ironsource.w5) this.secondArg);
                return;
            case 7:
                InMobiBanner.a((InMobiBanner) this.firstArg, (BannerTask) this.secondArg);
                return;
            case 6:
                Renderer renderer = (Renderer) this.firstArg;
                ((ViewGroup) this.secondArg).post(new RendererTask(renderer, 0));
                return;
            case 5:
                ResultSupplier resultSupplier = (ResultSupplier) this.firstArg;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.secondArg;
                try {
                    // A returned result completes the Task successfully, and any Exception
                    // completes it with failure, so callers waiting on the Task do not hang on
                    // either outcome.
                    taskCompletionSource.setResult(resultSupplier.getResult());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 4:
                HyBidEndCardView.b((HyBidEndCardView) this.firstArg, (CloseButtonListener) this.secondArg);
                return;
            case 3:
                HyBidAdvertisingId.b((HyBidAdvertisingId) this.firstArg, (HyBidAdvertisingId.Listener) this.secondArg);
                return;
            case 2:
                // Case 2 logs the params, then opens the Helpshift main activity on the help
                // center's main page.
                HashMap map = (HashMap) this.firstArg;
                Context context = (Context) this.secondArg;
                HelpshiftLogger.addParams(map);
                Intent intent = new Intent(context, HSMainActivity.class);
                intent.putExtra("SERVICE_MODE", "HELP_CENTER_SERVICE_FLAG");
                intent.putExtra("HELPCENTER_MODE", "APP_MAIN_PAGE");
                intent.putExtra("source", "api");
                // Putting "source" again replaces the earlier value, so the activity receives
                // "proactive".
                intent.putExtra("source", "proactive");
                // The flag value is FLAG_ACTIVITY_NEW_TASK, which Android needs when an activity
                // is started from a Context that is not an Activity.
                intent.setFlags(268435456);
                safedk_Context_startActivity(context, intent);
                return;
            case 1:
                // Case 1 handles an incoming notification payload; a missing or empty type counts
                // as issue_message, types are compared ignoring case, and any type other than
                // issue_message or proactive is dropped.
                HelpshiftSdk sdk = (HelpshiftSdk) this.firstArg;
                HashMap data = (HashMap) this.secondArg;
                NotificationHandler notificationHandler = sdk.notificationHandler;
                notificationHandler.getClass();
                String type = (String) data.get("type");
                if (StringUtils.isEmpty(type)) {
                    type = "issue_message";
                }
                if (!"issue_message".equalsIgnoreCase(type)) {
                    if ("proactive".equalsIgnoreCase(type)) {
                        UserProperties handlerProperties = notificationHandler.userProperties;
                        UserProperties deviceProperties = notificationHandler.deviceProperties;
                        long currentTimeMillis = System.currentTimeMillis();
                        String notificationId = "";
                        String analyticsId = "";
                        try {
                            String proactiveData = (String) data.get("proactiveData");
                            deviceProperties.getClass();
                            try {
                                // Base64 flag 8 is URL_SAFE; the decoded bytes are decompressed,
                                // and any failure leaves an empty string, which then fails the
                                // JSON check below.
                                proactiveData = StringUtils.decompress(Base64.decode(proactiveData, 8));
                            } catch (Exception e) {
                                HelpshiftLogger.error("Device", "Error is decoding gzip", e);
                                proactiveData = "";
                            }
                            if (!HelpshiftLogger.isValidJson(proactiveData)) {
                                HelpshiftLogger.error("notifMngr", "Invalid json for proactive data! + \n" + proactiveData, null);
                                // The failure is reported with empty ids because the id fields are
                                // read only after the payload passes this check.
                                notificationHandler.handleFailure(currentTimeMillis, "", "");
                                return;
                            }
                            notificationId = (String) data.get("id");
                            analyticsId = (String) data.get("analyticsId");
                            String fallbackTitle = (String) data.get("fallbackTitle");
                            String fallbackText = (String) data.get("fallbackText");
                            boolean defaultNotificationEnabled = Boolean.parseBoolean((String) data.get("defaultNotificationEnabled"));
                            // Default expiry is two days after delivery.
                            String expiry = (String) StringUtils.getOrDefault("expiry", String.valueOf(currentTimeMillis + 172800000L), data);
                            HelpshiftLogger.info("notifMngr", "Preparing to show pro-active notification received from API. id ".concat(StringUtils.valueOrEmpty(notificationId)), null);
                            // When shouldShow refuses, nothing is stored and no handler is called.
                            if (!notificationHandler.shouldShow(data, notificationId, analyticsId, currentTimeMillis)) {
                                return;
                            }
                            JSONObject lastNotificationData = new JSONObject();
                            lastNotificationData.put("notificationId", notificationId);
                            lastNotificationData.put("analyticsId", analyticsId);
                            lastNotificationData.put("expiry", expiry);
                            lastNotificationData.put("deliveryTime", currentTimeMillis);
                            // The last-notification record is written before the subtype check, so
                            // it is saved even for subtypes that are then ignored.
                            handlerProperties.setString("last_proactive_notification_data", lastNotificationData.toString());
                            String encodeMap = HelpshiftLogger.encodeMap(data);
                            // Base64 flag 2 is NO_WRAP, which encodes the whole data map as a
                            // single unbroken line that travels with either subtype.
                            String encodeToString = Base64.encodeToString(encodeMap.getBytes(), 2);
                            JSONObject inAppData = new JSONObject(proactiveData);
                            String subType = (String) data.get("subType");
                            // A push subtype goes to handlePush; inapp builds and stores the
                            // in-app record below; any other subtype stops here.
                            if ("push".equalsIgnoreCase(subType)) {
                                notificationHandler.handlePush(encodeToString, inAppData, notificationId, analyticsId, currentTimeMillis);
                                return;
                            } else if (!"inapp".equalsIgnoreCase(subType)) {
                                return;
                            }
                            JSONObject inAppNotification = new JSONObject();
                            inAppNotification.put("notificationId", notificationId);
                            inAppNotification.put("analyticsId", analyticsId);
                            inAppNotification.put("deliveryTime", currentTimeMillis);
                            inAppNotification.put("fallbackText", fallbackText);
                            inAppNotification.put("fallbackTitle", fallbackTitle);
                            inAppNotification.put("defaultNotificationEnabled", defaultNotificationEnabled);
                            inAppNotification.put("encodedNotificationPayload", encodeToString);
                            inAppNotification.put("expiry", expiry);
                            inAppNotification.put("inAppData", inAppData);
                            // The in-app record is saved under in_app_notification_data before
                            // handleInApp runs.
                            handlerProperties.setString("in_app_notification_data", inAppNotification.toString());
                            notificationHandler.handleInApp(inAppNotification);
                            return;
                        } catch (Exception e) {
                            // Any exception after the check, for example a JSON error, is reported
                            // with whichever ids had been read by then; earlier failures report
                            // empty strings.
                            notificationHandler.handleFailure(currentTimeMillis, notificationId, analyticsId);
                            HelpshiftLogger.error("notifMngr", "Error handling proactive JSON payload. id ".concat(StringUtils.valueOrEmpty(notificationId)), e);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // The unread counter lives on the singleton instance's push handler, not on
                    // the sdk argument; it starts at 0 when absent, so a stored 2 is sent and
                    // broadcast as 3 with fromCache false before the alert text is shown.
                    PushHandler sdkPushHandler = HelpshiftSdk.instance.pushHandler;
                    int intValue = ((Integer) sdkPushHandler.bridge.optValue(0, "push_unread_count")).intValue();
                    AbstractBridgeHandler abstractBridgeHandler = sdkPushHandler.bridge;
                    int unreadCount = intValue + 1;
                    abstractBridgeHandler.putAndSend(Integer.valueOf(unreadCount), "push_unread_count");
                    HashMap hashMap = new HashMap();
                    hashMap.put("count", Integer.valueOf(unreadCount));
                    hashMap.put("fromCache", Boolean.FALSE);
                    sdkPushHandler.notificationHandler.sendEvent("receivedUnreadMessageCount", hashMap);
                    notificationHandler.showMessage((String) data.get("alert"), true);
                    return;
                }
            default:
                NextGenAdvertisingId.d((NextGenAdvertisingId) this.firstArg, (NextGenAdvertisingId.Listener) this.secondArg);
                return;
        }
    }

    /**
     * Writes a log line before the call and returns without starting anything when the intent is
     * null.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
