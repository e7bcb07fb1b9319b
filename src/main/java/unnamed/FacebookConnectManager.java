/*
 * Manages a Facebook SDK login session for the game. It resets and restores session state, runs
 * Graph API requests for the player's own profile and friend list, and keeps three lists of
 * FriendEntry records: the player's own entry, friends and invitable friends, each behind its own
 * lock. It draws their profile pictures, using a default image as fallback. initSession must run
 * first, because it builds the callback manager that showGameRequestDialog registers with and it
 * registers the token and profile broadcast receivers. drawFriend starts picture downloads and
 * onPictureLoadError receives their completion by request id, while loadState and saveState share
 * one record layout in gs60facebook.sav.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistry$register$3;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.share.model.GameRequestContent;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import com.safedk.android.utils.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

/**
 * Session state is split between static fields, which are shared by all instances and make up most
 * of what loadState and saveState persist, and instance fields holding the lists, timers and SDK
 * objects.
 */
public final class FacebookConnectManager {
    /**
     * Six-slot arrays cleared by initSession; apart from that reset, only slotCodes[0] and
     * slotCodes[1] are touched here, by resetPendingResult.
     */
    public static final int[] slotValues = new int[6];
    public static final int[] slotCodes = new int[6];
    public static String savedUserName = null;
    /**
     * Persisted by saveState and restored by loadState; initSession resets it to false.
     */
    public boolean friendsPermitted;
    public boolean friendsSaveFlag;
    public static String savedFriendsName = null;
    /**
     * Restored from the save file by loadState, set to -1 by fetchFriends when there is no current
     * token, and written by saveState as 1 or -1.
     */
    public static int loginStatus = 0;
    public boolean needsRefresh;
    /**
     * Unix time in whole seconds of the last started fetch; fetchFriends does nothing if called
     * again within 300 seconds of it.
     */
    public int lastRefreshTime;
    /**
     * 0 after initSession, 1 after a successful parse and 2 after a failure (onFriendsResponse
     * sets friendsLoadState); getLoginStatus combines the two.
     */
    public int selfLoadState;
    public int friendsLoadState;
    public int lastLoadTime;
    /**
     * Graph API field lists chosen by initSession from the screen size level; only
     * profileFieldsLarge is sent, by fetchFriends.
     */
    public String profileFieldsSmall;
    public String profileFieldsLarge;
    /**
     * Each lock guards one list: invitableLock the invitable array and count, friendsLock the
     * friends array and count, selfLock ownEntry. Methods that touch several lists take the locks
     * one after another and never nest them.
     */
    public static final Object invitableLock = new Object();
    public static final Object friendsLock = new Object();
    public static final Object selfLock = new Object();
    public TiledBitmapTexture defaultPicture;
    public FriendEntry[] friends;
    public int friendCount;
    public FriendEntry[] invitableFriends;
    public int invitableCount;
    public FriendEntry ownEntry;
    /**
     * Number of frames left in which tickPendingFrames darkens the screen; set to 2 when a fetch
     * or dialog starts.
     */
    public int pendingFrames;
    public int spareValue;
    public com.facebook.internal.k callbackManager;
    public BroadcastRegistration profileReceiver;
    public BroadcastRegistration accessTokenReceiver;

    /**
     * True only when the SDK has a current access token and the game has cached a token string,
     * which fetchFriends stores; either one alone is not enough.
     */
    public static boolean isSessionReady() {
        Date date = AccessToken.m_2;
        return com.facebook.appevents.h.x() != null && RENRIRIO_Android_Main.game.fbAccessToken != null;
    }

    /**
     * Runs the code in slot 1 through dispatchResult, then clears slots 0 and 1 so the same code
     * is not dispatched a second time.
     */
    public static void resetPendingResult() {
        int code = slotCodes[1];
        dispatchResult(code);
        slotCodes[1] = 0;
        slotCodes[0] = 0;
    }

    /**
     * 9999 and 10000 both restart music, passing true and false respectively; 0 means nothing to
     * do and is ignored; any other value goes to the game's command handler.
     */
    public static void dispatchResult(int code) {
        if (code == 9999) {
            RENRIRIO_Android_Main.game.restartMusic(true);
        } else if (code == 10000) {
            RENRIRIO_Android_Main.game.restartMusic(false);
        } else if (code != 0) {
            RENRIRIO_Android_Main.game.commands.handleCommand(code);
        }
    }

