/*
 * Runnable that carries out one Helpshift webchat event chosen by mode, acting on the bridge's
 * chat fragment, platform storage or user store. Modes 0, 1 and the default get the fragment from
 * bridge.fragmentRef and do nothing when it returns null. Mode 0 closes the chat through a back
 * press, and mode 1 finishes page loading by hiding overlays, clearing notifications and unread
 * counts, and pushing state into the page. Mode 2 cancels the load timer, 3 marks the push token
 * as synced, 4 clears anonymous user data, and every other mode reports an authentication failure.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.helpshift.activities.HSMainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WebchatEventTask implements Runnable {
    public final int mode;
    public final WebchatBridge owner;

    public WebchatEventTask(WebchatBridge bridge, int mode) {
        this.mode = mode;
        this.owner = bridge;
    }

    @Override
    public final void run() {
        int i = this.mode;
        WebchatBridge bridge = this.owner;
        ChatFragment fragment;
        Context context;
        UserStore userProperties;
        switch (i) {
            case 0:
                fragment = (ChatFragment) bridge.fragmentRef.get();
                if (fragment != null) {
                    HelpshiftLogger.debug("HSChatFragment", "onWebchatClosed", null);
                    HSMainActivity mainActivity = fragment.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                fragment = (ChatFragment) bridge.fragmentRef.get();
                if (fragment != null) {
                    HelpshiftLogger.debug("HSChatFragment", "onWebchatLoaded", null);
                    // 8 is View.GONE, so the loading, retry and error overlays all disappear once
                    // the page has loaded.
                    fragment.loadingView.setVisibility(8);
                    fragment.retryView.setVisibility(8);
                    fragment.errorView.setVisibility(8);
                    context = fragment.getContext();
                    if (context != null) {
                        NotificationUtils.cancelAll(context, HSMainActivity.class.getName());
                    }
                    // Both stored unread counts are reset to 0 on each load.
                    HelpshiftSdk.instance.platform.storage.put(Integer.valueOf(0), "unread_count");
                    HelpshiftSdk.instance.platform.storage.put(Integer.valueOf(0), "push_unread_count");
                    MigrationStore migrationStore = HelpshiftSdk.instance.migrationStore;
                    String migrationLog = "";
                    // The migration log is built only while mig_log_synced_with_webchat is false
                    // and migration_state is neither 0 nor 1. It holds migration_state FAILED, the
                    // stored hs_did and the error_logs array, with an empty error_logs read as [].
                    if (!migrationStore.prefs.getBoolean("mig_log_synced_with_webchat", false)) {
                        SharedPreferences sharedPreferences = migrationStore.prefs;
                        int migrationState = sharedPreferences.getInt("migration_state", 0);
                        if (migrationState != 1 && migrationState != 0) {
                            try {
                                String errorLogs = sharedPreferences.getString("error_logs", "");
                                String logsJson = "[]";
                                if (!Strings.isEmpty(errorLogs)) {
                                    logsJson = errorLogs;
                                }
                                JSONArray jSONArray = new JSONArray(logsJson);
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("migration_state", "FAILED");
                                jSONObject.put("did", ((KeyValueStore) migrationStore.storage.delegate).get("hs_did"));
                                jSONObject.put("logs", jSONArray);
                                migrationLog = jSONObject.toString();
                            } catch (Exception e) {
                                Log.e("Helpshift_Migrator", "Error getting error logs for migration");
                            }
                        }
                    }
                    if (Strings.isNotEmpty(migrationLog)) {
                        fragment.runScript("Helpshift('sdkxMigrationLog', '" + migrationLog + "' ) ", null);
                    }
                    // After the optional log, the page receives the config, the current
                    // orientation, the online or offline state, and the native load time when one
                    // was recorded, in that order.
                    fragment.sendConfig(fragment.config);
                    fragment.sendOrientation(fragment.getResources().getConfiguration().orientation);
                    fragment.sendNetworkState(HelpshiftSdk.instance.networkMonitor.isOnline() ? "online" : "offline");
                    if (Strings.isNotEmpty(fragment.nativeLoadTime)) {
                        fragment.runScript("Helpshift('nativeLoadTime','" + fragment.nativeLoadTime + "');", null);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                bridge.loadTimer.cancel();
                return;
            case 3:
                bridge.platform.storage.put(Boolean.valueOf(true), "push_token_synced");
                return;
            case 4:
                // Resets the anonymous user data: the id map is removed, anon_user_data becomes an
                // empty JSON object and the user list becomes an empty array.
                userProperties = (UserStore) bridge.platform.userManager.store;
                ((KeyValueStore) userProperties.delegate).remove("anon_user_id_map");
                userProperties.putString("anon_user_data", "{}");
                userProperties.setUsers(new JSONArray());
                return;
            default:
                fragment = (ChatFragment) bridge.fragmentRef.get();
                if (fragment != null) {
                    HelpshiftLogger.warn("HSChatFragment", "Received onUserAuthenticationFailure event", null);
                    fragment.onAuthenticationFailed("");
                    return;
                }
                return;
        }
    }
}
