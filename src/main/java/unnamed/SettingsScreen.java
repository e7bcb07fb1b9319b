/*
 * Runs a paged settings and information screen: the settings toggles and action buttons (page 0),
 * the About, rules and leaderboard text in a scrolling view (2, 6, 7), the FAQ and Support pages
 * (3, 4), a grid of rule buttons (5) and an account-deletion dialog (8). screenState picks the
 * page, and handleCommand turns button ids into page changes, saved setting toggles, billing
 * calls, account requests and screen switches. Each draw sizes the frame from the screen,
 * drawFrame then sets the inner panel fields, and only after that do the page painters and
 * drawDecorations read them. Images load lazily while drawing, and onLeave releases the screen's
 * own images unless its reason is 3. onEnter rebuilds the About text and labels and chooses the
 * opening page.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.ump.ConsentInformation;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * Geometry flows one way in each frame. draw writes contentX, contentY, contentWidth,
 * contentHeight and frameSize. drawFrame derives contentInsetX/Y, panelWidth/Height and the second
 * button column from them. The page painters and drawDecorations only read those fields, so
 * calling a painter outside draw would use values left over from the previous frame or page.
 */
public final class SettingsScreen extends BaseScreen {
    /** Page titles by screenState (0..8), the 16 rules options, the 4 tabs and 16 rule previews. */
    public SettingsScreen() {
        menuLabels = new String[9];
        optionLabels = new String[16];
        tabImages = new TiledBitmapTexture[4];
        previewImages = new TiledBitmapTexture[16];
        scroller = new TouchScroller();
    }

    /**
     * Nine-slice image for the Ad Free button on page 0. Only drawSettingsPage loads it, and
     * releaseImages frees it.
     */
    public TiledBitmapTexture greenButtonImage;
    /**
     * Image for the 17 rule buttons on page 5. Its width and height set the buttons' aspect ratio,
     * so button height follows from the computed button width.
     */
    public TiledBitmapTexture helpBtnImage;
    public String[] menuLabels;
    /**
     * Text shown on the About page (state 2). onEnter rebuilds it on every entry and
     * drawScrollText draws it.
     */
    public String aboutText;
    /**
     * Milliseconds since the previous draw. A negative value or one above 200 is replaced by 200,
     * so the scroller is never advanced by more than 200 ms of motion in one frame.
     */
    public int frameDelta;
    /**
     * Uptime in milliseconds, truncated to int, at the start of the last draw. It is 0 before the
     * first frame, so the first delta is the whole uptime and gets clamped.
     */
    public int lastFrameTime;
    /**
     * Uptime of the last purchase or restore tap that commands 1064 and 1065 accepted, or 0 when
     * none has been accepted. Both commands share it, so a purchase tap also holds off a restore
     * for five seconds, and the other way round.
     */
    public int lastPurchaseClick;
    /**
     * Tab 0..3 chosen by commands 1031..1034. onEnter resets it to 0 when it opens on page 0.
     * While it is 1, touches also reach the stats panel.
     */
    public int selectedTab;
    /**
     * When set, Back on page 4 leaves for aboutReturnScreen instead of going to page 0. The Back
     * handler clears it and sets it again only after returning to a team screen whose return
     * target is this screen.
     */
    public boolean returnOnBack;
    /**
     * Game whose rules page 6 shows. It is 0..16 from the rule grid, 5 from the Rules & Scoring
     * button, or the game's pendingRulesGame. It offsets the string ids for the rules text (+23)
     * and for the page title (+6).
     */
    public int rulesGameIndex;
    /**
     * Option 0..15 chosen through handleInput ids 5001..5016. onEnter starts it at 5, and command
     * 1035 forwards it as command selectedOption + 401.
     */
    public int selectedOption;
    /**
     * The page to open on the next onEnter(1) instead of the settings page. It is consumed there
     * and reset to 0.
     */
    public int pendingState;
    /**
     * When set, Back from page 6 resumes the table screen and clears the flag. This takes priority
     * over a pending rules request.
     */
    public boolean returnToGameOnBack;
    public String[] optionLabels;
    /**
     * When 1, the Handedness toggle is drawn and layoutMode gets 6 rows instead of 5.
     */
    public int handedness;
    /**
     * Row count of the toggle panel, 5 or 6 after onEnter. drawFrame and drawSettingsPage read it
     * as rows, and the row gap divides by rows - 1, so it must stay above 1.
     */
    public int layoutMode;
    /**
     * Screen that Back from page 0 returns to. When it is the home screen, the back button reads
     * Home and leaving may first show an exit ad.
     */
    public BaseScreen previousScreen;
    /**
     * Target for Back from page 4 while returnOnBack is set. Null means the home screen.
     */
    public BaseScreen aboutReturnScreen;
    /**
     * Tiled background pattern that fills the frame interior. drawFrame tints it per page.
     */
    public TiledBitmapTexture settingsPatternImage;
    /**
     * Nine-slice frame artwork. Its width and height are the base for getScaleFactor and most
     * border insets, so it must be loaded before either is computed.
     */
    public TiledBitmapTexture pregameFrameImage;
    /**
     * Border drawn over the frame. Its height, at 17/210 or 5/210 and scaled, sets the side and
     * title insets of pages 5 and 6.
     */
    public TiledBitmapTexture pregameBorderImage;
    /**
     * Switch image shared by all toggles. drawSettingsPage loads it and sizes rows from one half
     * of its height, and drawToggle picks a half per state.
     */
    public TiledBitmapTexture settingsBtnImage;
    public TiledBitmapTexture actionBtnImage;
    public TiledBitmapTexture faqBtnImage;
    /**
     * Fill and stroke of the translucent boxes drawn by drawPanel. The stroke's height also sets
     * several insets in drawScrollText, drawDecorations and the title placement.
     */
    public TiledBitmapTexture leaderboardFillImage;
    public TiledBitmapTexture leaderboardStrokeImage;
    /**
     * Ornament images. drawDecorations loads them: 21 and 22 for pages 6 and 7, 23 and 24 for
     * pages 2 and 4, and 13 and 14 for page 3.
     */
    public TiledBitmapTexture decorImage21;
    public TiledBitmapTexture decorImage22;
    public TiledBitmapTexture decorImage23;
    public TiledBitmapTexture decorImage24;
    /**
     * Asks drawScrollText to rebuild the scroller on its next frame where the text overflows. It
     * is set when the page, option, tab or view width changes. A frame whose text fits leaves it
     * set.
     */
    public boolean scrollDirty;
    public TiledBitmapTexture decorImage13;
    /**
     * Set when the view width changes, so the next scroller rebuild starts at scrollFraction of
     * the new scroll range instead of at the top. The rebuild that uses it clears it.
     */
    public boolean restoreScroll;
    public TiledBitmapTexture decorImage14;
    /**
     * Shared by every scrolling page. drawScrollText configures and advances it, and onTouch feeds
     * it pointer events.
     */
    public TouchScroller scroller;
    /**
     * The delete button images and the divider are shared by every account dialog drawn on page 8.
     */
    public TiledBitmapTexture deleteBlueBtnImage;
    /**
     * Set when a delete or cancel request starts. While it is set, handleCommand ignores every
     * command. Within this class only onEnter clears it.
     */
    public boolean requestPending;
    public TiledBitmapTexture deleteRedBtnImage;
    /**
     * Set by command 1035 while a game task is running. On tab 1 it keeps touches away from both
     * the scroller and the stats panel until onEnter clears it.
     */
    public boolean inputBlocked;
    public TiledBitmapTexture deleteDividerImage;
    /**
     * Scroll position as a 14-bit fraction of the scroll range, where 16384 means the bottom.
     * drawScrollText recomputes it every frame so it survives a width change, and opening a rules
     * page sets it to 0.
     */
    public int scrollFraction;
    /**
     * Reference size for the page 0 panels and for the page 6 and 7 decorations and insets. draw
     * sets it every frame.
     */
    public int frameSize;
    public TiledBitmapTexture actionBtnImage2;
    /**
     * Left edge of the frame in screen pixels, centred in viewWidth by draw. contentY is the
     * frame's top.
     */
    public int contentX;
    public TiledBitmapTexture frameMainImage;
    public int contentY;
    public TiledBitmapTexture tabSelectedImage;
    /**
     * Frame size in pixels, set per page and orientation by draw. draw may then shrink it to fit
     * the safe area or grow it toward the side panel.
     */
    public int contentWidth;
    public TiledBitmapTexture tabImage;
    public int contentHeight;
    public TiledBitmapTexture toggleBgImage;
    /**
     * Offset of the main inner panel from contentX, written by drawFrame.
     */
    public int contentInsetX;
    public TiledBitmapTexture toggleSliderImage;
    /**
     * Offset of the inner panel from contentY. Dialog text, dividers and buttons on page 8 all
     * hang from contentY + contentInsetY.
     */
    public int contentInsetY;
    public TiledBitmapTexture toggleDirectionImage;
    /**
     * Inner panel width, with its height on the next field, in pixels. drawFrame sets both, and
     * the text widths on pages 2, 6, 7 and 8 are derived from them.
     */
    public int panelWidth;
    public TiledBitmapTexture innerFrameTitleImage;
    public int panelHeight;
    public TiledBitmapTexture innerFrameNoTitleImage;
    /**
     * Position and size of the second panel on page 0, which holds the action buttons. The x
     * offset is from contentX and the y offset from contentY. drawFrame sets these only for page
     * 0.
     */
    public int columnXOffset;
    public TiledBitmapTexture popupFrameImage;
    public int column2Y;
    public TiledBitmapTexture[] tabImages;
    public int column2Width;
    public TiledBitmapTexture[] previewImages;
    public int column2Height;
    public TiledBitmapTexture selectionLitImage;
    /**
     * Screen width seen by the current draw. A change from lastViewWidth triggers a scroller
     * rebuild that keeps the relative scroll position.
     */
    public int viewWidth;
    public TiledBitmapTexture selectionImage;
    public int lastViewWidth;
    public TiledBitmapTexture unlockBtnImage;
    /**
     * Current page, which also indexes menuLabels for most titles: 0 settings, 2 About, 3 FAQ, 4
     * Support, 5 rules list, 6 rules text, 7 leaderboard text and 8 account dialog.
     */
    public int screenState;
    public TiledBitmapTexture thirdBtnImage;
    /**
     * Selects the account dialog that page 8 draws: 801 delete prompt, 802 confirmation, 803
     * request sent, 804 error, 805 network required, 806 cancel-deletion prompt and 807 deletion
     * cancelled. Any other value draws only the frame and title.
     */
    public int accountDialogState;

    @Override
    public final void onLeave(int reason) {
        // Reason 3 leaves the images loaded. Any other reason releases them through releaseImages,
        // and the draw-time loaders bring back whatever a later page needs.
        if (reason == 3) {
            return;
        }
        releaseImages();
    }

    @Override
    public final void handleInput(int id) {
        // Ids 5001..5016 select options 0..15; for example, id 5006 gives option 5. Only an actual
        // change plays the select sound and marks the scroller dirty, and all other ids are
        // ignored.
        if (id >= 5001 && id <= 5016) {
            int index = id - 5001;
            if (selectedOption != index) {
                scrollDirty = true;
                GameState game = RENRIRIO_Android_Main.game;
                game.effects.play(game.selectSound, 1);
            }
            selectedOption = index;
        }
    }