    /**
     * showGameRequestDialog calls methods on callbackManager, so this must have run before it.
     */
    public final void initSession() {
        for (int i = 0; i < 6; i++) {
            slotValues[i] = 0;
            slotCodes[i] = 0;
        }
        RENRIRIO_Android_Main.game.fbAccessToken = null;
        savedUserName = null;
        this.needsRefresh = true;
        this.friendsPermitted = false;
        this.friendsSaveFlag = false;
        loginStatus = 0;
        // Backdating by 300 seconds lets the throttle in fetchFriends pass at once: with now =
        // 1000, lastRefreshTime becomes 700, and 1000 - 700 = 300 is not below 300.
        this.lastRefreshTime = ((int) (System.currentTimeMillis() / 1000L)) - 300;
        this.selfLoadState = 0;
        this.friendsLoadState = 0;
        this.lastLoadTime = ((int) (System.currentTimeMillis() / 1000L)) - 300;
        // Size levels above 1 request pictures twice as large: 100 and 200 pixels square instead
        // of 50 and 100.
        if (RENRIRIO_Android_Main.game.sizeLevel > 1) {
            this.profileFieldsSmall = "id,name,email,first_name,last_name,picture.width(100).height(100){cache_key,url}";
            this.profileFieldsLarge = "id,name,email,first_name,last_name,picture.width(200).height(200){cache_key,url}";
        } else {
            this.profileFieldsSmall = "id,name,email,first_name,last_name,picture.width(50).height(50){cache_key,url}";
            this.profileFieldsLarge = "id,name,email,first_name,last_name,picture.width(100).height(100){cache_key,url}";
        }
        this.callbackManager = new com.facebook.internal.k();
        com.facebook.login.x loginManager = com.facebook.login.x.a();
        com.facebook.internal.k manager = this.callbackManager;
        LoginCallbackListener loginCallback = new LoginCallbackListener(this);
        // Cannot throw here, since the manager was created just above.
        if (manager == null) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        int requestCode = com.bytedance.sdk.openadsdk.core.a.a(1);
        com.facebook.login.s loginCallbackEntry = new com.facebook.login.s(loginManager, loginCallback);
        Integer requestKey = Integer.valueOf(requestCode);
        // The login callback goes into the manager's table keyed by its request code;
        // showGameRequestDialog adds its dialog callback to the same table.
        manager.a.put(requestKey, loginCallbackEntry);
        this.accessTokenReceiver = new BroadcastRegistration(this, 3);
        this.profileReceiver = new BroadcastRegistration(this, 4);
        BroadcastRegistration broadcastRegistration = this.accessTokenReceiver;
        // Each receiver listens only on the app-local broadcast manager for one SDK action:
        // access-token changes here and profile changes below. The flag records that registration
        // happened.
        if (!broadcastRegistration.registered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED");
            ((LocalBroadcastManager) broadcastRegistration.manager).registerReceiver((com.facebook.internal.g) broadcastRegistration.receiver, intentFilter);
            broadcastRegistration.registered = true;
        }
        BroadcastRegistration broadcastRegistration2 = this.profileReceiver;
        if (!broadcastRegistration2.registered) {
            IntentFilter intentFilter2 = new IntentFilter();
            intentFilter2.addAction("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED");
            ((LocalBroadcastManager) broadcastRegistration2.manager).registerReceiver((com.facebook.internal.g) broadcastRegistration2.receiver, intentFilter2);
            broadcastRegistration2.registered = true;
        }
        Date date = AccessToken.m_2;
        // With a token already held by the SDK, a fetch starts at once. The backdated
        // lastRefreshTime lets it pass the throttle, and because it runs asynchronously its
        // results may arrive after loadState below has finished.
        if (com.facebook.appevents.h.x() != null) {
            fetchFriends("access_token");
        }
        // loadState runs last, so loginStatus and any non-empty saved names come from the save
        // file rather than from the resets above.
        loadState();
    }

    /**
     * Releases each invitable entry's picture and drops the array under invitableLock, leaving
     * invitableCount at 0 so the draw and lookup methods see an empty list.
     */
    public final void clearInvitableFriends() {
        synchronized (invitableLock) {
            for (int i = 0; i < this.invitableCount; i++) {
                FriendEntry friendEntry = this.invitableFriends[i];
                if (friendEntry != null) {
                    friendEntry.releasePicture();
                    this.invitableFriends[i] = null;
                }
            }
            this.invitableFriends = null;
            this.invitableCount = 0;
        }
    }

    /**
     * While pendingFrames is positive, each call decrements it and draws a full-screen rectangle
     * with fill colour 0 at alpha 240, so a value of 2 covers two calls. The first
     * applyLayoutFlags call returns the flags in force and the second restores them; alpha is then
     * put back to 255.
     */
    public final void tickPendingFrames() {
        int frames = this.pendingFrames;
        if (frames > 0) {
            this.pendingFrames = frames - 1;
            GameState gameState = RENRIRIO_Android_Main.game;
            gameState.renderer.alpha = 240;
            gameState.fillColor = 0;
            int previousFlags = gameState.applyLayoutFlags(0, false);
            GameState gameState2 = RENRIRIO_Android_Main.game;
            gameState2.drawRect(0, 0, gameState2.screenWidth, gameState2.screenHeight);
            RENRIRIO_Android_Main.game.applyLayoutFlags(previousFlags, true);
            RENRIRIO_Android_Main.game.renderer.alpha = 255;
        }
    }

    /**
     * Shows a game request dialog through the SDK's handler chain and launches it either through
     * the activity result registry or through startActivityForResult.
     */
    public final void showGameRequestDialog() {
        int i = com.facebook.gamingservices.e.f;
        // Two frames of the darkening overlay drawn by tickPendingFrames.
        this.pendingFrames = 2;
        int requestCode = com.facebook.gamingservices.e.f;
        RENRIRIO_Android_Main mainActivity = RENRIRIO_Android_Main.activeInstance;
        com.facebook.gamingservices.e dialog = new com.facebook.gamingservices.e(mainActivity, requestCode);
        ClockSource builder = new ClockSource(7);
        GameRequestContent gameRequestContent = new GameRequestContent(builder);

        // 14 is ActivityInfo.SCREEN_ORIENTATION_LOCKED, which holds the current orientation.
        mainActivity.setRequestedOrientation(14);
        com.facebook.internal.k manager = this.callbackManager;
        OrientationRequestListener orientationRequestListener = new OrientationRequestListener(this);
        manager.getClass();
        com.facebook.internal.k registeredManager = dialog.d;
        // The dialog keeps the first callback manager it is given; a different manager passed
        // later only produces a warning and is not used.
        if (registeredManager == null) {
            dialog.d = manager;
        } else if (registeredManager != manager) {
            Log.w("FacebookDialog", "You're registering a callback on a Facebook dialog with two different callback managers. It's almost wrong and may cause unexpected results. Only the first callback manager will be used for handling activity result with androidx.");
        }
        com.facebook.gamingservices.a resultProcessor = new com.facebook.gamingservices.a(orientationRequestListener, orientationRequestListener);
        com.facebook.gamingservices.b dialogCallback = new com.facebook.gamingservices.b(dialog, resultProcessor);
        Integer requestKey = Integer.valueOf(requestCode);
        // The dialog callback is stored under the dialog's request code, in the same table that
        // holds the login callback from initSession.
        manager.a.put(requestKey, dialogCallback);
        ArrayList handlers = dialog.b;
        // Handlers are built once per dialog and tried in the order 1, 0, 2, so the deep-link
        // handler is checked first and handler 2, whose check always passes, comes last.
        if (handlers == null) {
            handlers = new ArrayList();
            handlers.add(new com.facebook.gamingservices.c(dialog, 1));
            handlers.add(new com.facebook.gamingservices.c(dialog, 0));
            handlers.add(new com.facebook.gamingservices.c(dialog, 2));
            dialog.b = handlers;
        }
        int handlerCount = handlers.size();
        int resultCode = dialog.c;
        int index = 0;
        com.facebook.internal.b appCall = null;
        // the first handler able to show the request builds the app call
        while (index < handlerCount) {
            Object obj = handlers.get(index);
            index++;
            com.facebook.gamingservices.c handler = (com.facebook.gamingservices.c) obj;
            boolean canShow;
            // Case 1 needs an activity that can handle the gaming-services deep-link intent and a
            // current token whose l field equals "gaming". Case 0 needs
            // com.facebook.internal.m.b() to be non-null and m.h to return true. Any other type
            // can always show.
            switch (handler.b) {
                case 0:
                    canShow = com.facebook.internal.m.b() != null
                            && com.facebook.internal.m.h(handler.c.a_4, com.facebook.internal.m.c());
                    break;
                case 1: {
                    PackageManager packageManager = handler.c.a_4.getPackageManager();
                    Intent intent = new Intent("com.facebook.games.gaming_services.DEEPLINK");
                    intent.setType("text/plain");
                    boolean resolvable = intent.resolveActivity(packageManager) != null;
                    Date date = AccessToken.m_2;
                    AccessToken token = com.facebook.appevents.h.x();
                    boolean gamingDomain = token != null && token.l != null && "gaming".equals(token.l);
                    canShow = resolvable && gamingDomain;
                    break;
                }
                default:
                    canShow = true;
                    break;
            }
            if (!canShow) {
                continue;
            }
            // A handler that fails to build its call still ends the search; its exception is
            // recorded in an error app call instead of the next handler being tried.
            try {
                appCall = handler.a(gameRequestContent);
            } catch (FacebookException e) {
                appCall = new com.facebook.internal.b(resultCode);
                com.facebook.internal.m.o(appCall, e);
            }
            break;
        }
        // If no handler can show the content, an app call carrying a generic error is made, so the
        // code below always has an app call to launch and finish.
        if (appCall == null) {
            appCall = new com.facebook.internal.b(resultCode);
            com.facebook.internal.m.o(appCall, new FacebookException("Unable to show the provided content via the web or the installed version of the Facebook app. Some dialogs are only supported starting API 14."));
        }
        Activity activity = dialog.a_4;
        // Activities that own a result registry get a registered launcher; other activities fall
        // back to startActivityForResult further down.
        if (activity instanceof ActivityResultRegistryOwner) {
            ActivityResultRegistry activityResultRegistry = ((ActivityResultRegistryOwner) activity).getActivityResultRegistry();
            activityResultRegistry.getClass();
            com.facebook.internal.k dialogManager = dialog.d;
            Intent requestIntent;
            // Objects already listed in ExceptionTracker.disabledClasses are never read again. If
            // reading the intent throws, the throwable is reported and nothing is launched.
            if (!ExceptionTracker.disabledClasses.contains(appCall)) {
                try {
                    requestIntent = appCall.c;
                } catch (Throwable th) {
                    ExceptionTracker.handleThrowable(appCall, th);
                    requestIntent = null;
                }
            } else {
                requestIntent = null;
            }
            if (requestIntent != null) {
                int callRequestCode = appCall.b();
                // The holder is handed to the callback before the launcher exists and is filled
                // right after register, so the callback can reach its own launcher once results
                // arrive.
                ValueHolder launcherHolder = new ValueHolder();
                ActivityResultRegistry$register$3 launcher = activityResultRegistry.register(
                        StringHelper.prefixed(callRequestCode, "facebook-dialog-request-"),
                        new com.facebook.internal.n(),
                        new DialogResultCallback(dialogManager, callRequestCode, launcherHolder));
                launcherHolder.value = launcher;
                launcher.launch(requestIntent, null);
                appCall.c();
            }
            appCall.c();
            return;
        }
        // Without a registry the intent is read with the same guard; a null intent makes
        // startActivityForResultSafely return without launching anything.
        Intent requestIntent = null;
        if (!ExceptionTracker.disabledClasses.contains(appCall)) {
            try {
                requestIntent = appCall.c;
            } catch (Throwable th2) {
                ExceptionTracker.handleThrowable(appCall, th2);
            }
        }
        startActivityForResultSafely(activity, requestIntent, appCall.b());
        appCall.c();
    }