    /**
     * Central command dispatcher. Nothing runs while the game has input locked or a deletion
     * request is in flight, and an open popup takes every command. With no popup open, 17400 and
     * 53005 still go to the popup controller, and unknown commands are dropped.
     */
    @Override
    public final void handleCommand(int command) {
        GameState game = RENRIRIO_Android_Main.game;
        // Both guards drop the command outright. Nothing queues it, so a tap made while an account
        // request is pending is lost.
        if (!game.inputLocked && !requestPending) {
            if (game.popup.state != 0) {
                if (RENRIRIO_Android_Main.game.popup.state != 0) {
                    RENRIRIO_Android_Main.game.popup.handleInput(command);
                    return;
                }
            } else if (command != 18000 && (command != 2 || RENRIRIO_Android_Main.game.popup.state != 0)) {
                // 18016 is the Support button on page 0. It opens page 4, which holds the About
                // and Contact Support buttons.
                if (command == 18016) {
                    this.screenState = 4;
                    return;
                }
                if (command == 18019) {
                    this.screenState = 8;
                    // Offline or restricted accounts get the network message (805). Otherwise a
                    // removeRequested of 0 opens the delete prompt (801), and any other value opens
                    // the cancel-deletion prompt (806).
                    if (ConnectivityCheck.networkState() != 0 && !RENRIRIO_Android_Main.game.restricted) {
                        if (RENRIRIO_Android_Main.game.removeRequested == 0) {
                            accountDialogState = 801;
                            return;
                        }
                        accountDialogState = 806;
                        return;
                    }
                    accountDialogState = 805;
                    return;
                }
                // 18202 is the Delete button of prompt 801. It only moves on to confirmation 802,
                // and no request is sent yet.
                if (command == 18202) {
                    this.screenState = 8;
                    accountDialogState = 802;
                    return;
                }
                // 18207 is Cancel in prompt 806. It posts a form body with product, userId, pid
                // and action=cancel to the URL configured under PROJ_PURGE_ACCOUNT, which is empty
                // when unset. requestPending is set before sending, so repeated taps are dropped.
                if (command == 18207) {
                    requestPending = true;
                    // One buffer is reused: first to copy the URL into a String, then cleared with
                    // setLength(0) to build the body.
                    StringBuffer buffer = new StringBuffer(32767);
                    buffer.setLength(0);
                    buffer.append(RENRIRIO_Android_Main.game.lookupConfigValue("PROJ_PURGE_ACCOUNT", ""));
                    String url = buffer.toString();
                    buffer.setLength(0);
                    String body = buffer.append("product=").append("SOL5_CHN").append("&userId=")
                            .append(RENRIRIO_Android_Main.game.uid).append("&pid=").append(23001).append("&action=cancel")
                            .toString();
                    NetRequest request = new NetRequest();
                    request.setUrl(2, url);
                    request.addHeader("Content-Type", "application/x-www-form-urlencoded");
                    request.addHeader("Content-Language", "en-US");
                    request.addHeader("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
                    request.addHeader("Connection", "close");
                    request.setBody(body);
                    // This request differs from the delete request only in the action field and in
                    // this first startAsync argument: 32 here and 31 for delete.
                    request.startAsync(32, 0, null);
                    return;
                }
                // 18206 is Yes in confirmation 802. It sends the same request with action=delete
                // and blocks further commands the same way.
                if (command == 18206) {
                    requestPending = true;
                    StringBuffer buffer = new StringBuffer(32767);
                    buffer.setLength(0);
                    buffer.append(RENRIRIO_Android_Main.game.lookupConfigValue("PROJ_PURGE_ACCOUNT", ""));
                    String url = buffer.toString();
                    buffer.setLength(0);
                    String body = buffer.append("product=").append("SOL5_CHN").append("&userId=")
                            .append(RENRIRIO_Android_Main.game.uid).append("&pid=").append(23001).append("&action=delete")
                            .toString();
                    NetRequest request = new NetRequest();
                    request.setUrl(2, url);
                    request.addHeader("Content-Type", "application/x-www-form-urlencoded");
                    request.addHeader("Content-Language", "en-US");
                    request.addHeader("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
                    request.addHeader("Connection", "close");
                    request.setBody(body);
                    request.startAsync(31, 0, null);
                    return;
                }
                // 18020 is the Consent settings button, which is drawn only when the consent
                // information reports privacy options as REQUIRED. The task is posted to the
                // activity's UI thread with runOnUiThread.
                if (command == 18020) {
                    RENRIRIO_Android_Main.activeInstance.runOnUiThread(new UiTask(3));
                    return;
                }
                // The Rules & Scoring button on page 0 jumps straight to the rules text of game 5
                // on page 6. It does not go to the game list on page 5.
                if (command == 18017) {
                    this.screenState = 6;
                    rulesGameIndex = 5;
                    scrollFraction = 0;
                    return;
                }
                // About (18001) sets scrollDirty so drawScrollText rebuilds the scroller for the
                // About text on its next frame.
                if (command == 18001) {
                    this.screenState = 2;
                    this.scrollDirty = true;
                    return;
                }
                if (command == 18002) {
                    this.screenState = 3;
                    return;
                }
                // 18003 is sent both by Contact Support on page 4 and by Launch FAQ on page 3, so
                // both lead to the same support launch.
                if (command == 18003) {
                    GameState.launchSupport(0);
                    return;
                }
                // Rule grid buttons 18100..18116 map to game index 0..16. For example, 18103 opens
                // the rules of game 3, scrolled to the top.
                if (command >= 18100 && command < 18117) {
                    this.screenState = 6;
                    rulesGameIndex = command - 18100;
                    scrollFraction = 0;
                    return;
                }
                // Music flips the saved flag, and the value of the compound assignment, which is
                // the new state, is copied straight into the effects player. saveSettings then
                // persists the change at once, like every toggle below.
                if (command == 1056) {
                    game = RENRIRIO_Android_Main.game;
                    boolean enabled = game.musicOn ^= true;
                    game.effects.musicEnabled = enabled;
                    game.saveSettings();
                    return;
                }
                if (command == 1057) {
                    game = RENRIRIO_Android_Main.game;
                    boolean enabled = game.sfxOn ^= true;
                    game.effects.soundEnabled = enabled;
                    game.saveSettings();
                    return;
                }
                // Orientation switching only applies to screens longer than about 1.4:1. On
                // 1536x2048 the ratio is (2048<<14)/1536 = 21845, so 1058 does nothing. On
                // 1080x1920 it is 29127, so the orientation toggles. Nothing is saved here.
                if (command == 1058) {
                    game = RENRIRIO_Android_Main.game;
                    int screenH = game.screenHeight;
                    int screenW = game.screenWidth;
                    if ((screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH) > 22937) {
                        RENRIRIO_Android_Main.activeInstance.toggleOrientation();
                        return;
                    }
                } else {
                    if (command == 1059) {
                        game = RENRIRIO_Android_Main.game;
                        game.rightHanded ^= true;
                        game.saveSettings();
                        return;
                    }
                    if (command == 1060) {
                        game = RENRIRIO_Android_Main.game;
                        // extraToggle is an int flipped between 0 and 1 by XOR, unlike the boolean
                        // flags around it.
                        game.extraToggle ^= 1;
                        game.saveSettings();
                        return;
                    }
                    if (command == 1061) {
                        game = RENRIRIO_Android_Main.game;
                        // autoCompleteChanged is also set, and this class never clears it.
                        game.autoComplete ^= true;
                        game.autoCompleteChanged = true;
                        game.saveSettings();
                        return;
                    }
                    if (command == 1062) {
                        game = RENRIRIO_Android_Main.game;
                        // The flag stores notifications as off. The toggle on page 0 is drawn with
                        // its negation, so ON means notifications are enabled.
                        game.notificationsOff ^= true;
                        game.saveSettings();
                        return;
                    }
                    if (command == 1066) {
                        game = RENRIRIO_Android_Main.game;
                        // Card speed is kept both in the fastAnimations flag and as 1 or 0 in value
                        // slot 50.
                        game.setValue(50, (game.fastAnimations ^= true) ? 1 : 0);
                        RENRIRIO_Android_Main.game.saveSettings();
                        return;
                    }
                    // 1035 stores this screen as the game's returnScreen and plays the confirm
                    // sound before anything else. While a game task is still running, it only sets
                    // inputBlocked and the option command is not sent.
                    if (command == 1035) {
                        game = RENRIRIO_Android_Main.game;
                        game.returnScreen = this;
                        game.effects.play(game.confirmSound, 1);
                        game = RENRIRIO_Android_Main.game;
                        if (game.isTaskRunning) {
                            this.inputBlocked = true;
                            return;
                        }
                        // The option index becomes command 401..416; for example, option 5 sends
                        // 406 to the game's command handler.
                        game.commands.handleCommand(selectedOption + 401);
                        return;
                    }
                    // Tab commands 1031..1034 skip this whole block and reach the tab switch after
                    // it.
                    if (command < 1031 || command > 1034) {
                        // 17400 and 53005 go to the popup controller, and so does any command that
                        // arrives while a popup is open.
                        if (command != 17400 && command != 53005) {
                            game = RENRIRIO_Android_Main.game;
                            if (game.popup.state == 0) {
                                // Manage Logins sends restricted accounts to the restricted screen
                                // and shows offline users the no-network dialog. Otherwise it
                                // opens popup 10 with pendingCommand set to 8.
                                if (command == 1063) {
                                    if (game.restricted) {
                                        game = RENRIRIO_Android_Main.game;
                                        game.setCanvas(game.restrictedScreen);
                                        return;
                                    }
                                    if (ConnectivityCheck.networkState() == 0) {
                                        HintLayer.showNoNetworkDialog();
                                        return;
                                    }
                                    RENRIRIO_Android_Main.game.popup.open(10);
                                    RENRIRIO_Android_Main.game.popup.pendingCommand = 8;
                                    return;
                                }
                                // Ad Free purchase. A tap within five seconds of the last accepted
                                // purchase or restore tap, or while billing is busy, is ignored;
                                // for example, a last click at 10000 and now 13000 gives 3000 ms
                                // and returns. A negative elapsed time, as after the int uptime
                                // wraps, does not block.
                                if (command == 1064) {
                                    if (ConnectivityCheck.networkState() != 0) {
                                        int now = (int) SystemClock.uptimeMillis();
                                        int lastClick = lastPurchaseClick;
                                        int elapsed = now - lastClick;
                                        if (lastClick != 0 && elapsed >= 0 && elapsed <= 5000 || RENRIRIO_Android_Main.game.billing.isBusy()) {
                                            return;
                                        }
                                        // Without loaded product details nothing is started and
                                        // lastPurchaseClick is not updated, so the next tap tries
                                        // again immediately.
                                        if (RENRIRIO_Android_Main.game.billing.productDetails != null) {
                                            lastPurchaseClick = now;
                                            String sku = new StringBuffer(1024)
                                                    .append("com.renririo.chinese.solitaire.removeads").toString();
                                            String reward = new StringBuffer(1024).append("{\"no_ads\":1}").toString();
                                            String price = RENRIRIO_Android_Main.game.billing.getPriceString("com.renririo.chinese.solitaire.removeads");
                                            String currency = RENRIRIO_Android_Main.game.billing.getPriceCurrencyCode2("com.renririo.chinese.solitaire.removeads");
                                            // The analytics event is optional. The purchase starts
                                            // whether or not an analytics instance exists.
                                            if (RENRIRIO_Android_Main.game.analytics != null) {
                                                AnalyticsEvent event = MathUtil4.createEvent("payment:clicked", "feature", "store", "reason", "by_user");
                                                event.putString("reward", reward);
                                                event.putString("price", price);
                                                event.putString("currency", currency);
                                                event.putString("sale_mechanic", "no_ads");
                                                event.putString("sku", sku);
                                                event.send();
                                            }
                                            RENRIRIO_Android_Main.game.billing.startPurchase("com.renririo.chinese.solitaire.removeads");
                                        }
                                        return;
                                    }
                                    HintLayer.showNoNetworkDialog();
                                    return;
                                }
                                // Restore purchases. When value slot 7 is 1, no query runs.
                                // Instead the restore notice is drawn and restoreNoticeShown makes
                                // draw keep painting it until command 1326 clears it.
                                if (command == 1065) {
                                    if (game.getValueAt(7) == 1) {
                                        RENRIRIO_Android_Main.game.drawRestoreNotice();
                                        RENRIRIO_Android_Main.game.restoreNoticeShown = true;
                                        return;
                                    }
                                    if (ConnectivityCheck.networkState() != 0) {
                                        int now = (int) SystemClock.uptimeMillis();
                                        int lastClick = lastPurchaseClick;
                                        int elapsed = now - lastClick;
                                        // This uses the same five-second debounce and busy check
                                        // as the purchase button, plus a second network check.
                                        if (lastClick != 0 && elapsed >= 0 && elapsed <= 5000 || RENRIRIO_Android_Main.game.billing.isBusy()
                                                || ConnectivityCheck.networkState() == 0) {
                                            return;
                                        }
                                        lastPurchaseClick = now;
                                        StoreBillingManager billing = RENRIRIO_Android_Main.game.billing;
                                        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                                                .setProductType("inapp").build();
                                        // Queries in-app purchases asynchronously. The result goes
                                        // to a BillingCallback built from the billing manager and
                                        // 16.
                                        billing.billingClient.queryPurchasesAsync(params, new BillingCallback(billing, 16));
                                        return;
                                    }
                                    HintLayer.showNoNetworkDialog();
                                    return;
                                }
                                // 1326 is the id of the full-screen rectangle that draw queues
                                // while the restore notice shows, so a tap anywhere reaches this
                                // line and dismisses the notice.
                                if (command == 1326) {
                                    game.restoreNoticeShown = false;
                                    return;
                                }
                                // Change Team. Restricted accounts go to the restricted screen. If
                                // the team data is not ready, or the device is offline, the
                                // no-network dialog shows.
                                if (command == 18018) {
                                    if (game.restricted) {
                                        game = RENRIRIO_Android_Main.game;
                                        game.setCanvas(game.restrictedScreen);
                                        return;
                                    }
                                    if (RENRIRIO_Android_Main.game.teams.ready && ConnectivityCheck.networkState() != 0) {
                                        game = RENRIRIO_Android_Main.game;
                                        TeamScreen teams = game.teams;
                                        // A null teamList or a teamId of 0 falls through to the
                                        // Waiting for team data alert, which shows only when an
                                        // activity instance exists.
                                        if (teams.teamList != null) {
                                            int teamId = game.teamId;
                                            if (teamId != 0) {
                                                // The team picker opens only while changeTimestamp
                                                // is at most 75890688 and changing is not locked.
                                                // Otherwise showTeamLocked is called.
                                                if (teams.changeTimestamp <= 75890688 && !teams.changeLocked) {
                                                    game.teams.mode = 1;
                                                    // teamId counts from 1 and the picker's team indices
                                                    // from 0, so team 3 selects index 2. firstRow is
                                                    // computed here with the showAll value in effect
                                                    // before the next lines set it to false.
                                                    teams.initialTeam = teams.currentTeam = teamId - 1;
                                                    teams.firstRow = teams.rowOf(teamId, teams.columns, teams.showAll);
                                                    game = RENRIRIO_Android_Main.game;
                                                    TeamScreen picking = game.teams;
                                                    picking.pickMode = true;
                                                    picking.showAll = false;
                                                    game.startTransition(5, 300, 1);
                                                    game = RENRIRIO_Android_Main.game;
                                                    game.setCanvas(game.teams);
                                                    game = RENRIRIO_Android_Main.game;
                                                    // The team screen's returnScreen is set to this
                                                    // screen. The page 4 Back handling checks that link
                                                    // before it sets returnOnBack again.
                                                    game.teams.returnScreen = game.settingsScreen;
                                                    // xorshift mix of the clock values for a random team member
                                                    long seed = ((long) (int) SystemClock.uptimeMillis() << 32)
                                                            + (int) (System.currentTimeMillis() / 1000L);
                                                    long mixed = seed ^ seed >> 12;
                                                    long mixed2 = mixed ^ mixed << 25;
                                                    TeamScreen target = RENRIRIO_Android_Main.game.teams;
                                                    // The mixed value is multiplied, masked with
                                                    // 0x7fffffff to clear the sign bit, and reduced
                                                    // modulo the current team's member count, giving
                                                    // 0..count-1. memberCount takes the team number,
                                                    // which is the index + 1.
                                                    target.randomPick = (target.randomPick = (int) ((mixed2 ^ mixed2 >> 27) * 2685821657736338717L)
                                                            & 0x7fffffff) % target.memberCount(target.currentTeam + 1);
                                                    return;
                                                }
                                                game.showTeamLocked();
                                                return;
                                            }
                                        }
                                        if (RENRIRIO_Android_Main.activeInstance != null) {
                                            RENRIRIO_Android_Main.showAlert("Error", "Waiting for team data!", "OK", 0, 0, null, 0,
                                                    0, null, 0);
                                            return;
                                        }
                                        return;
                                    }
                                    HintLayer.showNoNetworkDialog();
                                    return;
                                }
                                return;
                            }
                        }
                        RENRIRIO_Android_Main.game.popup.handleInput(command);
                        return;
                    }
                    // Tabs 1031..1034 become 0..3. A switch stops the scroller dead (active off,
                    // both velocities 0, state 0) so a fling on the old tab does not carry over to
                    // the new one. Re-selecting the current tab does nothing.
                    int tab = command - 1031;
                    if (selectedTab != tab) {
                        game = RENRIRIO_Android_Main.game;
                        game.effects.play(game.selectSound, 1);
                        selectedTab = tab;
                        this.scrollDirty = true;
                        TouchScroller scroller = this.scroller;
                        scroller.active = false;
                        double[] velocity = scroller.velocity;
                        velocity[0] = 0.0;
                        velocity[1] = 0.0;
                        scroller.state = 0;
                        return;
                    }
                }
            } else {
                // Back is 18000 or 2. The back sound plays even when the result is only a page
                // change.
                game = RENRIRIO_Android_Main.game;
                game.effects.play(game.backSound, 1);
                int state = this.screenState;
                // Page 7 always returns to the team screen with a transition.
                if (state == 7) {
                    RENRIRIO_Android_Main.game.startTransition(5, 300, 1);
                    game = RENRIRIO_Android_Main.game;
                    game.setCanvas(game.teams);
                    return;
                }
                // On the settings page, Back leaves the screen. The game resumes first if it was
                // the previous screen, and then a transition starts.
                if (state == 0) {
                    BaseScreen previous = previousScreen;
                    GameKeyHandler gameScreen = RENRIRIO_Android_Main.game.tableScreen;
                    if (previous == gameScreen) {
                        gameScreen.resumeGame(true);
                    }
                    RENRIRIO_Android_Main.game.startTransition(5, 300, 1);
                    BaseScreen target = previousScreen;
                    game = RENRIRIO_Android_Main.game;
                    HintLayer home = game.homeScreen;
                    if (target == home && this.screenState == 0) {
                        // When leaving to the home screen without ad-free status, the popup_exit
                        // ad is shown and the method returns without switching screens; the
                        // EventDispatcher built from this and 22 goes along with the ad call. With
                        // no ad manager the switch happens immediately.
                        if (!GameState.isAdFree()) {
                            game = RENRIRIO_Android_Main.game;
                            AdManager ads = game.adManager;
                            if (ads != null) {
                                ads.showAdByInternalId("popup_exit", new EventDispatcher(this, 22));
                                return;
                            }
                            BaseScreen fallback = previousScreen;
                            game.setCanvas(fallback == null ? game.homeScreen : fallback);
                            return;
                        }
                        game = RENRIRIO_Android_Main.game;
                        BaseScreen fallback = previousScreen;
                        game.setCanvas(fallback == null ? game.homeScreen : fallback);
                        return;
                    }
                    // A null previousScreen falls back to the home screen.
                    game.setCanvas(target == null ? home : target);
                    return;
                }
                // Unless returnOnBack is set on page 4, Back moves between pages. About (2) and
                // FAQ (3) go to Support (4), which also marks scrollDirty. Pages 5, 1, 8 and 4 go
                // to 0. Page 6 may leave the screen.
                if (!returnOnBack || state != 4) {
                    if (state != 3 && state != 2) {
                        if (state == 5) {
                            this.screenState = 0;
                            return;
                        }
                        if (state == 6) {
                            // Page 6 first honours returnToGameOnBack, then a pending rules
                            // request, and otherwise goes to page 0. The pending request is reset
                            // to -1 so the next onEnter opens normally.
                            if (returnToGameOnBack) {
                                returnToGameOnBack = false;
                                RENRIRIO_Android_Main.game.tableScreen.resumeGame(true);
                                RENRIRIO_Android_Main.game.startTransition(5, 300, 1);
                                game = RENRIRIO_Android_Main.game;
                                game.setCanvas(game.tableScreen);
                                return;
                            }
                            game = RENRIRIO_Android_Main.game;
                            if (game.pendingRulesGame != -1) {
                                game.pendingRulesGame = -1;
                                game.setCanvas(game.rulesReturnScreen);
                                return;
                            }
                            this.screenState = 0;
                            return;
                        }
                        this.screenState = 0;
                        return;
                    }
                    this.screenState = 4;
                    this.scrollDirty = true;
                    return;
                }
                // Page 4 with returnOnBack set clears the flag and lets aboutReturnScreen decide.
                // The table screen is resumed without a setCanvas or a page change, this screen
                // means page 0, and null means home.
                returnOnBack = false;
                BaseScreen target = aboutReturnScreen;
                game = RENRIRIO_Android_Main.game;
                GameKeyHandler gameScreen = game.tableScreen;
                if (target == gameScreen) {
                    gameScreen.resumeGame(true);
                    return;
                }
                if (target == this) {
                    this.screenState = 0;
                    return;
                }
                game.startTransition(5, 300, 1);
                BaseScreen next = aboutReturnScreen;
                if (next == null) {
                    game = RENRIRIO_Android_Main.game;
                    game.setCanvas(game.homeScreen);
                    return;
                }
                // After the switch, returning to a team screen that points back here sets
                // returnOnBack again, so the next Back from page 4 again goes to
                // aboutReturnScreen.
                RENRIRIO_Android_Main.game.setCanvas(next);
                BaseScreen current = aboutReturnScreen;
                TeamScreen teams = RENRIRIO_Android_Main.game.teams;
                if (current == teams && teams.returnScreen == this) {
                    returnOnBack = true;
                }
            }
        }
    }

    @Override
    public final void draw() {
        // Frame timing uses uptime truncated to int. A negative delta, or one above 200 ms, is
        // replaced by 200, as happens on the first frame where lastFrameTime is still 0.
        int now = (int) SystemClock.uptimeMillis();
        int delta = now - lastFrameTime;
        frameDelta = delta;
        lastFrameTime = now;
        if (delta < 0 || delta > 200) {
            frameDelta = 200;
        }
        RENRIRIO_Android_Main.game.updateLayout();
        // applyLayoutFlags returns the previous mode, which the end of draw passes back. The two
        // calls must stay paired around everything drawn in between.
        int savedMode = RENRIRIO_Android_Main.game.applyLayoutFlags(15, false);
        GameState game = RENRIRIO_Android_Main.game;
        int currentWidth = game.screenWidth;
        this.viewWidth = currentWidth;
        // A width change, such as a rotation or resize, asks drawScrollText to rebuild the
        // scroller and restore the relative scroll position.
        if (lastViewWidth != currentWidth) {
            this.restoreScroll = true;
            scrollDirty = true;
        }
        lastViewWidth = currentWidth;
        game.drawBackground(true, false);
        int state = this.screenState;
        // aspect ratios are 14-bit fixed point; 22937 is about 1.4
        if (state == 4) {
            // Support page (4). The width is 76% of the short side on screens up to about 1.4:1
            // and 91.6% above. For example, a 1080x1920 portrait screen gives 1080*916/1000 = 989
            // wide and 989*7375/10000 = 729 high.
            game = RENRIRIO_Android_Main.game;
            int screenW = game.screenWidth;
            int screenH = game.screenHeight;
            int wideScale = 916;
            int size;
            if (screenW > screenH) {
                // Landscape sizes from the height and caps the result at 95% of areaWidth.
                // updateSafeArea runs first.
                game.updateSafeArea();
                game = RENRIRIO_Android_Main.game;
                int h = game.screenHeight;
                int w = game.screenWidth;
                size = h * ((h > w ? (h << 14) / w : (w << 14) / h) <= 22937 ? 760 : wideScale) / 1000;
                this.contentWidth = size;
                int maxSize = game.areaWidth * 95 / 100;
                if (size > maxSize) {
                    this.contentWidth = maxSize;
                    size = maxSize;
                }
            } else {
                size = screenW * ((screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH) <= 22937 ? 760 : wideScale) / 1000;
                this.contentWidth = size;
            }
            this.contentHeight = size * 7375 / 10000;
        } else if (state == 5) {
            // Rules list (5). Portrait sizes the frame from the width and landscape from the
            // height, and each then fixes the height ratio. For example, 1080x1920 gives
            // 1080*9770/10000 = 1055 wide and 1055*1577/1000 = 1663 high.
            game = RENRIRIO_Android_Main.game;
            int screenW = game.screenWidth;
            int screenH = game.screenHeight;
            if (screenW < screenH) {
                this.contentHeight = (this.contentWidth = screenW * ((screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH) <= 22937 ? 7317 : 9770)
                        / 10000) * 1577 / 1000;
            } else {
                this.contentHeight = (this.contentWidth = screenH * ((screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH) <= 22937 ? 920 : 1245)
                        / 1000) * 595 / 1000;
            }
        } else if (state != 6 && state != 7) {
            // Pages 0, 1, 2, 3 and 8 share one shape. For example, 1080x1920, with ratio 29127
            // above 22937, gives 1080*925/1000 = 999 wide and 999*1316/1000 = 1314 high.
            game = RENRIRIO_Android_Main.game;
            int screenH = game.screenHeight;
            int screenW = game.screenWidth;
            if ((screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH) <= 22937) {
                int size;
                if (screenW > screenH) {
                    size = screenH * 821 / 1000;
                } else {
                    size = screenW * 792 / 1000;
                }
                this.contentWidth = size;
                this.contentHeight = screenW > screenH ? size * 940 / 1000 : size * 1260 / 1000;
            } else {
                int size;
                if (screenW > screenH) {
                    size = screenH * 884 / 1000;
                } else {
                    size = screenW * 925 / 1000;
                }
                this.contentWidth = size;
                this.contentHeight = screenW > screenH ? size * 958 / 1000 : size * 1316 / 1000;
            }
        } else {
            // Text pages 6 and 7 also record frameSize, which scales their decorations and insets.
            // In portrait the frame is narrower than frameSize: 1080x1920 gives frameSize 1256,
            // width 1010 and height 1541.
            game = RENRIRIO_Android_Main.game;
            int screenW = game.screenWidth;
            int screenH = game.screenHeight;
            if (screenW < screenH) {
                if ((screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH) <= 22937) {
                    int size = screenW * 925 / 1000;
                    frameSize = size;
                    this.contentWidth = size * 9014 / 10000;
                    this.contentHeight = size * 12238 / 10000;
                } else {
                    int size = screenW * 1163 / 1000;
                    frameSize = size;
                    this.contentWidth = size * 8048 / 10000;
                    this.contentHeight = size * 12273 / 10000;
                }
            } else if ((screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH) <= 22937) {
                int size = screenH * 925 / 1000;
                frameSize = size;
                this.contentWidth = size;
                this.contentHeight = size * 8494 / 10000;
            } else {
                int size = screenH * 11613 / 10000;
                frameSize = size;
                this.contentWidth = size;
                this.contentHeight = size * 6820 / 10000;
            }
        }
        // The frame image must be loaded before getScaleFactor runs, because that method divides
        // by the image's width.
        TiledBitmapTexture frameImage = pregameFrameImage;
        if (frameImage == null || !frameImage.loaded) {
            if (frameImage == null) {
                frameImage = new TiledBitmapTexture();
                pregameFrameImage = frameImage;
            }
            frameImage.load("/m2__pregame_frame.png");
        }
        int scale = getScaleFactor();
        // Frame border in pixels: 10/120 of the frame image width, scaled by the 14-bit factor.
        // For example, a 240-pixel image with factor 12288 (0.75) gives 20 * 0.75 = 15.
        int border = (int) ((long) (pregameFrameImage.width * 10 / 120 << 14) * scale >> 14) >> 14;
        int frameHeight = this.contentHeight;
        game = RENRIRIO_Android_Main.game;
        int screenHeight = game.screenHeight;
        int safeTop = game.safeTop;
        int safeBottom = game.safeBottom;
        int insetTotal = safeTop + safeBottom;
        // If the frame plus border is taller than the safe area, the height becomes exactly the
        // safe height plus the border, and the width shrinks in proportion. For example, height
        // 1200 on a 1080 screen with no insets and border 15 becomes 1095, and width 1000 becomes
        // 912.
        if (frameHeight > screenHeight - insetTotal + border) {
            int fitted = screenHeight - safeTop - safeBottom + border;
            this.contentHeight = fitted;
            this.contentWidth = this.contentWidth * fitted / frameHeight;
            frameHeight = fitted;
        }
        int viewW = this.viewWidth;
        int contentW = this.contentWidth;
        int left = this.contentX = (viewW - contentW) / 2;
        // The top coordinate centres the frame plus border inside the safe area, measured from
        // safeTop.
        int top = contentY = (screenHeight - safeBottom - safeTop - frameHeight - border) / 2 + safeTop;
        int screenWidth = game.screenWidth;
        // In landscape, the frame grows when the space between its left edge and the side panel,
        // less 7% of that panel's width, exceeds the frame width. It then reaches from the safe
        // top to its current bottom, keeps its aspect, and is never wider than that space.
        if (screenWidth > screenHeight) {
            int available = game.sidePanelX - game.sidePanelWidth * 7 / 100 - left;
            if (available > contentW) {
                int fitHeight = top + frameHeight - safeTop;
                int fitWidth = fitHeight * contentW / frameHeight;
                if (fitWidth > available) {
                    fitHeight = frameHeight * available / contentW;
                    this.contentHeight = fitHeight;
                    this.contentWidth = available;
                    contentW = available;
                } else {
                    this.contentWidth = fitWidth;
                    this.contentHeight = fitHeight;
                    contentW = fitWidth;
                }
                // After growing, most pages are re-centred vertically. Text pages 2, 6 and 7
                // instead take the screen height minus twice safeTop, starting at safeTop.
                int layoutState = this.screenState;
                if (layoutState != 6 && layoutState != 7 && layoutState != 2) {
                    contentY = (screenHeight - fitHeight) / 2;
                } else {
                    this.contentHeight = screenHeight - safeTop * 2;
                    contentY = safeTop;
                }
            }
        }
        int currentState = this.screenState;
        // Page 0 and landscape pages use the frame width as frameSize. Portrait pages other than 0
        // invert the page 6 and 7 ratio so frameSize matches the size those pages start from; for
        // example, width 1010 gives 1010*10000/8048 = 1254.
        if (currentState == 0) {
            frameSize = contentW;
        } else if (screenWidth < screenHeight) {
            if ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937) {
                frameSize = contentW * 10000 / 9014;
            } else {
                frameSize = contentW * 10000 / 8048;
            }
        } else {
            frameSize = contentW;
        }
        // The back button sends 18000. It reads Home only on page 0 when previousScreen is the
        // home screen.
        game.drawBackButton(18000, previousScreen == game.homeScreen && currentState == 0 ? "Home" : "Back");
        // drawFrame must run before the page content, because it sets the insets and panel sizes
        // that the code below reads.
        drawFrame();
        int drawState = this.screenState;
        // Support page: one translucent box placed relative to the frame, holding two stacked
        // buttons centred on its middle. With contentWidth 1000 the box is 557x378 at (219, 203),
        // and the buttons are 463x134, 4 apart, at offsets 53 and 191 inside the box.
        if (drawState == 4) {
            int buttonScale = getScaleFactor();
            TiledBitmapTexture button = actionBtnImage;
            if (button == null || !button.loaded) {
                if (button == null) {
                    button = new TiledBitmapTexture();
                    actionBtnImage = button;
                }
                button.load("m2_action_btn.png");
            }
            TiledBitmapTexture buttonImage = actionBtnImage;
            int imageW = buttonImage.width;
            int imageH = buttonImage.height;
            int cw = this.contentWidth;
            int boxX = cw * 2197 / 10000;
            int boxY = cw * 2038 / 10000;
            int boxW = cw * 5570 / 10000;
            int boxH = cw * 3783 / 10000;
            // This class's drawPanel takes offsets from contentX/contentY, while game.drawPanel
            // below takes absolute coordinates. That is why btnX adds contentX and boxX.
            drawPanel(boxX, boxY, boxW, boxH, buttonScale);
            int cw2 = this.contentWidth;
            int gap = cw2 * 40 / 10000;
            int btnW = cw2 * 4632 / 10000;
            int btnH = cw2 * 1342 / 10000;
            int btnOffsetX = boxW / 2 - btnW / 2;
            int halfBoxH = boxH / 2;
            int halfGap = gap / 2;
            int firstOffsetY = halfBoxH - halfGap - btnH;
            int secondOffsetY = halfBoxH + halfGap;
            int padding = btnH * 25 / 100;
            int btnX = this.contentX + boxX + btnOffsetX;
            int btnY = contentY + boxY + firstOffsetY;
            // The id passed to game.drawPanel (18001 for About, 18003 for Contact Support) is the
            // command that handleCommand handles for that button.
            RENRIRIO_Android_Main.game.drawPanel(btnX, btnY, btnW, btnH, btnX, btnY, btnW, btnH, 18001, 50, 0);
            game = RENRIRIO_Android_Main.game;
            TiledBitmapTexture image = actionBtnImage;
            int cornerW = imageW / 3;
            int cornerH = imageH / 3;
            game.drawScaledTiled(image, btnX, btnY, btnW, btnH, imageW, imageH, cornerW, cornerH, 1, 16777215, buttonScale);
            RENRIRIO_Android_Main.game.font.findNearestColor(16114810, 5317632);
            game = RENRIRIO_Android_Main.game;
            int textX = LayoutUtil.offset(this.contentX, boxX, btnOffsetX, padding);
            int textY = LayoutUtil.offset(contentY, boxY, firstOffsetY, padding);
            int padding2 = padding * 2;
            int textW = btnW - padding2;
            int textH = btnH - padding2;
            game.drawScaledText("About", textX, textY, textW, textH, 1);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            int secondY = contentY + boxY + secondOffsetY;
            RENRIRIO_Android_Main.game.drawPanel(btnX, secondY, btnW, btnH, btnX, secondY, btnW, btnH, 18003, 50, 0);
            RENRIRIO_Android_Main.game.drawScaledTiled(actionBtnImage, btnX, secondY, btnW, btnH, imageW, imageH, cornerW, cornerH, 1, 16777215, buttonScale);
            RENRIRIO_Android_Main.game.drawScaledText("Contact Support", btnX + padding, secondY + padding, textW, textH, 1);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        } else if (drawState == 5) {
            // Rules list: 17 buttons laid out in 2 columns in portrait or 4 in landscape. The
            // button width comes from the frame width, and the height from the help image's
            // aspect.
            TiledBitmapTexture help = helpBtnImage;
            if (help == null || !help.loaded) {
                if (help == null) {
                    help = new TiledBitmapTexture();
                    helpBtnImage = help;
                }
                help.load("/m2_game_help_btn.png");
            }
            game = RENRIRIO_Android_Main.game;
            int screenW = game.screenWidth;
            int screenH = game.screenHeight;
            int cw = this.contentWidth;
            int columns;
            int buttonW;
            if (screenW < screenH) {
                buttonW = cw * 3819 / 10000;
                columns = 2;
            } else {
                buttonW = cw * 1988 / 10000;
                columns = 4;
            }
            // (columns + 16) / columns is the ceiling of 17 / columns: 9 rows for 2 columns and 5
            // rows for 4.
            int rows = (columns + 16) / columns;
            TiledBitmapTexture helpImage = helpBtnImage;
            int imageW = helpImage.width;
            int imageH = helpImage.height;
            int buttonH = buttonW * imageH / imageW;
            // The horizontal gaps split the leftover width into columns + 1 equal parts. The
            // vertical gaps split the leftover height, after a margin at top and bottom, between
            // the rows.
            int gapX = (this.panelWidth - buttonW * columns) / (columns + 1);
            int marginY = cw * (screenW < screenH ? 25 : 15) / 1000;
            int freeH = this.panelHeight - buttonH * rows - marginY * 2;
            // rows is reduced first so the division counts gaps between rows rather than rows; 9
            // rows give 8 gaps.
            rows--;
            int gapY = freeH / rows;
            int startX = this.contentX + contentInsetX + gapX;
            int startY = contentY + this.contentInsetY + marginY;
            int padX = buttonW * 10 / 100;
            int padY = buttonH * 23 / 100;
            int slot = 0;
            for (int index = 0; index < 17; index++) {
                int col = slot % columns;
                int row = slot / columns;
                int x = col * buttonW + (col * gapX + startX);
                int y = row * buttonH + (row * gapY + startY);
                // Button index i sends command 18100 + i and shows string id 1005 + i. Index 0
                // sits in the top-left cell, and in portrait index 2 starts the second row.
                RENRIRIO_Android_Main.game.drawPanel(x, y, buttonW, buttonH, x, y, buttonW, buttonH, index + 18100, 50, 0);
                RENRIRIO_Android_Main.game.drawScaledTiled(helpBtnImage, x, y, buttonW, buttonH, imageW, imageH, imageW / 3, imageH / 3, 8, 16777215);
                RENRIRIO_Android_Main.game.font.findNearestColor(0, 16251886);
                String label = RENRIRIO_Android_Main.game.strings.getString(index + 1005);
                RENRIRIO_Android_Main.game.drawScaledText(label, x + padX, y + padY, buttonW - padX * 2, buttonH - padY * 2, 1);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
                slot++;
            }
        } else if (drawState == 0) {
            drawSettingsPage();
        } else if (drawState != 2 && drawState != 6 && drawState != 7) {
            if (drawState == 3) {
                // FAQ page: one button, 226/680 of the frame width and 81/468 of its height. It is
                // centred horizontally in the frame and vertically in the inner panel, and its
                // label uses 40% of the button height.
                TiledBitmapTexture faq = faqBtnImage;
                if (faq == null || !faq.loaded) {
                    if (faq == null) {
                        faq = new TiledBitmapTexture();
                        faqBtnImage = faq;
                    }
                    faq.load("/m2_faq_btn.png");
                }
                int cw = this.contentWidth;
                int buttonW = cw * 226 / 680;
                int buttonH = this.contentHeight * 81 / 468;
                int x = LayoutUtil.center(cw, buttonW, 2, this.contentX);
                int insetY = contentY + this.contentInsetY;
                int y = LayoutUtil.center(this.panelHeight, buttonH, 2, insetY);
                RENRIRIO_Android_Main.game.drawPanel(x, y, buttonW, buttonH, x, y, buttonW, buttonH, 18003, 50, 0);
                TiledBitmapTexture faqImage = faqBtnImage;
                int imageW = faqImage.width;
                int imageH = faqImage.height;
                int corner = imageH / 3;
                RENRIRIO_Android_Main.game.drawScaledTiled(faqImage, x, y, buttonW, buttonH, imageW, imageH, corner, corner, 1);
                RENRIRIO_Android_Main.game.font.findNearestColor(16115065, 7165258);
                int textH = buttonH * 4 / 10;
                int pad = (buttonH - textH) / 2;
                RENRIRIO_Android_Main.game.drawScaledText("Launch FAQ", x + pad, y + pad, buttonW - pad * 2, textH, 1);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            } else if (drawState == 8) {
                // Prompt 801 is drawn inline here. It uses the same layout as
                // drawDeleteConfirmDialog, with its own text and button ids.
                int dialog = this.accountDialogState;
                if (dialog == 801) {
                    game = RENRIRIO_Android_Main.game;
                    int screenH = game.screenHeight;
                    int screenW = game.screenWidth;
                    // Text scale in 14-bit fixed point: the target line height is 35/936 of the
                    // short side on screens up to about 1.4:1 and 27/468 above, divided by the
                    // renderer's line height. For example, short side 1080 on a long screen gives
                    // 62 px, and a 40 px line height makes the scale (62<<14)/40 = 25395, about
                    // 1.55.
                    int textScale = (((screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH) <= 22937
                            ? (screenW <= screenH ? screenW : screenH) * 35 / 936 : (screenW <= screenH ? screenW : screenH) * 27 / 468) << 14)
                            / game.textRenderer.lineHeight;
                    // Each doubled backslash in the literal puts one backslash into the string, at
                    // the points where the message breaks lines.
                    String message = new StringBuffer(4096)
                            .append("Clicking 'Delete'\\will start the deletion process.\\All game progress,\\virtual goods, and currency\\will be permanently removed and unrecoverable.\\\\Are you sure you want\\to delete your account?")
                            .toString();
                    game = RENRIRIO_Android_Main.game;
                    if (game.screenWidth < game.screenHeight) {
                        game.font.findNearestColor(0, 7686970);
                    } else {
                        game.titleFont.findNearestColor(0, 7686970);
                    }
                    int panelW = this.panelWidth;
                    long scaleLong = textScale;
                    // The wrap width and height are divided by the text scale so that, once the
                    // transform scales them back up, they match the panel. For example, panel
                    // width 800 at scale 25395 wraps at 800*16384/25395 = 516 units.
                    int textW = (int) (((long) (panelW << 14) << 14) / scaleLong) >> 14;
                    int panelH = this.panelHeight;
                    int textH = (int) (((long) (panelH << 14) << 14) / scaleLong) >> 14;
                    SpriteRenderer graphics = RENRIRIO_Android_Main.game.renderer;
                    int originX = this.contentX + contentInsetX;
                    int pivotX = panelW / 2 + originX << 14;
                    int originY = contentY + this.contentInsetY;
                    // The transform pivots at the panel's horizontal centre, 1/16 of its height
                    // below its top, which is the same point the text is anchored at. popMatrix
                    // below undoes it.
                    graphics.applyTransform(textScale, textScale, pivotX, panelH / 16 + originY << 14, 0);
                    game = RENRIRIO_Android_Main.game;
                    int textOriginX = this.contentX + contentInsetX;
                    int textX = this.panelWidth / 2 + textOriginX;
                    int textOriginY = contentY + this.contentInsetY;
                    game.drawWrappedText(true, message, textX, this.panelHeight / 16 + textOriginY, textW, textH, 0, game.textRenderer.lineHeight / 2, 1, -1);
                    RENRIRIO_Android_Main.game.renderer.popMatrix();
                    TiledBitmapTexture divider = this.deleteDividerImage;
                    if (divider == null || !divider.loaded) {
                        if (divider == null) {
                            divider = new TiledBitmapTexture();
                            this.deleteDividerImage = divider;
                        }
                        divider.load("/delete_account_divider.png");
                    }
                    TiledBitmapTexture dividerImage = this.deleteDividerImage;
                    int dividerImageW = dividerImage.width;
                    int dividerImageH = dividerImage.height;
                    int dividerW = this.panelWidth * 8 / 10;
                    int dividerH = dividerImageH * dividerW / dividerImageW;
                    int dividerOriginY = contentY + this.contentInsetY;
                    int dividerPanelH = this.panelHeight;
                    game = RENRIRIO_Android_Main.game;
                    // The divider is 80% of the panel width, keeps the image's aspect, and is
                    // centred on the frame. Its y comes from offsetBy given the panel height, 39
                    // (portrait) or 35 (landscape) over 48, and the panel top.
                    int dividerY = LayoutMath.offsetBy(dividerPanelH, game.screenWidth < game.screenHeight ? 39 : 35, 48, dividerOriginY);
                    int dividerOriginX = this.contentX;
                    int dividerX = this.contentWidth / 2 + dividerOriginX - dividerW / 2;
                    graphics = game.renderer;
                    int x1 = dividerX << 14;
                    int y1 = dividerY << 14;
                    int x2 = dividerX + dividerW << 14;
                    int y2 = dividerY + dividerH << 14;
                    // The sprite is drawn as a quad given by four 14-bit corners (top-left,
                    // top-right, bottom-left, bottom-right) over the full source image.
                    graphics.drawSpriteRegion(dividerImage, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, dividerImageW << 14, dividerImageH << 14, 16777215);
                    TiledBitmapTexture blue = this.deleteBlueBtnImage;
                    if (blue == null || !blue.loaded) {
                        if (blue == null) {
                            blue = new TiledBitmapTexture();
                            this.deleteBlueBtnImage = blue;
                        }
                        blue.load("/delete_account_btn_blue.png");
                    }
                    TiledBitmapTexture red = this.deleteRedBtnImage;
                    if (red == null || !red.loaded) {
                        if (red == null) {
                            red = new TiledBitmapTexture();
                            this.deleteRedBtnImage = red;
                        }
                        red.load("/delete_account_btn_red.png");
                    }
                    int cw = this.contentWidth;
                    int buttonW = cw * 226 / 680;
                    game = RENRIRIO_Android_Main.game;
                    // The button height is 41/468 of the frame height in portrait and 61/468 in
                    // landscape. The width is 226/680 of the frame width, as on the FAQ page.
                    int buttonH = (game.screenWidth < game.screenHeight ? 41 : 61) * this.contentHeight / 468;
                    // The two buttons are placed by GridLayout.position with 7/32 and 25/32 of the
                    // frame width. The single-button dialogs pass 16/32 instead.
                    int leftX = GridLayout.position(cw, buttonW, 7, 32, this.contentX);
                    int buttonOriginY = contentY + this.contentInsetY;
                    int leftY = GridLayout.position(this.panelHeight, buttonH, 23, 24, buttonOriginY);
                    // Cancel, the red button on the left, sends 18000, which the Back handling
                    // turns into page 0. Delete, the blue button on the right, sends 18202 to open
                    // confirmation 802.
                    game.drawPanel(leftX, leftY, buttonW, buttonH, leftX, leftY, buttonW, buttonH, 18000, 50, 0);
                    TiledBitmapTexture redImage = this.deleteRedBtnImage;
                    int redW = redImage.width;
                    int redH = redImage.height;
                    int redCorner = redH / 3;
                    RENRIRIO_Android_Main.game.drawScaledTiled(redImage, leftX, leftY, buttonW, buttonH, redW, redH, redCorner, redCorner, 1);
                    RENRIRIO_Android_Main.game.font.findNearestColor(16777215, 16777215);
                    game = RENRIRIO_Android_Main.game;
                    int padX = buttonW / 8;
                    int padY = buttonH / 8;
                    int labelW = buttonW * 3 / 4;
                    int labelH = buttonH * 3 / 4;
                    game.drawScaledText("Cancel", leftX + padX, leftY + padY, labelW, labelH, 1);
                    RENRIRIO_Android_Main.game.renderer.popMatrix();
                    int rightOriginX = this.contentX;
                    int rightX = GridLayout.position(this.contentWidth, buttonW, 25, 32, rightOriginX);
                    int rightOriginY = contentY + this.contentInsetY;
                    int rightY = GridLayout.position(this.panelHeight, buttonH, 23, 24, rightOriginY);
                    RENRIRIO_Android_Main.game.drawPanel(rightX, rightY, buttonW, buttonH, rightX, rightY, buttonW, buttonH, 18202, 50, 0);
                    TiledBitmapTexture blueImage = this.deleteBlueBtnImage;
                    int blueW = blueImage.width;
                    int blueH = blueImage.height;
                    int blueCorner = blueH / 3;
                    RENRIRIO_Android_Main.game.drawScaledTiled(blueImage, rightX, rightY, buttonW, buttonH, blueW, blueH, blueCorner, blueCorner, 1);
                    RENRIRIO_Android_Main.game.font.findNearestColor(16777215, 16777215);
                    RENRIRIO_Android_Main.game.drawScaledText("Delete", rightX + padX, rightY + padY, labelW, labelH, 1);
                    RENRIRIO_Android_Main.game.renderer.popMatrix();
                } else if (dialog == 806) {
                    drawCancelDeletionDialog();
                } else if (dialog == 802) {
                    drawDeleteConfirmDialog();
                } else if (dialog == 803) {
                    // Request-sent message (803): the same text and divider layout as 801, with a
                    // single centred OK button that sends 18000.
                    game = RENRIRIO_Android_Main.game;
                    int screenH = game.screenHeight;
                    int screenW = game.screenWidth;
                    int textScale = (((screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH) <= 22937
                            ? (screenW <= screenH ? screenW : screenH) * 35 / 936 : (screenW <= screenH ? screenW : screenH) * 27 / 468) << 14)
                            / game.textRenderer.lineHeight;
                    String message = new StringBuffer(4096)
                            .append("Account deletion request\\has been successfully sent.\\\\Your data is scheduled to be deleted.\\\\You will be notified when request is completed.")
                            .toString();
                    game = RENRIRIO_Android_Main.game;
                    if (game.screenWidth < game.screenHeight) {
                        game.font.findNearestColor(0, 7686970);
                    } else {
                        game.titleFont.findNearestColor(0, 7686970);
                    }
                    int panelW = this.panelWidth;
                    long scaleLong = textScale;
                    int textW = (int) (((long) (panelW << 14) << 14) / scaleLong) >> 14;
                    int panelH = this.panelHeight;
                    int textH = (int) (((long) (panelH << 14) << 14) / scaleLong) >> 14;
                    SpriteRenderer graphics = RENRIRIO_Android_Main.game.renderer;
                    int originX = this.contentX + contentInsetX;
                    int pivotX = panelW / 2 + originX << 14;
                    int originY = contentY + this.contentInsetY;
                    graphics.applyTransform(textScale, textScale, pivotX, panelH / 16 + originY << 14, 0);
                    game = RENRIRIO_Android_Main.game;
                    int textOriginX = this.contentX + contentInsetX;
                    int textX = this.panelWidth / 2 + textOriginX;
                    int textOriginY = contentY + this.contentInsetY;
                    game.drawWrappedText(true, message, textX, this.panelHeight / 16 + textOriginY, textW, textH, 0, game.textRenderer.lineHeight / 2, 1, -1);
                    RENRIRIO_Android_Main.game.renderer.popMatrix();
                    TiledBitmapTexture divider = this.deleteDividerImage;
                    if (divider == null || !divider.loaded) {
                        if (divider == null) {
                            divider = new TiledBitmapTexture();
                            this.deleteDividerImage = divider;
                        }
                        divider.load("/delete_account_divider.png");
                    }
                    TiledBitmapTexture dividerImage = this.deleteDividerImage;
                    int dividerImageW = dividerImage.width;
                    int dividerImageH = dividerImage.height;
                    int dividerW = this.panelWidth * 8 / 10;
                    int dividerH = dividerImageH * dividerW / dividerImageW;
                    int dividerOriginY = contentY + this.contentInsetY;
                    int dividerPanelH = this.panelHeight;
                    game = RENRIRIO_Android_Main.game;
                    int dividerY = LayoutMath.offsetBy(dividerPanelH, game.screenWidth < game.screenHeight ? 39 : 35, 48, dividerOriginY);
                    int dividerOriginX = this.contentX;
                    int dividerX = this.contentWidth / 2 + dividerOriginX - dividerW / 2;
                    graphics = game.renderer;
                    int x1 = dividerX << 14;
                    int y1 = dividerY << 14;
                    int x2 = dividerX + dividerW << 14;
                    int y2 = dividerY + dividerH << 14;
                    graphics.drawSpriteRegion(dividerImage, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, dividerImageW << 14, dividerImageH << 14, 16777215);
                    TiledBitmapTexture red = this.deleteRedBtnImage;
                    if (red == null || !red.loaded) {
                        if (red == null) {
                            red = new TiledBitmapTexture();
                            this.deleteRedBtnImage = red;
                        }
                        red.load("/delete_account_btn_red.png");
                    }
                    int cw = this.contentWidth;
                    int buttonW = cw * 226 / 680;
                    game = RENRIRIO_Android_Main.game;
                    int buttonH = (game.screenWidth < game.screenHeight ? 41 : 61) * this.contentHeight / 468;
                    int buttonX = GridLayout.position(cw, buttonW, 16, 32, this.contentX);
                    int buttonOriginY = contentY + this.contentInsetY;
                    int buttonY = GridLayout.position(this.panelHeight, buttonH, 23, 24, buttonOriginY);
                    game.drawPanel(buttonX, buttonY, buttonW, buttonH, buttonX, buttonY, buttonW, buttonH, 18000, 50, 0);
                    TiledBitmapTexture redImage = this.deleteRedBtnImage;
                    int redW = redImage.width;
                    int redH = redImage.height;
                    int redCorner = redH / 3;
                    RENRIRIO_Android_Main.game.drawScaledTiled(redImage, buttonX, buttonY, buttonW, buttonH, redW, redH, redCorner, redCorner, 1);
                    RENRIRIO_Android_Main.game.font.findNearestColor(16777215, 16777215);
                    RENRIRIO_Android_Main.game.drawScaledText("OK", buttonW / 8 + buttonX, buttonH / 8 + buttonY, buttonW * 3 / 4, buttonH * 3 / 4, 1);
                    RENRIRIO_Android_Main.game.renderer.popMatrix();
                } else if (dialog == 807) {
                    drawDeletionCanceledDialog();
                } else if (dialog == 804) {
                    // 804 and 805 share drawMessageDialog, and only their text differs.
                    drawMessageDialog("Something went wrong.\\\\Try again.");
                } else if (dialog == 805) {
                    drawMessageDialog("Network connection is required to delete account");
                }
            }
        } else {
            drawScrollText();
        }
        // Decorations are drawn over the page content and under any popup or notice.
        drawDecorations();
        if (RENRIRIO_Android_Main.game.adManager.isShowing) {
            RENRIRIO_Android_Main.game.drawScrollBars();
        }
        game = RENRIRIO_Android_Main.game;
        PopupController popups = game.popup;
        // The popup is drawn only while this screen is the game's current screen.
        if (popups.state != 0 && game.currentScreen == this) {
            popups.draw();
        }
        game = RENRIRIO_Android_Main.game;
        // While the restore notice shows, it is drawn over everything and a full-screen rectangle
        // with id 1326 is queued, so any tap dismisses it. pointerInsideNotice records whether a
        // press lies within the screen bounds.
        if (game.restoreNoticeShown) {
            game.drawRestoreNotice();
            game = RENRIRIO_Android_Main.game;
            game.renderer.queueRect(0, 0, game.screenWidth, game.screenHeight, 1326, 64);
            game = RENRIRIO_Android_Main.game;
            int pointerX;
            int pointerY;
            boolean inside;
            if (game.touchDown && (pointerX = game.touchX) >= 0 && pointerX <= game.screenWidth
                    && (pointerY = game.touchY) >= 0 && pointerY <= game.screenHeight) {
                inside = true;
            } else {
                inside = false;
            }
            game.pointerInsideNotice = inside;
        }
        // Restores the layout mode saved at the top, before the messages are drawn and the frame
        // is flushed.
        RENRIRIO_Android_Main.game.applyLayoutFlags(savedMode, true);
        RENRIRIO_Android_Main.game.messages.draw();
        RENRIRIO_Android_Main.game.flushFrame();
        finishFrame();
    }

    @Override
    public final void onEnter(int mode) {
        // Runs on every entry. It resets input and clears both blocking flags, so neither a
        // pending account request nor a blocked task still stops input after re-entry.
        BaseScreen.resetInput();
        selectedOption = 5;
        int index = 0;
        requestPending = false;
        this.inputBlocked = false;
        // the toggle rows drawSettingsPage draws: Music, Sound, Handedness (when shown), Auto-Complete, Card Speed, Notifications
        layoutMode = handedness == 1 ? 6 : 5;
        // loadImages reloads most of its images on every entry, including ones that are already
        // loaded.
        loadImages();
        StringBuffer buffer = new StringBuffer(32767);
        // About text: the registered sign is appended as a char. The {push ...}...{pop} spans wrap
        // the phrases Share Feedback, Terms of Service and Privacy Policy in inline markup for the
        // text drawer.
        buffer.append("Thanks for playing Chinese Solitaire Deluxe" + String.valueOf('\u00ae') + " 2 v");
        buffer.append("4.86.0!\\\\\\\\Explore the social features, competitive play, and all new graphics.\\\\\\Sign in to Facebook to earn bonus coins when your friends play!\\\\\\You can win COINS by winning any game! Tap any of the palette buttons to go to the store, where you can purchase great new card fronts, card backs, and tables.\\\\\\Enjoy the game, and feel free to send any feedback our way! We're always listening.\\\\\\{push c=109,141,230;cf=186,202,248;menu=-35;hs=997}Share Feedback{pop}\\\\\\Use of this application is governed by Example Studio's {push c=109,141,230;cf=186,202,248;menu=-33;hs=999}Terms of Service{pop}\\\\\\Collection and use of personal data are subject to Example Studio's {push c=109,141,230;cf=186,202,248;menu=-34;hs=998}Privacy Policy{pop}");
        // The user id and build number are added only for a positive uid. If the package info
        // cannot be read, the build number shows 0.
        if (RENRIRIO_Android_Main.game.uid > 0) {
            buffer.append("\\\\\\Your Example Studio user id: ");
            buffer.append(RENRIRIO_Android_Main.game.uid);
            buffer.append("\\\\\\Build number: ");
            Context applicationContext = RENRIRIO_Android_Application.instance.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            String packageName = applicationContext.getPackageName();
            int versionCode = 0;
            try {
                versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // the build number stays 0 when the package info is missing
            }
            buffer.append(String.valueOf(versionCode));
        }
        aboutText = buffer.toString();
        // Mode 1 is a fresh opening: it logs a Settings open event, picks the page and resets the
        // scroll fraction. Other modes keep the current page and scroll position.
        if (mode == 1) {
            if (RENRIRIO_Android_Main.game.analytics != null) {
                AnalyticsEvent event = MathUtil4.createEvent("button:clicked", "feature", "game", "popup_type", "Settings");
                event.putString("action", "open");
                event.send();
            }
            int pending = pendingState;
            if (pending != 0) {
                screenState = pending;
                pendingState = 0;
            } else {
                // pendingRulesGame is not cleared here. Back from page 6 later resets it to -1 and
                // returns to rulesReturnScreen.
                int rulesGame = RENRIRIO_Android_Main.game.pendingRulesGame;
                if (rulesGame != -1) {
                    rulesGameIndex = rulesGame;
                    screenState = 6;
                } else {
                    selectedTab = 0;
                    screenState = 0;
                }
            }
            scrollFraction = 0;
        }
        GameState game = RENRIRIO_Android_Main.game;
        int screenW = game.screenWidth;
        game.font.findNearestColor(0, 16777215);
        // Index 6 stays unset. Pages 5 and 6 take their titles from labels[5] and the strings
        // table, so drawFrame never reads labels[6].
        String[] labels = menuLabels;
        labels[0] = "Global Settings";
        labels[1] = "Tutorial";
        labels[2] = "About";
        labels[3] = "Frequently Asked Questions";
        labels[4] = "Support";
        labels[5] = "Rules and Scoring";
        labels[7] = "Leaderboards";
        labels[8] = "Delete Account";
        // The sixteen option labels come from string ids 916..931.
        for (; index < 16; index++) {
            optionLabels[index] = RENRIRIO_Android_Main.game.strings.getString(index + 916);
        }
        this.scrollDirty = true;
    }

    /**
     * An open popup takes the pointer exclusively. Otherwise the scroller
     * gets it, unless tab 1 is blocked by an unfinished launch. On tab 1 the stats panel only sees
     * events while the scroller is idle, so a drag does not also act there.
     */
    @Override
    public final void onTouch(int event) {
        TouchScroller scroller = this.scroller;
        if (RENRIRIO_Android_Main.game.popup.state != 0) {
            RENRIRIO_Android_Main.game.popup.onTouch(event);
            return;
        }
        GameState game = RENRIRIO_Android_Main.game;
        PopupController popups = game.popup;
        if (popups.state != 0) {
            popups.onTouch(event);
            return;
        }
        if (selectedTab != 1 || !this.inputBlocked) {
            scroller.handleEvent(event);
            if (scroller.state == 0 && selectedTab == 1) {
                RENRIRIO_Android_Main.game.statsPanel.handleEvent(event);
            }
        }
    }

    /**
     * Adds the ornament sprites for the current page over the content: a pair near the header on
     * pages 6 and 7, and pairs placed around the content on pages 2, 3 and 4. Pages 0, 1, 5 and 8
     * get none. It relies on draw and drawFrame having set this frame's geometry and loaded the
     * frame and stroke images it measures.
     */
    public final void drawDecorations() {
        int state = this.screenState;
        if (state != 0) {
            if (state == 6 || state == 7) {
                TiledBitmapTexture left = this.decorImage21;
                if (left == null || !left.loaded) {
                    if (left == null) {
                        left = new TiledBitmapTexture();
                        this.decorImage21 = left;
                    }
                    left.load("/m2_decor_21.png");
                }
                TiledBitmapTexture right = this.decorImage22;
                if (right == null || !right.loaded) {
                    if (right == null) {
                        right = new TiledBitmapTexture();
                        this.decorImage22 = right;
                    }
                    right.load("/m2_decor_22.png");
                }
                TiledBitmapTexture leftDecor = this.decorImage21;
                int imageW = leftDecor.width;
                int imageH = leftDecor.height;
                GameState game = RENRIRIO_Android_Main.game;
                int screenH = game.screenHeight;
                int screenW = game.screenWidth;
                int aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
                int frame = this.frameSize;
                int decorW;
                int decorOffset;
                // The sizes come from frameSize. For example, frameSize 1256 on a long screen
                // makes the left ornament 1256*1043/10000 = 131 wide and shifts its centre
                // 1256*2941/10000 = 369 left of the frame centre.
                if (aspect <= 22937) {
                    decorW = frame * 1274 / 10000;
                    decorOffset = frame * 3188 / 10000;
                } else {
                    decorW = frame * 1043 / 10000;
                    decorOffset = frame * 2941 / 10000;
                }
                int decorH = imageH * decorW / imageW;
                int decorY = ScaleUtil.fraction(decorH, 56, 62, contentY + contentInsetY);
                int originX = this.contentX;
                int decorX = this.contentWidth / 2 + originX - decorW / 2 - decorOffset;
                SpriteRenderer graphics = game.renderer;
                int x1 = decorX << 14;
                int y1 = decorY << 14;
                int x2 = decorX + decorW << 14;
                int y2 = decorY + decorH << 14;
                graphics.drawSpriteRegion(leftDecor, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, imageW << 14, imageH << 14, 16777215);
                TiledBitmapTexture rightDecor = this.decorImage22;
                int rightImageW = rightDecor.width;
                int rightImageH = rightDecor.height;
                game = RENRIRIO_Android_Main.game;
                screenH = game.screenHeight;
                screenW = game.screenWidth;
                aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
                frame = this.frameSize;
                int rightW;
                int rightOffset;
                if (aspect <= 22937) {
                    rightW = frame * 1379 / 10000;
                    rightOffset = frame * 3082 / 10000;
                } else {
                    rightW = frame * 1125 / 10000;
                    rightOffset = frame * 2987 / 10000;
                }
                int rightH = rightImageH * rightW / rightImageW;
                int rightY = ScaleUtil.fraction(rightH, 67, 72, contentY + contentInsetY);
                originX = this.contentX;
                // The right ornament mirrors the left one about the frame centre, using its own
                // width and offset ratios and a different height fraction.
                int rightX = this.contentWidth / 2 + originX + rightOffset - rightW / 2;
                graphics = game.renderer;
                x1 = rightX << 14;
                y1 = rightY << 14;
                x2 = rightX + rightW << 14;
                y2 = rightY + rightH << 14;
                graphics.drawSpriteRegion(rightDecor, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, rightImageW << 14, rightImageH << 14, 16777215);
                return;
            }
            if (state == 2) {
                TiledBitmapTexture top = this.decorImage23;
                if (top == null || !top.loaded) {
                    if (top == null) {
                        top = new TiledBitmapTexture();
                        this.decorImage23 = top;
                    }
                    top.load("/m2_decor_23.png");
                }
                TiledBitmapTexture bottom = this.decorImage24;
                if (bottom == null || !bottom.loaded) {
                    if (bottom == null) {
                        bottom = new TiledBitmapTexture();
                        this.decorImage24 = bottom;
                    }
                    bottom.load("/m2_decor_24.png");
                }
                int scale = getScaleFactor();
                // bottomInset reads leaderboardStrokeImage and pregameFrameImage without loading
                // them. drawFrame has already loaded both earlier in the same draw.
                int bottomInset = ((int) ((long) (leaderboardStrokeImage.height * 6 / 210 << 14) * getScaleFactor() >> 14) >> 14)
                        + ((int) ((long) (pregameFrameImage.height * 28 / 120 << 14) * scale >> 14) >> 14);
                TiledBitmapTexture topDecor = this.decorImage23;
                int imageW = topDecor.width;
                int imageH = topDecor.height;
                // Page 2 (About): the top ornament, 110/680 of the frame width, sits at the inner
                // panel's left edge. The bottom one, 79/680 wide, is placed by alignEnd from the
                // frame's right side with bottomInset.
                int decorW = this.contentWidth * 110 / 680;
                int decorH = imageH * decorW / imageW;
                int decorX = this.contentX + contentInsetX;
                int decorY = ScaleUtil.fraction(decorH, 82, 100, contentY + contentInsetY);
                SpriteRenderer graphics = RENRIRIO_Android_Main.game.renderer;
                int x1 = decorX << 14;
                int y1 = decorY << 14;
                int x2 = decorX + decorW << 14;
                int y2 = decorH + decorY << 14;
                graphics.drawSpriteRegion(topDecor, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, imageW << 14, imageH << 14, 16777215);
                TiledBitmapTexture bottomDecor = this.decorImage24;
                int bottomImageW = bottomDecor.width;
                int bottomImageH = bottomDecor.height;
                int cw = this.contentWidth;
                int bottomW = cw * 79 / 680;
                int bottomH = bottomImageH * bottomW / bottomImageW;
                int bottomX = MathUtil3.alignEnd(this.contentX, cw, bottomInset, bottomW);
                int bottomY = ScaleUtil.fraction(bottomH, 90, 100, contentY + contentHeight - bottomInset);
                graphics = RENRIRIO_Android_Main.game.renderer;
                x1 = bottomX << 14;
                y1 = bottomY << 14;
                x2 = bottomX + bottomW << 14;
                y2 = bottomY + bottomH << 14;
                graphics.drawSpriteRegion(bottomDecor, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, bottomImageW << 14, bottomImageH << 14, 16777215);
                return;
            }
            if (state == 3) {
                TiledBitmapTexture left = this.decorImage13;
                if (left == null || !left.loaded) {
                    if (left == null) {
                        left = new TiledBitmapTexture();
                        this.decorImage13 = left;
                    }
                    left.load("/m2_decor_13.png");
                }
                TiledBitmapTexture right = this.decorImage14;
                if (right == null || !right.loaded) {
                    if (right == null) {
                        right = new TiledBitmapTexture();
                        this.decorImage14 = right;
                    }
                    right.load("/m2_decor_14.png");
                }
                TiledBitmapTexture leftDecor = this.decorImage13;
                int imageW = leftDecor.width;
                int imageH = leftDecor.height;
                int cw = this.contentWidth;
                int decorW = cw * 111 / 680;
                int decorH = imageH * decorW / imageW;
                int buttonW = cw * 226 / 680;
                int originX = this.contentX + contentInsetX;
                // Page 3 ornaments flank the Launch FAQ button. buttonW repeats that button's
                // width, so the left ornament ends where the button starts and the right one
                // starts where it ends. The button is centred in the frame and these in the panel,
                // which agree because page 3's panel is itself centred.
                int decorX = (panelWidth - buttonW) / 2 + originX - decorW;
                int originY = contentY + contentInsetY;
                int decorY = LayoutUtil.center(panelHeight, decorH, 2, originY);
                SpriteRenderer graphics = RENRIRIO_Android_Main.game.renderer;
                int x1 = decorX << 14;
                int y1 = decorY << 14;
                int y2 = decorY + decorH << 14;
                int x2 = decorX + decorW << 14;
                graphics.drawSpriteRegion(leftDecor, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, imageW << 14, imageH << 14, 16777215);
                TiledBitmapTexture rightDecor = this.decorImage14;
                int rightImageW = rightDecor.width;
                int rightImageH = rightDecor.height;
                int rightW = this.contentWidth * 106 / 680;
                int rightH = rightImageH * rightW / rightImageW;
                int rightOriginX = this.contentX + contentInsetX;
                int rightX = (panelWidth + buttonW) / 2 + rightOriginX;
                int rightOriginY = contentY + contentInsetY;
                int rightY = LayoutUtil.center(panelHeight, rightH, 2, rightOriginY);
                graphics = RENRIRIO_Android_Main.game.renderer;
                x1 = rightX << 14;
                y1 = rightY << 14;
                x2 = rightX + rightW << 14;
                y2 = rightY + rightH << 14;
                graphics.drawSpriteRegion(rightDecor, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, rightImageW << 14, rightImageH << 14, 16777215);
                return;
            }
            if (state == 4) {
                TiledBitmapTexture top = this.decorImage23;
                if (top == null || !top.loaded) {
                    if (top == null) {
                        top = new TiledBitmapTexture();
                        this.decorImage23 = top;
                    }
                    top.load("/m2_decor_23.png");
                }
                TiledBitmapTexture bottom = this.decorImage24;
                if (bottom == null || !bottom.loaded) {
                    if (bottom == null) {
                        bottom = new TiledBitmapTexture();
                        this.decorImage24 = bottom;
                    }
                    bottom.load("/m2_decor_24.png");
                }
                TiledBitmapTexture topDecor = this.decorImage23;
                int imageW = topDecor.width;
                int imageH = topDecor.height;
                int decorW = this.contentWidth * 2018 / 10000;
                int decorH = imageH * decorW / imageW;
                // Page 4: frameBorder is 28/120 of the frame image width, scaled. The top ornament
                // starts 1.2 borders from the frame's left edge, and the bottom one is placed by
                // alignEnd with the same offset.
                int frameBorder = (int) ((long) (pregameFrameImage.width * 28 / 120 << 14) * getScaleFactor() >> 14) >> 14;
                int originX = this.contentX;
                int borderOffset = frameBorder * 120 / 100;
                int decorX = originX + borderOffset;
                int decorY = MathUtil3.alignEnd(contentY, contentHeight, decorH, frameBorder);
                SpriteRenderer graphics = RENRIRIO_Android_Main.game.renderer;
                TiledBitmapTexture image = this.decorImage23;
                int x1 = decorX << 14;
                int y1 = decorY << 14;
                int x2 = decorX + decorW << 14;
                int y2 = decorY + decorH << 14;
                graphics.drawSpriteRegion(image, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, imageW << 14, imageH << 14, 16777215);
                TiledBitmapTexture bottomDecor = this.decorImage24;
                int bottomImageW = bottomDecor.width;
                int bottomImageH = bottomDecor.height;
                int cw = this.contentWidth;
                int bottomW = cw * 106 / 680;
                int bottomH = bottomImageH * bottomW / bottomImageW;
                int bottomX = MathUtil3.alignEnd(this.contentX, cw, bottomW, borderOffset);
                int bottomY = ScaleUtil.fraction(frameBorder, 110, 100, contentY + contentHeight - bottomH);
                graphics = RENRIRIO_Android_Main.game.renderer;
                x1 = bottomX << 14;
                y1 = bottomY << 14;
                x2 = bottomX + bottomW << 14;
                y2 = bottomY + bottomH << 14;
                graphics.drawSpriteRegion(bottomDecor, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, bottomImageW << 14, bottomImageH << 14, 16777215);
            }
        }
    }

    /**
     * Draws confirmation 802 inside the page 8 panel: scaled, wrapped text, a divider, and two
     * buttons. No is red, sends 18000 and returns to page 0. Yes is blue and sends 18206, which
     * starts the deletion request. The layout matches prompt 801 in draw.
     */
    public final void drawDeleteConfirmDialog() {
        GameState game = RENRIRIO_Android_Main.game;
        int screenH = game.screenHeight;
        int screenW = game.screenWidth;
        int aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
        int landscapeRatio = 35;
        // Both branches of the inner ternary pick the screen's shorter side as the base for the
        // line height.
        int textScale = ((aspect <= 22937 ? (screenW <= screenH ? screenW : screenH) * 35 / 936 : (screenW <= screenH ? screenW : screenH) * 27 / 468) << 14) / game.textRenderer.lineHeight;
        String message = new StringBuffer(4096)
                .append("After clicking 'Yes',\\your account will be\\queued for deletion.\\\\The process may take several days.\\\\Do you confirm\\your account deletion?")
                .toString();
        game = RENRIRIO_Android_Main.game;
        if (game.screenWidth < game.screenHeight) {
            game.font.findNearestColor(0, 7686970);
        } else {
            game.titleFont.findNearestColor(0, 7686970);
        }
        int panelW = this.panelWidth;
        long scaleLong = textScale;
        // The value is widened to long before the second shift, so the fixed-point division by the
        // scale cannot overflow an int for realistic panel widths.
        int textW = (int) (((long) (panelW << 14) << 14) / scaleLong) >> 14;
        int panelH = this.panelHeight;
        int textH = (int) (((long) (panelH << 14) << 14) / scaleLong) >> 14;
        SpriteRenderer graphics = RENRIRIO_Android_Main.game.renderer;
        int originX = this.contentX + contentInsetX;
        int pivotX = panelW / 2 + originX << 14;
        int originY = contentY + contentInsetY;
        graphics.applyTransform(textScale, textScale, pivotX, panelH / 16 + originY << 14, 0);
        game = RENRIRIO_Android_Main.game;
        int textOriginX = this.contentX + contentInsetX;
        int textX = this.panelWidth / 2 + textOriginX;
        int textOriginY = contentY + contentInsetY;
        game.drawWrappedText(true, message, textX, this.panelHeight / 16 + textOriginY, textW, textH, 0, game.textRenderer.lineHeight / 2, 1, -1);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        TiledBitmapTexture divider = this.deleteDividerImage;
        if (divider == null || !divider.loaded) {
            if (divider == null) {
                divider = new TiledBitmapTexture();
                this.deleteDividerImage = divider;
            }
            divider.load("/delete_account_divider.png");
        }
        TiledBitmapTexture dividerImage = this.deleteDividerImage;
        int dividerImageW = dividerImage.width;
        int dividerImageH = dividerImage.height;
        int dividerW = this.panelWidth * 8 / 10;
        int dividerH = dividerImageH * dividerW / dividerImageW;
        int dividerOriginY = contentY + contentInsetY;
        int dividerPanelH = this.panelHeight;
        game = RENRIRIO_Android_Main.game;
        int dividerY = LayoutMath.offsetBy(dividerPanelH, game.screenWidth < game.screenHeight ? 39 : landscapeRatio, 48, dividerOriginY);
        int dividerOriginX = this.contentX;
        int dividerX = this.contentWidth / 2 + dividerOriginX - dividerW / 2;
        graphics = game.renderer;
        int x1 = dividerX << 14;
        int y1 = dividerY << 14;
        int x2 = dividerW + dividerX << 14;
        int y2 = dividerY + dividerH << 14;
        graphics.drawSpriteRegion(dividerImage, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, dividerImageW << 14, dividerImageH << 14, 16777215);
        TiledBitmapTexture blue = this.deleteBlueBtnImage;
        if (blue == null || !blue.loaded) {
            if (blue == null) {
                blue = new TiledBitmapTexture();
                this.deleteBlueBtnImage = blue;
            }
            blue.load("/delete_account_btn_blue.png");
        }
        TiledBitmapTexture red = this.deleteRedBtnImage;
        if (red == null || !red.loaded) {
            if (red == null) {
                red = new TiledBitmapTexture();
                this.deleteRedBtnImage = red;
            }
            red.load("/delete_account_btn_red.png");
        }
        int cw = this.contentWidth;
        int buttonW = cw * 226 / 680;
        game = RENRIRIO_Android_Main.game;
        // contentHeight here is the frame height set by draw, not the inner panel height.
        int buttonH = (game.screenWidth < game.screenHeight ? 41 : 61) * contentHeight / 468;
        int leftX = GridLayout.position(cw, buttonW, 7, 32, this.contentX);
        int buttonOriginY = contentY + contentInsetY;
        int leftY = GridLayout.position(this.panelHeight, buttonH, 23, 24, buttonOriginY);
        game.drawPanel(leftX, leftY, buttonW, buttonH, leftX, leftY, buttonW, buttonH, 18000, 50, 0);
        TiledBitmapTexture redImage = this.deleteRedBtnImage;
        int redW = redImage.width;
        int redH = redImage.height;
        int redCorner = redH / 3;
        RENRIRIO_Android_Main.game.drawScaledTiled(redImage, leftX, leftY, buttonW, buttonH, redW, redH, redCorner, redCorner, 1);
        RENRIRIO_Android_Main.game.font.findNearestColor(16777215, 16777215);
        game = RENRIRIO_Android_Main.game;
        int padX = buttonW / 8;
        int padY = buttonH / 8;
        int labelW = buttonW * 3 / 4;
        int labelH = buttonH * 3 / 4;
        // The red and blue images carry different labels across the dialogs. Here red is No and
        // blue is Yes.
        game.drawScaledText("No", leftX + padX, leftY + padY, labelW, labelH, 1);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        int rightOriginX = this.contentX;
        int rightX = GridLayout.position(this.contentWidth, buttonW, 25, 32, rightOriginX);
        int rightOriginY = contentY + contentInsetY;
        int rightY = GridLayout.position(this.panelHeight, buttonH, 23, 24, rightOriginY);
        RENRIRIO_Android_Main.game.drawPanel(rightX, rightY, buttonW, buttonH, rightX, rightY, buttonW, buttonH, 18206, 50, 0);
        TiledBitmapTexture blueImage = this.deleteBlueBtnImage;
        int blueW = blueImage.width;
        int blueH = blueImage.height;
        int blueCorner = blueH / 3;
        RENRIRIO_Android_Main.game.drawScaledTiled(blueImage, rightX, rightY, buttonW, buttonH, blueW, blueH, blueCorner, blueCorner, 1);
        RENRIRIO_Android_Main.game.font.findNearestColor(16777215, 16777215);
        RENRIRIO_Android_Main.game.drawScaledText("Yes", rightX + padX, rightY + padY, labelW, labelH, 1);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
    }

    /**
     * Prompt 806, reached when removeRequested is not 0. Continue (18000) closes it and leaves the
     * deletion in place; Cancel (18207) sends the cancel request.
     */
    public final void drawCancelDeletionDialog() {
        GameState game = RENRIRIO_Android_Main.game;
        int screenH = game.screenHeight;
        int screenW = game.screenWidth;
        int aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
        int landscapeRatio = 35;
        // This uses the same text scale and wrap logic as the other account dialogs, so all page 8
        // messages share one type size.
        int textScale = ((aspect <= 22937 ? (screenW <= screenH ? screenW : screenH) * 35 / 936 : (screenW <= screenH ? screenW : screenH) * 27 / 468) << 14) / game.textRenderer.lineHeight;
        String message = new StringBuffer(4096)
                .append("Clicking 'Cancel'\\will stop the deletion process.\\All game progress,\\virtual goods, and currency\\will be preserved and remain accessible.\\\\Are you sure you want\\to cancel the deletion of your account?")
                .toString();
        game = RENRIRIO_Android_Main.game;
        if (game.screenWidth < game.screenHeight) {
            game.font.findNearestColor(0, 7686970);
        } else {
            game.titleFont.findNearestColor(0, 7686970);
        }
        int panelW = this.panelWidth;
        long scaleLong = textScale;
        int textW = (int) (((long) (panelW << 14) << 14) / scaleLong) >> 14;
        int panelH = this.panelHeight;
        int textH = (int) (((long) (panelH << 14) << 14) / scaleLong) >> 14;
        SpriteRenderer graphics = RENRIRIO_Android_Main.game.renderer;
        int originX = this.contentX + contentInsetX;
        int pivotX = panelW / 2 + originX << 14;
        int originY = contentY + contentInsetY;
        graphics.applyTransform(textScale, textScale, pivotX, panelH / 16 + originY << 14, 0);
        game = RENRIRIO_Android_Main.game;
        int textOriginX = this.contentX + contentInsetX;
        int textX = this.panelWidth / 2 + textOriginX;
        int textOriginY = contentY + contentInsetY;
        game.drawWrappedText(true, message, textX, this.panelHeight / 16 + textOriginY, textW, textH, 0, game.textRenderer.lineHeight / 2, 1, -1);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        TiledBitmapTexture divider = this.deleteDividerImage;
        if (divider == null || !divider.loaded) {
            if (divider == null) {
                divider = new TiledBitmapTexture();
                this.deleteDividerImage = divider;
            }
            divider.load("/delete_account_divider.png");
        }
        TiledBitmapTexture dividerImage = this.deleteDividerImage;
        int dividerImageW = dividerImage.width;
        int dividerImageH = dividerImage.height;
        int dividerW = this.panelWidth * 8 / 10;
        int dividerH = dividerImageH * dividerW / dividerImageW;
        int dividerOriginY = contentY + contentInsetY;
        int dividerPanelH = this.panelHeight;
        game = RENRIRIO_Android_Main.game;
        int dividerY = LayoutMath.offsetBy(dividerPanelH, game.screenWidth < game.screenHeight ? 39 : landscapeRatio, 48, dividerOriginY);
        int dividerOriginX = this.contentX;
        int dividerX = this.contentWidth / 2 + dividerOriginX - dividerW / 2;
        graphics = game.renderer;
        int x1 = dividerX << 14;
        int y1 = dividerY << 14;
        int x2 = dividerW + dividerX << 14;
        int y2 = dividerY + dividerH << 14;
        graphics.drawSpriteRegion(dividerImage, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, dividerImageW << 14, dividerImageH << 14, 16777215);
        TiledBitmapTexture blue = this.deleteBlueBtnImage;
        if (blue == null || !blue.loaded) {
            if (blue == null) {
                blue = new TiledBitmapTexture();
                this.deleteBlueBtnImage = blue;
            }
            blue.load("/delete_account_btn_blue.png");
        }
        TiledBitmapTexture red = this.deleteRedBtnImage;
        if (red == null || !red.loaded) {
            if (red == null) {
                red = new TiledBitmapTexture();
                this.deleteRedBtnImage = red;
            }
            red.load("/delete_account_btn_red.png");
        }
        int cw = this.contentWidth;
        int buttonW = cw * 226 / 680;
        game = RENRIRIO_Android_Main.game;
        int buttonH = (game.screenWidth < game.screenHeight ? 41 : 61) * contentHeight / 468;
        // The buttons sit at 7/32 and 25/32 of the frame width, so Continue takes the place of No
        // and Cancel in the other prompts.
        int leftX = GridLayout.position(cw, buttonW, 7, 32, this.contentX);
        int buttonOriginY = contentY + contentInsetY;
        int leftY = GridLayout.position(this.panelHeight, buttonH, 23, 24, buttonOriginY);
        game.drawPanel(leftX, leftY, buttonW, buttonH, leftX, leftY, buttonW, buttonH, 18000, 50, 0);
        TiledBitmapTexture redImage = this.deleteRedBtnImage;
        int redW = redImage.width;
        int redH = redImage.height;
        int redCorner = redH / 3;
        RENRIRIO_Android_Main.game.drawScaledTiled(redImage, leftX, leftY, buttonW, buttonH, redW, redH, redCorner, redCorner, 1);
        RENRIRIO_Android_Main.game.font.findNearestColor(16777215, 16777215);
        game = RENRIRIO_Android_Main.game;
        int padX = buttonW / 8;
        int padY = buttonH / 8;
        int labelW = buttonW * 3 / 4;
        int labelH = buttonH * 3 / 4;
        game.drawScaledText("Continue", leftX + padX, leftY + padY, labelW, labelH, 1);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        int rightOriginX = this.contentX;
        int rightX = GridLayout.position(this.contentWidth, buttonW, 25, 32, rightOriginX);
        int rightOriginY = contentY + contentInsetY;
        int rightY = GridLayout.position(this.panelHeight, buttonH, 23, 24, rightOriginY);
        // 18207 sends the cancel request and sets requestPending. After that, every command is
        // ignored until onEnter runs again.
        RENRIRIO_Android_Main.game.drawPanel(rightX, rightY, buttonW, buttonH, rightX, rightY, buttonW, buttonH, 18207, 50, 0);
        TiledBitmapTexture blueImage = this.deleteBlueBtnImage;
        int blueW = blueImage.width;
        int blueH = blueImage.height;
        int blueCorner = blueH / 3;
        RENRIRIO_Android_Main.game.drawScaledTiled(blueImage, rightX, rightY, buttonW, buttonH, blueW, blueH, blueCorner, blueCorner, 1);
        RENRIRIO_Android_Main.game.font.findNearestColor(16777215, 16777215);
        RENRIRIO_Android_Main.game.drawScaledText("Cancel", rightX + padX, rightY + padY, labelW, labelH, 1);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
    }

    /**
     * Draws a one-button message inside the page 8 panel, used for the error (804) and
     * network-required (805) texts. The text wraps at the panel width divided by the text scale,
     * followed by the divider and an OK button sending 18000, which the Back handling turns into
     * page 0.
     */
    public final void drawMessageDialog(String message) {
        GameState game = RENRIRIO_Android_Main.game;
        int screenH = game.screenHeight;
        int screenW = game.screenWidth;
        int aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
        int landscapeRatio = 35;
        // The comparison is written the other way round from the other dialogs, but it still
        // selects the shorter screen side.
        int textScale = ((aspect <= 22937 ? (screenW > screenH ? screenH : screenW) * 35 / 936 : (screenW > screenH ? screenH : screenW) * 27 / 468) << 14) / game.textRenderer.lineHeight;
        if (screenW < screenH) {
            game.font.findNearestColor(0, 7686970);
        } else {
            game.titleFont.findNearestColor(0, 7686970);
        }
        int panelW = this.panelWidth;
        long scaleLong = textScale;
        int textW = (int) (((long) (panelW << 14) << 14) / scaleLong) >> 14;
        int panelH = this.panelHeight;
        int textH = (int) (((long) (panelH << 14) << 14) / scaleLong) >> 14;
        SpriteRenderer graphics = RENRIRIO_Android_Main.game.renderer;
        int originX = this.contentX + contentInsetX;
        int pivotX = panelW / 2 + originX << 14;
        int originY = contentY + contentInsetY;
        graphics.applyTransform(textScale, textScale, pivotX, panelH / 16 + originY << 14, 0);
        game = RENRIRIO_Android_Main.game;
        int textOriginX = this.contentX + contentInsetX;
        int textX = this.panelWidth / 2 + textOriginX;
        int textOriginY = contentY + contentInsetY;
        game.drawWrappedText(true, message, textX, this.panelHeight / 16 + textOriginY, textW, textH, 0, game.textRenderer.lineHeight / 2, 1, -1);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        TiledBitmapTexture divider = this.deleteDividerImage;
        if (divider == null || !divider.loaded) {
            if (divider == null) {
                divider = new TiledBitmapTexture();
                this.deleteDividerImage = divider;
            }
            divider.load("/delete_account_divider.png");
        }
        TiledBitmapTexture dividerImage = this.deleteDividerImage;
        int dividerImageW = dividerImage.width;
        int dividerImageH = dividerImage.height;
        int dividerW = this.panelWidth * 8 / 10;
        int dividerH = dividerImageH * dividerW / dividerImageW;
        int dividerOriginY = contentY + contentInsetY;
        int dividerPanelH = this.panelHeight;
        game = RENRIRIO_Android_Main.game;
        int dividerY = LayoutMath.offsetBy(dividerPanelH, game.screenWidth < game.screenHeight ? 39 : landscapeRatio, 48, dividerOriginY);
        int dividerOriginX = this.contentX;
        int dividerX = this.contentWidth / 2 + dividerOriginX - dividerW / 2;
        graphics = game.renderer;
        int x1 = dividerX << 14;
        int y1 = dividerY << 14;
        int x2 = dividerW + dividerX << 14;
        int y2 = dividerY + dividerH << 14;
        graphics.drawSpriteRegion(dividerImage, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, dividerImageW << 14, dividerImageH << 14, 16777215);
        TiledBitmapTexture red = this.deleteRedBtnImage;
        if (red == null || !red.loaded) {
            if (red == null) {
                red = new TiledBitmapTexture();
                this.deleteRedBtnImage = red;
            }
            red.load("/delete_account_btn_red.png");
        }
        int cw = this.contentWidth;
        int buttonW = cw * 226 / 680;
        game = RENRIRIO_Android_Main.game;
        int buttonH = (game.screenWidth < game.screenHeight ? 41 : 61) * contentHeight / 468;
        int buttonX = GridLayout.position(cw, buttonW, 16, 32, this.contentX);
        int buttonOriginY = contentY + contentInsetY;
        int buttonY = GridLayout.position(this.panelHeight, buttonH, 23, 24, buttonOriginY);
        game.drawPanel(buttonX, buttonY, buttonW, buttonH, buttonX, buttonY, buttonW, buttonH, 18000, 50, 0);
        TiledBitmapTexture redImage = this.deleteRedBtnImage;
        int redW = redImage.width;
        int redH = redImage.height;
        int redCorner = redH / 3;
        RENRIRIO_Android_Main.game.drawScaledTiled(redImage, buttonX, buttonY, buttonW, buttonH, redW, redH, redCorner, redCorner, 1);
        RENRIRIO_Android_Main.game.font.findNearestColor(16777215, 16777215);
        RENRIRIO_Android_Main.game.drawScaledText("OK", buttonW / 8 + buttonX, buttonH / 8 + buttonY, buttonW * 3 / 4, buttonH * 3 / 4, 1);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
    }

    /**
     * Draws message 807 confirming that the deletion was cancelled, with the same layout as
     * drawMessageDialog: fixed text, the divider and a centred OK button sending 18000.
     */
    public final void drawDeletionCanceledDialog() {
        GameState game = RENRIRIO_Android_Main.game;
        int screenH = game.screenHeight;
        int screenW = game.screenWidth;
        int aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
        int landscapeRatio = 35;
        int textScale = ((aspect <= 22937 ? (screenW <= screenH ? screenW : screenH) * 35 / 936 : (screenW <= screenH ? screenW : screenH) * 27 / 468) << 14) / game.textRenderer.lineHeight;
        String message = new StringBuffer(4096)
                .append("Account deletion request\\has been successfully canceled.\\\\Your data will be preserved.\\\\You can continue using your account as usual.")
                .toString();
        game = RENRIRIO_Android_Main.game;
        if (game.screenWidth < game.screenHeight) {
            game.font.findNearestColor(0, 7686970);
        } else {
            game.titleFont.findNearestColor(0, 7686970);
        }
        int panelW = this.panelWidth;
        long scaleLong = textScale;
        int textW = (int) (((long) (panelW << 14) << 14) / scaleLong) >> 14;
        int panelH = this.panelHeight;
        int textH = (int) (((long) (panelH << 14) << 14) / scaleLong) >> 14;
        SpriteRenderer graphics = RENRIRIO_Android_Main.game.renderer;
        int originX = this.contentX + contentInsetX;
        int pivotX = panelW / 2 + originX << 14;
        int originY = contentY + contentInsetY;
        graphics.applyTransform(textScale, textScale, pivotX, panelH / 16 + originY << 14, 0);
        game = RENRIRIO_Android_Main.game;
        int textOriginX = this.contentX + contentInsetX;
        int textX = this.panelWidth / 2 + textOriginX;
        int textOriginY = contentY + contentInsetY;
        game.drawWrappedText(true, message, textX, this.panelHeight / 16 + textOriginY, textW, textH, 0, game.textRenderer.lineHeight / 2, 1, -1);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        TiledBitmapTexture divider = this.deleteDividerImage;
        if (divider == null || !divider.loaded) {
            if (divider == null) {
                divider = new TiledBitmapTexture();
                this.deleteDividerImage = divider;
            }
            divider.load("/delete_account_divider.png");
        }
        TiledBitmapTexture dividerImage = this.deleteDividerImage;
        int dividerImageW = dividerImage.width;
        int dividerImageH = dividerImage.height;
        int dividerW = this.panelWidth * 8 / 10;
        int dividerH = dividerImageH * dividerW / dividerImageW;
        int dividerOriginY = contentY + contentInsetY;
        int dividerPanelH = this.panelHeight;
        game = RENRIRIO_Android_Main.game;
        int dividerY = LayoutMath.offsetBy(dividerPanelH, game.screenWidth < game.screenHeight ? 39 : landscapeRatio, 48, dividerOriginY);
        int dividerOriginX = this.contentX;
        int dividerX = this.contentWidth / 2 + dividerOriginX - dividerW / 2;
        graphics = game.renderer;
        int x1 = dividerX << 14;
        int y1 = dividerY << 14;
        int x2 = dividerW + dividerX << 14;
        int y2 = dividerY + dividerH << 14;
        graphics.drawSpriteRegion(dividerImage, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, dividerImageW << 14, dividerImageH << 14, 16777215);
        TiledBitmapTexture red = this.deleteRedBtnImage;
        if (red == null || !red.loaded) {
            if (red == null) {
                red = new TiledBitmapTexture();
                this.deleteRedBtnImage = red;
            }
            red.load("/delete_account_btn_red.png");
        }
        int cw = this.contentWidth;
        int buttonW = cw * 226 / 680;
        game = RENRIRIO_Android_Main.game;
        int buttonH = (game.screenWidth < game.screenHeight ? 41 : 61) * contentHeight / 468;
        int buttonX = GridLayout.position(cw, buttonW, 16, 32, this.contentX);
        int buttonOriginY = contentY + contentInsetY;
        int buttonY = GridLayout.position(this.panelHeight, buttonH, 23, 24, buttonOriginY);
        game.drawPanel(buttonX, buttonY, buttonW, buttonH, buttonX, buttonY, buttonW, buttonH, 18000, 50, 0);
        TiledBitmapTexture redImage = this.deleteRedBtnImage;
        int redW = redImage.width;
        int redH = redImage.height;
        int redCorner = redH / 3;
        RENRIRIO_Android_Main.game.drawScaledTiled(redImage, buttonX, buttonY, buttonW, buttonH, redW, redH, redCorner, redCorner, 1);
        RENRIRIO_Android_Main.game.font.findNearestColor(16777215, 16777215);
        RENRIRIO_Android_Main.game.drawScaledText("OK", buttonW / 8 + buttonX, buttonH / 8 + buttonY, buttonW * 3 / 4, buttonH * 3 / 4, 1);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
    }

    /**
     * Draws the scrolling text of pages 2, 6 and 7, clipped to the inner panel, with a scrollbar
     * when the text is taller than the view. It measures the wrapped text, rebuilds the scroller
     * when scrollDirty is set, advances it by frameDelta, stores the position in scrollFraction,
     * and draws the text shifted up by the offset.
     */
    public final void drawScrollText() {
        TouchScroller scroller = this.scroller;
        GameState game = RENRIRIO_Android_Main.game;
        // The scrollbar image belongs to the game, not to this screen, so releaseImages leaves it
        // alone.
        TiledBitmapTexture scrollbar = game.scrollbarBg;
        if (scrollbar == null || !scrollbar.loaded) {
            if (scrollbar == null) {
                game.scrollbarBg = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.scrollbarBg.load("/m2_scrollbar_bg.png");
        }
        int barW = RENRIRIO_Android_Main.game.scrollbarBg.width;
        // Twice the scrollbar image width is kept free on the right for the bar.
        int barSpace = barW * 2;
        // The clip rectangle is the inner panel shortened at top and bottom by a small
        // stroke-based inset, so scrolled text is cut off that far inside the panel edges.
        int clipInset = (int) ((long) (leaderboardStrokeImage.height * 3 / 210 << 14) * getScaleFactor() >> 14) >> 14;
        SpriteRenderer graphics = RENRIRIO_Android_Main.game.renderer;
        int originX = this.contentX;
        graphics.setScissor(contentInsetX + originX, contentY + contentInsetY + clipInset, panelWidth, panelHeight - clipInset * 2, 0);
        game = RENRIRIO_Android_Main.game;
        int lineHeight = game.textRenderer.lineHeight;
        int cw = this.contentWidth;
        int sidePad = cw * 21 / 680;
        int topPad = cw * 33 / 1000;
        int screenH = game.screenHeight;
        int screenW = game.screenWidth;
        int textScale = (((screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH) <= 22937 ? (screenW <= screenH ? screenW : screenH) * 35 / 936
                : (screenW <= screenH ? screenW : screenH) * 27 / 468) << 14) / lineHeight;
        int innerW = panelWidth - barSpace;
        int sidePad2 = sidePad * 2;
        // The view width excludes the bar space and the side padding on both sides. The view
        // height is the panel height less four bar widths.
        int viewW = innerW - sidePad2;
        int viewH = panelHeight - barW * 4;
        long scaleLong = textScale;
        int textW = (int) (((long) (viewW << 14) << 14) / scaleLong) >> 14;
        int state = this.screenState;
        String text;
        if (state == 2) {
            text = aboutText;
        } else if (state == 6) {
            // The rules text for game i is string 23 + i.
            text = game.strings.getString(rulesGameIndex + 23);
        } else if (state == 7) {
            text = "Welcome to the Leaderboards!\\\\This is where you'll set high scores, outrank your friends, and help your team reach the Top 10.\\\\Teams:\\Join a team and win as many games as you can! Whether you're Queen of Klondike, or a Jack of all Solitaire, every point you earn is a contribution to your team's overall score. Recruit your friends to build a massive Team and shoot to the top of the leaderboards. This tournament starts fresh every week!\\\\World:\\We'll track your top score for every game type and compare it to players from around the world. The red bar is called the heat bar, and it shows your percentile among all players.\\\\Friends:\\This is a leaderboard for you and players you know. Invite friends, family, and rivals to a solitaire competition that's as friendly or fierce as you want it to be! Post a new high score every day in the Daily rankings. The Weekly rankings are made up of your best score from each day.\\\\Previous Scores:\\Go here to see past leaderboard results. Previous Day will show the high scores you posted yesterday (or the last time you played). The totals of all the scores you posted that week will be shown under Previous Week.\\\\Notes:\\\\The week starts on Monday at 12:00 a.m. and runs until Sunday at 11:59 p.m. PT.\\\\Your starting team is based on location, but can be changed in the settings.\\Facebook login is required to participate in the World and Friends leaderboards.";
        } else {
            text = "";
        }
        game = RENRIRIO_Android_Main.game;
        // The call with false is used for its return value, the wrapped height in unscaled units,
        // which the scale then converts to pixels. Passing 999999 leaves the height unbounded.
        int textHeight = (int) ((game.drawWrappedText(false, text, 0, 0, textW, 999999, 0, game.textRenderer.lineHeight / 2, 0, -1) << 14) * scaleLong >> 14) >> 14;
        int offset = 0;
        int overflow;
        // overflow is minus the hidden height; for example, text 2400 high in a 1500 view gives
        // -900. A value of 0 means everything fits.
        if (textHeight <= viewH) {
            overflow = 0;
        } else {
            overflow = -(textHeight - viewH);
        }
        int barReserve;
        if (overflow < 0) {
            if (scrollDirty) {
                scrollDirty = false;
                // After a width change, the saved fraction becomes a pixel offset in the new
                // range. For example, scrollFraction 8192 (half) with a range of 900 gives 450.
                if (restoreScroll) {
                    int fraction = scrollFraction << 14;
                    restoreScroll = false;
                    offset = (int) ((long) fraction * (textHeight - viewH) >> 14) >> 14;
                }
                // The rebuild sets the scroller's bounds to the view below the top padding, and
                // its vertical axis to the full text height, starting at the chosen offset.
                scroller.start(8);
                scroller.setBounds(this.contentX + contentInsetX, contentY + contentInsetY + topPad, viewW, viewH);
                scroller.initAxis(1, textHeight, offset);
            }
            // The scroller advances by frameDelta on every frame where the text overflows, not
            // only on a rebuild, and its position becomes the offset.
            scroller.update(frameDelta);
            offset = scroller.getPosition(1);
            barReserve = barSpace;
        } else {
            // Text that fits reclaims the bar space and wraps at the wider panel width. The offset
            // stays 0 and the scroller is not updated.
            textW = (int) (((long) (panelWidth - sidePad2 << 14) << 14) / scaleLong) >> 14;
            barReserve = 0;
        }
        // For example, offset 450 in a range of 900 stores (450<<14)/900 = 8192, which the next
        // restore turns back into an offset.
        scrollFraction = textHeight > viewH ? (offset << 14) / (textHeight - viewH) : 0;
        graphics = RENRIRIO_Android_Main.game.renderer;
        int textOriginX = this.contentX + contentInsetX;
        // The transform pivot follows the text's top centre, moved left by half the bar space and
        // up by the scroll offset.
        graphics.applyTransform(textScale, textScale, panelWidth / 2 + textOriginX - barReserve / 2 << 14, contentY + contentInsetY + topPad - offset << 14, 0);
        game = RENRIRIO_Android_Main.game;
        int drawOriginX = this.contentX + contentInsetX;
        game.drawWrappedText(true, text, (panelWidth - textW - barReserve) / 2 + drawOriginX, contentY + contentInsetY + topPad - offset, textW, 999999, 0, game.textRenderer.lineHeight / 2, 0, -1);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        if (overflow < 0) {
            int barX = this.contentX + contentInsetX + panelWidth;
            game = RENRIRIO_Android_Main.game;
            int barImageW = game.scrollbarBg.width;
            int barY = contentY + contentInsetY + barSpace;
            // The thumb length is the view height times view/total; for example, 1500*1500/2400 =
            // 937. The bar sits two image widths inside the panel's right edge.
            int thumbH = viewH * viewH / (viewH - overflow);
            game.drawScrollbar(barX - barImageW * 2, barY, viewH, thumbH, GameUtil.thumbPosition(thumbH, viewH, offset, overflow), barImageW, 16777215, 16777215);
        }
        // Pairs with the setScissor at the top, so later drawing is not clipped to the panel.
        RENRIRIO_Android_Main.game.renderer.disableScissor();
    }

    /**
     * Draws a translucent nine-slice box at offsets from contentX/contentY: the fill at renderer
     * alpha 128, then the stroke at full alpha. Both images load on first use, and each one's
     * corners are a third of its size.
     */
    public final void drawPanel(int x, int y, int width, int height, int scale) {
        TiledBitmapTexture strokeToLoad = leaderboardStrokeImage;
        if (strokeToLoad == null || !strokeToLoad.loaded) {
            if (strokeToLoad == null) {
                strokeToLoad = new TiledBitmapTexture();
                leaderboardStrokeImage = strokeToLoad;
            }
            strokeToLoad.load("/m2_leaderboard_outer_frame_stroke_color.png");
        }
        TiledBitmapTexture fillToLoad = leaderboardFillImage;
        if (fillToLoad == null || !fillToLoad.loaded) {
            if (fillToLoad == null) {
                fillToLoad = new TiledBitmapTexture();
                leaderboardFillImage = fillToLoad;
            }
            fillToLoad.load("/m2_leaderboard_outer_frame_fill_color.png");
        }
        GameState game = RENRIRIO_Android_Main.game;
        game.renderer.alpha = 128;
        TiledBitmapTexture fill = leaderboardFillImage;
        int fillX = contentX + x;
        int fillY = contentY + y;
        int fillW = fill.width;
        int fillH = fill.height;
        game.drawScaledTiled(fill, fillX, fillY, width, height, fillW, fillH, fillW / 3, fillH / 3, 1, 16777215, scale);
        game = RENRIRIO_Android_Main.game;
        // Alpha is set back to 255 before the stroke. Without that, the stroke and later drawing
        // would inherit the value 128.
        game.renderer.alpha = 255;
        TiledBitmapTexture stroke = leaderboardStrokeImage;
        int strokeX = contentX + x;
        int strokeY = contentY + y;
        int strokeW = stroke.width;
        int strokeH = stroke.height;
        game.drawScaledTiled(stroke, strokeX, strokeY, width, height, strokeW, strokeH, strokeW / 3, strokeH / 3, 1, 16777215, scale);
    }

    /**
     * Paints the frame for the current page, computes the inner panel geometry, draws the panels,
     * and draws the title. The pattern is drawn first inside a clip, then the tinted frame and
     * border over it, then the page-specific panel fields are set that the page painters read
     * later in the same draw.
     */
    public final void drawFrame() {
        int rows = layoutMode;
        String[] labels = menuLabels;
        TiledBitmapTexture pattern = settingsPatternImage;
        if (pattern == null || !pattern.loaded) {
            if (pattern == null) {
                pattern = new TiledBitmapTexture();
                settingsPatternImage = pattern;
            }
            pattern.load("/m2__settings_pattern.png");
        }
        TiledBitmapTexture frame = pregameFrameImage;
        if (frame == null || !frame.loaded) {
            if (frame == null) {
                frame = new TiledBitmapTexture();
                pregameFrameImage = frame;
            }
            frame.load("/m2__pregame_frame.png");
        }
        TiledBitmapTexture borderToLoad = pregameBorderImage;
        if (borderToLoad == null || !borderToLoad.loaded) {
            if (borderToLoad == null) {
                borderToLoad = new TiledBitmapTexture();
                pregameBorderImage = borderToLoad;
            }
            borderToLoad.load("/m2__pregame_border.png");
        }
        int scale = getScaleFactor();
        SpriteRenderer graphics = RENRIRIO_Android_Main.game.renderer;
        int originX = this.contentX;
        // inset is 20/120 of the frame image height, scaled. The pattern is clipped that far
        // inside each frame edge.
        long frameInset = pregameFrameImage.height * 20 / 120 << 14;
        long scaleLong = scale;
        int inset = (int) (frameInset * scaleLong >> 14) >> 14;
        int clipY = this.contentY + inset;
        int cw = this.contentWidth;
        int inset2 = inset * 2;
        graphics.setScissor(originX + inset, clipY, cw - inset2, this.contentHeight - inset2, 0);
        TiledBitmapTexture patternImage = settingsPatternImage;
        int patternW = patternImage.width;
        int patternH = patternImage.height;
        int tileW;
        // Pattern tiles are squares contentWidth*100/555 wide, so about 5.55 tiles span the frame.
        // Both loops step by that size, and the clip trims the last partial tile.
        for (int tileY = this.contentY + ((int) ((pregameFrameImage.height * 20 / 120 << 14) * scaleLong >> 14) >> 14); tileY
                < this.contentY + this.contentHeight - ((int) ((pregameFrameImage.height * 20 / 120 << 14) * scaleLong >> 14) >> 14); tileY = LayoutMath.offsetBy(tileW, 100, 555, tileY)) {
            int tileX = this.contentX;
            while (true) {
                int startX = this.contentX;
                tileW = this.contentWidth;
                if (tileX >= startX + tileW) {
                    break;
                }
                SpriteRenderer tileGraphics = RENRIRIO_Android_Main.game.renderer;
                TiledBitmapTexture tile = settingsPatternImage;
                int x1 = tileX << 14;
                int y1 = tileY << 14;
                int size = tileW * 100 / 555;
                int x2 = size + tileX << 14;
                int y2 = size + tileY << 14;
                int tintState = this.screenState;
                // The pattern tint depends on the page, with one colour for 4, one for 2 and one
                // for all others. The frame and title colours use the same split between pages 4
                // and 2 and the rest.
                tileGraphics.drawSpriteRegion(tile, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, patternW << 14, patternH << 14,
                        tintState == 4 ? 16633819 : tintState == 2 ? 16763864 : 16770510);
                tileX = LayoutMath.offsetBy(this.contentWidth, 100, 555, tileX);
            }
        }
        RENRIRIO_Android_Main.game.renderer.disableScissor();
        TiledBitmapTexture frameImage = pregameFrameImage;
        int frameW = frameImage.width;
        int frameH = frameImage.height;
        GameState game = RENRIRIO_Android_Main.game;
        int frameX = this.contentX;
        int frameY = this.contentY;
        int frameWidth = this.contentWidth;
        int frameHeight = this.contentHeight;
        int cornerW = frameW / 3;
        int cornerH = frameH / 3;
        int state = this.screenState;
        game.drawScaledTiled(frameImage, frameX, frameY, frameWidth, frameHeight, frameW, frameH, cornerW, cornerH, 1, state != 4 && state != 2 ? 16694658 : 16750993, scale);
        TiledBitmapTexture border = pregameBorderImage;
        int borderW = border.width;
        int borderH = border.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(border, this.contentX, this.contentY, this.contentWidth, this.contentHeight, borderW, borderH, borderW / 3, borderH / 3, 1, 16777215, scale);
        int layoutState = this.screenState;
        int defaultTitle = 700;
        // Page 0 has two panels: toggles at contentInset and buttons at column2. Portrait stacks
        // them and landscape sets them side by side. With frameSize 999 on a long portrait screen,
        // the toggle panel is 849x610 at y 179 and the button panel 849x423 at y 819.
        if (layoutState == 0) {
            game = RENRIRIO_Android_Main.game;
            int screenW = game.screenWidth;
            int screenH = game.screenHeight;
            int insetY;
            int insetX;
            int panelW;
            int panelH;
            if (screenW < screenH) {
                int aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
                int size = this.frameSize;
                if (aspect <= 22937) {
                    panelW = size * 840 / 1000;
                    this.panelWidth = panelW;
                    // With three or fewer rows, the toggle panel is shorter and the button panel
                    // starts higher and is taller.
                    panelH = (rows <= 3 ? 510 : 570) * size / 1000;
                    panelHeight = panelH;
                    column2Width = panelW;
                    column2Height = size * (rows <= 3 ? 455 : 415) / 1000;
                    insetY = size * 160 / 1000;
                    this.contentInsetY = insetY;
                    column2Y = size * (rows <= 3 ? 690 : 760) / 1000;
                } else {
                    panelW = size * 850 / 1000;
                    this.panelWidth = panelW;
                    panelH = size * 611 / 1000;
                    panelHeight = panelH;
                    column2Width = panelW;
                    column2Height = size * 424 / 1000;
                    insetY = size * 180 / 1000;
                    this.contentInsetY = insetY;
                    column2Y = size * 820 / 1000;
                }
                insetX = (this.contentWidth - panelW) / 2;
                contentInsetX = insetX;
                columnXOffset = insetX;
            } else {
                int aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
                int size = this.frameSize;
                int fewRowsHeight = 530;
                if (aspect <= 22937) {
                    panelW = size * 406 / 1000;
                    this.panelWidth = panelW;
                    panelH = (rows > 3 ? 700 : fewRowsHeight) * size / 1000;
                    panelHeight = panelH;
                    insetX = size * 80 / 1000;
                    contentInsetX = insetX;
                    insetY = size * 160 / 1000;
                    this.contentInsetY = insetY;
                    column2Y = size * 67 / 1000;
                    column2Width = panelW;
                    column2Height = size * 793 / 1000;
                } else {
                    panelW = size * 403 / 1000;
                    this.panelWidth = panelW;
                    panelH = (rows > 3 ? 719 : fewRowsHeight) * size / 1000;
                    panelHeight = panelH;
                    insetX = size * 83 / 1000;
                    contentInsetX = insetX;
                    insetY = this.contentInsetY = size * 163 / 1000;
                    column2Y = size * 67 / 1000;
                    column2Width = panelW;
                    column2Height = size * 815 / 1000;
                }
                // The right column mirrors the left one: it ends insetX before the frame's right
                // edge.
                columnXOffset = this.contentWidth - panelW - insetX;
            }
            drawPanel(insetX, insetY, panelW, panelH, scale);
            drawPanel(columnXOffset, column2Y, column2Width, column2Height, scale);
        } else if (layoutState == 5) {
            game = RENRIRIO_Android_Main.game;
            int screenW = game.screenWidth;
            int screenH = game.screenHeight;
            int contentW = this.contentWidth;
            if (screenW < screenH) {
                this.contentInsetY = contentW * 200 / 1000;
            } else {
                this.contentInsetY = contentW * 170 / 1000;
            }
            // sideInset is two border widths (17/210 of the border image height) plus the frame's
            // 28/120 edge, all scaled. The panel fills the frame inside that inset, below
            // contentInsetY.
            int sideInset = ((int) ((long) (pregameBorderImage.height * 17 / 210 << 14) * getScaleFactor() >> 14) >> 14) * 2
                    + ((int) ((pregameFrameImage.height * 28 / 120 << 14) * scaleLong >> 14) >> 14);
            int contentW2 = this.contentWidth;
            int panelW = contentW2 - sideInset * 2;
            this.panelWidth = panelW;
            int contentH = this.contentHeight;
            int insetY = this.contentInsetY;
            int panelH = panelHeight = contentH - insetY - sideInset;
            // contentInsetX is assigned inside the call so the panel comes out centred, and the
            // page painters can then read it.
            drawPanel(contentInsetX = contentW2 / 2 - panelW / 2, insetY, panelW, panelH, scale);
        } else if (layoutState != 6 && layoutState != 7) {
            // Page 4 only sets the vertical inset here. draw itself draws its box, relative to the
            // frame.
            if (layoutState == 4) {
                this.contentInsetY = this.contentWidth * 2038 / 10000;
            } else {
                game = RENRIRIO_Android_Main.game;
                int screenW = game.screenWidth;
                int screenH = game.screenHeight;
                int contentH = this.contentHeight;
                int panelH;
                int panelW;
                int insetX;
                int insetY;
                // Pages 1, 2, 3 and 8 get a centred panel 74.9% of the frame width and 80% of its
                // height in portrait or 70% in landscape, starting 16% of the width down.
                if (screenW < screenH) {
                    panelH = contentH * 800 / 1000;
                    panelHeight = panelH;
                    int contentW = this.contentWidth;
                    panelW = contentW * 749 / 1000;
                    this.panelWidth = panelW;
                    insetX = contentW / 2 - panelW / 2;
                    contentInsetX = insetX;
                    insetY = contentW * 160 / 1000;
                    this.contentInsetY = insetY;
                } else {
                    panelH = contentH * 700 / 1000;
                    panelHeight = panelH;
                    int contentW = this.contentWidth;
                    panelW = contentW * 749 / 1000;
                    this.panelWidth = panelW;
                    insetX = contentW / 2 - panelW / 2;
                    contentInsetX = insetX;
                    insetY = contentW * 160 / 1000;
                    this.contentInsetY = insetY;
                }
                drawPanel(insetX, insetY, panelW, panelH, scale);
            }
        } else {
            game = RENRIRIO_Android_Main.game;
            int screenW = game.screenWidth;
            int screenH = game.screenHeight;
            // Pages 6 and 7 use the same ratios in both orientations, so only the aspect changes
            // the inset.
            if (screenW < screenH) {
                int aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
                int size = this.frameSize;
                if (aspect <= 22937) {
                    this.contentInsetY = size * 1830 / 10000;
                } else {
                    this.contentInsetY = size * 1482 / 10000;
                }
            } else {
                int aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
                int size = this.frameSize;
                if (aspect <= 22937) {
                    this.contentInsetY = size * 1830 / 10000;
                } else {
                    this.contentInsetY = size * 1482 / 10000;
                }
            }
            int sideInset = ((int) ((long) (pregameBorderImage.height * 17 / 210 << 14) * getScaleFactor() >> 14) >> 14) * 2
                    + ((int) ((pregameFrameImage.height * 28 / 120 << 14) * scaleLong >> 14) >> 14);
            int contentW = this.contentWidth;
            int panelW = contentW - sideInset * 2;
            this.panelWidth = panelW;
            int contentH = this.contentHeight;
            int insetY = this.contentInsetY;
            int panelH = panelHeight = contentH - insetY - sideInset;
            drawPanel(contentInsetX = contentW / 2 - panelW / 2, insetY, panelW, panelH, scale);
        }
        int titleWidth = this.contentWidth;
        game = RENRIRIO_Android_Main.game;
        int screenHeight = game.screenHeight;
        int screenWidth = game.screenWidth;
        // Title height in ten-thousandths of the frame width: 700 by default and 630 for page 6 on
        // screens up to about 1.4:1. Below, pages 4 and 2 switch to 920, and page 0 to a value
        // chosen by orientation and aspect.
        int titleH = ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937 && this.screenState == 6 ? 630 : defaultTitle) * titleWidth / 10000;
        int titleState = this.screenState;
        if (titleState != 4 && titleState != 2) {
            if (titleState == 0) {
                if (screenWidth < screenHeight) {
                    if ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937) {
                        titleH = titleWidth * 800 / 10000;
                    } else {
                        titleH = titleWidth * 910 / 10000;
                    }
                } else if ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937) {
                    titleH = titleWidth * 760 / 10000;
                } else {
                    titleH = titleWidth * 720 / 10000;
                }
            }
        } else {
            titleH = titleWidth * 920 / 10000;
        }
        // Page 4 draws no panel in drawFrame, so on its first frame the stroke image may not be
        // loaded yet. titleInset needs its height.
        TiledBitmapTexture stroke = leaderboardStrokeImage;
        if (stroke == null || !stroke.loaded) {
            if (stroke == null) {
                stroke = new TiledBitmapTexture();
                leaderboardStrokeImage = stroke;
            }
            stroke.load("/m2_leaderboard_outer_frame_stroke_color.png");
        }
        int titleInset = ((int) ((long) (leaderboardStrokeImage.height * 5 / 210 << 14) * getScaleFactor() >> 14) >> 14)
                + ((int) ((pregameFrameImage.height * 28 / 120 << 14) * scaleLong >> 14) >> 14);
        int originY = this.contentY;
        // The title is placed from the midpoint between the frame's top edge inset and the panel
        // top, with ScaleUtil.fraction applying 54/100 of the title height.
        int titleY = ScaleUtil.fraction(titleH, 54, 100, (titleInset + this.contentInsetY) / 2 + originY);
        int colorState = this.screenState;
        int titleColor = colorState != 4 && colorState != 2 ? 13132047 : 9327950;
        RENRIRIO_Android_Main.game.font.findNearestColor(0, titleColor);
        int labelState = this.screenState;
        if (labelState != 5 && labelState != 6) {
            game = RENRIRIO_Android_Main.game;
            // Portrait titles, and the page 8 title in any orientation, span the whole frame
            // width.
            if (game.screenWidth < game.screenHeight) {
                game.drawScaledText(labels[labelState], this.contentX, titleY, this.contentWidth, titleH, 1);
                return;
            }
            if (labelState == 8) {
                game.drawScaledText(labels[labelState], this.contentX, titleY, this.contentWidth, titleH, 1);
                return;
            }
            String title = labels[labelState];
            int titleX = this.contentX;
            int panelW = this.panelWidth;
            // On page 0 in landscape this centres the title over the left toggle panel. Since
            // contentWidth = 2*insetX + 2*panelW + gap, the centre of the text box works out to
            // contentX + insetX + panelW/2.
            game.drawScaledText(title, titleX - panelW / 2 - (columnXOffset - contentInsetX - panelW) / 2, titleY, this.contentWidth, titleH, 1);
            return;
        }
        String title;
        String subtitle;
        // Pages 5 and 6 show two lines. Page 6 shows the game name (string 6 + index) over Rules
        // and Scoring, and page 5 shows Rules and Scoring over choose game below:.
        if (labelState == 6) {
            title = RENRIRIO_Android_Main.game.strings.getString(rulesGameIndex + 6);
            subtitle = labels[5];
        } else {
            title = labels[5];
            subtitle = "choose game below:";
        }
        game = RENRIRIO_Android_Main.game;
        screenHeight = game.screenHeight;
        screenWidth = game.screenWidth;
        int subtitleH = ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937 && this.screenState == 6 ? titleH * 63 : titleH * 70)
                / 100;
        int topInset = ((int) ((long) (pregameBorderImage.height * 5 / 210 << 14) * getScaleFactor() >> 14) >> 14) * 2
                + ((int) ((pregameFrameImage.height * 28 / 120 << 14) * scaleLong >> 14) >> 14);
        int overlap = (subtitleH + titleH) * 8 / 100;
        // The header space above the panel, minus both lines plus an 8% overlap, is split into
        // three equal gaps: above the lines, between them and below them.
        int spacing = (this.contentInsetY - topInset - titleH - subtitleH + overlap) / 3;
        int firstY = this.contentY + topInset + spacing;
        RENRIRIO_Android_Main.game.drawScaledText(title, this.contentX, firstY, this.contentWidth, titleH, 1);
        int secondY = LayoutUtil.stack(spacing, titleH, overlap, firstY);
        RENRIRIO_Android_Main.game.drawScaledText(subtitle, this.contentX, secondY, this.contentWidth, subtitleH, 1);
    }

    /**
     * Draws page 0: the toggle rows in the first panel and the action buttons in the second. Rows
     * are spaced evenly over the panel height. Buttons fill two columns in portrait, with even
     * slots on the left and odd slots on the right, and one column in landscape. The optional
     * Change Team and Consent buttons move the later slots.
     */
    public final void drawSettingsPage() {
        int rows = layoutMode;
        TiledBitmapTexture buttonToLoad = settingsBtnImage;
        if (buttonToLoad == null || !buttonToLoad.loaded) {
            if (buttonToLoad == null) {
                buttonToLoad = new TiledBitmapTexture();
                settingsBtnImage = buttonToLoad;
            }
            buttonToLoad.load("/m2_settings_btn.png");
        }
        int toggleH = contentHeight * 35 / 498;
        TiledBitmapTexture toggleImage = settingsBtnImage;
        int imageW = toggleImage.width;
        int imageHalfH = toggleImage.height / 2;
        int toggleW = toggleH * imageW / imageHalfH;
        GameState game = RENRIRIO_Android_Main.game;
        int hasTeam = game.teamId >= 1 ? 1 : 0;
        int screenW = game.screenWidth;
        int screenH = game.screenHeight;
        int labelH;
        int rowH;
        int padTop;
        int columnPadX;
        int labelGap;
        int padX;
        int padBottom;
        int columnPadY;
        int switchH;
        int switchW;
        // Portrait puts each label beside its switch, so a row is one switch high. Landscape puts
        // the label above, so a row also adds the label height and gap.
        if (screenW < screenH) {
            int aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
            int cw = this.contentWidth;
            if (aspect <= 22937) {
                switchW = cw * 310 / 1000;
                labelH = cw * 57 / 1000;
                padTop = cw * 20 / 1000;
                columnPadX = cw * 23 / 1000;
                columnPadY = cw * 15 / 1000;
                labelGap = cw * 63 / 1217;
            } else {
                switchW = cw * 308 / 1000;
                labelH = cw * 55 / 1000;
                padTop = cw * 20 / 1000;
                labelGap = cw * 15 / 693;
                columnPadY = padTop;
                columnPadX = columnPadY;
            }
            // The switch keeps the aspect of one half of the toggle image, since drawToggle shows
            // only one half at a time.
            switchH = imageHalfH * switchW / imageW;
            rowH = switchH;
            padX = padTop;
            padBottom = padX;
        } else {
            int aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
            int cw = this.contentWidth;
            if (aspect <= 22937) {
                switchW = cw * 250 / 1000;
                labelH = cw * 50 / 1000;
                padX = cw * 15 / 1000;
                padBottom = cw * 20 / 1000;
                labelGap = cw * 5 / 1000;
                columnPadX = padBottom;
                padTop = padX;
                columnPadY = labelGap;
            } else {
                switchW = cw * 250 / 1000;
                labelH = cw * 45 / 1000;
                padX = cw * 26 / 1000;
                padTop = cw * 10 / 1000;
                columnPadX = cw * 17 / 1000;
                padBottom = padTop;
                labelGap = 0;
                columnPadY = columnPadX;
            }
            switchH = imageHalfH * switchW / imageW;
            rowH = switchH + labelH + labelGap;
        }
        // With fewer than 6 rows, the top and bottom padding each grow by 30% of a switch height
        // per missing row, or by a flat 30% at 3 rows or fewer. For example, 5 rows add
        // switchH*3/10 at each end.
        if (rows <= 3) {
            int extra = switchH * 3 / 10;
            padTop += extra;
            padBottom += extra;
        } else if (rows < 6) {
            int extra = (6 - rows) * switchH * 3 / 10;
            padTop = extra + padTop;
            padBottom = extra + padBottom;
        }
        int rowW = panelWidth - padX * 2;
        // The gaps split the remaining height between rows - 1 spaces. layoutMode is 5 or 6 after
        // onEnter, so the divisor is at least 4.
        int rowGap = (panelHeight - padTop - padBottom - rows * rowH) / (rows - 1);
        int rowY = contentY + contentInsetY + padTop;
        int rowX = contentX + contentInsetX + padX;
        drawToggle("Music:", "ON", "OFF", 1056, rowX, rowY, rowW, switchW, switchH, labelH, labelGap, game.musicOn);
        int step = rowH + rowGap;
        int soundY = rowY + step;
        drawToggle("Sound Effects:", "ON", "OFF", 1057, rowX, soundY, rowW, switchW, switchH, labelH, labelGap, RENRIRIO_Android_Main.game.sfxOn);
        int nextY = soundY + step;
        // The Handedness row is drawn only when handedness is 1. Otherwise the later rows move up
        // one step, matching layoutMode's 5 rows.
        if (handedness == 1) {
            drawToggle("Handedness:", "RIGHT", "LEFT", 1059, rowX, nextY, rowW, switchW, switchH, labelH, labelGap, RENRIRIO_Android_Main.game.rightHanded);
            nextY += step;
        }
        drawToggle("Auto-Complete:", "ON", "OFF", 1061, rowX, nextY, rowW, switchW, switchH, labelH, labelGap, RENRIRIO_Android_Main.game.autoComplete);
        int speedY = nextY + step;
        drawToggle("Card Speed:", "FAST", "NORMAL", 1066, rowX, speedY, rowW, switchW, switchH, labelH, labelGap, RENRIRIO_Android_Main.game.fastAnimations);
        drawToggle("Notifications:", "ON", "OFF", 1062, rowX, speedY + step, rowW, switchW, switchH, labelH, labelGap, !RENRIRIO_Android_Main.game.notificationsOff);
        int columnW = column2Width - columnPadX * 2;
        int columnH = column2Height - columnPadY * 2;
        int buttonCount;
        // buttonCount is 5, or 6 with a team, plus 1 when the consent information reports privacy
        // options as REQUIRED. It sets the spacing, not which slots are used.
        if (hasTeam != 0) {
            buttonCount = 6;
        } else {
            buttonCount = 5;
        }
        ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus = RENRIRIO_Android_Main.activeInstance.consentInfo.getPrivacyOptionsRequirementStatus();
        ConsentInformation.PrivacyOptionsRequirementStatus status = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        if (privacyOptionsRequirementStatus == status) {
            buttonCount++;
        }
        int lastIndex = buttonCount - 1;
        game = RENRIRIO_Android_Main.game;
        screenW = game.screenWidth;
        screenH = game.screenHeight;
        int buttonGap;
        int rightX;
        int buttonW;
        int buttonH;
        int leftX;
        if (screenW < screenH) {
            int aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
            int cw = this.contentWidth;
            if (aspect <= 22937) {
                buttonW = cw * 395 / 1000;
                buttonH = cw * 120 / 1000;
            } else {
                buttonW = cw * 396 / 1000;
                buttonH = cw * 118 / 1000;
            }
            // In portrait, each column holds half the count, rounded down, and the gaps spread the
            // rest of the column height. For example, count 6, column height 420 and button height
            // 120 give 3 per column and a gap of (420-360)/2 = 30.
            int perColumn = buttonCount / 2;
            buttonGap = (columnH - perColumn * buttonH) / (perColumn - 1);
            leftX = contentX + columnXOffset + columnPadX;
            // rightX is leftX + buttonW + (columnW - 2*buttonW), so the right button ends at the
            // column's inner right edge.
            rightX = leftX + buttonW + (columnW - buttonW * 2);
            // With five or fewer buttons, a quarter of the original gap is added above, and the
            // gap itself is halved.
            if (lastIndex < 5) {
                columnPadY = buttonGap / 4 + columnPadY;
                buttonGap /= 2;
            }
            if (rows <= 3) {
                buttonGap = ScaleUtil.fraction(frameSize, 10, 1000, buttonGap);
            }
        } else {
            int aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
            int cw = this.contentWidth;
            if (aspect <= 22937) {
                buttonW = cw * 370 / 1000;
                buttonH = cw * 110 / 1000;
            } else {
                buttonW = cw * 370 / 1000;
                buttonH = cw * 112 / 1000;
            }
            // Landscape uses a single column. For example, count 6 gives a gap of (columnH -
            // 5*buttonH)/4.
            buttonCount -= 2;
            buttonGap = (columnH - lastIndex * buttonH) / buttonCount;
            rightX = contentX + columnXOffset + columnPadX;
            leftX = rightX;
        }
        int padding = buttonH * 25 / 100;
        game.font.findNearestColor(0, 16777215);
        int scale = getScaleFactor();
        TiledBitmapTexture greenToLoad = greenButtonImage;
        if (greenToLoad == null || !greenToLoad.loaded) {
            if (greenToLoad == null) {
                greenToLoad = new TiledBitmapTexture();
                greenButtonImage = greenToLoad;
            }
            greenToLoad.load("/m2_action_green_third_btn.png");
        }
        TiledBitmapTexture green = greenButtonImage;
        int greenW = green.width;
        int greenH = green.height;
        game = RENRIRIO_Android_Main.game;
        // Each button's y is slot / perRow * (buttonH + buttonGap) below the button panel top,
        // with 2 per row in portrait and 1 in landscape. Ad Free is slot 0, Support slot 1 and
        // Rules & Scoring slot 2.
        int firstSlot = 0 / (game.screenWidth < game.screenHeight ? 2 : 1);
        int slotH = buttonH + buttonGap;
        int adFreeY = firstSlot * slotH + contentY + column2Y + columnPadY;
        game.drawPanel(leftX, adFreeY, buttonW, buttonH, leftX, adFreeY, buttonW, buttonH, 1064, 50, 0);
        RENRIRIO_Android_Main.game.drawScaledTiled(greenButtonImage, leftX, adFreeY, buttonW, buttonH, greenW, greenH, greenW / 3, greenH / 3, 1, 16777215, scale);
        game = RENRIRIO_Android_Main.game;
        int labelX = leftX + padding;
        int padding2 = padding * 2;
        int labelW = buttonW - padding2;
        int labelHeight = buttonH - padding2;
        game.drawScaledText("Ad Free", labelX, adFreeY + padding, labelW, labelHeight, 1);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        TiledBitmapTexture thirdToLoad = this.thirdBtnImage;
        if (thirdToLoad == null || !thirdToLoad.loaded) {
            if (thirdToLoad == null) {
                thirdToLoad = new TiledBitmapTexture();
                this.thirdBtnImage = thirdToLoad;
            }
            thirdToLoad.load("/m2_action_third_btn.png");
        }
        TiledBitmapTexture third = this.thirdBtnImage;
        int thirdW = third.width;
        int thirdH = third.height;
        game = RENRIRIO_Android_Main.game;
        int supportY = 1 / (game.screenWidth < game.screenHeight ? 2 : 1) * slotH + contentY + column2Y + columnPadY;
        game.drawPanel(rightX, supportY, buttonW, buttonH, rightX, supportY, buttonW, buttonH, 18016, 50, 0);
        game = RENRIRIO_Android_Main.game;
        TiledBitmapTexture thirdImage = this.thirdBtnImage;
        int thirdCornerW = thirdW / 3;
        int thirdCornerH = thirdH / 3;
        game.drawScaledTiled(thirdImage, rightX, supportY, buttonW, buttonH, thirdW, thirdH, thirdCornerW, thirdCornerH, 1, 16777215, scale);
        RENRIRIO_Android_Main.game.drawScaledText("Support", rightX + padding, supportY + padding, labelW, labelHeight, 1);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        game = RENRIRIO_Android_Main.game;
        int rulesY = 2 / (game.screenWidth < game.screenHeight ? 2 : 1) * slotH + contentY + column2Y + columnPadY;
        game.drawPanel(leftX, rulesY, buttonW, buttonH, leftX, rulesY, buttonW, buttonH, 18017, 50, 0);
        RENRIRIO_Android_Main.game.drawScaledTiled(this.thirdBtnImage, leftX, rulesY, buttonW, buttonH, thirdW, thirdH, thirdCornerW, thirdCornerH, 1, 16777215, scale);
        RENRIRIO_Android_Main.game.drawScaledText("Rules & Scoring", labelX, rulesY + padding, labelW, labelHeight, 1);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        game = RENRIRIO_Android_Main.game;
        int slot;
        // Change Team takes slot 3 when the player has a team. Manage Logins follows at slot 4, or
        // at 3 without a team, and Consent takes the slot after that.
        if (game.teamId >= 1) {
            int teamY = 3 / (game.screenWidth < game.screenHeight ? 2 : 1) * slotH + contentY + column2Y + columnPadY;
            game.drawPanel(rightX, teamY, buttonW, buttonH, rightX, teamY, buttonW, buttonH, 18018, 50, 0);
            RENRIRIO_Android_Main.game.drawScaledTiled(this.thirdBtnImage, rightX, teamY, buttonW, buttonH, thirdW, thirdH, thirdCornerW, thirdCornerH, 1, 16777215, scale);
            game = RENRIRIO_Android_Main.game;
            // The team flag is scaled to the button height less the button image's border (26/60
            // of its width, scaled) and placed just inside the left edge. The label fills the rest
            // of the width after a small gap.
            int iconIndex = game.leaderboards.getFlagIndex(game.teamId);
            int thirdImageW = this.thirdBtnImage.width;
            long borderLong = thirdImageW * 26 / 60 << 14;
            long scaleLong = scale;
            int iconH = buttonH - ((int) (borderLong * scaleLong >> 14) >> 14);
            game = RENRIRIO_Android_Main.game;
            TiledBitmapTexture icon = game.leaderboards.flags[iconIndex];
            int iconImageW = icon.width;
            int iconImageH = icon.height;
            int iconW = iconImageW * iconH / iconImageH;
            int iconMargin = (buttonH - iconH) / 2;
            int iconInset = iconMargin * 9 / 10;
            int iconX = rightX + iconInset;
            int iconY = teamY + iconMargin + ((int) ((thirdImageW / 60 << 14) * scaleLong >> 14) >> 14);
            SpriteRenderer graphics = game.renderer;
            int x1 = iconX << 14;
            int y1 = iconY << 14;
            int iconRight = iconX + iconW;
            int x2 = iconRight << 14;
            int y2 = iconY + iconH << 14;
            graphics.drawSpriteRegion(icon, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, iconImageW << 14, iconImageH << 14, 16777215);
            int textPad = buttonH * 27 / 100;
            int textY = LayoutMath.offsetBy(textPad, 95, 100, teamY);
            slot = 4;
            int textGap = iconMargin / 4;
            RENRIRIO_Android_Main.game.drawScaledText("Change Team", iconRight + textGap, textY, buttonW - iconW - iconInset * 2 - textGap, buttonH - textPad * 2, 1);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        } else {
            slot = 3;
        }
        int loginX;
        // Even slots go in the left column and odd slots in the right. In landscape both columns
        // share one x, so this choice has no effect there.
        if (slot % 2 == 0) {
            loginX = leftX;
        } else {
            loginX = rightX;
        }
        game = RENRIRIO_Android_Main.game;
        int loginY = slot / (game.screenWidth < game.screenHeight ? 2 : 1) * slotH + contentY + column2Y + columnPadY;
        slot++;
        game.drawPanel(loginX, loginY, buttonW, buttonH, loginX, loginY, buttonW, buttonH, 1063, 50, 0);
        game = RENRIRIO_Android_Main.game;
        // The Manage Logins fill and stroke images are shared game fields: they are loaded here if
        // needed and are not released by this screen. The fill is drawn tinted, and the stroke
        // reuses the fill's size and corners.
        TiledBitmapTexture fill = game.actionBtnFill;
        if (fill == null || !fill.loaded) {
            if (fill == null) {
                game.actionBtnFill = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.actionBtnFill.load("/m2_action_btn_fill.png");
        }
        game = RENRIRIO_Android_Main.game;
        TiledBitmapTexture stroke = game.actionBtnStrokeImage;
        if (stroke == null || !stroke.loaded) {
            if (stroke == null) {
                game.actionBtnStrokeImage = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.actionBtnStrokeImage.load("/m2_action_btn_stroke.png");
        }
        game = RENRIRIO_Android_Main.game;
        TiledBitmapTexture fillImage = game.actionBtnFill;
        int fillW = fillImage.width;
        int fillH = fillImage.height;
        int fillCornerW = fillW / 3;
        int fillCornerH = fillH / 3;
        game.drawScaledTiled(fillImage, loginX, loginY, buttonW, buttonH, fillW, fillH, fillCornerW, fillCornerH, 1, 3492990, scale);
        game = RENRIRIO_Android_Main.game;
        game.drawScaledTiled(game.actionBtnStrokeImage, loginX, loginY, buttonW, buttonH, fillW, fillH, fillCornerW, fillCornerH, 1, 16777215, scale);
        TiledBitmapTexture unlockToLoad = this.unlockBtnImage;
        if (unlockToLoad == null || !unlockToLoad.loaded) {
            if (unlockToLoad == null) {
                unlockToLoad = new TiledBitmapTexture();
                this.unlockBtnImage = unlockToLoad;
            }
            unlockToLoad.load("/m2_home_generic_unlock_button.png");
        }
        TiledBitmapTexture unlock = this.unlockBtnImage;
        int unlockW = unlock.width;
        game = RENRIRIO_Android_Main.game;
        int fillImageW = game.actionBtnFill.width;
        // The unlock icon is square, 60% of the button height inside its border, and is scaled
        // with the game's uiScale rather than getScaleFactor. uvSize uses the image width for both
        // source dimensions.
        int iconPad = fillImageW * 7 / 120;
        long uiScale = game.uiScale;
        int borderFixed = fillImageW * 10 / 120 << 14;
        int iconPadScaled = (int) ((iconPad << 14) * uiScale >> 14) >> 14;
        int iconSize = (buttonH - ((int) (borderFixed * uiScale >> 14) >> 14) * 2) * 6 / 10;
        int iconOffsetX = iconSize / 4 + iconPadScaled;
        int iconOffsetY = (buttonH - iconSize) / 2;
        int iconX = loginX + iconOffsetX;
        int iconY = loginY + iconOffsetY;
        SpriteRenderer graphics = game.renderer;
        int x1 = iconX << 14;
        int y1 = iconY << 14;
        int iconRight = iconX + iconSize;
        int x2 = iconRight << 14;
        int y2 = iconY + iconSize << 14;
        int uvSize = unlockW << 14;
        graphics.drawSpriteRegion(unlock, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, uvSize, uvSize, 16777215);
        RENRIRIO_Android_Main.game.font.findNearestColor(0, 16777215);
        int loginTextX = iconSize / 10 + iconRight;
        RENRIRIO_Android_Main.game.drawScaledText("Manage Logins", loginTextX, iconY, buttonW - iconSize - iconOffsetX * 2 - iconPadScaled, iconSize, 1);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        // The consent status is read again here. The button goes in the column chosen by its
        // slot's parity, like Manage Logins.
        if (RENRIRIO_Android_Main.activeInstance.consentInfo.getPrivacyOptionsRequirementStatus() == status) {
            if (slot % 2 != 0) {
                leftX = rightX;
            }
            game = RENRIRIO_Android_Main.game;
            int consentY = slot / (game.screenWidth < game.screenHeight ? 2 : 1) * slotH + contentY + column2Y + columnPadY;
            game.drawPanel(leftX, consentY, buttonW, buttonH, leftX, consentY, buttonW, buttonH, 18020, 50, 0);
            RENRIRIO_Android_Main.game.drawScaledTiled(this.thirdBtnImage, leftX, consentY, buttonW, buttonH, thirdW, thirdH, thirdCornerW, thirdCornerH, 1, 16777215, scale);
            RENRIRIO_Android_Main.game.drawScaledText("Consent settings", leftX + padding, consentY + padding, labelW, labelHeight, 1);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }
    }

    /**
     * Draws one labelled two-state switch. The switch rectangle carries the toggle's command id,
     * on selects which half of settingsBtnImage is shown, the state text is written on the active
     * side, and the label is drawn last. In portrait the label takes a fixed share of the row on
     * the left; in landscape it sits above a centred switch.
     */
    public final void drawToggle(String label, String onText, String offText, int id, int x, int y, int width, int switchW, int switchH,
            int labelH, int gap, boolean on) {
        TiledBitmapTexture toggleImage = settingsBtnImage;
        int imageW = toggleImage.width;
        int imageHalfH = toggleImage.height / 2;
        GameState game = RENRIRIO_Android_Main.game;
        int screenW = game.screenWidth;
        int screenH = game.screenHeight;
        int switchX;
        int switchY;
        if (screenW < screenH) {
            int centeredY = LayoutUtil.center(switchH, labelH, 2, y);
            if ((screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH) <= 22937) {
                // The label's share of the row is 467/943 of the width on screens up to about
                // 1.4:1 and 277/529 above. For example, an 800-wide row gives the label 396, and
                // the switch starts after that plus the gap.
                width = width * 467 / 943;
            } else {
                width = width * 277 / 529;
            }
            switchX = x + width + gap;
            switchY = y;
            y = centeredY;
        } else {
            switchX = LayoutUtil.center(width, switchW, 2, x);
            switchY = y + labelH + gap;
        }
        game.drawPanel(switchX, switchY, switchW, switchH, switchX, switchY, switchW, switchH, id, 50, 0);
        SpriteRenderer graphics = RENRIRIO_Android_Main.game.renderer;
        TiledBitmapTexture image = settingsBtnImage;
        int x1 = switchX << 14;
        int y1 = switchY << 14;
        int right = switchX + switchW;
        int x2 = right << 14;
        int y2 = switchY + switchH << 14;
        // the upper half of the image is the "off" state, the lower half the "on" state
        graphics.drawSpriteRegion(image, x1, y1, x2, y1, x1, y2, x2, y2, 0, (on ? imageHalfH : 0) << 14, imageW << 14, imageHalfH << 14, 16777215);
        game = RENRIRIO_Android_Main.game;
        screenH = game.screenHeight;
        screenW = game.screenWidth;
        // The state text is 62/76 or 64/76 of the switch height, centred vertically by textPad.
        int textH = ((screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH) <= 22937 ? 62 : 64) * switchH / 76;
        int textPad = (switchH - textH) / 2;
        ActionHandler font = game.font;
        int state = this.screenState;
        font.findNearestColor(state == 4 ? 16633819 : state == 2 ? 16763864 : 16770510, 16777215);
        // Each side of the switch is 97/179 of its width. ON is written in the right part and OFF
        // in the left.
        int halfW = switchW * 97 / 179;
        if (on) {
            RENRIRIO_Android_Main.game.drawScaledText(onText, right - halfW + textPad, switchY + textPad, halfW - textPad * 2, textH, 1);
        } else {
            RENRIRIO_Android_Main.game.drawScaledText(offText, switchX + textPad, switchY + textPad, halfW - textPad * 2, textH, 1);
        }
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        // After the state text, the colour is set for the label. In portrait the label is centred
        // against the switch height through the earlier centeredY.
        RENRIRIO_Android_Main.game.font.findNearestColor(0, 7686970);
        game = RENRIRIO_Android_Main.game;
        game.drawScaledText(label, x, y, width, labelH, game.screenWidth < game.screenHeight ? 2 : 1);
    }

    /**
     * Returns a 14-bit fixed-point scale for the frame artwork: the screen's short side times 128
     * over the frame image width, divided by 768. For example, short side 1080 and a 240-pixel
     * image give (576<<14)/768 = 12288, which is 0.75. The frame image must already be loaded.
     */
    public final int getScaleFactor() {
        GameState game = RENRIRIO_Android_Main.game;
        int screenW = game.screenWidth;
        int screenH = game.screenHeight;
        TiledBitmapTexture frame = pregameFrameImage;
        return (screenW > screenH ? screenH * 128 / frame.width << 14 : screenW * 128 / frame.width << 14) / 768;
    }

    /**
     * Loads the tab, preview, toggle, frame and selection images. Most are loaded on every call,
     * even when already loaded. The untitled inner frame and popup images load only when missing
     * or not loaded. onEnter calls it each time the screen opens.
     */
    public final void loadImages() {
        TiledBitmapTexture[] tabs = this.tabImages;
        TiledBitmapTexture[] previews = this.previewImages;
        TiledBitmapTexture actionImage = this.actionBtnImage2;
        if (actionImage == null) {
            actionImage = new TiledBitmapTexture();
            this.actionBtnImage2 = actionImage;
        }
        actionImage.load("/m_action_btn.png");
        if (tabs[0] == null) {
            tabs[0] = new TiledBitmapTexture();
        }
        tabs[0].load("m_frame_tab_0.png");
        if (tabs[1] == null) {
            tabs[1] = new TiledBitmapTexture();
        }
        tabs[1].load("m_frame_tab_1.png");
        if (tabs[2] == null) {
            tabs[2] = new TiledBitmapTexture();
        }
        tabs[2].load("m_frame_tab_2.png");
        if (tabs[3] == null) {
            tabs[3] = new TiledBitmapTexture();
        }
        tabs[3].load("m_frame_tab_3.png");
        TiledBitmapTexture frameMain = this.frameMainImage;
        if (frameMain == null) {
            frameMain = new TiledBitmapTexture();
            this.frameMainImage = frameMain;
        }
        frameMain.load("m_frame_main.png");
        GameState game = RENRIRIO_Android_Main.game;
        int screenH = game.screenHeight;
        int screenW = game.screenWidth;
        int aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
        TiledBitmapTexture tabSelected = this.tabSelectedImage;
        // The selected-tab image file depends on the aspect, with one file for screens up to about
        // 1.4:1 and another above.
        if (aspect <= 22937) {
            if (tabSelected == null) {
                tabSelected = new TiledBitmapTexture();
                this.tabSelectedImage = tabSelected;
            }
            tabSelected.load("m_tabbtn_selected.png");
        } else {
            if (tabSelected == null) {
                tabSelected = new TiledBitmapTexture();
                this.tabSelectedImage = tabSelected;
            }
            tabSelected.load("m_tab_btn_selected.png");
        }
        TiledBitmapTexture tab = this.tabImage;
        if (tab == null) {
            tab = new TiledBitmapTexture();
            this.tabImage = tab;
        }
        tab.load("m_tab_btn.png");
        TiledBitmapTexture toggleBg = this.toggleBgImage;
        if (toggleBg == null) {
            toggleBg = new TiledBitmapTexture();
            this.toggleBgImage = toggleBg;
        }
        toggleBg.load("m_toggle_bg.png");
        TiledBitmapTexture toggleSlider = this.toggleSliderImage;
        if (toggleSlider == null) {
            toggleSlider = new TiledBitmapTexture();
            this.toggleSliderImage = toggleSlider;
        }
        toggleSlider.load("m_toggle_slider.png");
        TiledBitmapTexture toggleDirection = this.toggleDirectionImage;
        if (toggleDirection == null) {
            toggleDirection = new TiledBitmapTexture();
            this.toggleDirectionImage = toggleDirection;
        }
        toggleDirection.load("m_toggle_direction.png");
        TiledBitmapTexture titleFrame = this.innerFrameTitleImage;
        if (titleFrame == null) {
            titleFrame = new TiledBitmapTexture();
            this.innerFrameTitleImage = titleFrame;
        }
        titleFrame.load("m_innerframe_title.png");
        TiledBitmapTexture plainFrame = this.innerFrameNoTitleImage;
        if (plainFrame == null || !plainFrame.loaded) {
            if (plainFrame == null) {
                plainFrame = new TiledBitmapTexture();
                this.innerFrameNoTitleImage = plainFrame;
            }
            plainFrame.load("/m_innerframe_notitle.png");
        }
        TiledBitmapTexture popupFrame = this.popupFrameImage;
        if (popupFrame == null || !popupFrame.loaded) {
            if (popupFrame == null) {
                popupFrame = new TiledBitmapTexture();
                this.popupFrameImage = popupFrame;
            }
            popupFrame.load("/m_frame_popups.png");
        }
        TiledBitmapTexture selection = this.selectionImage;
        if (selection == null) {
            selection = new TiledBitmapTexture();
            this.selectionImage = selection;
        }
        selection.load("m_selection_button.png");
        TiledBitmapTexture selectionLit = this.selectionLitImage;
        if (selectionLit == null) {
            selectionLit = new TiledBitmapTexture();
            this.selectionLitImage = selectionLit;
        }
        selectionLit.load("m_selection_button_lit.png");
        if (previews[0] == null) {
            previews[0] = new TiledBitmapTexture();
        }
        previews[0].load("m_preview_00.png");
        if (previews[1] == null) {
            previews[1] = new TiledBitmapTexture();
        }
        previews[1].load("m_preview_01.png");
        if (previews[2] == null) {
            previews[2] = new TiledBitmapTexture();
        }
        previews[2].load("m_preview_02.png");
        if (previews[3] == null) {
            previews[3] = new TiledBitmapTexture();
        }
        previews[3].load("m_preview_03.png");
        if (previews[4] == null) {
            previews[4] = new TiledBitmapTexture();
        }
        previews[4].load("m_preview_04.png");
        if (previews[5] == null) {
            previews[5] = new TiledBitmapTexture();
        }
        previews[5].load("m_preview_05.png");
        if (previews[6] == null) {
            previews[6] = new TiledBitmapTexture();
        }
        previews[6].load("m_preview_06.png");
        if (previews[7] == null) {
            previews[7] = new TiledBitmapTexture();
        }
        previews[7].load("m_preview_07.png");
        if (previews[8] == null) {
            previews[8] = new TiledBitmapTexture();
        }
        previews[8].load("m_preview_08.png");
        if (previews[9] == null) {
            previews[9] = new TiledBitmapTexture();
        }
        previews[9].load("m_preview_09.png");
        if (previews[10] == null) {
            previews[10] = new TiledBitmapTexture();
        }
        previews[10].load("m_preview_10.png");
        if (previews[11] == null) {
            previews[11] = new TiledBitmapTexture();
        }
        previews[11].load("m_preview_11.png");
        if (previews[12] == null) {
            previews[12] = new TiledBitmapTexture();
        }
        previews[12].load("m_preview_12.png");
        if (previews[13] == null) {
            previews[13] = new TiledBitmapTexture();
        }
        previews[13].load("m_preview_13.png");
        if (previews[14] == null) {
            previews[14] = new TiledBitmapTexture();
        }
        previews[14].load("m_preview_14.png");
        if (previews[15] == null) {
            previews[15] = new TiledBitmapTexture();
        }
        previews[15].load("m_preview_15.png");
    }

    /**
     * Releases each image this screen holds, skipping any that were never created. The game-owned
     * scrollbar and action button fill and stroke are left alone. The objects stay referenced, and
     * the draw-time loaders reload any whose loaded flag is false.
     */
    public final void releaseImages() {
        TiledBitmapTexture[] tabs = this.tabImages;
        TiledBitmapTexture[] previews = this.previewImages;
        TiledBitmapTexture actionImage = this.actionBtnImage2;
        if (actionImage != null) {
            actionImage.release();
        }
        TiledBitmapTexture tab0 = tabs[0];
        if (tab0 != null) {
            tab0.release();
        }
        TiledBitmapTexture tab1 = tabs[1];
        if (tab1 != null) {
            tab1.release();
        }
        TiledBitmapTexture tab2 = tabs[2];
        if (tab2 != null) {
            tab2.release();
        }
        TiledBitmapTexture tab3 = tabs[3];
        if (tab3 != null) {
            tab3.release();
        }
        TiledBitmapTexture frameMain = this.frameMainImage;
        if (frameMain != null) {
            frameMain.release();
        }
        TiledBitmapTexture green = greenButtonImage;
        if (green != null) {
            green.release();
        }
        TiledBitmapTexture action = actionBtnImage;
        if (action != null) {
            action.release();
        }
        TiledBitmapTexture tabSelected = this.tabSelectedImage;
        if (tabSelected != null) {
            tabSelected.release();
        }
        TiledBitmapTexture tab = this.tabImage;
        if (tab != null) {
            tab.release();
        }
        TiledBitmapTexture toggleBg = this.toggleBgImage;
        if (toggleBg != null) {
            toggleBg.release();
        }
        TiledBitmapTexture toggleSlider = this.toggleSliderImage;
        if (toggleSlider != null) {
            toggleSlider.release();
        }
        TiledBitmapTexture toggleDirection = this.toggleDirectionImage;
        if (toggleDirection != null) {
            toggleDirection.release();
        }
        TiledBitmapTexture titleFrame = this.innerFrameTitleImage;
        if (titleFrame != null) {
            titleFrame.release();
        }
        TiledBitmapTexture plainFrame = this.innerFrameNoTitleImage;
        if (plainFrame != null) {
            plainFrame.release();
        }
        TiledBitmapTexture popupFrame = this.popupFrameImage;
        if (popupFrame != null) {
            popupFrame.release();
        }
        TiledBitmapTexture selection = this.selectionImage;
        if (selection != null) {
            selection.release();
        }
        TiledBitmapTexture selectionLit = this.selectionLitImage;
        if (selectionLit != null) {
            selectionLit.release();
        }
        TiledBitmapTexture preview0 = previews[0];
        if (preview0 != null) {
            preview0.release();
        }
        TiledBitmapTexture preview1 = previews[1];
        if (preview1 != null) {
            preview1.release();
        }
        TiledBitmapTexture preview2 = previews[2];
        if (preview2 != null) {
            preview2.release();
        }
        TiledBitmapTexture preview3 = previews[3];
        if (preview3 != null) {
            preview3.release();
        }
        TiledBitmapTexture preview4 = previews[4];
        if (preview4 != null) {
            preview4.release();
        }
        TiledBitmapTexture preview5 = previews[5];
        if (preview5 != null) {
            preview5.release();
        }
        TiledBitmapTexture preview6 = previews[6];
        if (preview6 != null) {
            preview6.release();
        }
        TiledBitmapTexture preview7 = previews[7];
        if (preview7 != null) {
            preview7.release();
        }
        TiledBitmapTexture preview8 = previews[8];
        if (preview8 != null) {
            preview8.release();
        }
        TiledBitmapTexture preview9 = previews[9];
        if (preview9 != null) {
            preview9.release();
        }
        TiledBitmapTexture preview10 = previews[10];
        if (preview10 != null) {
            preview10.release();
        }
        TiledBitmapTexture preview11 = previews[11];
        if (preview11 != null) {
            preview11.release();
        }
        TiledBitmapTexture preview12 = previews[12];
        if (preview12 != null) {
            preview12.release();
        }
        TiledBitmapTexture preview13 = previews[13];
        if (preview13 != null) {
            preview13.release();
        }
        TiledBitmapTexture preview14 = previews[14];
        if (preview14 != null) {
            preview14.release();
        }
        TiledBitmapTexture preview15 = previews[15];
        if (preview15 != null) {
            preview15.release();
        }
        TiledBitmapTexture pattern = settingsPatternImage;
        if (pattern != null) {
            pattern.release();
        }
        TiledBitmapTexture frame = pregameFrameImage;
        if (frame != null) {
            frame.release();
        }
        TiledBitmapTexture border = pregameBorderImage;
        if (border != null) {
            border.release();
        }
        TiledBitmapTexture settingsButton = settingsBtnImage;
        if (settingsButton != null) {
            settingsButton.release();
        }
        TiledBitmapTexture faq = faqBtnImage;
        if (faq != null) {
            faq.release();
        }
        TiledBitmapTexture fill = leaderboardFillImage;
        if (fill != null) {
            fill.release();
        }
        TiledBitmapTexture stroke = leaderboardStrokeImage;
        if (stroke != null) {
            stroke.release();
        }
        TiledBitmapTexture decor13 = this.decorImage13;
        if (decor13 != null) {
            decor13.release();
        }
        TiledBitmapTexture decor14 = this.decorImage14;
        if (decor14 != null) {
            decor14.release();
        }
        TiledBitmapTexture decor23 = this.decorImage23;
        if (decor23 != null) {
            decor23.release();
        }
        TiledBitmapTexture decor24 = this.decorImage24;
        if (decor24 != null) {
            decor24.release();
        }
        TiledBitmapTexture decor21 = this.decorImage21;
        if (decor21 != null) {
            decor21.release();
        }
        TiledBitmapTexture decor22 = this.decorImage22;
        if (decor22 != null) {
            decor22.release();
        }
        TiledBitmapTexture help = helpBtnImage;
        if (help != null) {
            help.release();
        }
        TiledBitmapTexture unlock = this.unlockBtnImage;
        if (unlock != null) {
            unlock.release();
        }
        TiledBitmapTexture third = this.thirdBtnImage;
        if (third != null) {
            third.release();
        }
        TiledBitmapTexture divider = this.deleteDividerImage;
        if (divider != null) {
            divider.release();
        }
        TiledBitmapTexture blue = this.deleteBlueBtnImage;
        if (blue != null) {
            blue.release();
        }
        TiledBitmapTexture red = this.deleteRedBtnImage;
        if (red != null) {
            red.release();
        }
    }
}