    /**
     * Reads gs60facebook.sav in the order saveState writes it: version byte, an int that is
     * skipped, the user name's length and characters, friendsPermitted, login status, then the
     * friends name's length and characters.
     */
    public final void loadState() {
        InputStream stream;
        try {
            stream = new BufferedInputStream(RENRIRIO_Android_Main.activeInstance.openFileInput("gs60facebook.sav"));
            RENRIRIO_Android_Main.game.getClass();
            // A leading byte other than 1, or any failure to open the file, leaves stream null;
            // the reads below still run on that null stream.
            if (GameState.readByte(stream) != 1) {
                stream.close();
                stream = null;
            }
        } catch (Exception e) {
            stream = null;
        }
        RENRIRIO_Android_Main.game.getClass();
        GameState.readInt(stream);
        StringBuffer stringBuffer = new StringBuffer(1024);
        RENRIRIO_Android_Main.game.getClass();
        int i = GameState.readInt(stream);
        // A length of 0 or less keeps the previous savedUserName; each character was stored as one
        // 16-bit short.
        if (i > 0) {
            for (int i2 = 0; i2 < i; i2++) {
                RENRIRIO_Android_Main.game.getClass();
                stringBuffer.append((char) GameState.readShort(stream));
            }
            savedUserName = null;
            savedUserName = stringBuffer.toString();
        }
        RENRIRIO_Android_Main.game.getClass();
        this.friendsPermitted = GameState.readBoolean(stream);
        RENRIRIO_Android_Main.game.getClass();
        // Restored from the session flag saveState wrote: 1 for a live token, -1 otherwise.
        loginStatus = GameState.readInt(stream);
        RENRIRIO_Android_Main.game.getClass();
        int i3 = GameState.readInt(stream);
        if (i3 > 0) {
            // The buffer still holds the user name, so it is emptied before the friends name is
            // read into it.
            stringBuffer.setLength(0);
            for (int i4 = 0; i4 < i3; i4++) {
                RENRIRIO_Android_Main.game.getClass();
                stringBuffer.append((char) GameState.readShort(stream));
            }
            savedFriendsName = null;
            savedFriendsName = stringBuffer.toString();
        }
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Writes into a temporary file in the cache directory and hands the writer to finishSave under
     * the name gs60facebook.sav; the field order here must match loadState.
     */
    public final void saveState() {
        SaveFileWriter writer = null;
        try {
            File cacheDir = RENRIRIO_Android_Main.activeInstance.getCacheDir();
            File tempFile = null;
            try {
                // A failure here is only logged and leaves writer null.
                tempFile = File.createTempFile("gs60_loadsave__", ".tmp", cacheDir);
            } catch (IOException e) {
                RENRIRIO_Android_Application.logError("Failed create temp file gs60_loadsave__****.sav for: gs60facebook.sav");
            }
            if (tempFile != null) {
                SaveFileWriter saveFileWriter = new SaveFileWriter(new BufferedOutputStream(new FileOutputStream(tempFile)), tempFile, false);
                RENRIRIO_Android_Main.game.getClass();
                GameState.writeByte(saveFileWriter, 1);
                writer = saveFileWriter;
            }
        } catch (Exception e) {
            ErrorReporter.log(e, new StringBuilder("Exception save opening: gs60facebook.sav exception: "));
        }
        try {
            RENRIRIO_Android_Main.game.getClass();
            // Always 1; loadState reads this int and discards it.
            GameState.writeInt(writer, 1);
            if (savedUserName != null) {
                GameState gameState = RENRIRIO_Android_Main.game;
                int length = savedUserName.length();
                gameState.getClass();
                GameState.writeInt(writer, length);
                // The name is written as its length followed by one short per UTF-16 char; a null
                // name is written as length 0, which loadState treats as no name.
                for (int i = 0; i < savedUserName.length(); i++) {
                    GameState gameState2 = RENRIRIO_Android_Main.game;
                    short ch = (short) savedUserName.charAt(i);
                    gameState2.getClass();
                    GameState.writeShort(writer, ch);
                }
            } else {
                RENRIRIO_Android_Main.game.getClass();
                GameState.writeInt(writer, 0);
            }
            GameState gameState3 = RENRIRIO_Android_Main.game;
            boolean permitted = this.friendsPermitted;
            gameState3.getClass();
            GameState.writeBoolean(writer, permitted);
            GameState gameState4 = RENRIRIO_Android_Main.game;
            Date date = AccessToken.m_2;
            AccessToken token = com.facebook.appevents.h.x();
            // 1 only when the SDK token exists, the current time is not after its date b, and the
            // game holds the token string; a token whose date b passed one second ago therefore
            // writes -1.
            int sessionValid = (token == null || new Date().after(token.b) || RENRIRIO_Android_Main.game.fbAccessToken == null) ? -1 : 1;
            gameState4.getClass();
            GameState.writeInt(writer, sessionValid);
            if (savedFriendsName != null) {
                GameState gameState5 = RENRIRIO_Android_Main.game;
                int length2 = savedFriendsName.length();
                gameState5.getClass();
                GameState.writeInt(writer, length2);
                for (int i3 = 0; i3 < savedFriendsName.length(); i3++) {
                    GameState gameState6 = RENRIRIO_Android_Main.game;
                    short ch2 = (short) savedFriendsName.charAt(i3);
                    gameState6.getClass();
                    GameState.writeShort(writer, ch2);
                }
            } else {
                RENRIRIO_Android_Main.game.getClass();
                GameState.writeInt(writer, 0);
            }
        } catch (Exception e2) {
            // A write failure is logged, and the partly written writer still goes to finishSave
            // below.
            RENRIRIO_Android_Application.logException(e2, "RENRIRIO_Android_FacebookConnectMgr_4_10.h", 1843, "", "");
        }
        RENRIRIO_Android_Main.activeInstance.getClass();
        RENRIRIO_Android_Main.finishSave("gs60facebook.sav", writer);
    }

    /**
     * Combines both load states: any 2 wins, 1 needs both to be 1, and everything else gives 0.
     * For example, self 1 and friends 0 gives 0, while self 1 and friends 2 gives 2.
     */
    public final int getLoginStatus() {
        if (this.selfLoadState == 2 || this.friendsLoadState == 2) {
            return 2;
        }
        return (this.selfLoadState == 1 && this.friendsLoadState == 1) ? 1 : 0;
    }

    /**
     * Only strings of two or more characters that start with a digit are searched; "12345" is
     * looked up, while "a1" or "7" return -1 at once. Returns the index of the first invitable
     * entry whose id matches exactly.
     */
    public final int findFriendIndex(String str) {
        if (str == null || str.length() <= 1 || str.charAt(0) < '0' || str.charAt(0) > '9') {
            return -1;
        }
        synchronized (invitableLock) {
            FriendEntry[] friendEntryArr = this.invitableFriends;
            if (friendEntryArr != null) {
                for (int i = 0; i < this.invitableCount; i++) {
                    FriendEntry friendEntry = friendEntryArr[i];
                    if (friendEntry != null && ((String) friendEntry.id).contentEquals(str)) {
                        return i;
                    }
                }
            }
            return -1;
        }
    }

    /**
     * Returns true on any call that finds pictureLoaded false, including the call that loads the
     * picture. Returns false when the picture was already loaded, or when there is no entry or no
     * picture file.
     */
    public final boolean drawFriend(FriendEntry friendEntry, int x, int y, int width, int height, boolean skipBg) {
        boolean requested = false;
        if (friendEntry != null) {
            String pictureFile = (String) friendEntry.pictureFile;
            if (pictureFile != null && pictureFile.length() > 0) {
                if (!friendEntry.pictureLoaded) {
                    // requestId 0 means no download is outstanding and a load may be tried; any
                    // other value, including -1 left by a failed download, skips both the file
                    // load and a new download.
                    if (friendEntry.requestId == 0) {
                        TiledBitmapTexture texture = (TiledBitmapTexture) friendEntry.picture;
                        if (texture == null) {
                            texture = new TiledBitmapTexture();
                            friendEntry.picture = texture;
                        }
                        texture.load((String) friendEntry.pictureFile);
                        TiledBitmapTexture loadedTexture = (TiledBitmapTexture) friendEntry.picture;
                        if (loadedTexture != null && loadedTexture.loaded) {
                            friendEntry.pictureLoaded = true;
                        } else if ((String) friendEntry.pictureUrl != null && ConnectivityCheck.networkState() != 0) {
                            // download into the cache file; completion arrives in onPictureLoadError with tag -701
                            NetRequest netRequest = new NetRequest();
                            netRequest.setUrl(1, (String) friendEntry.pictureUrl);
                            friendEntry.requestId = netRequest.requestNumber;
                            netRequest.startAsync(-701, 0, (String) friendEntry.pictureFile);
                        }
                    }
                    requested = true;
                }
                TiledBitmapTexture texture = (TiledBitmapTexture) friendEntry.picture;
                if (texture != null && texture.loaded) {
                    SpriteRenderer spriteRenderer = RENRIRIO_Android_Main.game.renderer;
                    // Coordinates are shifted into 14-bit fixed point, so x = 10 becomes 163840.
                    // The source region spans the whole texture, and the four destination corners
                    // form an axis-aligned rectangle.
                    int left = x << 14;
                    int top = y << 14;
                    int right = (x + width) << 14;
                    int bottom = (y + height) << 14;
                    spriteRenderer.drawSpriteRegion(texture, left, top, right, top, left, bottom, right, bottom, 0, 0, texture.width << 14, texture.height << 14, 16777215);
                    return requested;
                }
                // skipBg suppresses the default picture while the real one is missing, leaving
                // that area undrawn.
                if (!skipBg) {
                    drawDefaultPicture(x, y, width, height);
                }
                return requested;
            }
        }
        if (!skipBg) {
            drawDefaultPicture(x, y, width, height);
        }
        return false;
    }

    /**
     * Loads the shared fallback image lazily and retries the load on each call until it succeeds,
     * then draws it scaled to the given box in the same fixed point as drawFriend.
     */
    public final void drawDefaultPicture(int x, int y, int width, int height) {
        TiledBitmapTexture tex = this.defaultPicture;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.defaultPicture = tex;
            }
            tex.load("/m_unknown_user.png");
        }
        TiledBitmapTexture tex2 = this.defaultPicture;
        if (tex2 != null && tex2.loaded) {
            SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
            int fz1 = x << 14;
            int fz2 = y << 14;
            int fz3 = (x + width) << 14;
            int fz4 = (y + height) << 14;
            renderer.drawSpriteRegion(tex2, fz1, fz2, fz3, fz2, fz1, fz4, fz3, fz4, 0, 0, tex2.width << 14, tex2.height << 14, 16777215);
        }
    }

    /**
     * Type 0 draws ownEntry for any index of 0 or more. Types 1 and 2 index into friends and
     * invitable friends with a bounds check and draw nothing when out of range. Any other type
     * draws the default picture unless skipBg is set. The matching list's lock is held while
     * drawing.
     */
    public final boolean drawFriendByType(int x, int y, boolean skipBg, int width, int height, int type, int index) {
        if (index < 0) {
            return false;
        }
        if (type == 0) {
            synchronized (selfLock) {
                FriendEntry entry = this.ownEntry;
                return drawFriend(entry, x, y, width, height, skipBg);
            }
        }
        if (type == 1) {
            synchronized (friendsLock) {
                if (this.friends != null && index < this.friendCount) {
                    return drawFriend(this.friends[index], x, y, width, height, skipBg);
                }
                return false;
            }
        }
        if (type == 2) {
            synchronized (invitableLock) {
                if (this.invitableFriends != null && index < this.invitableCount) {
                    return drawFriend(this.invitableFriends[index], x, y, width, height, skipBg);
                }
                return false;
            }
        }
        drawFriend(null, x, y, width, height, skipBg);
        return false;
    }

    /**
     * Returns "" when the list is missing or the index is at or past friendCount.
     */
    public final String getFriendId(int index) {
        synchronized (friendsLock) {
            if (this.friends != null && index < this.friendCount) {
                return (String) this.friends[index].id;
            }
            return "";
        }
    }

    /**
     * Rebuilds the friends list from the response's "data" array under friendsLock; old textures
     * are released first, and the old entries are then dropped for new ones.
     */
    public final void onFriendsResponse(com.facebook.y response) {
        synchronized (friendsLock) {
            try {
                JSONArray jSONArray = response.b.getJSONArray("data");
                int i = 0;
                for (int i2 = 0; i2 < this.friendCount; i2++) {
                    TiledBitmapTexture tiledBitmapTexture = (TiledBitmapTexture) this.friends[i2].picture;
                    if (tiledBitmapTexture != null) {
                        tiledBitmapTexture.release();
                    }
                    this.friends[i2].pictureLoaded = false;
                }
                int length = jSONArray.length();
                this.friendCount = 0;
                this.friends = null;
                this.friends = new FriendEntry[length];
                // friendCount advances after each parsed entry, so if a later entry is malformed
                // the list keeps the entries parsed so far and friendsLoadState becomes 2.
                while (i < length) {
                    String name = jSONArray.getJSONObject(i).getString("name");
                    String id = jSONArray.getJSONObject(i).getString("id");
                    String pictureUrl = jSONArray.getJSONObject(i).getJSONObject("picture").getJSONObject("data").getString("url");
                    StringBuilder sb = new StringBuilder();
                    // The cache file name comes from the picture's cache key; a key of abc gives
                    // gs60_fb_cached_pic_abc.jpg.
                    sb.append("gs60_fb_cached_pic_");
                    sb.append(jSONArray.getJSONObject(i).getJSONObject("picture").getJSONObject("data").getString("cache_key"));
                    sb.append(".jpg");
                    this.friends[i] = new FriendEntry(name, id, pictureUrl, sb.toString());
                    i++;
                    this.friendCount = i;
                }
                this.friendsLoadState = 1;
                if (this.selfLoadState == 1) {
                    RENRIRIO_Android_Main.game.musicPlayer2.getClass();
                }
            } catch (Exception e) {
                this.friendsLoadState = 2;
            }
        }
    }

    /**
     * Runs at most once per 300 seconds, measured from lastRefreshTime; the trigger string is only
     * passed on to LoadRequest.
     */
    public final void fetchFriends(String trigger) {
        if (((int) (System.currentTimeMillis() / 1000)) - this.lastRefreshTime < 300) {
            return;
        }
        Date date = AccessToken.m_2;
        AccessToken token = com.facebook.appevents.h.x();
        // With no current token, the cached token and both names are dropped and loginStatus
        // becomes -1. The timestamps are not updated, so the throttle still measures from the last
        // real fetch.
        if (token == null) {
            RENRIRIO_Android_Main.game.fbAccessToken = null;
            savedUserName = null;
            savedFriendsName = null;
            loginStatus = -1;
            return;
        }
        GameState gameState = RENRIRIO_Android_Main.game;
        String tokenString = token.j;
        gameState.fbAccessToken = tokenString;
        gameState.evaluationTag = "FB";
        gameState.nameText = tokenString;
        this.lastRefreshTime = (int) (System.currentTimeMillis() / 1000);
        this.lastLoadTime = (int) (System.currentTimeMillis() / 1000);
        this.pendingFrames = 2;
        LoadRequest loadRequest = new LoadRequest(this, trigger, token);
        com.facebook.e meCallback = new com.facebook.e(loadRequest, 1);
        com.facebook.u meRequest = new com.facebook.u(token, "me", null, null, meCallback, 32);
        LoginCallbackListener loginCallback = new LoginCallbackListener(this);
        com.facebook.p friendsCallback = new com.facebook.p(loginCallback);
        com.facebook.u friendsRequest = new com.facebook.u(token, "me/friends", null, null, friendsCallback, 32);
        // Both requests share one Bundle, so both ask for the profileFieldsLarge fields.
        Bundle bundle = new Bundle();
        bundle.putString("fields", this.profileFieldsLarge);
        meRequest.d = bundle;
        friendsRequest.d = bundle;
        // The two requests go out as one batch. RequestFilter is added to the batch callbacks only
        // if an equal one is not already there, and the batch runs asynchronously on the SDK's
        // executor.
        com.facebook.x batch = new com.facebook.x(meRequest, friendsRequest);
        RequestFilter requestFilter = new RequestFilter(0);
        ArrayList callbacks = batch.d;
        if (!callbacks.contains(requestFilter)) {
            callbacks.add(requestFilter);
        }
        com.facebook.internal.m.l(batch);
        new com.facebook.v(batch).executeOnExecutor(com.facebook.m.c(), new Void[0]);
    }

    /**
     * Completion handler for picture downloads: only the -701 tag set by drawFriend is handled,
     * and angle carries the request id. A matching entry in any list gets requestId 0 on success,
     * so the next drawFriend loads the cached file, or -1 on failure, which blocks further
     * attempts for that entry.
     */
    public final void onPictureLoadError(int errorCode, int angle, int flags) {
        if (flags != -701) {
            return;
        }
        int i = errorCode != 0 ? -1 : 0;
        synchronized (friendsLock) {
            FriendEntry[] friendEntryArr = this.friends;
            if (friendEntryArr != null) {
                for (int i2 = 0; i2 < this.friendCount; i2++) {
                    FriendEntry friendEntry = friendEntryArr[i2];
                    if (friendEntry != null && friendEntry.requestId == angle) {
                        friendEntry.requestId = i;
                    }
                }
            }
        }
        synchronized (invitableLock) {
            FriendEntry[] friendEntryArr2 = this.invitableFriends;
            if (friendEntryArr2 != null) {
                for (int i3 = 0; i3 < this.invitableCount; i3++) {
                    FriendEntry friendEntry2 = friendEntryArr2[i3];
                    if (friendEntry2 != null && friendEntry2.requestId == angle) {
                        friendEntry2.requestId = i;
                    }
                }
            }
        }
        synchronized (selfLock) {
            FriendEntry friendEntry3 = this.ownEntry;
            if (friendEntry3 != null && friendEntry3.requestId == angle) {
                friendEntry3.requestId = i;
            }
        }
    }

    /**
     * Bit 1 of flags decides whether ownEntry's picture is released as well; friends and invitable
     * pictures are always released. Clearing pictureLoaded makes drawFriend load them again from
     * the cache file on the next draw when requestId is 0.
     */
    public final void releasePictures(int flags) {
        synchronized (selfLock) {
            if ((flags & 1) != 0) {
                FriendEntry friendEntry = this.ownEntry;
                if (friendEntry != null) {
                    TiledBitmapTexture tiledBitmapTexture = (TiledBitmapTexture) friendEntry.picture;
                    if (tiledBitmapTexture != null) {
                        tiledBitmapTexture.release();
                    }
                    this.ownEntry.pictureLoaded = false;
                }
            }
        }
        synchronized (friendsLock) {
            for (int i = 0; i < this.friendCount; i++) {
                TiledBitmapTexture tiledBitmapTexture2 = (TiledBitmapTexture) this.friends[i].picture;
                if (tiledBitmapTexture2 != null) {
                    tiledBitmapTexture2.release();
                }
                this.friends[i].pictureLoaded = false;
            }
        }
        synchronized (invitableLock) {
            for (int i2 = 0; i2 < this.invitableCount; i2++) {
                TiledBitmapTexture tiledBitmapTexture3 = (TiledBitmapTexture) this.invitableFriends[i2].picture;
                if (tiledBitmapTexture3 != null) {
                    tiledBitmapTexture3.release();
                }
                this.invitableFriends[i2].pictureLoaded = false;
            }
        }
    }

    /**
     * Falls back to "Facebook User" for a negative index, a missing list or entry, an index past
     * the count, or an unknown source; for source 0 the index only has to be non-negative.
     */
    public final String getDisplayName(int source, int index) {
        if (index < 0) {
            return "Facebook User";
        }
        if (source == 0) {
            synchronized (selfLock) {
                FriendEntry entry = this.ownEntry;
                if (entry != null) {
                    return (String) entry.name;
                }
            }
        } else if (source == 1) {
            synchronized (friendsLock) {
                FriendEntry[] entries = this.friends;
                if (entries != null && index < this.friendCount) {
                    return (String) entries[index].name;
                }
            }
        } else if (source == 2) {
            synchronized (invitableLock) {
                FriendEntry[] entries = this.invitableFriends;
                if (entries != null && index < this.invitableCount) {
                    FriendEntry entry = entries[index];
                    return (String) entry.name;
                }
            }
        }
        return "Facebook User";
    }

    /**
     * Logs the call first, then returns without launching when intent is null.
     */
    public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
