/*
 * Keeps the sticker album. It holds a catalogue of up to 1024 stickers read from JSON, keeps
 * per-sticker state as bitsets of 32 int words (sticker id n is word n/32, bit n%32), and draws
 * the screens that show that state. load builds cardData, cellLinks and cardIndexes under lock.
 * updateGoals then checks each sticker's goal after a game or a server reply and fills the reward
 * lists that drawPostGame shows. saveState and loadState write and read the same field sequence in
 * sticker_mgr.sav. On each album frame, draw calls advanceClock, which sends catalogue, sync and
 * image requests; their results come back through onServerReply. draw then lays out the grid with
 * drawHeader and paints cells through drawCell, drawProgress and drawCellIcon, while loadImage,
 * unloadItem and resetState create and free the sprites under drawLock.
 */
package unnamed;

import android.os.SystemClock;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sticker / achievement screen.
 */
public final class StickerManager extends BaseScreen {

	public int scrollY;

	public int scrollTarget;

	/**
	 * Nine-slice bottom edge of the album window, loaded from
	 * /m2_window_sticker_inner_frame_bottom_thin.png by drawHeader and draw. Its height also sets
	 * the bottom inset that draw adds to the window height. drawHeader therefore has to run before
	 * draw reads that height.
	 */
	public TiledBitmapTexture bottomThinFrame;

	public boolean loaded;

	public int scrollMax;

	/**
	 * X icon shared by drawCard, drawStickerScreen and drawPostGame. Each of them loads it lazily
	 * from /m2_x2.png before drawing it over its close zone.
	 */
	public TiledBitmapTexture closeIcon;

	public int scrollSpeed;

	/**
	 * Icon shown in a drawPostGame category header while that category is collapsed (flagsN0 set).
	 * collapseIcon is shown while the category is open.
	 */
	public TiledBitmapTexture expandIcon;

	public TiledBitmapTexture collapseIcon;

	/**
	 * Copied from game.screenWidth at the start of drawHeader. drawCard centres its window
	 * horizontally on this value, so drawCard relies on drawHeader having run earlier in the same
	 * frame.
	 */
	public int screenWidth;

	public TiledBitmapTexture trophyImage;

	public TiledBitmapTexture starImage;

	public boolean visible;

	public TiledBitmapTexture smallStarImage;

	public TiledBitmapTexture goldMedal;

	public TiledBitmapTexture silverMedal;

	public TiledBitmapTexture bronzeMedal;

	public int touchStartX;

	public TiledBitmapTexture digitsImage;

	public int touchStartY;

	public TiledBitmapTexture tabImage;

	public int touchX;

	public TiledBitmapTexture panelImage;

	public int touchY;

	public TiledBitmapTexture coinImage;

	public int dragDistance;

	public TiledBitmapTexture arrowImage;

	public int selectedRow;

	public int selectedColumn;

	public BaseScreen nextScreen;

	public int pressedButton;

	public boolean dragging;

	public boolean scrolling;

	public boolean pressed;

	public int listTop;

	public int listBottom;

	public boolean released;

	public int rowHeight;

	public int columns;

	public boolean panelOpen;

	public int stickerCount;

	public boolean panelClosing;

	public int goldCount;

	public int silverCount;

	public int bronzeCount;

	public int progressPercent;

	public boolean needsLayout;

	public boolean rewardReady;

	public int trophyY;

	public int animFrame;

	public int animTimer;

	public int fadeAlpha;

	public boolean soundEnabled;

	public int tabIndex;

	/**
	 * Nine-slice border drawn around every cell by drawBackground. drawBackground does not load
	 * it, so draw or drawStickerScreen must have loaded it earlier in the frame.
	 */
	public TiledBitmapTexture cellStroke;

	public int tabCount;

	/**
	 * Pattern tiled at low alpha over album cells (drawBackground) and over the card panel in
	 * drawCard. Both of those read its width and height, so it must be loaded first.
	 */
	public TiledBitmapTexture cellImage;

	public int headerHeight;

	/**
	 * Small progress-bar back used by the album cells and by drawProgress. Its fill is
	 * fillBarFill2.
	 */
	public TiledBitmapTexture fillBarBack;

	/**
	 * Large progress-bar fill in drawCard, loaded from /m2_sticker_fillbar_large_fill.png.
	 * drawStickerScreen also loads the small fill file into this same field.
	 */
	public TiledBitmapTexture fillBarFill;

	public int footerHeight;

	public TiledBitmapTexture fillBarFill2;

	/**
	 * Left edge of the album window, set by drawHeader to centre panelWidth on screenWidth and
	 * copied into countN.
	 */
	public int panelX;

	public int panelY;

	/**
	 * Inside-fill nine-slice used for the card panel and info box in drawCard and loaded again in
	 * draw.
	 */
	public TiledBitmapTexture backgroundEffect;

	/**
	 * Inside-stroke nine-slice. drawHeader loads it first because its width sets scaleFactor; draw
	 * also reads its height for the header inset.
	 */
	public TiledBitmapTexture frameEffect;

	/**
	 * First wallpaper pattern, tiled faintly inside the album window, the card window and the
	 * post-game panel.
	 */
	public TiledBitmapTexture cardEffect;

	public TiledBitmapTexture buttonImage;

	/**
	 * Album window width chosen by drawHeader. In landscape it may shrink so one row of cells
	 * fits; it is copied into countP.
	 */
	public int panelWidth;

	/**
	 * Timer window image drawn at the right of the album header. Its aspect ratio sets the height
	 * of the 55009 tap zone.
	 */
	public TiledBitmapTexture dropEffect;

	/**
	 * Post-game panel outline stroke. Its width is the unit for drawPostGame's insets, each given
	 * as x/128 of that width scaled by frameScale.
	 */
	public TiledBitmapTexture fadeEffect;

	/**
	 * Post-game header banner, drawn centred on the panel's top edge.
	 */
	public TiledBitmapTexture bounceEffect;

	/**
	 * Post-game achievements header image. Its height and width also size the list's category
	 * header text.
	 */
	public TiledBitmapTexture achievementsHeader;

	public int trophyX;

	/**
	 * Album inner frame nine-slice. Its width and height give the grid insets in draw, drawHeader
	 * and drawStickerScreen.
	 */
	public TiledBitmapTexture innerFrame;

	/**
	 * Monitor held while the catalogue is rebuilt (load), while goals are checked (updateGoals)
	 * and while a new catalogue is written to sticker.bin (onServerReply), so these never
	 * interleave.
	 */
	public final Object lock = new Object();

	public final short[] frameIds = new short[1024];

	public final short[] frameFlags = new short[1024];

	/**
	 * Parsed JSON object for each sticker id, filled from sticker_info by load. Entries not in the
	 * catalogue stay null, and most readers cast and read it without a null check, so they rely on
	 * cellLinks being non-negative first.
	 */
	public final Object[] cardData = new Object[1024];

	public final int[] slotX = new int[32];

	public final int[] slotY = new int[32];

	public final int[] slotWidth = new int[32];

	public final int[] slotHeight = new int[32];

	public final int[] slotState = new int[32];

	public final int[] slotTimer = new int[32];

	/**
	 * One bit per image index, set when loadImage starts that image's "static" animation and
	 * cleared for "dynamic". resetState, unloadItem and toggleItem clear it.
	 */
	public final int[] cardCounts = new int[32];

	public final int[] rewardCounts = new int[32];

	public final int[] slotTargets = new int[32];

	public final int[] slotValues = new int[32];

	public final boolean[] rowVisible = new boolean[17];

	public final boolean[] rowSelected = new boolean[17];

	public final int[] columnOffsets = new int[32];

	/**
	 * One bit per image index while a download request for it is in flight. downloadStickers sets
	 * it to avoid a second request, and reply 20 clears it.
	 */
	public final int[] requestedBits = new int[32];

	public final int[] rowX = new int[17];

	public final int[] rowY = new int[17];

	public final int[] rowWidth = new int[17];

	public final int[] rowHeights = new int[17];

	public final short[] particleX = new short[64];

	public final short[] particleY = new short[64];

	public final short[] particleSpeedX = new short[64];

	public final short[] particleSpeedY = new short[64];

	public final int[] slotColors = new int[32];

	public final boolean[] tabEnabled = new boolean[3];

	/**
	 * Lengths of the three reward lists: [0] newStickerIds, [1] earnedAgainIds, [2] activeIds
	 * (progress made). Each list holds at most 64 entries.
	 */
	public final int[] counters = new int[3];

	public final int[] stickerValues = new int[192];

	public final byte[] stickerFlags = new byte[192];

	/**
	 * Version of the downloaded file for each image index, 0 meaning none. loadImage returns early
	 * on 0, and reply 20 stores the version carried in the request tag.
	 */
	public final short[] imageIndex = new short[1024];

	public final int[] imageTimes = new int[1024];

	/**
	 * Sprite per sticker id used by the grid and the lists. It is null until loadImage creates it,
	 * or when the image asset was not found.
	 */
	public final FrameState[] imageCache = new FrameState[1024];

	public final int[] digitValues = new int[10];

	public final int[] digitTargets = new int[10];

	public final int[] digitTimers = new int[10];

	public final int[][] rowCells;

	public final int[] rowStart;

	public final int[] rowEnd;

	public final int[] rowCount;

	public final boolean[] rowLoaded;

	public final boolean[] rowDirty;

	public final Object downloadLock;

	public final Panel dailyPanel;

	public final Panel rewardPanel;

	public final Panel achievementPanel;

	/**
	 * The four "new" tag sprites, one per value of animParent (callers pass sticker id % 4). Each
	 * keeps its own sparkle state in sparkleMask.
	 */
	public final FrameState[] fixedSprites;

	/**
	 * Parsed sticker catalogue, or null before load succeeds. updateGoals returns false while it
	 * is null, and a sync is only sent once it is set.
	 */
	public JSONObject config;

	/**
	 * True from sending a catalogue update request (type 19) until its reply. While it is set,
	 * syncs, image downloads and the day rollover wait.
	 */
	public boolean busy;

	public int panelHeight;

	public int slideOffset;

	public boolean finished;

	public boolean cancelled;

	public boolean active;

	/**
	 * In drawPostGame this works as the closing flag. The dim fades out and, 400 ms after
	 * startTime, the flag and animating are cleared and nothing is drawn.
	 */
	public boolean animatingIn;

	/**
	 * Image requests in flight. downloadStickers keeps it at most 4, and reply 20 decrements it.
	 */
	public int activeDownloads;

	public boolean dialogButton;

	/**
	 * Number of catalogue entries, counted by load while it fills cardIndexes in catalogue order.
	 * downloadStickers does nothing while it is 0.
	 */
	public int activeRound;

	public BaseScreen currentScreen;

	/**
	 * Highest image index with a non-zero version in img_ver, or -1. It bounds the download loop,
	 * the stale-file sweep in reply 19 and the imageIndex block in saveState.
	 */
	public int lastIndex;

	public boolean firstFrame;

	public boolean motionLocked;

	public byte state;

	/**
	 * Saved and restored with the sync state, and reset to 0 when a sync succeeds.
	 */
	public int counter;

	/**
	 * Sticker id whose detail card drawCard shows, or -1 when no card is open. Cell taps set it
	 * and cancelDownload clears it.
	 */
	public int activeCell;

	public boolean downloadPending;

	/**
	 * Cleared together with animatingIn when drawPostGame's close animation ends.
	 */
	public boolean animating;

	/**
	 * Epoch second of the last failed image download. advanceClock only starts a new download run
	 * more than 60 s later.
	 */
	public int lastAt;

	public boolean autoClaim;

	/**
	 * Set once every image download of a run has finished, and saved.
	 */
	public boolean autoPlay;

	public int pendingRequests;

	/**
	 * The catalogue's "img_ver" array, holding a version per image index. 0 marks an image with
	 * nothing to download, so its downloaded file is deleted on the next catalogue update.
	 */
	public Object cacheSource;

	/**
	 * Sprite of the sticker on the open detail card (loadImage with use2). cancelDownload,
	 * unloadItem and resetState free it.
	 */
	public FrameState currentImage;

	/**
	 * Screen to go back to when the album was opened from another screen. While it is null, draw
	 * paints resultsScreen on top and handleCommand and onTouch may pass events to it.
	 */
	public BaseScreen parentScreen;

    public int mode;
    /**
     * "No network" icon drawn before the SYNC NEEDED label in drawCard and in the album cells.
     */
    public TiledBitmapTexture noNetIcon;
    public int selection;
    /**
     * Frame scale in 14-bit fixed point (16384 = 1.0) and never above 1.0. drawHeader derives it
     * from screen size and the inside-stroke width.
     */
    public int scaleFactor;
    /**
     * Set by drawCell after it advances currentImage, and cleared by clearPending at the end of
     * each album frame. The card sprite therefore advances once per frame even when drawn in two
     * layers.
     */
    public boolean paused;
    public boolean enabled;
    public TiledBitmapTexture frameOuterFill;
    public TiledBitmapTexture frameOuterStroke;
    /**
     * Uptime in ms when the detail card opened or began closing. drawCard measures its 400 ms fade
     * and scale animations from it.
     */
    public int checkTime;
    /**
     * Large progress-bar back in drawCard, loaded from /m2_sticker_fillbar_large.png.
     */
    public TiledBitmapTexture fillBar;
    public final short[] cardIndices = new short[1024];
    /**
     * One bit per image index whose sticker is playable, set by load. Only images with this bit
     * are downloaded.
     */
    public final int[] cardTimes = new int[32];
    /**
     * Set by the first close code while the detail card is open. drawCard then runs its 400 ms
     * close and calls cancelDownload when it ends.
     */
    public boolean closing;
    /**
     * Catalogue order: position to sticker id, -1 past the last entry. findNextCell walks this to
     * lay out the album grid.
     */
    public final short[] cardIndexes = new short[1024];
    /**
     * Catalogue group index of each sticker id, -1 when the id is not in the catalogue. Goal code
     * compares it with the game type, where 0 matches any type.
     */
    public final short[] cellLinks = new short[1024];
    /**
     * Owned stickers, one bit per id. toggleItem and type 13 goals set bits, applyConfig
     * overwrites whole words from the server, and appendQuery reports them.
     */
    public final int[] activeBits = new int[32];
    public final int[] seenBits = new int[32];
    /**
     * Daily goals whose game type was won today, set by updateGoals. applyConfig clears it after
     * each server sync, and it is saved.
     */
    public final int[] dailyClaimed = new int[32];
    /**
     * Visible stickers, rebuilt wholesale by recount. isSeen reads it, so only stickers that
     * passed recount's checks take part in the grid, counts and lists.
     */
    public final int[] shownBits = new int[32];
    /**
     * Daily goals already rewarded today, one bit per sticker. This prevents a second award the
     * same day. The server can overwrite it, and advanceDay clears it.
     */
    public final int[] awardDaily = new int[32];
    /**
     * Image indexes whose animation sheet (id image + 1000) is loaded. loadImage skips loading the
     * sheet again when the bit is set.
     */
    public final int[] loadedBits = new int[32];
    /**
     * The "new" marks. drawCellIcon draws a new tag while a sticker's bit is set. toggleItem sets
     * it on first ownership, and opening the sticker's card or leaving the album after it was
     * drawn clears it.
     */
    public final int[] doneBits = new int[32];
    /**
     * Per catalogue group, set when a sticker of that group becomes owned.
     */
    public final boolean[] changedTypes = new boolean[17];
    public final boolean[] dayFlags = new boolean[17];
    /**
     * Stickers drawn during this visit to the album. onLeave clears their doneBits, so only tags
     * the player has seen disappear.
     */
    public final int[] clearMask = new int[32];
    /**
     * Copy of statTotal made by each recount, and saved.
     */
    public final int[] levelScore = new int[17];
    /**
     * Reward list of stickers earned for the first time in this result. Its length is counters[0].
     */
    public final short[] newStickerIds = new short[64];
    /**
     * Reward list of stickers that made progress. Its length is counters[2]; enqueue with type 2
     * adds entries and dequeue removes them.
     */
    public final short[] activeIds = new short[64];
    /**
     * Stickers still in the progress list after updateVisibility. isVisible hides a sticker whose
     * "hide" chain reaches one of these.
     */
    public final int[] hiddenBits = new int[32];
    /**
     * Up to 25 values per game type from the server's winning_times lists. countsNormal holds how
     * many are valid, and appendQuery sends them back.
     */
    public final int[][] nestedSlots;
    /**
     * Number of valid nestedSlots entries per game type, clamped to 25. It is also the progress of
     * type 2 goals, and advanceDay resets it.
     */
    public final int[] countsNormal;
    /**
     * Per game type count for type 5 goals. It is saved but not shown being set in this class.
     */
    public final int[] fiveCounts;
    /**
     * Per game type streak from the server's "streak" list, the progress of type 4 goals.
     * advanceDay zeroes it unless the day was kept.
     */
    public final int[] fourCounts;
    /**
     * Per game type flag from the server's "streak_ext" list. loadState also fills it from the
     * per-type boolean that saveState writes from flagsC.
     */
    public final boolean[] streakExtended;
    /**
     * Server-sent id lists of at most 10 entries each. Their counts are the progress of goal types
     * 8 (bg), 6 (cb) and 7 (cf).
     */
    public final int[] bgIds = new int[10];
    public final int[] cbIds = new int[10];
    public final int[] cfIds = new int[10];
    public int bgCount;
    public int cbCount;
    public int cfCount;
    /**
     * Day number from the server's "today" field, sent back with each sync.
     */
    public int awardDailyDate;
    public int goalCounter;
    public int loadedImageCount;
    /**
     * Version of the sticker catalogue stored in sticker.bin. It is sent with requests, and a
     * reply with a higher StickerVer replaces the catalogue. 0 makes any version newer.
     */
    public int jsonVersion;
    public int scrollOffset;
    /**
     * Epoch second of the next daily reset. draw counts down to it, and advanceClock calls
     * advanceDay once it has passed.
     */
    public int deadline;
    /**
     * Day counter advanced by advanceDay and set from the server's "today" field.
     */
    public int bonusIndex;
    /**
     * Set when the album is left for the post-game screen. onLeave then keeps the textures.
     */
    public boolean dirty;
    public boolean configReceived;
    public boolean locked;
    /**
     * Saved as true for the span between load's two saveState calls. loadState seeing true means a
     * catalogue rebuild was cut short, and it deletes sticker.bin.
     */
    public boolean gameWon;
    /**
     * Set when a sticker is newly owned, cleared on entry and leave.
     */
    public boolean changed;
  /**
   * Asks advanceClock to send a catalogue update request once online and 30 s have passed since
   * lastUpdateCheck.
   */
  public boolean updatePending;
  /**
   * Epoch second of the last catalogue update request. Setting it to now - 30 lets the next check
   * go at once.
   */
  public int lastUpdateCheck;
  /**
   * Epoch second used for the 30 s spacing of syncs. 0 lets a sync go without waiting.
   */
  public int lastSyncTime;
  /**
   * Set when downloads could not run or an image failed. Once online again, advanceClock turns it
   * into active to retry.
   */
  public boolean dirty2;
  /**
   * Epoch second of the last failed sync. syncState 3 waits 30 s from it before retrying.
   */
  public int lastIndex2;
  /**
   * Sync request state: 0 idle, 1 full sync (appendQuery with from_postgame), 2 plain sync, 3
   * failed and waiting. advanceClock sends for 1 and 2.
   */
  public byte syncState;
  /**
   * Filled by countByType and updateGoals with countPlayable for every group. The same total goes
   * into all 17 entries; type 10 and 11 progress reads it.
   */
  public final int[] countByGroup = new int[17];
  /**
   * Per game type flag that keeps the streak when advanceDay runs after exactly one day.
   */
  public final boolean[] dailyFlags;
  public boolean highlighted;
  public int downloadedCount;
  public boolean notified;
  public int selectedSticker;
  /**
   * Network state seen by the previous advanceClock call, used to detect coming back online.
   */
  public boolean wasOnline;
  public int pageCount;
  public TiledBitmapTexture frameImage;
  public TiledBitmapTexture badgeImage;
  public TiledBitmapTexture backgroundImage;
  public final int[] viewedBits = new int[32];
  public final int[] rewardedBits = new int[32];
  public final int[] notifiedBits = new int[32];
  public final int[] claimedBits = new int[32];
  public final short[] earnedAgainIds = new short[64];
  /**
   * True while a download run walks the image indexes. It is cleared when the cursor passes
   * lastIndex with nothing in flight, or when downloads are blocked.
   */
  public boolean downloading;
  public boolean refreshNeeded;
  public int selectedCategory;
  /**
   * True from sending a sync request (type 21) until its reply.
   */
  public boolean syncing;
  public int pageIndex;

	/**
	 * Offset added to an image index to get its animation sheet id, so image 5 uses sheet 1005.
	 */
	private static final int CUSTOM_INDEX = 1000;
	/**
	 * Sizes of the per-sticker tables (1024 ids), the bitsets (32 words of 32 bits), the per-type
	 * tables (17) and the reward lists (64).
	 */
	private static final int IMAGE_COUNT = 1024;
	private static final int PAYLOAD_COUNT = 1024;
	private static final int STATUS_WORDS = 32;
	private static final int TYPE_COUNT = 17;
	private static final int LIST_CAPACITY = 64;
	private static final int POSITION_WORDS = 3;
	private static final int FIXED_BUTTON_COUNT = 4;

	/**
	 * When set, releaseResources unloads animation sheet 21.
	 */
	public boolean sheetsLoaded;
	/**
	 * While set, draw shows the timer info dialog over the album and turns every tap into code
	 * 55009.
	 */
	public boolean resetRequested;
	/**
	 * Passed to tableScreen.resumeGame when the album closes back to the table screen.
	 */
	public boolean closeWithResult;
	public boolean shown;
	public boolean timerStarted;
	/**
	 * Level the PLAY button starts. 0 opens game select, and n > 0 picks slot n - 1. It starts at
	 * 6.
	 */
	public int currentScreen2;
	/**
	 * Cleared with cardCounts by resetState.
	 */
	public final int[] progressBits = new int[STATUS_WORDS];
	public final boolean[] dayShownFlags = new boolean[TYPE_COUNT];
	public TiledBitmapTexture footerFrame;
	public TiledBitmapTexture itemFrame;
	public TiledBitmapTexture selectedItemFrame;
	public TiledBitmapTexture lockedItemFrame;

	public TiledBitmapTexture overlayFrame;
	public TiledBitmapTexture panelFrame;
	public TiledBitmapTexture rowFrame;
	public TiledBitmapTexture upperFrame;

	/**
	 * Album scroll offset in pixels, 0 at the top and negative when scrolled down. The cell rows
	 * are drawn shifted by it.
	 */
	public int awardIndex;
	/**
	 * Album scroll position as a 14-bit fraction of the overflow. flagT lets draw restore
	 * awardIndex from it after a relayout.
	 */
	public int countV;

	public final int indexM[] = new int[32];

	/**
	 * Scroller for the album grid. draw starts it when finished is set and reads its position
	 * every frame.
	 */
	public final TouchScroller bufferT1;
	/**
	 * Uptime in ms when the results panel or the post-game panel opened or began closing. Both
	 * measure their 400 ms animation from it.
	 */
	public int startTime;

	/**
	 * Album window left, top and width, copied from panelX, bottomHeight and panelWidth at the end
	 * of drawHeader. draw lays the window out from them.
	 */
	public int countN, countO;
	public int countP;
	/**
	 * Top of the sticker panel inside the album window, below the header. drawHeader interpolates
	 * it from panelWidth and bottomHeight.
	 */
	public int barStart;
	/**
	 * Album window height set by drawHeader: screen height minus the button bar, plus the bottom
	 * frame inset.
	 */
	public int bottomY;

	public boolean flagD1;

	/**
	 * Shows the loading spinner over the album while set, like downloading and busy.
	 */
	public boolean flagF;

	/**
	 * Image loads happen only while animIndex < animLimit. draw sets animIndex to 0 each frame and
	 * animLimit to 1 after its first grid pass, so the first frame draws no new sprites.
	 */
	public int animIndex;
	public int animLimit;
	/**
	 * When set, the next scroller restart places awardIndex at the saved fraction countV of the
	 * current overflow.
	 */
	public boolean flagT;
	public TiledBitmapTexture frameO1;
	public TiledBitmapTexture frameP1;
	/**
	 * Uptime of the previous album frame. frameDelta is the time since then, clamped to 0 to 200
	 * ms.
	 */
	public int bufferSize;
	public int frameDelta;
	public int pendingIndex;
    /**
     * Screen height and panel width at the last layout. A change makes drawHeader set finished,
     * layoutChanged and fullRefresh.
     */
    public int lastScreenHeight;
    /**
     * Space above the album window: screen height minus bottomY as computed by drawHeader.
     */
    public int bottomHeight;
    public int lastPanelWidth;
    /**
     * Set on entry and on relayout, cleared when a download run finishes while the album is shown.
     */
    public boolean fullRefresh;
    public int scrollPosition;
    /**
     * Next image index downloadStickers checks. It advances whether or not a request was sent.
     */
    public int downloadCursor;
    public boolean layoutChanged;
    public int pendingCount;
    public boolean listReady;
    public int totalCount;
    public int ownedCount;
    public int requestTime;
    public int retryCount;
    public TiledBitmapTexture scrollbarBg;
    /**
     * Scratch mask in recount. It starts all ones, bits of hidden stickers are cleared, and it is
     * copied into shownBits.
     */
    public final int[] visibleBits = new int[32];
    /**
     * Set by drawCell once a cached sprite has been advanced. Reply 20 checks the same layout at
     * the image index to decide whether to drop a sprite.
     */
    public final int[] drawnFlags = new int[32];
    /**
     * Per-type totals built by recount, which only fills entry 6: visible stickers in statTotal
     * and owned visible ones in statExpired.
     */
    public final int[] statTotal = new int[17];
    public final int[] statExpired = new int[17];
    /**
     * Held by drawCell while it uses a sprite and by reply 20 while it unloads one.
     */
    public final Object drawLock;
    /**
     * Scrollers fed with album touches by onTouch. gameScroller gets touches on the post-game
     * screen or while resultsScreen covers it.
     */
    public final TouchScroller stickerScroller;
    public final TouchScroller tabScroller;
    public final TouchScroller gameScroller;
    /**
     * Epoch second of the last sync query, set by appendQuery.
     */
    public int lastQueryTime;
    public boolean updating;
    /**
     * Set when a catalogue update reply fails, cleared when one succeeds.
     */
    public boolean syncFailed;
    /**
     * While set, onTouch passes touches to the popup rather than to the scrollers.
     */
    public boolean popupShown;
    public boolean expanded;
    public boolean newTagLoaded;
    /**
     * Bit n set while fixedSprites[n] plays "with_sparkle".
     */
    public int sparkleMask;
    public boolean refreshing;
    /**
     * Length of queueIndices, at most 64.
     */
    public int queueCount;
    public boolean listLoaded;
    /**
     * Stickers marked "SYNC NEEDED". The album and card show a white bar and the no-network icon
     * for them, and clearPending empties it after each album frame.
     */
    public final int[] pendingBits  = new int[32];
    /**
     * Stickers queued by updateGoals as rewards in the order they were earned, including type 13
     * entries.
     */
    public final short[] queueIndices = new short[64];
    /**
     * Per sticker progress baseline. A progress entry is queued only when current progress exceeds
     * it, and drawProgress animates from it.
     */
    public final int[] maxValues   = new int[1024];
    /**
     * Per game type flag that stops type 13 stickers of that group from being queued.
     */
    public final boolean[] flagsC;
    /**
     * Per game type flag set when a type 4 goal completes or a type 13 sticker is queued, so at
     * most one type 13 sticker per group is queued.
     */
    public final boolean[] emittedFlags;
    public int extraCount;
    public int extraLimit;
    public boolean pendingUpdate;
    /**
     * Width drawStickerScreen centres its panel on.
     */
    public int layoutWidth;
    /**
     * Base size for the wallpaper tiles in drawStickerScreen: each tile is patternSize * 90 /
     * 1147.
     */
    public int patternSize;
    /**
     * When set, drawStickerScreen restarts animLayer at scrollFraction of the current overflow
     * once, then clears it.
     */
    public boolean restoreScroll;
    public int scrollFraction;
    public TiledBitmapTexture insideFill;
    public TiledBitmapTexture insideStroke;
    public TiledBitmapTexture outsideFill;
    public TiledBitmapTexture outsideStroke;
    public TiledBitmapTexture wallpaperPattern;
    /**
     * Thick bottom part of the results grid frame, loaded by drawStickerScreen.
     */
    public TiledBitmapTexture bottomThickFrame;
    public TiledBitmapTexture secondWallpaperPattern;
    /**
     * Scroller shared by the results grid (drawStickerScreen) and the post-game list
     * (drawPostGame).
     */
    public final TouchScroller animLayer;

    /**
     * Per reward category, true while collapsed in the post-game list. A collapsed category draws
     * its header and a single footer piece.
     */
    public final boolean[] flagsN0 = new boolean[3];
    
    public final short[] stickerTable = new short[1024];
    
    public int countF0;
    
    public int countF1;
    
    /**
     * Post-game list height measured in the last pass 0. A change sets flagH1 so the scroller
     * restarts.
     */
    public int countG0;
    
    /**
     * Post-game list scroll offset kept between frames. countK1 is the same position as a 14-bit
     * fraction of the overflow.
     */
    public int countJ1;
    
    public int countK1;
    
    /**
     * True when the previous post-game frame was portrait. A change restarts the scroller at the
     * same fraction.
     */
    public boolean flagH0;
    
    public boolean flagH1;
    
    /**
     * Post-game panel outline fill.
     */
    public TiledBitmapTexture frameF;
    
    /**
     * Post-game list row backgrounds, alternating by row, and the category header strip.
     */
    public TiledBitmapTexture frameI;
    public TiledBitmapTexture frameJ;
    public TiledBitmapTexture frameK;
    
    public TiledBitmapTexture spareTexture;
    
    public boolean ready;

	/**
	 * Sizes every per-sticker and per-type table and clears the card, image and request state.
	 * Nothing is loaded until load runs.
	 */
	public StickerManager() {
		// 17 rows of 25 cells
		int[] dimensions = new int[2];
		dimensions[1] = 25;
		dimensions[0] = 17;
		// Array.newInstance with dimensions {17, 25} gives an int[17][25], so dimensions[0] is the
		// outer length.
		rowCells = (int[][]) Array.newInstance(int.class, dimensions);
		rowStart = new int[17];
		rowEnd = new int[17];
		rowCount = new int[17];
		rowLoaded = new boolean[17];
		rowDirty = new boolean[17];
		downloadLock = new Object();
		dailyPanel = new Panel();
		rewardPanel = new Panel();
		achievementPanel = new Panel();
		fixedSprites = new FrameState[4];
		config = null;
		busy = false;
		panelHeight = 0;
		slideOffset = 0;
		finished = false;
		cancelled = false;
		active = false;
		animatingIn = false;
		activeDownloads = 0;
		dialogButton = false;
		activeRound = 0;
		// The PLAY button starts level currentScreen2, so 6 picks slot 5 until another level is
		// set.
		currentScreen2 = 6;
		// No image index has a version yet, so downloadStickers and saveState's imageIndex block
		// cover nothing until load finds one.
		lastIndex = -1;
		firstFrame = true;
		motionLocked = false;
		state = 0;
		counter = 0;
		// -1 means no detail card is open, so draw does not call drawCard.
		activeCell = -1;
		downloadPending = false;
		animating = false;
		lastAt = 0;
		autoClaim = false;
		autoPlay = false;
		pendingRequests = 0;

		int index = 0;
		for (; index < 4; index++) {
			fixedSprites[index] = null;
		}

		for (index = 0; index < 1024; index++) {
			imageIndex[index] = 0;
		}

		for (index = 0; index < 32; index++) {
			requestedBits[index] = 0;
		}

		for (index = 0; index < 1024; index++) {
			imageCache[index] = null;
			cardData[index] = null;
		}

		cacheSource = null;
		currentImage = null;

		for (index = 0; index < 32; index++) {
			cardCounts[index] = 0;
			rewardCounts[index] = 0;
		}
		for (index = 0; index <= 2; index++) counters[index] = 0;

		parentScreen = null;

		// The per-type tables of the other parts: one entry per sticker type 0..16, and up to 25
		// timestamps per type (loadState and saveState read and write 17 of each).
		dimensions = new int[2];
		dimensions[1] = 25;
		dimensions[0] = 17;
		// nestedSlots gets the same 17 by 25 shape, so each type can hold the 25 values
		// applyConfig clamps to.
		nestedSlots = (int[][]) Array.newInstance(int.class, dimensions);
		countsNormal = new int[17];
		fiveCounts = new int[17];
		fourCounts = new int[17];
		streakExtended = new boolean[17];
		dailyFlags = new boolean[17];
		flagsC = new boolean[17];
		emittedFlags = new boolean[17];
		drawLock = new Object();
		bufferT1 = new TouchScroller();
		stickerScroller = new TouchScroller();
		tabScroller = new TouchScroller();
		gameScroller = new TouchScroller();
		animLayer = new TouchScroller();
	}

	/**
	 * Checks whether the sticker animation "/stickers_NNNN.anm" for the given index exists.
	 *
	 * @param index sticker index, zero-padded to four digits
	 * @return true if the asset exists
	 */
	public static boolean isStickerAvailable(int index) {
		StringBuffer path = new StringBuffer(1024);
		path.setLength(0);
		path.append("/stickers_");
		// The index is padded to four digits: 7 gives "/stickers_0007.anm" and 123 gives
		// "/stickers_0123.anm". Indexes of 1000 and more get no padding.
		if (index < 1000) { path.append("0"); }
		if (index < 100) { path.append("0"); }
		if (index < 10) { path.append("0"); }
		path.append(index).append(".anm");
		return AssetLoader.exists(path.toString());
	}


    /**
     * Draws the detail card of sticker index as a modal over the album. It fades a dark backdrop,
     * scales the window in or out over 400 ms from checkTime, and shows the name, sticker,
     * description, progress bar and a button. Sticker and button tap codes go through
     * handleCommand (55001 and 55004 close). When a close finishes it clears the card with
     * cancelDownload instead of drawing.
     */
    public final void drawCard(int index) {
        StringBuffer buffer = new StringBuffer(1024);
        GameState game = RENRIRIO_Android_Main.game;
        // Clears the zone and dialog state first so the modal's own codes replace the album's
        // while it is open.
        game.zoneCount = 0;
        game.currentDialog = 0;
        boolean notOwned = !isOwned(index);
        game = RENRIRIO_Android_Main.game;
        BaseScreen currentScreen = game.currentScreen;
        PostGameScreen postGame = game.postGame;
        // On the post-game screen, postGame.introFlag picks the static or dynamic animation;
        // elsewhere stickers not yet owned get the static one. use2 puts the sprite into
        // currentImage.
        loadImage(index, currentScreen == postGame ? postGame.introFlag : notOwned, true);

        // fade the backdrop in (or out while closing) over 400 ms
        int elapsed = (int) SystemClock.uptimeMillis() - checkTime;
        // A negative elapsed time (for example after the uptime clock wraps the int) restarts the
        // animation clock rather than drawing a wrong frame.
        if (elapsed < 0) {
            checkTime = (int) SystemClock.uptimeMillis();
            elapsed = 0;
        }
        boolean closing = this.closing;
        int fade;
        if (closing) {
            fade = 0;
        } else {
            fade = 192;
        }
        // During the first 400 ms the backdrop alpha ramps toward 192: at 200 ms it is 96 opening
        // and 192 - 96 = 96 closing. After that it stays at 192 open or 0 closed.
        if (elapsed < 400) {
            fade = elapsed * 192 / 400;
            if (closing) {
                fade = 192 - fade;
            }
        }
        game = RENRIRIO_Android_Main.game;
        game.renderer.alpha = fade;
        game.fillColor = 0;
        // applyLayoutFlags returns the previous flags, so the backdrop is drawn without layout
        // scaling and the old flags are restored right after.
        int layout = game.applyLayoutFlags(0, false);
        game = RENRIRIO_Android_Main.game;
        game.drawRect(0, 0, game.screenWidth, game.screenHeight);
        RENRIRIO_Android_Main.game.applyLayoutFlags(layout, true);
        game = RENRIRIO_Android_Main.game;
        game.renderer.alpha = 255;
        int width = game.screenWidth;
        int height = game.screenHeight;

        // window size depends on orientation and aspect ratio (22937 is about 1.4 in 14-bit fixed point)
        int windowWidth;
        // In landscape the window is 565/640 of the height when the long side is at most 1.4 times
        // the short one, else 615/640. For 1280x720 the ratio is 29127 in 14-bit, so the width is
        // 615 * 720 / 640 = 691.
        if (width > height) {
            windowWidth = ((height > width ? (height << 14) / width : (width << 14) / height) <= 22937 ? 565 : 615) * height / 640;
        } else {
            if (height > width) {
                int aspect = (height << 14) / width;
            } else {
                int aspect = (width << 14) / height;
            }
            windowWidth = width * 585 / 640;
        }
        // The width is also capped to the screen width minus a side margin in landscape: 1280 -
        // 1280 * 300 / 1136 = 942 for 1280x720, so 691 stays. Portrait has no margin.
        int maxWidth = width - (height > width ? 0
                : (height > width ? (height << 14) / width : (width << 14) / height) <= 22937 ? width * 300 / 1024 : width * 300 / 1136);
        if (windowWidth > maxWidth) {
            windowWidth = maxWidth;
        }
        // Height is 0.5906 of the width, so a 691-wide window is 408 high.
        int windowHeight = windowWidth * 5906 / 10000;
        // Centred on screenWidth, which drawHeader sets, rather than on game.screenWidth.
        int windowX = (screenWidth - windowWidth) / 2;
        int windowY = (height - windowHeight) / 2;

        boolean closingNow = this.closing;
        int scale;
        animation: {
            // A finished close clears closing and the card and draws nothing this frame. A
            // finished open uses scale 16384 (1.0). Anything still animating caps fpsCap at 16 and
            // eases the scale.
            if (closingNow) {
                if (elapsed >= 400) {
                    this.closing = false;
                    cancelDownload();
                    return;
                }
            } else if (elapsed >= 400) {
                scale = 16384;
                break animation;
            }
            if (16 < game.fpsCap) {
                game.fpsCap = 16;
            }
            scale = GameState.easeRatio(elapsed, 400, !closingNow);
        }
        SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
        int centerX = windowWidth / 2 + windowX;
        // Scales everything up to the first popMatrix around the window centre, in 14-bit fixed
        // point.
        renderer.applyTransform(scale, scale, centerX << 14, windowHeight / 2 + windowY << 14, 0);

        TiledBitmapTexture texture = this.backgroundEffect;
        // Each texture is created on first use and loaded while not yet loaded, so a failed load
        // is retried on the next frame.
        if (texture == null || !texture.loaded) {
            if (texture == null) {
                texture = new TiledBitmapTexture();
                this.backgroundEffect = texture;
            }
            texture.load("/m2_window_inside_fill_color.png");
        }
        texture = this.frameEffect;
        if (texture == null || !texture.loaded) {
            if (texture == null) {
                texture = new TiledBitmapTexture();
                this.frameEffect = texture;
            }
            texture.load("/m2_window_inside_stroke_color.png");
        }
        texture = this.frameOuterFill;
        if (texture == null || !texture.loaded) {
            if (texture == null) {
                texture = new TiledBitmapTexture();
                this.frameOuterFill = texture;
            }
            texture.load("/m2_window_outside_fill_color.png");
        }
        texture = this.frameOuterStroke;
        if (texture == null || !texture.loaded) {
            if (texture == null) {
                texture = new TiledBitmapTexture();
                this.frameOuterStroke = texture;
            }
            texture.load("/m2_window_outside_stroke_color.png");
        }
        texture = this.cardEffect;
        if (texture == null || !texture.loaded) {
            if (texture == null) {
                texture = new TiledBitmapTexture();
                this.cardEffect = texture;
            }
            texture.load("/m2_wallpaper_pattern_1.png");
        }

        texture = this.frameOuterFill;
        int texWidth = texture.width;
        int texHeight = texture.height;
        // Outer fill then outer stroke, each as a nine-slice with thirds of the texture as
        // corners, scaled by scaleFactor.
        RENRIRIO_Android_Main.game.drawScaledTiled(texture, windowX, windowY, windowWidth, windowHeight, texWidth, texHeight, texWidth / 3, texHeight / 3, 1, 14020331, scaleFactor);
        texture = this.frameOuterStroke;
        texWidth = texture.width;
        texHeight = texture.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(texture, windowX, windowY, windowWidth, windowHeight, texWidth, texHeight, texWidth / 3, texHeight / 3, 1, 16577767, scaleFactor);
        game = RENRIRIO_Android_Main.game;
        // Queues the whole screen with code 55001, which handleCommand treats as a close, and then
        // the window with code 0 over it. A tap outside the window therefore closes the card, and
        // a tap inside does not.
        game.renderer.queueRect(0, 0, game.screenWidth, game.screenHeight, 55001, 24);
        RENRIRIO_Android_Main.game.renderer.queueRect(windowX, windowY, windowWidth, windowHeight, 0, 24);

        // sizes scaled by the current animation scale (14-bit fixed point)
        long border = (int) ((long) (this.frameOuterStroke.width * 10 / 90 << 14) * scaleFactor >> 14) >> 14 << 14;
        long scaleLong = scale;
        int scaledBorder = (int) (border * scaleLong >> 14) >> 14;
        int scaledHeight = (int) ((windowHeight << 14) * scaleLong >> 14) >> 14;
        int scaledWidth = (int) ((windowWidth << 14) * scaleLong >> 14) >> 14;
        renderer = RENRIRIO_Android_Main.game.renderer;
        // The scissor is in screen pixels, so the inner area is scaled by hand: the window grows
        // by (scaled - normal) and shifts left and up by half of that to stay centred.
        int clipX = windowX + scaledBorder - (scaledWidth - windowWidth) / 2;
        int innerY = windowY + scaledBorder;
        int clipY = innerY - (scaledHeight - windowHeight) / 2;
        int doubleBorder = scaledBorder * 2;
        renderer.setScissor(clipX, clipY, scaledWidth - doubleBorder, scaledHeight - doubleBorder, 0);

        texture = this.cardEffect;
        int patternWidth = texture.width;
        int patternHeight = texture.height;
        RENRIRIO_Android_Main.game.renderer.alpha = 10;
        // Wallpaper tiles are square, windowWidth * 90 / 1186 on a side, and drawn at alpha 10
        // across the scissored inner area.
        for (int top = windowY; top < windowY + windowHeight; top = ScaleUtil.scaleOffset(windowWidth, 90, 1186, top)) {
            int left = windowX;
            while (left < windowX + windowWidth) {
                SpriteRenderer tileRenderer = RENRIRIO_Android_Main.game.renderer;
                TiledBitmapTexture tile = this.cardEffect;
                int tileLeft = left << 14;
                int tileTop = top << 14;
                int tileSize = windowWidth * 90 / 1186;
                left += tileSize;
                int tileRight = left << 14;
                int tileBottom = tileSize + top << 14;
                tileRenderer.drawSpriteRegion(tile, tileLeft, tileTop, tileRight, tileTop, tileLeft, tileBottom, tileRight, tileBottom, 0, 0, patternWidth << 14, patternHeight << 14, 4011833);
            }
        }
        renderer = RENRIRIO_Android_Main.game.renderer;
        renderer.alpha = 255;
        renderer.disableScissor();

        int titleHeight = windowHeight * 90 / 702;
        RENRIRIO_Android_Main.game.titleFont.findNearestColor(0, 4875359);
        buffer.setLength(0);
        Object[] cards = cardData;
        buffer.append((String) ((JSONObject) cards[index]).opt("name"));
        int titleMargin = windowWidth * 65 / 1186;
        // The name sits 40/702 of the window height below the top, inset by 65/1186 of the width
        // on both sides.
        RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), windowX + titleMargin, ScaleUtil.scaleOffset(windowHeight, 40, 702, windowY), windowWidth - titleMargin * 2, titleHeight, 1);

        texture = closeIcon;
        if (texture == null || !texture.loaded) {
            if (texture == null) {
                texture = new TiledBitmapTexture();
                closeIcon = texture;
            }
            texture.load("/m2_x2.png");
        }
        // The close button is 90/985 of the window width, centred on the inner corner at the top
        // right.
        int closeSize = windowWidth * 90 / 985;
        int closeHalf = closeSize / 2;
        int closeX = windowX + windowWidth - scaledBorder - closeHalf;
        int closeY = innerY - closeHalf;
        // Registers the button area with code 55001 (close).
        RENRIRIO_Android_Main.game.drawPanel(closeX, closeY, closeSize, closeSize, closeX, closeY, closeSize, closeSize, 55001, 50, 0);
        game = RENRIRIO_Android_Main.game;
        // The back key (input code 2) is mapped to currentDialog by handleCommand, so back closes
        // the card.
        game.currentDialog = 55001;
        renderer = game.renderer;
        texture = closeIcon;
        int closeLeft = closeX << 14;
        int closeTop = closeY << 14;
        int closeRight = closeX + closeSize << 14;
        int closeBottom = closeY + closeSize << 14;
        renderer.drawSpriteRegion(texture, closeLeft, closeTop, closeRight, closeTop, closeLeft, closeBottom, closeRight, closeBottom, 0, 0, texture.width << 14, texture.height << 14, 16777215);
        // Ends the window transform so the panels below are drawn at their own positions. Their
        // sizes are scaled by scaleLong by hand.
        RENRIRIO_Android_Main.game.renderer.popMatrix();

        int panelWidth = windowWidth * 1157 / 1186;
        int panelHeight = windowHeight * 449 / 702;
        int cellSize = panelHeight * 2300 / 3414;
        // The panel holding the sticker takes 1157/1186 of the window width and 449/702 of its
        // height. The sticker cell is 2300/3414 of the panel height, at 27/260 of its size from
        // the left.
        int panelX = LayoutUtil.centerOffset(windowWidth, panelWidth, 2, windowX);
        int panelY = ScaleUtil.scaleOffset(windowHeight, 127, 702, windowY);
        int cellLeft = ScaleUtil.scaleOffset(cellSize, 27, 260, panelX);
        int cellHalf = cellSize / 2;
        int cellCenterX = cellLeft + cellHalf;
        int cellCenterY = (panelHeight - cellSize) / 2 + panelY + cellHalf;
        int passes;
        // A sticker not yet owned takes two passes. The second pass draws the sticker and then the
        // panel again over it at alpha 115, so it looks dimmed. An owned sticker is drawn after
        // the frames instead.
        if (isOwned(index)) {
            passes = 1;
        } else {
            passes = 2;
        }
        for (int pass = 0; pass < passes; pass++) {
            if (pass == 1) {
                isOwned(index);
                drawCell(index, false, true, cellCenterX, cellCenterY, cellSize, 0, 0, RENRIRIO_Android_Main.game.screenHeight, 1, false);
                RENRIRIO_Android_Main.game.renderer.alpha = 115;
            }
            texture = this.backgroundEffect;
            texWidth = texture.width;
            texHeight = texture.height;
            RENRIRIO_Android_Main.game.drawScaledTiled(texture, panelX, panelY, panelWidth, panelHeight, texWidth, texHeight, texWidth / 3, texHeight / 3, 1, 10929348, scaleFactor);
            RENRIRIO_Android_Main.game.renderer.alpha = 255;
        }

        texture = this.cellImage;
        if (texture == null || !texture.loaded) {
            if (texture == null) {
                texture = new TiledBitmapTexture();
                this.cellImage = texture;
            }
            texture.load("/m2_wallpaper_pattern_2.png");
        }
        int scaledPanelHeight = (int) ((panelHeight << 14) * scaleLong >> 14) >> 14;
        int scaledPanelWidth = (int) ((panelWidth << 14) * scaleLong >> 14) >> 14;
        // The pattern scissor is scaled and centred the same way as the window's.
        RENRIRIO_Android_Main.game.renderer.setScissor(panelX - (scaledPanelWidth - panelWidth) / 2, panelY - (scaledPanelHeight - panelHeight) / 2, scaledPanelWidth, scaledPanelHeight, 0);
        texture = this.cellImage;
        texWidth = texture.width;
        texHeight = texture.height;
        RENRIRIO_Android_Main.game.renderer.alpha = 33;
        // Pattern tiles are 87/1157 of the panel width and keep the texture's aspect.
        int tileWidth = panelWidth * 87 / 1157;
        int tileHeight = texHeight * tileWidth / texWidth;
        for (int top = panelY; top < panelY + panelHeight; top += tileHeight) {
            int left = panelX;
            while (left < panelX + panelWidth) {
                SpriteRenderer tileRenderer = RENRIRIO_Android_Main.game.renderer;
                TiledBitmapTexture tile = this.cellImage;
                int tileLeft = left << 14;
                int tileTop = top << 14;
                left += tileWidth;
                int tileRight = left << 14;
                int tileBottom = top + tileHeight << 14;
                tileRenderer.drawSpriteRegion(tile, tileLeft, tileTop, tileRight, tileTop, tileLeft, tileBottom, tileRight, tileBottom, 0, 0, texWidth << 14, texHeight << 14, 16777215);
            }
        }
        renderer = RENRIRIO_Android_Main.game.renderer;
        renderer.alpha = 255;
        renderer.disableScissor();
        texture = this.frameEffect;
        texWidth = texture.width;
        texHeight = texture.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(texture, panelX, panelY, panelWidth, panelHeight, texWidth, texHeight, texWidth / 3, texHeight / 3, 1, 16577767, scaleFactor);

        // Info box on the right of the panel, 68% of the window width and 3414/5906 of its height.
        int infoWidth = windowWidth * 6800 / 10000;
        int infoHeight = windowHeight * 3414 / 5906;
        int infoX = ScaleUtil.scaleOffset(windowWidth, 172, 617, panelX);
        int infoY = ScaleUtil.scaleOffset(windowHeight, 23, 702, panelY);
        texture = this.backgroundEffect;
        texWidth = texture.width;
        texHeight = texture.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(texture, infoX, infoY, infoWidth, infoHeight, texWidth, texHeight, texWidth / 3, texHeight / 3, 1, 16777215, scaleFactor);
        texture = this.frameEffect;
        texWidth = texture.width;
        texHeight = texture.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(texture, infoX, infoY, infoWidth, infoHeight, texWidth, texHeight, texWidth / 3, texHeight / 3, 1, 14151917, scaleFactor);

        int textWidth = infoWidth * 800 / 861;
        int lineHeight = windowHeight * 60 / 702;
        int textX = infoWidth / 2 + infoX;
        int descY = ScaleUtil.scaleOffset(windowHeight, 157, 702, infoY);
        // Type 13 stickers have no progress bar, so their description is moved 45/702 of the
        // window height lower.
        int textY = ((Number) ((JSONObject) cards[index]).opt("type")).intValue() == 13 ? ScaleUtil.scaleOffset(windowHeight, 45, 702, descY) : descY;
        RENRIRIO_Android_Main.game.titleFont.findNearestColor(16777215, 550245);
        buffer.setLength(0);
        buffer.append((String) ((JSONObject) cards[index]).opt("desc"));
        // first pass measures the text height, second pass draws it centred
        GameState textGame = RENRIRIO_Android_Main.game;
        String desc = buffer.toString();
        game = RENRIRIO_Android_Main.game;
        int textHeight = textGame.drawWrappedText(false, desc, textX, textY, textWidth, game.screenHeight, 0, game.textRenderer.lineHeight >> 1, 1, lineHeight);
        textGame = RENRIRIO_Android_Main.game;
        desc = buffer.toString();
        int centeredY = textY - textHeight / 2;
        game = RENRIRIO_Android_Main.game;
        textGame.drawWrappedText(true, desc, textX, centeredY, textWidth, game.screenHeight, 0, game.textRenderer.lineHeight >> 1, 1, lineHeight);

        // Type 13 stickers get no progress bar.
        if (((Number) ((JSONObject) cards[index]).opt("type")).intValue() != 13) {
            texture = this.fillBar;
            if (texture == null || !texture.loaded) {
                if (texture == null) {
                    texture = new TiledBitmapTexture();
                    this.fillBar = texture;
                }
                texture.load("/m2_sticker_fillbar_large.png");
            }
            texture = fillBarFill;
            if (texture == null || !texture.loaded) {
                if (texture == null) {
                    texture = new TiledBitmapTexture();
                    fillBarFill = texture;
                }
                texture.load("/m2_sticker_fillbar_large_fill.png");
            }
            int barWidth = windowWidth * 601 / 1186;
            int barHeight = windowHeight * 80 / 702;
            GameState barGame = RENRIRIO_Android_Main.game;
            int needsSync;
            // A pending bit makes the bar show SYNC NEEDED in white instead of progress.
            if ((barGame.stickers.pendingBits[index / 32] >> index % 32 & 1) == 1) {
                needsSync = 1;
            } else {
                needsSync = 0;
            }
            int barX = LayoutUtil.centerOffset(infoWidth, barWidth, 2, infoX);
            int barY = ScaleUtil.scaleOffset(infoHeight, 285, 407, infoY);
            texture = this.fillBar;
            texWidth = texture.width;
            texHeight = texture.height;
            // Back colour: white for sync needed, gold for owned, grey-green otherwise.
            barGame.drawScaledTiled(texture, barX, barY, barWidth, barHeight, texWidth, texHeight, texWidth / 3, texHeight / 3, 9,
                    needsSync != 0 ? 16777215 : isOwned(index) ? 16359458 : 7116174);
            int progress = getProgress(index);
            // Negative progress, as type 18 returns while leaderboards are disabled, is shown as
            // sync needed too.
            if (progress < 0) {
                needsSync = 1;
            }
            int goal = getCount(index);
            int fillWidth;
            if (needsSync != 0 || isOwned(index)) {
                fillWidth = barWidth;
            } else {
                // Progress is clamped to the goal, so getCount must be non-zero on this path. For
                // example, 3 of 10 on a 600-wide bar fills 180.
                fillWidth = (progress > goal ? goal : progress) * barWidth / goal;
            }
            // A non-empty fill is never thinner than 5% of the bar: on a 600-wide bar, 1 of 100
            // would be 6 and is raised to 30.
            if (fillWidth > 0) {
                int minFill = barWidth * 5 / 100;
                if (fillWidth < minFill) {
                    fillWidth = minFill;
                }
            }
            texture = fillBarFill;
            int fillTexWidth = texture.width;
            int fillTexHeight = texture.height;
            int fillColor;
            if (needsSync != 0) {
                fillColor = 13882323;
            } else if (isOwned(index)) {
                fillColor = 16114808;
            } else {
                fillColor = 7860159;
            }
            // the fill is drawn as two halves clipped around the window centre
            int fillHalf = fillWidth / 2;
            game = RENRIRIO_Android_Main.game;
            renderer = game.renderer;
            // The first copy is clipped from the bar's left edge, with the offset from the centre
            // scaled, to half the fill plus one pixel, which keeps the left cap. The second copy
            // is shifted left by barWidth - fillWidth so its right cap ends at the fill's end,
            // clipped from the halfway point. For fill 180 on 600, the second copy starts 420
            // left.
            int barOffset = centerX - barX;
            renderer.setScissor(centerX - ((int) ((barOffset << 14) * scaleLong >> 14) >> 14), 0, ((int) ((fillHalf << 14) * scaleLong >> 14) >> 14) + 1, game.screenHeight,
                    0);
            game = RENRIRIO_Android_Main.game;
            texture = fillBarFill;
            int sliceWidth = fillTexWidth / 3;
            int sliceHeight = fillTexHeight / 3;
            game.drawScaledTiled(texture, barX, barY, barWidth, barHeight, fillTexWidth, fillTexHeight, sliceWidth, sliceHeight, 9, fillColor);
            game = RENRIRIO_Android_Main.game;
            game.renderer.setScissor(centerX - ((int) ((barOffset - fillHalf << 14) * scaleLong >> 14) >> 14), 0, game.screenWidth, game.screenHeight, 0);
            RENRIRIO_Android_Main.game.drawScaledTiled(fillBarFill, barX - barWidth + fillWidth, barY, barWidth, barHeight, fillTexWidth, fillTexHeight, sliceWidth, sliceHeight, 9, fillColor);
            RENRIRIO_Android_Main.game.renderer.disableScissor();
            RENRIRIO_Android_Main.game.regularMediumFont.findNearestColor(fillColor, 0);
            int labelHeight = barHeight * 75 / 100;
            buffer.setLength(0);
            int labelX;
            if (needsSync != 0) {
                buffer.setLength(0);
                buffer.append("SYNC NEEDED");
                texture = noNetIcon;
                if (texture == null || !texture.loaded) {
                    if (texture == null) {
                        texture = new TiledBitmapTexture();
                        noNetIcon = texture;
                    }
                    texture.load("/m2_sticker_small_nonet_icon.png");
                }
                texture = noNetIcon;
                int iconTexWidth = texture.width;
                int iconTexHeight = texture.height;
                int iconHeight = barHeight * 6 / 10;
                int iconWidth = iconTexWidth * iconHeight / iconTexHeight;
                int iconY = LayoutUtil.centerOffset(barHeight, iconHeight, 2, barY);
                // The label starts after the icon plus a gap of half the label height. The icon is
                // placed within the width left after the measured text and the icon.
                int freeWidth = barWidth - RENRIRIO_Android_Main.game.measureScaledText(barWidth - barHeight, labelHeight, buffer.toString()) - iconWidth;
                int gap = labelHeight / 2;
                int iconX = LayoutUtil.centerOffset(freeWidth, gap, 2, barX);
                renderer = RENRIRIO_Android_Main.game.renderer;
                texture = noNetIcon;
                int iconLeft = iconX << 14;
                int iconTop = iconY << 14;
                int iconRight = iconX + iconWidth << 14;
                int iconBottom = iconY + iconHeight << 14;
                renderer.drawSpriteRegion(texture, iconLeft, iconTop, iconRight, iconTop, iconLeft, iconBottom, iconRight, iconBottom, 0, 0, iconTexWidth << 14, iconTexHeight << 14, 16777215);
                labelX = iconWidth + gap + iconX;
            } else {
                if (isOwned(index)) {
                    // FM_rep count of 0 shows COMPLETE!, 1 shows EARNED 1 TIME and 3 shows EARNED
                    // 3 TIMES.
                    int times = getEarnedTimes(index);
                    if (times == 0) {
                        buffer.append("COMPLETE!");
                    } else {
                        buffer.append("EARNED ");
                        buffer.append(times);
                        buffer.append(" TIME");
                        if (times > 1) {
                            buffer.append("S");
                        }
                    }
                } else {
                    // Not owned: progress over goal, for example 3/10.
                    buffer.append(progress);
                    buffer.append("/");
                    buffer.append(goal);
                }
                labelX = barHeight / 2 + barX;
            }
            RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), labelX, TextUtil.alignOffset(barHeight, labelHeight, 55, 100, barY), barWidth - barHeight, labelHeight, needsSync ^ 1);
        }

        // The button is centred between the info box bottom and the window bottom, raised by 65%
        // of the border. Code 55004 closes the card like the X does.
        int buttonCenterY = (infoY + infoHeight + windowY + windowHeight) / 2;
        int buttonWidth = windowWidth * 539 / 1180;
        int buttonHeight = windowHeight * 131 / 702;
        int buttonY = buttonCenterY - (scaledBorder * 65 / 100 + buttonHeight) / 2;
        RENRIRIO_Android_Main.game.titleFont.findNearestColor(0, 5251842);
        int buttonX = (windowWidth - buttonWidth) / 2 + windowX;
        game = RENRIRIO_Android_Main.game;
        if (game.currentScreen == game.postGame) {
            game.drawButton("View Collection", 55004, 50, buttonWidth / 2 + buttonX, buttonY, 0, buttonHeight, 0, 0, 0);
        } else {
            game.drawButton("Let's Go!", 55004, 50, buttonWidth / 2 + buttonX, buttonY, 0, buttonHeight, 0, 0, -buttonHeight * 2 / 100);
        }
        // Owned stickers are drawn here, after every panel, in layers 1 and 2 so nothing covers
        // them.
        if (isOwned(index)) {
            isOwned(index);
            drawCell(index, false, true, cellCenterX, cellCenterY, cellSize, 0, 0, RENRIRIO_Android_Main.game.screenHeight, 1, false);
            isOwned(index);
            drawCell(index, false, true, cellCenterX, cellCenterY, cellSize, 0, 0, RENRIRIO_Android_Main.game.screenHeight, 2, false);
        }
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        game = RENRIRIO_Android_Main.game;
        // Keeps frames coming at a capped delay while the card is shown.
        if (16 < game.fpsCap) {
            game.fpsCap = 16;
        }
    }


    /**
     * Rebuilds hiddenBits from the progress list and moves entries between the lists. Owned
     * stickers leave the progress list; those earned more than once go to the earned-again list,
     * unless show_prog keeps them while below their count. Unowned stickers stay only while
     * isVisible. A kept entry advances wi through block7; dequeue shifts the next entry into slot
     * wi, so block8 skips the increment.
     */
    public final void updateVisibility() {
        for (int i = 0; i < 32; i++) {
            this.hiddenBits[i] = 0;
        }
        int wi = 0;
        while (wi < this.counters[2]) {
            short id = this.activeIds[wi];
            int arrIdx = id / Integer.SIZE;
            int mask = 1 << id % Integer.SIZE;
            boolean hasProgress = ((JSONObject)this.cardData[id]).has("show_prog");
            block8 : {
                block7 : {
                    // Owned with show_prog and still below its count: kept while visible. Above
                    // its count it is dropped.
                    if (this.isOwned(id)) {
                        if (hasProgress) {
                            int cnt = this.getProgress(id);
                            int realCnt = this.getCount(id);
                            if (cnt < realCnt) {
                                if (this.isVisible(id)) {
                                    this.hiddenBits[arrIdx] = this.hiddenBits[arrIdx] | mask;
                                    break block7;
                                }
                                this.dequeue(wi);
                                break block8;
                            }
                            if (cnt > realCnt) {
                                this.dequeue(wi);
                                break block8;
                            }
                        }
                        // Earned more than once goes to the earned-again list. enqueue with 0 adds
                        // nothing, so an owned entry earned once is only dropped.
                        this.enqueue(this.getEarnedTimes(id) > 1 ? 1 : 0, id);
                        this.dequeue(wi);
                        break block8;
                    }
                    if (!this.isVisible(id)) {
                        this.dequeue(wi);
                        break block8;
                    }
                    this.hiddenBits[arrIdx] = this.hiddenBits[arrIdx] | mask;
                }
                ++wi;
            }
        }
        wi = 0;
        // New stickers earned more than once move to the earned-again list. The rest of the list
        // shifts down over slot wi, so wi is not advanced.
        while (wi < this.counters[0]) {
            short id = this.newStickerIds[wi];
            if (this.getEarnedTimes(id) > 1) {
                this.enqueue(1, id);
                for (int j = wi; j < this.counters[0] - 1; ++j) {
                    this.newStickerIds[j] = this.newStickerIds[j + 1];
                }
                int[] arrn = this.counters;
                --arrn[0];
                continue;
            }
            ++wi;
        }
    }

    /**
     * Playable stickers are those in catalogue groups 0 and 6 without a "nobr" key. An id with no
     * cardData in those groups counts as playable.
     */
    public final boolean isPlayable(int id) {
        if (this.cellLinks[id] == 0 || this.cellLinks[id] == 6) {
            Object object = this.cardData[id];
            return object == null || !((JSONObject)object).has("nobr");
        }
        return false;
    }

    public final boolean isOwned(int id) {
        // Sticker 70 is word 2, bit 6 of activeBits.
        return (this.activeBits[id / Integer.SIZE] & 1 << id % Integer.SIZE) != 0;
    }

    public final boolean isSeen(int id) {
        // The shown mask that recount builds (seenBits was its other name, never written).
        return (this.shownBits[id / Integer.SIZE] & 1 << id % Integer.SIZE) != 0;
    }

    /**
     * Reads sticker_mgr.sav in exactly the order saveState writes it. The first byte must be 1,
     * else the stream is closed and left null. Values saved but not used here (the catalogue size,
     * the saved cancelled flag and a fixed marker) are read and dropped to keep the positions
     * aligned. Any exception is logged and the state read so far is kept.
     */
    public final void loadState() {
        InputStream stream = null;
        try {
            InputStream input = new BufferedInputStream(RENRIRIO_Android_Main.activeInstance.openFileInput("sticker_mgr.sav"));
            if (RENRIRIO_Android_Main.game.readByte(input) != 1) {
                input.close();
            } else {
                stream = input;
            }
        }
        catch (Exception exception) {
        }
        try {
            int i;
            // Format version; saveState writes 4.
            int version = RENRIRIO_Android_Main.game.readInt(stream);
            this.jsonVersion = RENRIRIO_Android_Main.game.readInt(stream);
            this.bgCount = RENRIRIO_Android_Main.game.readInt(stream);
            for (i = 0; i < this.bgCount; ++i) {
                this.bgIds[i] = RENRIRIO_Android_Main.game.readInt(stream);
            }
            this.cbCount = RENRIRIO_Android_Main.game.readInt(stream);
            for (i = 0; i < this.cbCount; ++i) {
                this.cbIds[i] = RENRIRIO_Android_Main.game.readInt(stream);
            }
            this.cfCount = RENRIRIO_Android_Main.game.readInt(stream);
            for (i = 0; i < this.cfCount; ++i) {
                this.cfIds[i] = RENRIRIO_Android_Main.game.readInt(stream);
            }
            // countsNormal for each type is read before its values, so the inner loop reads
            // exactly as many slots as were written.
            for (i = 0; i < 17; ++i) {
                this.countsNormal[i] = RENRIRIO_Android_Main.game.readInt(stream);
                for (int j = 0; j < this.countsNormal[i]; ++j) {
                    this.nestedSlots[i][j] = RENRIRIO_Android_Main.game.readInt(stream);
                }
                this.fiveCounts[i] = RENRIRIO_Android_Main.game.readInt(stream);
                this.fourCounts[i] = RENRIRIO_Android_Main.game.readInt(stream);
                this.streakExtended[i] = RENRIRIO_Android_Main.game.readBoolean(stream);
            }
            for (i = 0; i < 32; ++i) {
                this.activeBits[i] = RENRIRIO_Android_Main.game.readInt(stream);
                this.dailyClaimed[i] = RENRIRIO_Android_Main.game.readInt(stream);
                this.awardDaily[i] = RENRIRIO_Android_Main.game.readInt(stream);
            }
            this.awardDailyDate = RENRIRIO_Android_Main.game.readInt(stream);
            this.syncState = (byte)RENRIRIO_Android_Main.game.readByte(stream);
            this.counter = RENRIRIO_Android_Main.game.readInt(stream);
            RENRIRIO_Android_Main.game.readInt(stream);
            // The saved lastIndex is the number of imageIndex entries that follow, stored from
            // index 1.
            i = RENRIRIO_Android_Main.game.readInt(stream);
            for (int si = 1; si <= i; ++si) {
                this.imageIndex[si] = (short)RENRIRIO_Android_Main.game.readInt(stream);
            }
            this.autoPlay = RENRIRIO_Android_Main.game.readBoolean(stream);
            this.bonusIndex = RENRIRIO_Android_Main.game.readInt(stream);
            this.lastIndex2 = RENRIRIO_Android_Main.game.readInt(stream);
            // Without a saved deadline, the next reset is the next multiple of 86400 s after now:
            // at 100000 s it is 172800.
            if (this.deadline == 0) {
                this.deadline = (int)(System.currentTimeMillis() / 1000L) / 86400 * 86400 + 86400;
            }
            RENRIRIO_Android_Main.game.readBoolean(stream);
            // cancelled is forced true whatever the file held.
            this.cancelled = true;
            for (int i2 = 0; i2 < 32; ++i2) {
                this.doneBits[i2] = RENRIRIO_Android_Main.game.readInt(stream);
                this.shownBits[i2] = RENRIRIO_Android_Main.game.readInt(stream);
            }
            for (int i3 = 0; i3 < 17; ++i3) {
                this.changedTypes[i3] = RENRIRIO_Android_Main.game.readBoolean(stream);
                this.levelScore[i3] = RENRIRIO_Android_Main.game.readInt(stream);
            }
            this.changed = RENRIRIO_Android_Main.game.readBoolean(stream);
            RENRIRIO_Android_Main.game.readInt(stream);
            // Version 0 files mark everything changed. Versions 1 and 2 delete the downloaded
            // catalogue and zero jsonVersion so the next update fetches it again.
            if (version == 0) {
                this.changed = true;
            } else if (version < 3) {
                try {
                    RENRIRIO_Android_Main.activeInstance.deleteFile("sticker.bin");
                }
                catch (Exception exception) {
                }
                this.jsonVersion = 0;
            }
            // A true value means a catalogue rebuild in load had saved its first state but not its
            // second, so the stored catalogue is dropped and fetched again.
            this.gameWon = RENRIRIO_Android_Main.game.readBoolean(stream);
            if (this.gameWon) {
                try {
                    RENRIRIO_Android_Main.activeInstance.deleteFile("sticker.bin");
                }
                catch (Exception exception) {
                }
                this.jsonVersion = 0;
            }
        }
        catch (Exception e2) {
            RENRIRIO_Android_Application.logException(e2, "./PROJ_StickerMgr.cpp", 3785, "", "");
        }
        try {
            if (stream != null) {
                stream.close();
            }
        }
        catch (Exception exception) {
        }
    }

    /**
     * Creates the sprite for sticker id, into currentImage when use2 is set or into imageCache[id]
     * otherwise. loop chooses the "static" animation, else "dynamic". Sprites come from the
     * bundled /stickers_NNNN.anm sheet, loaded as sheet img + 1000 once per image and shared by
     * stickers with the same img. If the sheet asset does not exist, null is stored and drawCell
     * shows a spinner.
     */
    public final void loadImage(int id, boolean loop, boolean use2) {
        StringBuffer path = new StringBuffer(32767);
        StringBuffer name = new StringBuffer(1024);
        FrameState anim = use2 ? this.currentImage : this.imageCache[id];
        int imgId = ((Number)((JSONObject)this.cardData[id]).opt("img")).intValue();
        boolean wasLoaded = (this.loadedBits[imgId / Integer.SIZE] >> imgId % Integer.SIZE & 1) == 1;
        // Nothing to do when the sheet is loaded and a sprite exists, or when no version of this
        // image has been downloaded.
        if (wasLoaded && anim != null || this.imageIndex[imgId] == 0) {
            return;
        }
        if (anim == null) {
            name.setLength(0);
            // Image 42 gives "stickers_0042", which names both the sheet file and the sprite.
            name.append("stickers_");
            if (imgId < 1000) {
                name.append("0");
            }
            if (imgId < 100) {
                name.append("0");
            }
            if (imgId < 10) {
                name.append("0");
            }
            name.append(imgId);
            path.setLength(0);
            path.append("/");
            path.append(name);
            path.append(".anm");
            String fallback = path.toString();
            path.setLength(0);
            path.append("/dl_").append(name).append(".bin");
            // A "multi" value adds a suffix to the sprite name only, so stickers sharing one sheet
            // pick different sprites: multi 2 gives "stickers_0042_2".
            if (((JSONObject)this.cardData[id]).has("multi")) {
                int multi = ((Number)((JSONObject)this.cardData[id]).opt("multi")).intValue();
                name.append("_");
                name.append(multi);
            }
            String stickerName = name.toString();
            if (AssetLoader.exists(fallback)) {
                // The sheet is loaded only when no earlier sticker of this image loaded it.
                if (!wasLoaded) {
                    RENRIRIO_Android_Main.game.animPlayer.loadSheet(imgId + 1000, 2, fallback);
                }
                anim = RENRIRIO_Android_Main.game.animPlayer.createSprite(stickerName);
                if (loop) {
                    int[] arrn = this.cardCounts;
                    int n2 = imgId / Integer.SIZE;
                    arrn[n2] = arrn[n2] | 1 << imgId % Integer.SIZE;
                    RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(anim, "static");
                } else {
                    int[] arrn = this.cardCounts;
                    int n3 = imgId / Integer.SIZE;
                    arrn[n3] = arrn[n3] & (1 << imgId % Integer.SIZE ^ 0xFFFFFFFF);
                    RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(anim, "dynamic");
                }
                ++this.loadedImageCount;
                // Caps fpsCap at 16 after a sprite is created.
                if (RENRIRIO_Android_Main.game.fpsCap > 16) {
                    RENRIRIO_Android_Main.game.fpsCap = 16;
                }
                int[] arrn = this.loadedBits;
                int n4 = imgId / Integer.SIZE;
                arrn[n4] = arrn[n4] | 1 << imgId % Integer.SIZE;
            }
        }
        if (use2) {
            this.currentImage = anim;
        } else {
            this.imageCache[id] = anim;
        }
    }

    // Searches cells after index, first of category 6 then of category 0, starting at the pass given by type.
    // Hits of the second pass are offset by 65535; 536870911 means nothing was found.
    public final int findNextCell(int index, int type) {
        // Starts after index. Pass 0 (type 0) searches group 6 and pass 1 searches group 0 from
        // position 0, so the grid lists group 6 stickers before group 0. Only stickers marked seen
        // count.
        ++index;
        while (type < 2) {
            int cat = type == 0 ? 6 : 0;
            for (int i = index; i < 1024; ++i) {
                int si = this.cardIndexes[i];
                if (si < 0 || si >= 1024 || this.cellLinks[si] != cat || !this.isSeen(si)) continue;
                // A pass-1 hit at position 5 returns 65540; draw subtracts 65535 and sets wrapped
                // so later calls stay in pass 1.
                return i + (type != 0 ? 65535 : 0);
            }
            ++type;
            index = 0;
        }
        return 536870911;
    }

    /**
     * Counts owned, seen, playable stickers across every group. The result does not depend on a
     * group, so countByGroup gets the same value for all 17 types.
     */
    public final int countPlayable() {
        int count = 0;
        for (int i = 0; i < 1024; ++i) {
            if (this.cellLinks[i] < 0 || !this.isPlayable(i) || !this.isOwned(i) || !this.isSeen(i)) continue;
            ++count;
        }
        return count;
    }

    /**
     * Applies a sync reply. It takes per-type win lists, the cb/cf/bg id lists, owned and
     * daily-award masks, streaks and the reset time. It re-runs goal checks, clears dailyClaimed
     * and saves through saveGlobal. Counts are clamped to the table sizes: 25 per win list and 10
     * per id list.
     */
    public final void applyConfig(Map params) {
        StringBuffer value = new StringBuffer(32767);
        StringBuffer key = new StringBuffer(1024);
        value.setLength(0);
        if (RENRIRIO_Android_Main.game.appendMapped("fm_overwrite_local", params, value)) {
            RENRIRIO_Android_Main.game.overwriteLocal();
        }
        for (int level = 0; level < 17; ++level) {
            key.setLength(0);
            value.setLength(0);
            key.append("winning_times");
            key.append(level);
            key.append("_count");
            RENRIRIO_Android_Main.game.appendMapped(key.toString(), params, value);
            this.countsNormal[level] = RENRIRIO_Android_Main.game.parseIntOr(0, value);
            // Clamped to 25 so the slot loop stays inside the 25-wide nestedSlots row.
            if (this.countsNormal[level] > 25) {
                this.countsNormal[level] = 25;
            }
            key.setLength(0);
            key.append("winning_times");
            key.append(level);
            RENRIRIO_Android_Main.game.loadMessageParts(key.toString(), params);
            for (int slot = 0; slot < this.countsNormal[level]; ++slot) {
                value.setLength(0);
                RENRIRIO_Android_Main.game.appendMessagePart(slot, value);
                this.nestedSlots[level][slot] = RENRIRIO_Android_Main.game.parseIntOr(0, value);
            }
        }
        value.setLength(0);
        RENRIRIO_Android_Main.game.appendMapped("cb_count", params, value);
        this.cbCount = RENRIRIO_Android_Main.game.parseIntOr(0, value);
        if (this.cbCount > 10) {
            this.cbCount = 10;
        }
        RENRIRIO_Android_Main.game.loadMessageParts("cb", params);
        for (int i2 = 0; i2 < this.cbCount; ++i2) {
            value.setLength(0);
            RENRIRIO_Android_Main.game.appendMessagePart(i2, value);
            this.cbIds[i2] = RENRIRIO_Android_Main.game.parseIntOr(0, value);
        }
        value.setLength(0);
        RENRIRIO_Android_Main.game.appendMapped("cf_count", params, value);
        this.cfCount = RENRIRIO_Android_Main.game.parseIntOr(0, value);
        if (this.cfCount > 10) {
            this.cfCount = 10;
        }
        RENRIRIO_Android_Main.game.loadMessageParts("cf", params);
        for (int i3 = 0; i3 < this.cfCount; ++i3) {
            value.setLength(0);
            RENRIRIO_Android_Main.game.appendMessagePart(i3, value);
            this.cfIds[i3] = RENRIRIO_Android_Main.game.parseIntOr(0, value);
        }
        value.setLength(0);
        RENRIRIO_Android_Main.game.appendMapped("bg_count", params, value);
        this.bgCount = RENRIRIO_Android_Main.game.parseIntOr(0, value);
        if (this.bgCount > 10) {
            this.bgCount = 10;
        }
        RENRIRIO_Android_Main.game.loadMessageParts("bg", params);
        for (int i4 = 0; i4 < this.bgCount; ++i4) {
            value.setLength(0);
            RENRIRIO_Android_Main.game.appendMessagePart(i4, value);
            this.bgIds[i4] = RENRIRIO_Android_Main.game.parseIntOr(0, value);
        }
        value.setLength(0);
        RENRIRIO_Android_Main.game.appendMapped("sticker_count", params, value);
        int count = RENRIRIO_Android_Main.game.parseIntOr(0, value);
        RENRIRIO_Android_Main.game.loadMessageParts("sticker", params);
        int word = 0;
        // sticker_count words of owned bits are read, at most 32. A sticker the server marks owned
        // but the local mask does not has its sprite dropped so it is rebuilt. Then the whole word
        // is replaced, so the server can clear bits too.
        while (word < count && word < 32) {
            value.setLength(0);
            RENRIRIO_Android_Main.game.appendMessagePart(word, value);
            int newMask = RENRIRIO_Android_Main.game.parseIntOr(0, value);
            for (int bit = 0; bit < 32; ++bit) {
                int stickerId = word * 32 + bit;
                if (stickerId >= 1024 || (this.activeBits[word] >> bit & 1) != 0 || (newMask >> bit & 1) != 1) continue;
                this.unloadItem(stickerId);
            }
            this.activeBits[word] = newMask;
            ++word;
        }
        RENRIRIO_Android_Main.game.loadMessageParts("award_daily", params);
        // award_daily uses the same word count as the owned mask.
        for (int i = 0; i < count && i < 32; ++i) {
            value.setLength(0);
            RENRIRIO_Android_Main.game.appendMessagePart(i, value);
            this.awardDaily[i] = RENRIRIO_Android_Main.game.parseIntOr(0, value);
        }
        value.setLength(0);
        RENRIRIO_Android_Main.game.appendMapped("postgame", params, value);
        boolean postGame = RENRIRIO_Android_Main.game.parseIntOr(0, value) != 0;
        RENRIRIO_Android_Main.game.loadMessageParts("streak", params);
        int level = 0;
        while (level < 17) {
            value.setLength(0);
            RENRIRIO_Android_Main.game.appendMessagePart(level, value);
            int old = this.fourCounts[level];
            this.fourCounts[level] = RENRIRIO_Android_Main.game.parseIntOr(0, value);
            // On the post-game reply, a streak crossing 5, 10 or 25 days logs an event.
            if (postGame) {
                if (old < 5 && this.fourCounts[level] >= 5) {
                    RENRIRIO_Android_Main.activeInstance.logEvent("Earn_5_Day_Ribbon", "7r7y5a");
                }
                if (old < 10 && this.fourCounts[level] >= 10) {
                    RENRIRIO_Android_Main.activeInstance.logEvent("Earn_10_Day_Ribbon", "p0sxwl");
                }
                if (old < 25 && this.fourCounts[level] >= 25) {
                    RENRIRIO_Android_Main.activeInstance.logEvent("Earn_25_Day_Ribbon", "tabd6y");
                }
            }
            // A streak now at 0 for type n > 0 stamps stateTimes[n - 1] with now when the streak
            // had been positive or the time was still -1.
            if (level > 0 && this.fourCounts[level] == 0 && (old > 0 || RENRIRIO_Android_Main.game.stateTimes[level - 1] == -1)) {
                RENRIRIO_Android_Main.game.stateTimes[level - 1] = (int)(System.currentTimeMillis() / 1000L);
            }
            ++level;
        }
        RENRIRIO_Android_Main.game.loadMessageParts("streak_ext", params);
        level = 0;
        while (level < 17) {
            value.setLength(0);
            RENRIRIO_Android_Main.game.appendMessagePart(level, value);
            this.streakExtended[level] = RENRIRIO_Android_Main.game.parseIntOr(0, value) == 1;
            ++level;
        }
        // On a post-game reply the server state is applied and goals are checked with rewards
        // shown for the last game type. Otherwise goals are checked silently.
        if (postGame) {
            GameSyncManager sync = RENRIRIO_Android_Main.game.syncManager;
            sync.applyServerState(params);
            // A true result asks for another sync (syncState 2).
            if (this.updateGoals(true, false, RENRIRIO_Android_Main.game.scoreGameType, 0, 0, 0, 0, false, 0, 0, true)) {
                this.goalCounter = 0;
                this.syncState = (byte)2;
            }
        } else {
            this.updateGoals(false, false, 0, 0, 0, 0, 0, false, 0, 0, false);
        }
        value.setLength(0);
        RENRIRIO_Android_Main.game.appendMapped("sec_to_reset", params, value);
        int sec = RENRIRIO_Android_Main.game.parseIntOr(-1, value);
        // A non-negative sec_to_reset moves the deadline to now plus that many seconds. -1 from
        // parseIntOr means the field was absent.
        if (sec >= 0) {
            this.deadline = (int)(System.currentTimeMillis() / 1000L) + sec;
        }
        value.setLength(0);
        RENRIRIO_Android_Main.game.appendMapped("today", params, value);
        int day = RENRIRIO_Android_Main.game.parseIntOr(-1, value);
        if (day != -1) {
            this.awardDailyDate = day;
            this.bonusIndex = day;
        }
        this.finished = true;
        this.configReceived = true;
        // Recounts only when the album is the current screen; on entry it recounts anyway.
        if (RENRIRIO_Android_Main.game.currentScreen == RENRIRIO_Android_Main.game.stickers) {
            this.countByType();
        }
        for (int i5 = 0; i5 < 32; ++i5) {
            this.dailyClaimed[i5] = 0;
        }
        RENRIRIO_Android_Main.game.saveGlobal();
    }


  /**
   * Recounts visibility, fills countByGroup and sets columns to the number of seen stickers in
   * groups 0 and 6, which is the number of cells in the album grid. Seven cells give (7 - 1) / 3 +
   * 1 = 3 rows in draw.
   */
  public final void countByType()
  {
    this.columns = 0;
    recount();
    for (int i = 0; i < 17; i++) {
      this.countByGroup[i] = countPlayable();
    }
    for (int i = 0; i < 1024; i++)
    {
      short gr = this.cellLinks[i];
      if (((gr == 0) || (gr == 6)) && (isSeen(i))) {
        this.columns += 1;
      }
    }
  }
  /**
   * Runs once per album frame from draw. It decides whether to send a catalogue update, a sync or
   * an image download run, and rolls the day over once idle. Every request is spaced at least 30 s
   * from the last of its kind, and a download run waits more than 60 s after a failure. Replies
   * arrive in onServerReply as types 19, 20 and 21.
   */
  public final void advanceClock()
  {
    boolean isWifi = false;
    // Any non-zero network state counts as connected.
    if (ConnectivityCheck.networkState() != 0) {
      isWifi = true;
    }
    boolean needsUpdate = false;
    int now = (int)(System.currentTimeMillis() / 1000L);
    if (now - this.deadline > 0) {
      needsUpdate = true;
    }
    // Past the daily reset with no sync in flight, not within 30 s of the last one and not already
    // in a full sync, a flag is raised on the game state.
    if (needsUpdate) {
      if (!this.syncing) {
        if ((this.lastSyncTime == 0) || (now - this.lastSyncTime >= 30)) {
          if (this.syncState != 1) {
            RENRIRIO_Android_Main.game.stateFlags |= 0x40000000;
          }
        }
      }
    }
    // Coming back online backdates lastUpdateCheck by 30 s, so the update check runs on this call.
    if ((isWifi) && (!this.wasOnline)) {
      this.lastUpdateCheck = (now - 30);
    }
    this.wasOnline = isWifi;
    // The catalogue update request (type 19) sends json_ver so the server can answer with a newer
    // catalogue. busy stays set until the reply.
    if ((this.updatePending) && (!this.busy)) {
      if ((this.lastUpdateCheck == 0) || (now - this.lastUpdateCheck >= 30)) {
        StringBuffer sb = new StringBuffer(32767);
        if (ConnectivityCheck.networkState() != 0)
        {
          this.updatePending = false;
          sb.setLength(0);
          sb.append(RENRIRIO_Android_Main.game.lookupConfigValue("PROJ_STICKER_UPDATE_URL", ""));
          sb.append("?appid=");
          sb.append("APP_ID_PLACEHOLDER");
          String s = sb.toString();
          String p1;
          
          sb.setLength(0);
          p1 = "API_KEY_PLACEHOLDER=API_SECRET_PLACEHOLDER";


          sb.append("&");
          sb.append(p1);
          sb.append("&json_ver=");
          sb.append(this.jsonVersion);
          sb.append("&sticker_ver=");
          sb.append(4);

          p1 = sb.toString();
          NetRequest request = new NetRequest();
          request.setUrl(2, s);
          request.addHeader("Content-Type", "application/x-www-form-urlencoded");
          request.addHeader("Content-Language", "en-US");
          request.addHeader("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
          request.addHeader("Connection", "close");
          request.setBody(p1);
          request.startAsync(19, 0, null);
          this.busy = true;
          this.lastUpdateCheck = ((int)(System.currentTimeMillis() / 1000L));
        }
      }
    }
    // Sync states 1 and 2 send a request (type 21) once online, logged in (uid > 0) and with a
    // catalogue loaded. State 1 adds from_postgame to the query.
    byte state = this.syncState;
    if ((state != 0) && (state != 3) && (!this.syncing) && (!this.busy)
        && ((this.lastSyncTime == 0) || (now - this.lastSyncTime >= 30)))
    {
      boolean full = state == 1;
      if (ConnectivityCheck.networkState() != 0) {
        if (RENRIRIO_Android_Main.game.uid > 0) {
          if (this.config != null)
          {
            StringBuffer sb = new StringBuffer(32767);
            sb.setLength(0);
            sb.append(RENRIRIO_Android_Main.game.lookupConfigValue("PROJ_STICKER_SYNC_URL", ""));
            String url = sb.toString();
            sb.setLength(0);
            sb.append("API_KEY_PLACEHOLDER=API_SECRET_PLACEHOLDER");
            sb.append("&uid=");
            sb.append(RENRIRIO_Android_Main.game.uid);
            sb.append("&app_version=");
            sb.append(75890688);
            sb.append("&prod=");
            sb.append("APP_ID_PLACEHOLDER");
            sb.append("&pid=");
            sb.append(23001);
            String facebookId = RENRIRIO_Android_Main.game.facebookId;
            if ((facebookId != null) && (facebookId.length() > 1))
            {
              sb.append("&facebook_id=");
              sb.append(RENRIRIO_Android_Main.game.facebookId);
            }
            appendQuery(full, sb);
            // A pending score is posted at most once per attempt: postScoreSent blocks it until
            // the reply clears it.
            if ((RENRIRIO_Android_Main.game.postScorePending) && (!RENRIRIO_Android_Main.game.postScoreSent))
            {
              RENRIRIO_Android_Main.game.postScoreSent = true;
              sb.append("&postscore=1");
              RENRIRIO_Android_Main.game.appendScoreParams(sb);
            }
            String body = sb.toString() + RENRIRIO_Android_Main.game.counters.buildReport(true);

            NetRequest request = new NetRequest();
            request.setUrl(2, url);
            request.addHeader("Content-Type", "application/x-www-form-urlencoded");
            request.addHeader("Content-Language", "en-US");
            request.addHeader("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
            request.addHeader("Connection", "close");
            request.setBody(body);
            request.startAsync(21, 0, null);
            this.syncing = true;
          }
        }
      }
    }
    else if ((state == 3) && (now - this.lastIndex2 > 30)) {
      if (RENRIRIO_Android_Main.game.currentScreen == RENRIRIO_Android_Main.game.postGame) {
        this.syncState = 1;
      } else {
        this.syncState = 2;
      }
      this.lastSyncTime = 0;
    }
    // A download run blocked while offline is re-armed once the network is back.
    if ((this.dirty2) && (isWifi))
    {
      this.active = true;
      this.dirty2 = false;
    }
    if (!RENRIRIO_Android_Main.game.maintenance) {
      if (this.active) {
        if (!this.downloading) {
          if (isWifi) {
            if (!this.busy) {
              // Downloads start at most once per 60 seconds after lastAt, and only outside server
              // maintenance and while the device is connected.
              if ((this.lastAt == 0) || (now - this.lastAt > 60))
              {
                this.downloadedCount = 0;
                this.active = false;
                this.downloading = true;
                this.downloadCursor = 0;
                downloadStickers();
              }
            }
          }
        }
      }
    }
    // The day is rolled over only when no update or sync request is in flight, so their replies
    // cannot overwrite the new day.
    if ((!this.busy) && (!this.syncing)) {
      if (now - this.deadline > 0) {
        advanceDay();
      }
    }
  }
  /**
   * Rebuilds the catalogue from sticker.bin, or the bundled JSON when that file is absent. The
   * catalogue fills cardData, cellLinks, cardIndexes and cardTimes, frees every sprite, finds the
   * last image to download, arms a download run and recounts. gameWon is saved as true before the
   * rebuild and false after, which loadState uses to detect an interrupted rebuild. It does
   * nothing while both files are unreadable.
   */
  public final void load()
  {
    // The catalogue is rebuilt under lock. The check for sticker 476 below runs outside it, under
    // the resultsScreen monitor.
    synchronized (this.lock)
    {
      CoreUtils.readJsonFileWithFallback("gp_achievements.json", "builtin_gp_achievements.json");
      JSONObject json = CoreUtils.readJsonFileWithFallback("sticker.bin", "builtin_sticker_json.json");
      if (json != null)
      {
        this.gameWon = true;
        saveState();
        this.config = json;
        this.activeRound = 0;
        this.lastIndex = -1;
        // Every id starts outside the catalogue, so ids missing from the new JSON have no group
        // and no position.
        for (int id = 0; id < 1024; id++)
        {
          this.cellLinks[id] = -1;
          this.cardIndexes[id] = -1;
        }
        Object objectj = this.config.opt("sticker_info");
        int count = CoreUtils.size(objectj);
        for (int id = 0; id < 1024; id++) {
          this.cardData[id] = null;
        }
        for (int id = 0; id < 32; id++) {
          this.cardTimes[id] = 0;
        }
        // sticker_info is an array of groups; a group's index becomes the cellLinks value of its
        // stickers. For example, the third group's stickers get 2. Entries are numbered in file
        // order into cardIndexes.
        for (int category = 0; category < count; category++)
        {
          Object group = ((JSONArray)objectj).opt(category);
          int itemCount = CoreUtils.size(group);
          for (int j = 0; j < itemCount; j++)
          {
            int gridIndex = ((Number)((JSONObject)((JSONArray)group).opt(j)).opt("id")).intValue();
            int boardIndex = ((Number)((JSONObject)((JSONArray)group).opt(j)).opt("img")).intValue();
            this.cardData[gridIndex] = ((JSONArray)group).opt(j);
            this.cellLinks[gridIndex] = ((short)category);
            this.cardIndexes[this.activeRound] = ((short)gridIndex);
            // Only images of playable stickers are marked for download.
            if (isPlayable(gridIndex))
            {
              int[] bits = this.cardTimes;
              int wordIndex = boardIndex / 32;
              int currentValue = bits[wordIndex];
              int bit = 1 << boardIndex % 32;
              bits[wordIndex] = (currentValue | bit);
            }
            this.activeRound += 1;
          }
        }
        // Frees every cached sprite and sheet, since image indexes may now belong to other
        // stickers.
        resetState();
        this.cacheSource = this.config.opt("img_ver");
        // lastIndex ends as the highest image index with a positive version.
        for (int id = 0; id < CoreUtils.size(this.cacheSource); id++) {
          if (((Number)((JSONArray)this.cacheSource).opt(id)).intValue() > 0) {
            this.lastIndex = id;
          }
        }
        this.downloadedCount = 0;
        this.active = true;
        recount();
        this.gameWon = false;
        saveState();
      }
    }
    FacebookConnectManager facebook = RENRIRIO_Android_Main.game.facebook;
    if (FacebookConnectManager.isSessionReady()) {
      // While the social session is ready, sticker 476 is awarded if playable and not yet owned,
      // and recorded on the results screen.
      if (!isOwned(476)) {
        if (RENRIRIO_Android_Main.game.stickers.isPlayable(476)) {
          synchronized (RENRIRIO_Android_Main.game.resultsScreen.lock)
          {
            RENRIRIO_Android_Main.game.stickers.toggleItem(476);
            RENRIRIO_Android_Main.game.resultsScreen.recordEntry(476, false);
          }
        }
      }
    }
  }
  /**
   * Rolls the daily state forward by the number of whole days elapsedPeriods reports, moving
   * deadline and bonusIndex by that many days: 2 days add 172800 s. Daily win lists and award bits
   * are cleared. Streaks reset unless dailyFlags kept them and only one day passed.
   */
  public final void advanceDay()
  {
    int now = (int)(System.currentTimeMillis() / 1000L);
    int elapsed = LayoutUtil.elapsedPeriods(now, this.deadline, 86400, 1);
    this.bonusIndex += elapsed;
    this.deadline += elapsed * 86400;
    for (int i = 0; i < 17; i++)
    {
      boolean flag = this.dailyFlags[i];
      if ((!flag) || (elapsed > 1))
      {
        // When a type n > 0 streak is lost, stateTimes[n - 1] is stamped with now.
        if ((i > 0) && (this.fourCounts[i] > 0)) {
          RENRIRIO_Android_Main.game.stateTimes[(i - 1)] = ((int)(System.currentTimeMillis() / 1000L));
        }
        this.fourCounts[i] = 0;
      }
      this.countsNormal[i] = 0;
      this.dailyFlags[i] = false;
    }
    for (int i = 0; i < 32; i++) {
      this.awardDaily[i] = 0;
    }
    saveState();
  }
  /**
   * Marks a playable sticker owned; it never clears ownership. The first time, it sets the new
   * mark and changedTypes, and rebuilds the sprite in its dynamic form (reloading the open card
   * too). A sticker already owned only loses its new mark.
   */
  public final void toggleItem(int code)
  {
    if (isPlayable(code))
    {
      short cell = this.cellLinks[code];
      boolean owned = isOwned(code);
      if (!owned)
      {
        this.changedTypes[cell] = true;
        int[] bits = this.doneBits;
        int wordIndex = code / 32;
        int currentValue = bits[wordIndex];
        int bit = 1 << code % 32;
        bits[wordIndex] = (currentValue | bit);
        this.changed = true;
      }
      else
      {
        int[] bits = this.doneBits;
        int wordIndex = code / 32;
        int currentValue = bits[wordIndex];
        int bit = 1 << code % 32;
        bits[wordIndex] = (currentValue & ~bit);
      }
      int[] bits = this.activeBits;
      int wordIndex = code / 32;
      int currentValue = bits[wordIndex];
      int bit = 1 << code % 32;
      bits[wordIndex] = (currentValue | bit);
      Object[] objectj = this.cardData;
      int boardIndex = ((Number)((JSONObject)objectj[code]).opt("img")).intValue();
      if (!owned)
      {
        if (this.imageCache[code] != null)
        {
          FrameState sprite = this.imageCache[code];
          SpriteAnimator.clearSprite(sprite);
          this.imageCache[code] = ((FrameState)null);
        }
        // Stickers with "multi" share a sheet with others, so the sheet stays loaded for them.
        if (!((JSONObject)objectj[code]).has("multi"))
        {
          RENRIRIO_Android_Main.game.animPlayer.unloadSheets(boardIndex + 1000);
          int i = boardIndex / 32;
          int[] bits2 = this.loadedBits;
          int mask = 1 << boardIndex % 32;
          bits2[i] &= ~mask;
          bits2 = this.cardCounts;
          int bit2 = 1 << boardIndex % 32;
          bits2[i] &= ~bit2;
        }
        // If this sticker's card is open, its sprite is recreated in place.
        if (this.activeCell == code)
        {
          FrameState sprite = this.currentImage;
          if (sprite != null)
          {
            SpriteAnimator.clearSprite(sprite);
            this.currentImage = ((FrameState)null);
            loadImage(code, false, true);
          }
        }
        loadImage(code, false, false);
      }
    }
  }
  /**
   * Sorts the three reward lists for display by swapping pairs. Progress entries go by completion
   * ratio, highest first; ties put show_prog entries first and then lower pri. Earned-again
   * entries put show_prog first, then fewer earns, lower pri and non-zero groups. New stickers go
   * by lower pri, then non-zero group. Both later lists fall back to a lower type.
   */
  public final void sortLists()
  {
    // Orders by completion ratio, compared by cross-multiplying progress and count
    for (int i = 0; i < this.counters[2] - 1; i++) {
      for (int j = i + 1; j < this.counters[2]; j++)
      {
        short id = this.activeIds[i];
        int progressI = getProgress(id);
        int countI = getCount(id);
        short other = this.activeIds[j];
        int progressJ = getProgress(other);
        int countJ = getCount(other);
        // Cross-multiplying avoids division: 3/10 against 1/2 gives left 10 and right 6, so the
        // 50% entry moves ahead of the 30% one.
        int left = countI * progressJ;
        int right = progressI * countJ;
        boolean b = left > right;
        if ((!b) && (left == right))
        {
          boolean showI = ((JSONObject)this.cardData[id]).has("show_prog");
          boolean showJ = ((JSONObject)this.cardData[other]).has("show_prog");
          if (showI)
          {
            if (showJ)
            {
              int priorI = ((JSONObject)this.cardData[id]).has("pri") ? ((Number)((JSONObject)this.cardData[id]).opt("pri")).intValue() : 0;
              int priorJ = ((JSONObject)this.cardData[other]).has("pri") ? ((Number)((JSONObject)this.cardData[other]).opt("pri")).intValue() : 0;
              if (priorI > priorJ) {
                b = true;
              }
            }
          }
          else
          {
            b = showJ;
          }
        }
        if (b)
        {
          short k = this.activeIds[j];
          this.activeIds[j] = this.activeIds[i];
          this.activeIds[i] = k;
        }
      }
    }
    for (int i = 0; i < this.counters[1] - 1; i++) {
      for (int j = i + 1; j < this.counters[1]; j++)
      {
        short id = this.earnedAgainIds[i];
        int progress = getEarnedTimes(id);
        boolean progressI = ((JSONObject)this.cardData[id]).has("show_prog");
        short other = this.earnedAgainIds[j];
        int progressJ = getEarnedTimes(other);
        getCount(other);
        int priorI = ((JSONObject)this.cardData[id]).has("pri") ? ((Number)((JSONObject)this.cardData[id]).opt("pri")).intValue() : 0;
        int priorJ = ((JSONObject)this.cardData[other]).has("pri") ? ((Number)((JSONObject)this.cardData[other]).opt("pri")).intValue() : 0;
        short typeI = this.cellLinks[id];
        short typeJ = this.cellLinks[other];
        boolean b = ((JSONObject)this.cardData[other]).has("show_prog") && !progressI;
        if ((!b) && (!progressI) && ((progressJ < progress) || (progressJ == progress) && ((priorI > priorJ) || (priorI == priorJ) && (typeI == 0) && (typeJ != 0)))) {
          b = true;
        }
        if ((!b) && (((Number)((JSONObject)this.cardData[id]).opt("type")).intValue() > ((Number)((JSONObject)this.cardData[other]).opt("type")).intValue())) {
          b = true;
        }
        if (b)
        {
          short k = this.earnedAgainIds[j];
          this.earnedAgainIds[j] = this.earnedAgainIds[i];
          this.earnedAgainIds[i] = k;
        }
      }
    }
    for (int i = 0; i < this.counters[0] - 1; i++) {
      for (int introsnap = i + 1; introsnap < this.counters[0]; introsnap++)
      {
        short id = this.newStickerIds[i];
        short newId = this.newStickerIds[introsnap];
        int priorI2 = ((JSONObject)this.cardData[id]).has("pri") ? ((Number)((JSONObject)this.cardData[id]).opt("pri")).intValue() : 0;
        int priorJ1 = ((JSONObject)this.cardData[newId]).has("pri") ? ((Number)((JSONObject)this.cardData[newId]).opt("pri")).intValue() : 0;
        short typeI = this.cellLinks[id];
        short typeJ = this.cellLinks[newId];
        boolean b2 = (priorI2 > priorJ1) || (priorI2 == priorJ1) && (typeI == 0) && (typeJ != 0);
        if ((!b2) && (((Number)((JSONObject)this.cardData[id]).opt("type")).intValue() > ((Number)((JSONObject)this.cardData[newId]).opt("type")).intValue())) {
          b2 = true;
        }
        if (b2)
        {
          short priorJ = this.newStickerIds[introsnap];
          this.newStickerIds[introsnap] = this.newStickerIds[i];
          this.newStickerIds[i] = priorJ;
        }
      }
    }
  }
  /**
   * Returns a sticker's current progress. An FM_prog key reads that counter (its absolute value,
   * since a negative key only marks it read-only in updateGoals). Otherwise the type picks a
   * source: 10 and 11 the playable count, 2 its type's win list length, 3 the number of types 1 to
   * 16 with wins, 4 streak, 5 fiveCounts, 6 to 8 the id list lengths, 9 taps, 16 a leaderboard
   * pile, 18 remaining seconds or -1. Any other type gives 0.
   */
  public final int getProgress(int id)
  {
    int type = ((Number)((JSONObject)this.cardData[id]).opt("type")).intValue();
    if (((JSONObject)this.cardData[id]).has("FM_prog")) {
      return (int)RENRIRIO_Android_Main.game.counters.getCounter(Math.abs(((Number)((JSONObject)this.cardData[id]).opt("FM_prog")).intValue()));
    }
    if (type == 11) {
      return this.countByGroup[this.cellLinks[id]];
    }
    if (type == 10) {
      return this.countByGroup[0];
    }
    if (type == 2) {
      return this.countsNormal[this.cellLinks[id]];
    }
    if (type == 3)
    {
      int j1 = 0;
      for (int i = 1; i < 17; i++) {
        if (this.countsNormal[i] > 0) {
          j1++;
        }
      }
      return j1;
    }
    if (type == 4) {
      return this.fourCounts[this.cellLinks[id]];
    }
    if (type == 5) {
      return this.fiveCounts[this.cellLinks[id]];
    }
    if (type == 6) {
      return this.cbCount;
    }
    if (type == 7) {
      return this.cfCount;
    }
    if (type == 8) {
      return this.bgCount;
    }
    if (type == 9) {
      return RENRIRIO_Android_Main.game.tapCount;
    }
    if (type == 16)
    {
      if (RENRIRIO_Android_Main.game.currentState != 0) {
        // Only while a game state is active; pile counts are indexed by currentState - 1.
        return RENRIRIO_Android_Main.game.leaderboards.pileCounts[1][(RENRIRIO_Android_Main.game.currentState - 1)];
      }
    }
    else if (type == 18)
    {
      if (RENRIRIO_Android_Main.game.leaderboards.enabled) {
        return RENRIRIO_Android_Main.game.leaderboards.remainingSeconds;
      }
      return -1;
    }
    return 0;
  }
  /**
   * Times a repeatable sticker was earned, from its FM_rep counter, or 0 without one.
   */
  public final int getEarnedTimes(int id)
  {
    if (((JSONObject)this.cardData[id]).has("FM_rep")) {
      return (int)RENRIRIO_Android_Main.game.counters.getCounter(((Number)((JSONObject)this.cardData[id]).opt("FM_rep")).intValue());
    }
    return 0;
  }
  /**
   * Goal for the progress bar: 3 for type 18, "contrib" for type 16, else "count" or 1. Callers
   * divide by it, so the JSON must not give 0.
   */
  public final int getCount(int id)
  {
    int typ2 = ((Number)((JSONObject)this.cardData[id]).opt("type")).intValue();
    if (typ2 == 18) {
      return 3;
    }
    if (typ2 == 16) {
      return ((Number)((JSONObject)this.cardData[id]).opt("contrib")).intValue();
    }
    return ((JSONObject)this.cardData[id]).has("count") ? ((Number)((JSONObject)this.cardData[id]).opt("count")).intValue() : 1;
  }
  /**
   * Frees the cached sprite of a catalogue sticker and, unless it shares a sheet ("multi"),
   * unloads its sheet and clears its loaded and static bits. It also frees the card sprite when
   * that card is open, so the next draw rebuilds them. Ids of 1024 or more, or with no catalogue,
   * are ignored.
   */
  public final void unloadItem(int id)
  {
    if ((id < 1024) && (this.config != null) && (this.cardData[id] != null))
    {
      int boardIndex = ((Number)((JSONObject)this.cardData[id]).opt("img")).intValue();
      if (this.imageCache[id] != null)
      {
        FrameState sprite = this.imageCache[id];
        SpriteAnimator.clearSprite(sprite);
        this.imageCache[id] = ((FrameState)null);
      }
      if (!((JSONObject)this.cardData[id]).has("multi"))
      {
        RENRIRIO_Android_Main.game.animPlayer.unloadSheets(boardIndex + 1000);
        int i = boardIndex / 32;
        int[] bit = this.loadedBits;
        int mask = 1 << boardIndex % 32;
        bit[i] &= ~mask;
        bit = this.cardCounts;
        int bitLayer = 1 << boardIndex % 32;
        bit[i] &= ~bitLayer;
      }
      if (this.activeCell == id) {
        if (this.currentImage != null)
        {
          FrameState sprite = this.currentImage;
          SpriteAnimator.clearSprite(sprite);
          this.currentImage = ((FrameState)null);
        }
      }
    }
  }


	/**
	 * Frees every texture, the four new-tag sprites and sheet 21 after resetState has freed the
	 * sticker sprites. Each texture is created again on its next use.
	 */
	public final void releaseResources() {
		resetState();
		if (backgroundEffect != null)
			backgroundEffect.release();
		if (frameEffect != null)
			frameEffect.release();
		if (overlayFrame != null)
			overlayFrame.release();
		if (panelFrame != null)
			panelFrame.release();

		if (cardEffect != null)
			cardEffect.release();
		if (rowFrame != null)
			rowFrame.release();
		if (innerFrame != null)
			innerFrame.release();
		if (bottomThinFrame != null)
			bottomThinFrame.release();
		if (cellStroke != null)
			cellStroke.release();
		if (cellImage != null)
			cellImage.release();
		if (noNetIcon != null)
			noNetIcon.release();

		if (upperFrame != null)
			upperFrame.release();
		if (fillBarBack != null)
			fillBarBack.release();
		if (fillBarFill2 != null)
			fillBarFill2.release();
		if (buttonImage != null)
			buttonImage.release();

		if (fillBarFill != null)
			fillBarFill.release();
		if (closeIcon != null)
			closeIcon.release();
		if (dropEffect != null)
			dropEffect.release();
		if (itemFrame != null)
			itemFrame.release();
		if (selectedItemFrame != null)
			selectedItemFrame.release();
		if (lockedItemFrame != null)
			lockedItemFrame.release();
		if (expandIcon != null)
			expandIcon.release();
		if (collapseIcon != null)
			collapseIcon.release();
		if (fadeEffect != null)
			fadeEffect.release();
		if (footerFrame != null)
			footerFrame.release();
		if (bounceEffect != null)
			bounceEffect.release();
		if (achievementsHeader != null)
			achievementsHeader.release();
		if (frameO1 != null)
			frameO1.release();
		if (frameP1 != null)
			frameP1.release();
		if (frameOuterFill != null)
			frameOuterFill.release();
		if (frameOuterStroke != null)
			frameOuterStroke.release();
		if (fillBar != null)
			fillBar.release();
		if (scrollbarBg != null)
			scrollbarBg.release();
		if (insideFill != null)
			insideFill.release();
		if (insideStroke != null)
			insideStroke.release();
		if (outsideFill != null)
			outsideFill.release();
		if (outsideStroke != null)
			outsideStroke.release();
		if (frameF != null)
			frameF.release();
		if (frameI != null)
			frameI.release();
		if (frameJ != null)
			frameJ.release();
		if (frameK != null)
			frameK.release();

		for (int i = 0; i < FIXED_BUTTON_COUNT; i++) {
			if (fixedSprites[i] != null) {
				RENRIRIO_Android_Main.game.animPlayer.clearSprite(
						fixedSprites[i]);
				fixedSprites[i] = null;
			}
		}

		if (sheetsLoaded) {
			sheetsLoaded = false;
			RENRIRIO_Android_Main.game.animPlayer.unloadSheets(21);
		}
	}

	/**
	 * Frees every cached sticker sprite and the card sprite, and unloads every sheet id from 1000
	 * to 2023.
	 */
	public final void resetState() {
		for (int i = 0; i < IMAGE_COUNT; i++) {
			if (imageCache[i] != null) {
				RENRIRIO_Android_Main.game.animPlayer.clearSprite(imageCache[i]);
				imageCache[i] = null;
			}
		}
		for (int i = 0; i < IMAGE_COUNT; i++)
			RENRIRIO_Android_Main.game.animPlayer.unloadSheets(CUSTOM_INDEX + i);
		for (int i = 0; i < STATUS_WORDS; i++) {
			progressBits[i] = 0;
			cardCounts[i] = 0;
		}
		if (currentImage != null) {
			RENRIRIO_Android_Main.game.animPlayer.clearSprite(currentImage);
			currentImage = null;
		}
	}

	// Follows the "hide" chain; hidden as soon as a linked entry has its bit set.
	public final boolean isVisible(final int id) {
		getProgress(id);
		getCount(id);
		int current = id;
		// STATUS_WORDS (32) is both the cap on chain length and the bits per word.
		for (int depth = 0; depth < STATUS_WORDS; depth++) {
			if (!((JSONObject) RENRIRIO_Android_Main.game.stickers.cardData[current]).has("hide"))
				return true;
			current = ((Number) ((JSONObject) RENRIRIO_Android_Main.game.stickers.cardData[current])
					.opt("hide")).intValue();
			// The bit lookup matches the one in handleCommand: id 70 is word 2, bit 6. The loop stops
			// after 32 links, so a cyclic hide chain ends and counts as visible.
			if (((hiddenBits[current / STATUS_WORDS] >> (current % STATUS_WORDS)) & 1) == 1)
				return false;
		}
		return true;
	}

	/**
	 * Adds id to a reward list: type 2 the progress list, type 1 the earned-again list. Any other
	 * type does nothing. Unseen ids, ids already in the list and additions past 64 entries are
	 * ignored.
	 */
	public final void enqueue(final int type, int id) {
		if (!isSeen(id))
			return;
		((JSONObject) cardData[id]).has("show_prog");
		if (type == 2) {
			for (int i = 0; i < counters[2]; i++) {
				if (activeIds[i] == id) {
					return;
				}
			}
			if (counters[2] < LIST_CAPACITY) {
				activeIds[counters[2]++] = (short) id;
			}
		} else if (type == 1) {
			getEarnedTimes(id);
			for (int i = 0; i < counters[1]; i++) {
				if (earnedAgainIds[i] == id) {
					return;
				}
			}
			if (counters[1] < LIST_CAPACITY) {
				earnedAgainIds[counters[1]++] = (short) id;
			}
		}
	}

	/**
	 * Removes entry index from the progress list by shifting later entries down. An empty list is
	 * left as it is.
	 */
	public final void dequeue(int index) {
		if (counters[2] <= 0) {
			return;
		}

		for (int i = index; i < counters[2] - 1; i++) {
			activeIds[i] = activeIds[i + 1];
		}
		counters[2]--;
	}

	@Override
	public final void onEnter() {
		// finished makes the next draw restart the album scroller.
		finished = true;
	}

	@Override
	public final void onLeave(final int mode) {
		// Mode 3 keeps all state. Mode 1 clears the new marks of stickers drawn during the visit
		// and frees textures unless leaving for the post-game screen. The return screen falls back
		// to home unless it is the table screen.
		if (mode == 3)
			return;
		if (mode == 1) {
			for (int i = 0; i < STATUS_WORDS; i++)
				doneBits[i] &= ~clearMask[i];
			changed = false;
			if (!dirty) {
				releaseResources();
			}
			if (currentScreen != RENRIRIO_Android_Main.game.tableScreen) {
				currentScreen = RENRIRIO_Android_Main.game.homeScreen;
			}
		}
	}

	@Override
	public final void handleInput(final int code) {
		if (code == 2) {
			int dialog = RENRIRIO_Android_Main.game.currentDialog;
		}
	}

	@Override
	public final void handleCommand(int code) {
		// Input code 2 (back) becomes whatever dialog code the last frame registered: 55000 for
		// the album, 55001 for the card, 55009 for the info dialog.
		if (code == 2) {
			code = RENRIRIO_Android_Main.game.currentDialog;
		}
		// While resultsScreen is open over the album itself, every code goes to it.
		if (RENRIRIO_Android_Main.game.resultsScreen.isActive()
				&& parentScreen == null && RENRIRIO_Android_Main.game.currentScreen == this) {
			if (RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
				RENRIRIO_Android_Main.game.resultsScreen.onEvent(code);
			}
			return;
		}
		// Back: returns to parentScreen if set, else to currentScreen, resuming the table game
		// when that is the target. An exit ad may be shown first; its EventDispatcher carries the
		// rest. The card is closed either way.
		if (code == 55000) {
			RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.backSound,
					1);
			RENRIRIO_Android_Main.game.startTransition(5, 300, 1);
			if (parentScreen != null) {
				if (parentScreen == RENRIRIO_Android_Main.game.tableScreen) {
					RENRIRIO_Android_Main.game.tableScreen
							.resumeGame(closeWithResult);
				}
				if (parentScreen != RENRIRIO_Android_Main.game.currentScreen) {
					RENRIRIO_Android_Main.game.setCanvas(parentScreen);
				}
				parentScreen = null;
			} else {
				if (currentScreen == RENRIRIO_Android_Main.game.tableScreen) {
					RENRIRIO_Android_Main.game.tableScreen
							.resumeGame(closeWithResult);
					closeWithResult = false;
				}
				if (currentScreen == RENRIRIO_Android_Main.game.postGame) {
					dirty = true;
					if (RENRIRIO_Android_Main.game.postGame.exitRequested) {
						RENRIRIO_Android_Main.game.postGame.exitRequested = false;
						currentScreen = RENRIRIO_Android_Main.game.homeScreen;
					}
				}
				if (RENRIRIO_Android_Main.game.resultsScreen.mode == 0) {
					if (!GameState.isFastModeActive()) {
						if (RENRIRIO_Android_Main.game.adManager != null) {
							RENRIRIO_Android_Main.game.adManager.showAdByInternalId(
									"popup_exit", new EventDispatcher(this, 25));
						} else {
							RENRIRIO_Android_Main.game.setCanvas(currentScreen);
						}
					} else {
						RENRIRIO_Android_Main.game.setCanvas(currentScreen);
					}
				} else {
					RENRIRIO_Android_Main.game.setCanvas(currentScreen);
				}
			}
			activeCell = -1;
			return;
		}

		// Codes from 55201 select a cell and clear its bit in doneBits.
		if (code >= 55201 && code <= 60000) {
			// Tapping a cell opens its card: 55201 + 37 opens sticker 37, restarts the 400 ms open
			// animation and removes its new mark.
			checkTime = (int) SystemClock.uptimeMillis();
			activeCell = code - 55201;
			doneBits[activeCell >> 5] &= ~(1 << (activeCell % STATUS_WORDS));
			return;
		}
		if (code == 55001 || code == 55004 || code == 55005) {
			// Only the first of these codes starts the closing (drawCard's 400 ms). Later ones
			// leave checkTime unchanged.
			if (!closing) {
				closing = true;
				checkTime = (int) SystemClock.uptimeMillis();
			}
			return;
		}
		// 55006 and 55007 set cancelled and save. 55007 on the post-game screen opens the album
		// with the post-game screen as its return and the table level as the PLAY level. 55006
		// stamps a leaderboards field with the uptime.
		if (code == 55006 || code == 55007) {
			cancelled = true;
			RENRIRIO_Android_Main.game.saveGlobal();
			if (RENRIRIO_Android_Main.game.currentScreen == RENRIRIO_Android_Main.game.postGame
					&& code == 55007) {
				RENRIRIO_Android_Main.game.startTransition(4, 300, 0);
				currentScreen = RENRIRIO_Android_Main.game.postGame;
				currentScreen2 = RENRIRIO_Android_Main.game.tableGame.level;
				cancelDownload();
				RENRIRIO_Android_Main.game.postGame.backScreen = true;
				RENRIRIO_Android_Main.game
						.setCanvas(RENRIRIO_Android_Main.game.stickers);
			}
			if (code == 55006) {
				RENRIRIO_Android_Main.game.leaderboards.gsEmuFlags = (int) SystemClock
						.uptimeMillis();
			}
			return;
		}

		// This check comes after the back, cell, timer and save codes, so those still run while
		// a popup is open. Every later code goes to the popup instead.
		if (code == 17400 || code == 53005
				|| RENRIRIO_Android_Main.game.popup.state != 0) {
			RENRIRIO_Android_Main.game.popup.handleInput(code);
			return;
		}
		// PLAY: with level 0, opens game select. Otherwise selects slot level - 1 and resumes its
		// saved game, or opens dialog 8 when the slot has none.
		if (code == 55008) {
			if (currentScreen2 == 0) {
				RENRIRIO_Android_Main.game.resultsScreen.cancel();
				RENRIRIO_Android_Main.game.startTransition(4, 300, 0);
				RENRIRIO_Android_Main.game.effects.play(
						RENRIRIO_Android_Main.game.selectSound, 1);
				RENRIRIO_Android_Main.game.gameSelect.backScreen = RENRIRIO_Android_Main.game.currentScreen;
				RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.gameSelect);
				return;
			}
			RENRIRIO_Android_Main.game.selectedSlot = (short) (currentScreen2 - 1);
			RENRIRIO_Android_Main.game.gameSelect.selectedLevel = currentScreen2 - 1;
			if (RENRIRIO_Android_Main.game.hasSavedGame[RENRIRIO_Android_Main.game.selectedSlot]) {
				RENRIRIO_Android_Main.game.pressedCode = RENRIRIO_Android_Main.game.selectedSlot;
				RENRIRIO_Android_Main.game.resetPending();
			} else {
				GameSelectMenu.openDialog(8);
			}
			return;
		}
		if (code == 1324) {
			if (RENRIRIO_Android_Main.game.tryBeginTask(5)) {
				GameSelectMenu.openMainMenu();
			}
			return;
		}
		if (code == 1325) {
			if (RENRIRIO_Android_Main.game.tryBeginTask(5)) {
				GameSelectMenu.openDialog(8);
			}
			return;
		}
		if (code == 1323) {
			RENRIRIO_Android_Main.game.tryBeginTask(5);
			return;
		}
		if (code == 55009) {
			// The first press opens the timer info (drawn while resetRequested). A press while it
			// shows begins task 6, whose end (GameState.finishTask) closes it.
			if (!resetRequested) {
				RENRIRIO_Android_Main.game.resetPending();
				resetRequested = true;
			} else {
				RENRIRIO_Android_Main.game.tryBeginTask(6);
			}
		}
	}


	/**
	 * Draws one album frame in order: clock and requests, layout, window and header with PLAY,
	 * title and countdown, the scrolled grid, frames and scrollbar, spinner, card, popup and info
	 * dialog. resultsScreen is drawn on top when there is no parentScreen. Pending marks are
	 * cleared at the end, so SYNC NEEDED only shows for marks set since the last frame.
	 */
	@Override
	public final void draw() {
		RENRIRIO_Android_Main.game.currentDialog = 0;
		final int now = (int) SystemClock.uptimeMillis();
		frameDelta = now - bufferSize;
		bufferSize = now;
		// A negative or long gap is treated as 200 ms so the scroller does not jump: a 500 ms
		// stall advances it by 200.
		if (frameDelta < 0 || frameDelta > 200) {
			frameDelta = 200;
		}
		advanceClock();
		animIndex = 0;
		RENRIRIO_Android_Main.game.updateMenuBackground();
		int prevScaleFlags = RENRIRIO_Android_Main.game.applyLayoutFlags(0xF, false);
		RENRIRIO_Android_Main.game.drawLevelPanel(true, false);
		drawHeader();
		// The back button says Home only when going back to home with no results screen stacked.
		RENRIRIO_Android_Main.game.drawBackButton(55000, (currentScreen == RENRIRIO_Android_Main.game.homeScreen && RENRIRIO_Android_Main.game.resultsScreen.depth == 0) ? "Home" : "Back");
		RENRIRIO_Android_Main.game.currentDialog = 55000;
		final StringBuffer timerText = new StringBuffer(1024);
		if (backgroundEffect == null || !backgroundEffect.loaded) {
			if (backgroundEffect == null) {
				backgroundEffect = new TiledBitmapTexture();
			}
			backgroundEffect.load("/m2_window_inside_fill_color.png");
		}
		if (frameEffect == null || !frameEffect.loaded) {
			if (frameEffect == null) {
				frameEffect = new TiledBitmapTexture();
			}
			frameEffect.load("/m2_window_inside_stroke_color.png");
		}
		if (frameO1 == null || !frameO1.loaded) {
			if (frameO1 == null) {
				frameO1 = new TiledBitmapTexture();
			}
			frameO1.load("/m2_window_outside_fill_color.png");
		}
		if (frameP1 == null || !frameP1.loaded) {
			if (frameP1 == null) {
				frameP1 = new TiledBitmapTexture();
			}
			frameP1.load("/m2_window_outside_stroke_color.png");
		}
		if (cardEffect == null || !cardEffect.loaded) {
			if (cardEffect == null) {
				cardEffect = new TiledBitmapTexture();
			}
			cardEffect.load("/m2_wallpaper_pattern_1.png");
		}
		if (dropEffect == null || !dropEffect.loaded) {
			if (dropEffect == null) {
				dropEffect = new TiledBitmapTexture();
			}
			dropEffect.load("/m2_sticker_timer_window.png");
		}
		final TiledBitmapTexture frameO1Tex = frameO1;
		final int frameO1W = frameO1Tex.width;
		final int frameO1H = frameO1Tex.height;
		// Window height is bottomY plus the ad manager's value (when it is visible) plus the
		// bottom frame inset. The same sum appears in every window-sized call below.
		RENRIRIO_Android_Main.game.drawScaledTiled(frameO1Tex, countN, countO, countP, (RENRIRIO_Android_Main.game.adManager.visible ? RENRIRIO_Android_Main.game.adManager.getActiveCount() : 0) + ((int) ((bottomThinFrame.height * 10 / 18 << 14) * (long) scaleFactor >> 14) >> 14) + bottomY, frameO1W, frameO1H, frameO1W / 3, frameO1H / 3, 1, 0xD5E9E6, scaleFactor);
		final TiledBitmapTexture frameP1Tex = frameP1;
		final int frameP1W = frameP1Tex.width;
		final int frameP1H = frameP1Tex.height;
		RENRIRIO_Android_Main.game.drawScaledTiled(frameP1Tex, countN, countO, countP, (RENRIRIO_Android_Main.game.adManager.visible ? RENRIRIO_Android_Main.game.adManager.getActiveCount() : 0) + ((int) ((bottomThinFrame.height * 10 / 18 << 14) * (long) scaleFactor >> 14) >> 14) + bottomY, frameP1W, frameP1H, frameP1W / 3, frameP1H / 3, 1, 0xFCF4E7, scaleFactor);
		// Inset of 10/90 of the outer stroke texture, scaled by scaleFactor, keeps the wallpaper
		// inside the frame.
		final int inset = (int) ((frameP1.width * 10 / 90 << 14) * (long) scaleFactor >> 14) >> 14;
		RENRIRIO_Android_Main.game.renderer.setScissor(countN + inset, countO + inset, countP - inset * 2, bottomY - inset * 2 + ((RENRIRIO_Android_Main.game.adManager.visible ? RENRIRIO_Android_Main.game.adManager.getActiveCount() : 0) + ((int) ((bottomThinFrame.height * 10 / 18 << 14) * (long) scaleFactor >> 14) >> 14)), 0);
		final TiledBitmapTexture cardEffectTex = cardEffect;
		final int cardEffectW = cardEffectTex.width;
		final int cardEffectH = cardEffectTex.height;
		// wallpaper tiles drawn faintly inside the window
		RENRIRIO_Android_Main.game.renderer.alpha = 26;
		// Square tiles of countP * 90 / 1147, stepping down (bufferX) and across (bufferY).
		for (int bufferX = countO; bufferX < countO + bottomY; bufferX = Interpolator.addScaled(countP, 90, 1147, bufferX)) {
			for (int bufferY = countN; bufferY < countN + countP; bufferY = Interpolator.addScaled(countP, 90, 1147, bufferY)) {
				RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(cardEffect, bufferY << 14, bufferX << 14, bufferY + countP * 90 / 1147 << 14, bufferX << 14, bufferY << 14, bufferX + countP * 90 / 1147 << 14, bufferY + countP * 90 / 1147 << 14, bufferX + countP * 90 / 1147 << 14, 0, 0, cardEffectW << 14, cardEffectH << 14, 0x6C958E);
			}
		}
		RENRIRIO_Android_Main.game.renderer.alpha = 0xFF;
		RENRIRIO_Android_Main.game.renderer.disableScissor();
		// Header inset of 17/90 of the inside-stroke height. The header row is 120/1122 of the
		// width minus that inset.
		int panelTextTopInset = (int) ((frameEffect.height * 17 / 90 << 14) * (long) scaleFactor >> 14) >> 14;

		int headerHeight = countP * 120 / 1122 - panelTextTopInset;
		int playButtonX2 = Interpolator.addScaled(countP, 3, 1147, countN + panelTextTopInset);

		int playButtonWidth2 = countP * 120 / 626;
		int playButtonHeight2 = 140 * playButtonWidth2 / 254;
		int playButtonY2 = LayoutUtil.align(headerHeight, playButtonHeight2, 2, countO + panelTextTopInset);
		RENRIRIO_Android_Main.game.font.findNearestColor(0, 0x502302);
		// PLAY button at the left, 120/626 of the width with a 254:140 aspect, sending 55008.
		RENRIRIO_Android_Main.game.drawButton("PLAY", 55008, 0x32, playButtonX2, playButtonY2, playButtonWidth2, playButtonHeight2, playButtonWidth2 * 9 / 10, playButtonHeight2 * 6 / 10, playButtonHeight2 * 2 / 100);

		int titleHeight = countP * 90 / 1147;
		RENRIRIO_Android_Main.game.font.findNearestColor(0, 0x4A645F);
		RENRIRIO_Android_Main.game.drawScaledText("Sticker Collection", countN, LayoutUtil.align(headerHeight, titleHeight, 2, countO + panelTextTopInset), countP, titleHeight, 1);


		int playButtonWidth3 = countP * 120 / 626;
		int playButtonHeight3 = dropEffect.height * playButtonWidth3 / dropEffect.width;

		int playButtonX3 = (countN + countP) - (countP * 3 / 1147) - panelTextTopInset - playButtonWidth3;
		int playButtonY3 = LayoutUtil.align(headerHeight, playButtonHeight3, 2, countO + panelTextTopInset);


		// Timer window at the right. Tapping it sends 55009, which opens the info dialog.
		RENRIRIO_Android_Main.game.drawPanel(playButtonX3, playButtonY3, playButtonWidth3, playButtonHeight3, playButtonX3, playButtonY3, playButtonWidth3, playButtonHeight3, 55009, 0x32, 0);
		RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(dropEffect, playButtonX3 << 14, playButtonY3 << 14, playButtonX3 + playButtonWidth3 << 14, playButtonY3 << 14, playButtonX3 << 14, playButtonY3 + playButtonHeight3 << 14, playButtonX3 + playButtonWidth3 << 14, playButtonY3 + playButtonHeight3 << 14, 0, 0, dropEffect.width << 14, dropEffect.height << 14, 0xFFFFFF);
		int drawY = Interpolator.addScaled(playButtonHeight3, 23, 47, playButtonY3);
		int drawHeight = 24 * playButtonHeight3 / 47;

		// without a deadline the timer counts down to the daily reset
		int remainingSeconds = deadline == 0
				? 86400 - (RENRIRIO_Android_Main.secondsSinceMidnight() % 86400)
				: deadline - (int) (System.currentTimeMillis() / 1000L);
		if (remainingSeconds < 0) {
			remainingSeconds = 0;
		}
		int remainingMinutes = remainingSeconds / 60;

		int remainingHours = remainingSeconds / 3600;
		int minutesWithinHour = remainingMinutes - remainingHours * 60;
		int secondsWithinMinute = remainingSeconds - remainingHours * 3600 - minutesWithinHour * 60;

		RENRIRIO_Android_Main.game.font.findNearestColor(0xD4E9E6, 0x484032);

		timerText.setLength(0);
		if (remainingHours < 10) {
			timerText.append(0);
		}
		timerText.append(remainingHours);
		timerText.append(":");
		if (minutesWithinHour < 10) {
			timerText.append(0);
		}
		timerText.append(minutesWithinHour);
		timerText.append(":");
		if (secondsWithinMinute < 10) {
			timerText.append(0);
		}
		timerText.append(secondsWithinMinute);

		RENRIRIO_Android_Main.game.dirty4 = true;
		RENRIRIO_Android_Main.game.drawScaledText(timerText.toString(), playButtonX3, drawY, playButtonWidth3, drawHeight, 1);
		RENRIRIO_Android_Main.game.dirty4 = false;
		RENRIRIO_Android_Main.game.renderer.popMatrix();

		final StringBuffer cellText = new StringBuffer(1024);
		if (innerFrame == null || !innerFrame.loaded) {
			if (innerFrame == null) {
				innerFrame = new TiledBitmapTexture();
			}
			innerFrame.load("/m2_window_sticker_inner_frame.png");
		}
		if (bottomThinFrame == null || !bottomThinFrame.loaded) {
			if (bottomThinFrame == null) {
				bottomThinFrame = new TiledBitmapTexture();
			}
			bottomThinFrame.load("/m2_window_sticker_inner_frame_bottom_thin.png");
		}
		if (cellStroke == null || !cellStroke.loaded) {
			if (cellStroke == null) {
				cellStroke = new TiledBitmapTexture();
			}
			cellStroke.load("/m2_sticker_cell_stroke.png");
		}
		if (cellImage == null || !cellImage.loaded) {
			if (cellImage == null) {
				cellImage = new TiledBitmapTexture();
			}
			cellImage.load("/m2_wallpaper_pattern_2.png");
		}
		if (fillBarBack == null || !fillBarBack.loaded) {
			if (fillBarBack == null) {
				fillBarBack = new TiledBitmapTexture();
			}
			fillBarBack.load("/m2_sticker_fillbar_small.png");
		}
		if (fillBarFill2 == null || !fillBarFill2.loaded) {
			if (fillBarFill2 == null) {
				fillBarFill2 = new TiledBitmapTexture();
			}
			fillBarFill2.load("/m2_sticker_fillbar_small_fill.png");
		}
		// Sticker panel 1098/1147 of the window width, starting 12/1147 below barStart, with a
		// 36/1147 bottom frame.
		final int panelWidth = countP * 1098 / 1147;
		final int panelX = LayoutUtil.align(countP, panelWidth, 2, countN);
		final int panelY = Interpolator.addScaled(countP, 12, 1147, barStart);
		final int bottomFrameHeight = countP * 36 / 1147;

		final int panelHeight = bottomY - (panelY - countO) - bottomFrameHeight;

		final TiledBitmapTexture innerFrameTex = innerFrame;
		final int innerFrameW = innerFrameTex.width;
		final int regionX = (int) ((innerFrameW * 10 / 90 << 14) * (long) scaleFactor >> 14) >> 14;
		final int regionX2 = (int) ((innerFrameW * 21 / 90 << 14) * (long) scaleFactor >> 14) >> 14;
		final int regionY = (int) ((innerFrameTex.height * 10 / 90 << 14) * (long) scaleFactor >> 14) >> 14;
		final int insetH = (int) ((bottomThinFrame.height * 10 / 18 << 14) * (long) scaleFactor >> 14) >> 14;

		// The scrollable area is the panel minus the frame insets (10/90 left, 21/90 right for the
		// scrollbar). It holds three square cells per row.
		final int scrollableX = panelX + regionX;
		final int scrollableY = panelY + regionY;
		final int scrollableWidth = panelWidth - regionX - regionX2;
		final int cellSize = scrollableWidth / 3;

		final int contentMaxY = (RENRIRIO_Android_Main.game.adManager.visible ? RENRIRIO_Android_Main.game.adManager.getActiveCount() : 0) + ((int) ((bottomThinFrame.height * 10 / 18 << 14) * (long) scaleFactor >> 14) >> 14) + panelY + panelHeight + bottomFrameHeight - insetH;
		final int stickerSize = cellSize * 290 / 343;

		final int screenHeight = RENRIRIO_Android_Main.game.screenHeight;
		final int viewportHeight = screenHeight - scrollableY;
		// With 7 cells of 100 px and a 10 px inset, content is 3 * 100 + 10 = 310 px.
		final int contentHeight = ((columns - 1) / 3 + 1) * cellSize + regionY;
		final boolean bannerVisible = RENRIRIO_Android_Main.game.adManager.visible;
		// negative when the content is taller than the viewport
		final int overflow = -(contentHeight - viewportHeight);
		// The scrollbar track is as tall as the viewport in portrait without a banner, and shorter
		// by the inset otherwise.
		final int trackHeight = viewportHeight - (RENRIRIO_Android_Main.game.screenWidth < screenHeight && !bannerVisible ? 0 : regionY);
		final int clipHeight = RENRIRIO_Android_Main.game.adManager.getActiveCount() + screenHeight;

		int thumbHeight;
		int thumbOffset;
		if (overflow < 0) {
			// Thumb height is viewport squared over content height: a 400 viewport over 800 of
			// content gives a 200 thumb.
			thumbHeight = viewportHeight * viewportHeight / (viewportHeight - overflow);
			// On entry or relayout the scroller restarts at 0, or at the saved fraction when flagT
			// is set.
			if (finished) {
				if (this.flagT) {
					this.awardIndex = (int) ((long) (-overflow << 14) * countV >> 14) >> 14;
				}
				this.finished = false;
				this.bufferT1.start(8);
				this.bufferT1.setBounds(scrollableX, scrollableY, scrollableWidth, viewportHeight);
				this.bufferT1.initAxis(1, contentHeight, -this.awardIndex);
			}
			this.bufferT1.downPos[0] = scrollableX;
			this.bufferT1.downPos[1] = scrollableY;
			this.bufferT1.update(frameDelta);
			final int scrollPos = -this.bufferT1.getPosition(1);
			this.awardIndex = scrollPos;
			// The position is kept as a 14-bit fraction of the overflow so it survives a relayout.
			this.countV = (scrollPos << 14) / -overflow;
			thumbOffset = MathUtil4.thumbPosition(trackHeight, thumbHeight, scrollPos, overflow);
		} else {
			this.awardIndex = 0;
			thumbHeight = 0;
			thumbOffset = 0;
		}

		RENRIRIO_Android_Main.game.renderer.setScissor(scrollableX, scrollableY, scrollableWidth, clipHeight, 0);
		// pass 0 draws the cells in full, pass 1 only redraws owned stickers on top
		int pass = 0;
		int wrapped = 0;
		// Each pass walks cells from the first found by findNextCell until a row starts more than
		// one cell below the visible area. Rows ending more than one cell above it are skipped
		// without drawing.
		while (pass < 2) {
			// a result of 65535 or more marks that the cell sequence wrapped around
			int cellIndex = findNextCell(-1, wrapped);
			if (cellIndex >= 65535) {
				cellIndex -= 65535;
				wrapped = 1;
			}
			int slot = 0;
			while (true) {
				int row = slot / 3;
				int col = slot % 3;
				int cellX = col * cellSize + scrollableX;
				int cellY = row * cellSize + scrollableY + awardIndex;
				if (cellY > contentMaxY + cellSize) {
					pass++;
					break;
				}
				int cellBottom = cellY + cellSize;
				if (cellBottom < scrollableY - cellSize) {
					slot++;
					cellIndex = findNextCell(cellIndex, wrapped);
					if (cellIndex >= 65535) {
						cellIndex -= 65535;
						wrapped = 1;
					}
					continue;
				}
				short sticker;
				// Positions past the catalogue (including the not-found value) give an empty cell
				// that only gets a background.
				if (cellIndex < 1024) {
					sticker = cardIndexes[cellIndex];
				} else {
					sticker = -1;
				}
				if (pass == 0) {
					RENRIRIO_Android_Main.game.renderer.setScissor(cellX, scrollableY, cellSize, contentMaxY - scrollableY, 0);
					// Checkerboard: cells where row and column parity differ are the lighter
					// colour.
					this.drawBackground(cellX, cellY, cellSize, (row % 2 != col % 2) ? 0xD1EBE4 : 0xB4D6CD);
				}
				RENRIRIO_Android_Main.game.renderer.setScissor(scrollableX, scrollableY, scrollableWidth, clipHeight, 0);
				if (sticker >= 0 && sticker < 1024) {
					int drawYFinal = cellY > scrollableY ? cellY : scrollableY;
					int visibleHeight = cellBottom < contentMaxY ? cellBottom - drawYFinal : contentMaxY - drawYFinal;
					if (pass == 0) {
						// The visible part of the cell sends 55201 + sticker id, which
						// handleCommand turns into opening its card.
						RENRIRIO_Android_Main.game.renderer.queueRect(cellX, drawYFinal, cellSize, visibleHeight, sticker + 55201, 24);

						int drawX = cellSize / 2 + cellX;
						int stickerTop = Interpolator.addScaled(cellSize, 7, 290, cellY);
						int i5 = stickerSize / 2;
						int stickerCenterY = stickerTop + i5;
						// Sprites are created only from the second frame after entry.
						if (this.animIndex < animLimit) {
							loadImage(sticker, !isOwned(sticker), false);
						}
						isOwned(sticker);
						// The last argument freezes the sprite while a card is open.
						drawCell(sticker, true, false, drawX, stickerCenterY, stickerSize, 0, drawYFinal, drawYFinal + visibleHeight, 1, activeCell >= 0);
						if (!isOwned(sticker)) {
							// dim stickers that are not owned yet
							RENRIRIO_Android_Main.game.renderer.alpha = 115;
							RENRIRIO_Android_Main.game.renderer.setScissor(cellX, scrollableY, cellSize, contentMaxY - scrollableY, 0);
							this.drawBackground(cellX, cellY, cellSize, (row % 2 != col % 2) ? 0xD1EBE4 : 0xB4D6CD);
							RENRIRIO_Android_Main.game.renderer.setScissor(scrollableX, scrollableY, scrollableWidth, clipHeight, 0);
							RENRIRIO_Android_Main.game.renderer.alpha = 0xFF;
						}
						int iconDrawSize = stickerSize * 101 / 290;
						int iconX = ScaleMath.subScaled(stickerSize, 58, 100, drawX);
						// New tag in the top-left area of the sticker; sticker % 4 picks one of
						// the four tag sprites.
						drawCellIcon(sticker, iconDrawSize / 2 + iconX, Interpolator.addScaled(iconDrawSize, 19, 100, stickerCenterY - i5), stickerSize, 0, 0, 0, sticker % 4);

						// Bit layout is 32 stickers per int, so the 32 ints cover stickers 0 to
						// 1023. For example, sticker 37 is word 1, bit 5. stickers.pendingBits is
						// read with the same layout below.
						clearMask[sticker / 32] = clearMask[sticker / 32] | 1 << sticker % 32;
						boolean isSynced = (RENRIRIO_Android_Main.game.stickers.pendingBits[sticker / 32] >> sticker % 32 & 1) == 1;
						int drawX2 = cellSize * 309 / 343;
						int drawY2 = drawX2 * 29 / 309;
						int drawX3 = LayoutUtil.align(cellSize, drawX2, 2, cellX);
						int drawY3 = Interpolator.addScaled(cellSize, 310, 343, cellY);

						RENRIRIO_Android_Main.game.drawScaledTiled(fillBarBack, drawX3, drawY3, drawX2, drawY2, fillBarBack.width, fillBarBack.height, fillBarBack.width / 3, fillBarBack.height / 3, 9, isSynced ? 0xFFFFFF : (isOwned(sticker) ? 0xFFF285 : 0x6C958E));

						int progress = getProgress(sticker);
						if (progress < 0) {
							isSynced = true;
						}
						int totalCount = getCount(sticker);
						// 3 of 10 on a 290-wide bar fills 87. Owned and sync-needed bars are full.
						int fillWidth = isSynced || isOwned(sticker) ? drawX2 : Math.min(progress, totalCount) * drawX2 / totalCount;
						if (fillWidth > 0 && fillWidth < drawX2 * 5 / 100) {
							fillWidth = drawX2 * 5 / 100;
						}

						final int fillTexW = fillBarFill2.width;
						final int fillTexH = fillBarFill2.height;
						int fillColor;
						if (isSynced) {
							fillColor = 0xD3D3D3;
						} else if (isOwned(sticker)) {
							fillColor = 0xF5E478;
						} else {
							fillColor = 0x77EFBF;
						}
						// the fill bar is drawn in two halves so both rounded ends stay visible
						final int halfFill = fillWidth / 2;
						RENRIRIO_Android_Main.game.renderer.setScissor(drawX3, scrollableY, halfFill, clipHeight, 0);
						RENRIRIO_Android_Main.game.drawScaledTiled(fillBarFill2, drawX3, drawY3, drawX2, drawY2, fillTexW, fillTexH, fillTexW / 3, fillTexH / 3, 9, fillColor);
						RENRIRIO_Android_Main.game.renderer.setScissor(drawX3 + halfFill, scrollableY, halfFill, clipHeight, 0);
						RENRIRIO_Android_Main.game.drawScaledTiled(fillBarFill2, drawX3 - drawX2 + fillWidth, drawY3, drawX2, drawY2, fillTexW, fillTexH, fillTexW / 3, fillTexH / 3, 9, fillColor);
						RENRIRIO_Android_Main.game.renderer.setScissor(scrollableX, scrollableY, scrollableWidth, clipHeight, 0);
						cellText.setLength(0);
						if (isSynced) {
							cellText.setLength(0);
							cellText.append("SYNC NEEDED");
							if (noNetIcon == null || !noNetIcon.loaded) {
								if (noNetIcon == null) {
									noNetIcon = new TiledBitmapTexture();
								}
								noNetIcon.load("/m2_sticker_small_nonet_icon.png");
							}
							final int iconTexW = noNetIcon.width;
							final int iconTexH = noNetIcon.height;
							int iconHeight = drawY2 * 6 / 10;
							int iconWidth = iconTexW * iconHeight / iconTexH;
							int iconY = LayoutUtil.align(drawY2, iconHeight, 2, drawY3);
							// The icon and its 7/5 slot are centred within the space the text
							// leaves, and the text starts after the slot.
							int freeWidth = drawX2 - RENRIRIO_Android_Main.game.measureScaledText(drawX2, drawY2 * 9 / 10, cellText.toString());
							int iconSlot = iconWidth * 7 / 5;
							int xc = LayoutUtil.align(freeWidth, iconSlot, 2, drawX3);
							RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(noNetIcon, xc << 14, iconY << 14, xc + iconWidth << 14, iconY << 14, xc << 14, iconY + iconHeight << 14, xc + iconWidth << 14, iconY + iconHeight << 14, 0, 0, iconTexW << 14, iconTexH << 14, 0xFFFFFF);
							drawX3 = xc + iconSlot;
						} else if (isOwned(sticker)) {
							int iconSizeTM = getEarnedTimes(sticker);
							if (iconSizeTM == 0) {
								cellText.append("COMPLETE!");
							} else {
								cellText.append("EARNED ");
								cellText.append(iconSizeTM);
								cellText.append(" TIME");
								if (iconSizeTM > 1) {
									cellText.append("S");
								}
							}
						} else {
							cellText.append(progress);
							cellText.append("/");
							cellText.append(totalCount);
						}
						RENRIRIO_Android_Main.game.regularMediumFont.findNearestColor(fillColor, 0);
						RENRIRIO_Android_Main.game.drawScaledText(cellText.toString(), drawX3, Interpolator.addScaled(drawY2, 10, 100, drawY3), drawX2, drawY2 * 9 / 10, !isSynced ? 1 : 0);
					} else if (isOwned(sticker)) {
						// Pass 1 draws layer 2 of owned stickers over everything pass 0 drew.
						int drawXRecorded = cellSize / 2 + cellX;
						int drawYRecorded = Interpolator.addScaled(cellSize, 7, 290, cellY);
						drawCell(sticker, false, false, drawXRecorded, stickerSize / 2 + drawYRecorded, stickerSize, 0, drawYFinal, drawYFinal + visibleHeight, 2, activeCell >= 0);
					}
				}
				slot++;
				cellIndex = findNextCell(cellIndex, wrapped);
				if (cellIndex >= 65535) {
					cellIndex -= 65535;
					wrapped = 1;
				}
			}
		}
		// From the next frame, sprites are created while drawing the grid.
		this.animLimit = 1;
		RENRIRIO_Android_Main.game.renderer.disableScissor();
		final TiledBitmapTexture innerFrameTex2 = innerFrame;
		final int innerFrameW2 = innerFrameTex2.width;
		final int innerFrameH2 = innerFrameTex2.height;
		RENRIRIO_Android_Main.game.drawScaledTiled(innerFrameTex2, panelX, panelY, panelWidth, (RENRIRIO_Android_Main.game.adManager.visible ? RENRIRIO_Android_Main.game.adManager.getActiveCount() : 0) + ((int) ((bottomThinFrame.height * 10 / 18 << 14) * (long) scaleFactor >> 14) >> 14) + panelHeight, innerFrameW2, innerFrameH2, innerFrameW2 / 3, innerFrameH2 / 3, 1, 0xFFFFFF, scaleFactor);
		final TiledBitmapTexture bottomThinFrameTex = bottomThinFrame;
		final int bottomThinFrameW = bottomThinFrameTex.width;
		final int bottomThinFrameH = bottomThinFrameTex.height;
		RENRIRIO_Android_Main.game.drawScaledTiled(bottomThinFrameTex, panelX, (RENRIRIO_Android_Main.game.adManager.visible ? RENRIRIO_Android_Main.game.adManager.getActiveCount() : 0) + ((int) ((bottomThinFrame.height * 10 / 18 << 14) * (long) scaleFactor >> 14) >> 14) + (panelY + panelHeight - 1), panelWidth, bottomFrameHeight, bottomThinFrameW, bottomThinFrameH, bottomThinFrameW / 3, bottomThinFrameH / 3, 1, 0xFFFFFF, scaleFactor);
		if (overflow < 0) {
			int scrollbarWidth = (int) ((bottomThinFrameW * 28 / 180 << 14) * (long) scaleFactor >> 14) >> 14;
			int scrollbarX = LayoutUtil.align(regionX2, scrollbarWidth, 2, scrollableX + scrollableWidth);
			RENRIRIO_Android_Main.game.drawScrollbar(scrollbarX, scrollableY, trackHeight, thumbHeight, thumbOffset, scrollbarWidth, 0xE06059, 0xF5E579);
		}
		// A spinner shows over the grid while a download run, a catalogue update or flagF is
		// active.
		if (downloading || busy || flagF) {
			int spinnerSize = cellSize * 3 / 10;
			GameState.drawSpinningSprite(RENRIRIO_Android_Main.game.spinnerImage, (scrollableWidth / 2 + scrollableX) - (spinnerSize / 2), (viewportHeight / 2 + scrollableY) - (spinnerSize / 2), spinnerSize, spinnerSize, 0xFFFFFF);
		}
		if (RENRIRIO_Android_Main.game.adManager.isRewarded()) {
			RENRIRIO_Android_Main.game.drawScrollBars();
		}
		// The card is not drawn while resultsScreen is open.
		if (activeCell >= 0 && !RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
			drawCard(activeCell);
		}
		if (RENRIRIO_Android_Main.game.popup.state != 0) {
			RENRIRIO_Android_Main.game.popup.draw();
		}
		// While the info dialog is up, a full-screen rectangle sends 55009, so any tap reaches
		// handleCommand, which begins task 6. The back key also maps to 55009.
		if (resetRequested) {
			RENRIRIO_Android_Main.game.zoneCount = 0;
			RENRIRIO_Android_Main.game.currentDialog = 0;
			RENRIRIO_Android_Main.game.dimBackground();
			RENRIRIO_Android_Main.game.showDialog(RENRIRIO_Android_Main.game.areaWidth / 2 + RENRIRIO_Android_Main.game.areaLeft, 0, 0, 55009, "Info: Time remaining to complete daily sticker goals. This resets every day at midnight PT.", 0, 0);
			RENRIRIO_Android_Main.game.renderer.queueRect(0, 0, RENRIRIO_Android_Main.game.screenWidth, RENRIRIO_Android_Main.game.screenHeight, 55009, 64);
			RENRIRIO_Android_Main.game.musicEnabled = RENRIRIO_Android_Main.game.hasPendingRedraw && RENRIRIO_Android_Main.game.touchX >= 0 && RENRIRIO_Android_Main.game.touchX <= RENRIRIO_Android_Main.game.screenWidth && RENRIRIO_Android_Main.game.touchY >= 0 && RENRIRIO_Android_Main.game.touchY <= RENRIRIO_Android_Main.game.screenHeight;

			RENRIRIO_Android_Main.game.currentDialog = 55009;
		} else {
			if (RENRIRIO_Android_Main.game.pressedCode >= 0) {
				GameState.showResumeDialog();
			}
		}
		if (16 < RENRIRIO_Android_Main.game.fpsCap) {
			RENRIRIO_Android_Main.game.fpsCap = 16;
		}
		RENRIRIO_Android_Main.game.applyLayoutFlags(prevScaleFlags, true);

		if (parentScreen == null) {
			RENRIRIO_Android_Main.game.resultsScreen.draw();
		}
		RENRIRIO_Android_Main.game.updateFrameDelay();
		clearPending();
		finishFrame();
	}

// Sticker album screen: layout, server sync of sticker data and the "new" tag drawing.

    @Override
    public final void onEnter(int mode) {
        // Mode 1 (a fresh visit) resets the new-mark and layout state, recounts and restarts the
        // scroller. Every entry switches to menu music when another track was set; maxMoves 1
        // marks the menu music as playing.
        BaseScreen.resetInput();
        if (mode == 1) {
            dirty = false;
            animIndex = 12;
            changedTypes[currentScreen2] = false;
            for (int i = 0; i < 17; i++) {
                dayFlags[i] = false;
            }
            for (int i = 0; i < 32; i++) {
                clearMask[i] = 0;
            }
            changed = false;
            countByType();
            finished = true;
            scrollPosition = 0;
            awardIndex = 0;
            fullRefresh = true;
            clearPending();

            PopupController popup = RENRIRIO_Android_Main.game.popup;
            // Only popup state 16 survives a fresh visit.
            if (popup.state != 16) {
                popup.state = 0;
            }
        }
        GameState game = RENRIRIO_Android_Main.game;
        if (game.maxMoves != 1) {
            if (game.effects != null)
                game.effects.stop();
            RENRIRIO_Android_Main.game.maxMoves = 1;
            if (RENRIRIO_Android_Main.game.effects != null)
                RENRIRIO_Android_Main.game.effects.playMusic("/menu_music");
        }
    }

    /**
     * Routes a touch. resultsScreen gets it while open without a parent. The scrollers get it when
     * no popup, popup flag or card is up, unless the what's-new image exists on a fresh album
     * visit (not cancelled). Otherwise an open popup gets it. Album scrolling is also skipped
     * while a resume dialog is pending.
     */
    @Override
    public final void onTouch(int event) {
        if (RENRIRIO_Android_Main.game.resultsScreen.isActive() && parentScreen == null) {
            RENRIRIO_Android_Main.game.resultsScreen.dispatchInput(event);
        } else if ((RENRIRIO_Android_Main.game.popup.state == 0) && (!this.popupShown) && (this.activeCell < 0) && ((RENRIRIO_Android_Main.game.currentScreen != RENRIRIO_Android_Main.game.stickers ||
                this.cancelled ||
                !TiledBitmapTexture.hasImageFile("/m2_whats_new_stickers_popup_land_l.png")))) {
            if (RENRIRIO_Android_Main.game.currentScreen == RENRIRIO_Android_Main.game.stickers) {

                if (RENRIRIO_Android_Main.game.pressedCode >= 0) {
                    return;
                }
                stickerScroller.handleEvent(event);
                tabScroller.handleEvent(event);
            }
            if ((RENRIRIO_Android_Main.game.currentScreen == RENRIRIO_Android_Main.game.postGame) ||
                    ((RENRIRIO_Android_Main.game.resultsScreen.isActive()) && (RENRIRIO_Android_Main.game.resultsScreen.covering))) {
                gameScroller.handleEvent(event);
            }
        } else {
            PopupController popup = RENRIRIO_Android_Main.game.popup;
            if(popup.state != 0) {
                popup.handleInput(event);
            }
        }
    }

    /**
     * Appends the sync fields: time, owned and daily-award masks (32 words each, comma-separated),
     * versions, the bg/cb/cf lists when non-empty and the win lists. For example, with two values
     * in type 1 only, win_times starts ";5,9;;" since types are separated by semicolons and values
     * by commas.
     */
    public final void appendQuery(boolean fromPostgame, StringBuffer query) {
        int i = (int)(System.currentTimeMillis() / 1000L);
        lastQueryTime = (int)(System.currentTimeMillis() / 1000L);
        query.append("&client_now=");
        query.append(i);
        query.append("&awarded=");
        int j;
        for (j = 0; j < 32; j++) {
            if (j > 0) {
                query.append(",");
            }
            query.append(activeBits[j]);
        }
        query.append("&award_daily=");
        for (j = 0; j < 32; j++) {
            if (j > 0) {
                query.append(",");
            }
            query.append(awardDaily[j]);
        }
        query.append("&award_daily_date=");
        query.append(awardDailyDate);
        query.append("&json_ver=");
        query.append(jsonVersion);
        query.append("&sticker_ver=");
        query.append(4);
        query.append("&app_version=");
        query.append(75890688);
        int k;
        if (bgCount > 0) {
            query.append("&bg=");
            for (j = 0; j < bgCount; j++) {
                if (j > 0) {
                    query.append(",");
                }
                k = bgIds[j];
                query.append(k);
            }
        }
        if (cbCount > 0) {
            query.append("&cb=");
            for (j = 0; j < cbCount; j++) {
                if (j > 0) {
                    query.append(",");
                }
                k = cbIds[j];
                query.append(k);
            }
        }
        if (cfCount > 0) {
            query.append("&cf=");
            for (j = 0; j < cfCount; j++) {
                if (j > 0) {
                    query.append(",");
                }
                query.append(cfIds[j]);
            }
        }
        query.append("&win_times=");
        for (j = 0; j < 17; j++) {
            if (j > 0) {
                query.append(";");
            }
            int n = countsNormal[j];
            for (k = 0; k < n; k++) {
                if (k > 0) {
                    query.append(",");
                }
                query.append(nestedSlots[j][k]);
            }
        }
        if (fromPostgame) {
            query.append("&from_postgame=1");
        }
    }

    /**
     * Handles replies: 19 a catalogue update, 20 one image download, 21 a sync. status 0 means
     * success.
     */
    public final void onServerReply(int status, Map response, int requestType, int tag) {
        switch (requestType) {
        default:
            break;
        case 19:
            if (status == 0) {
                StringBuffer str = new StringBuffer(32767);
                str.setLength(0);
                GameState.appendMapped("StickerVer", response, str);
                int stickerVersion = GameState.parseIntOr(-1, str);
                // A newer catalogue is written to sticker.bin under lock, and jsonVersion advances
                // only when that write succeeds. The catalogue is then rebuilt.
                if(stickerVersion > jsonVersion){
                    synchronized (lock) {
                        if (GameState.saveField("StickerJSON", "sticker.bin", response)) {
                            jsonVersion = stickerVersion;
                        }
                    }
                    load();
                    // drop cached sticker images that are no longer current
                    for(int j = 0; j <= lastIndex; j++){
                        int k = ((Number)((JSONArray)cacheSource).opt(j)).intValue();
                        if(k != 0 || imageIndex[j] == 0){
                            continue;
                        }

                        StringBuffer fileName = new StringBuffer(1024);
                        fileName.setLength(0);
                        fileName.append("dl_stickers_");
                        if (j < 1000) {
                            fileName.append("0");
                        }
                        if (j < 100) {
                            fileName.append("0");
                        }
                        if (j < 10) {
                            fileName.append("0");
                        }
                        fileName.append(j).append(".bin");
                        try {
                            RENRIRIO_Android_Main.activeInstance.deleteFile(fileName.toString());
                        } catch (Exception ignored) {
                        }
                        imageIndex[j] = 0;
                    }
                }

                str.setLength(0);
                GameState.appendMapped("sec_to_reset", response, str);
                int i3 = GameState.parseIntOr(-1, str);
                if (i3 >= 0) {
                    this.deadline = ((int)(System.currentTimeMillis() / 1000L) + i3);
                }
                str.setLength(0);
                GameState.appendMapped("today", response, str);
                int i2 = GameState.parseIntOr(-1, str);
                if(i2 != -1){
                    this.bonusIndex = i2;
                }
                // Daily claims are cleared only when no sync is waiting, since a sync reply clears
                // them itself.
                if(syncState == 0){
                    for(int j = 0; j < 32; j++){
                        this.dailyClaimed[j] = 0;
                    }
                }

                this.syncFailed = false;
            } else {
                this.syncFailed = true;
            }
            // busy is cleared on success and failure alike so the next request can go.
            this.busy = false;
            break;
        case 20:
            // tag holds the image slot in the low half and the sticker index in the high half
            int i = tag & 0xffff;
            // tag 42 << 16 | 3 decodes to image 42 (j) and version 3 (i). The request bit is
            // cleared and the in-flight count drops whether or not the download worked.
            int j = 0xffff & tag >> 16;
            this.requestedBits[(j / 32)] &= (1 << j % 32 ^ 0xFFFFFFFF);
            this.activeDownloads -= 1;
            if (status == 0) {
                this.imageIndex[j] = ((short)i);
                // If the image had been drawn, the first catalogue sticker using it is unloaded
                // under drawLock so the next frame builds it from the new file.
                if ((this.drawnFlags[(j / 32)] >> j % 32 & 0x1) == 1) {
                    for (int k = 0; k < 1024; k++) {
                        if ((this.cellLinks[k] >= 0) && (j == ((Number)((JSONObject)cardData[k]).opt("img")).intValue())) {
                            synchronized (this.drawLock) {
                                unloadItem(k);
                                break;
                            }
                        }
                    }
                }
            } else {
                // A failure re-arms the run and records the time, so advanceClock retries more
                // than 60 s later once online.
                this.dirty2 = true;
                this.lastAt = ((int)(System.currentTimeMillis() / 1000L));
            }
            // The run ends when the cursor has passed the last image and nothing is in flight.
            // Otherwise downloadStickers sends the next requests.
            if ((this.downloadCursor > this.lastIndex) && (this.activeDownloads == 0)) {
                this.downloading = false;
                this.autoPlay = true;
                if (RENRIRIO_Android_Main.game.currentScreen == RENRIRIO_Android_Main.game.stickers) {
                    countByType();
                    this.finished = true;
                    this.fullRefresh = false;
                    clearPending();
                }
            }
            if (this.downloading) {
                downloadStickers();
            }
            break;
        case 21:
            if (status == 0) {
                // On success the sync state and counter reset. A posted score (postScorePending)
                // is marked done (2), the game-select screen is unlocked and the boards refreshed.
                this.syncState = 0;
                this.counter = 0;
                GameState game = RENRIRIO_Android_Main.game;
                if (game.postScorePending) {
                    game.configResult = 2;
                    game.configStatus = 2;
                    game.postScorePending = false;
                    game.postScoreSent = false;
                    GameState current = RENRIRIO_Android_Main.game;
                    current.postGame.locked = false;
                    GameScreen settings = current.leaderboards;
                    settings.configured = true;
                    settings.applyConfig(response);
                    RENRIRIO_Android_Main.game.settingsScreen.pendingState = 0;
                }
                applyConfig(response);
            } else {
                // On failure the time is kept in lastIndex2 and the request is marked failed (3).
                // postScorePending stays set, so the next sync posts the score again.
                this.syncState = 3;
                this.lastIndex2 = ((int)(System.currentTimeMillis() / 1000L));
                GameState game = RENRIRIO_Android_Main.game;
                if (game.postScorePending) {
                    game.configResult = 3;
                    game.configStatus = 3;
                    game.postScoreSent = false;
                }
            }
            RENRIRIO_Android_Main.game.postGame.loading = false;
            this.syncing = false;
            break;
        }
    }

    /**
     * Lays out the album window for the current screen. It computes scaleFactor, headerHeight,
     * panelWidth, panelX, bottomY, bottomHeight and barStart, and copies the window rectangle into
     * countN, countO and countP for draw. A change in screen height or panel width since the last
     * call restarts the scroller and layout.
     */
    public final void drawHeader () {
        this.screenWidth = RENRIRIO_Android_Main.game.screenWidth;
        if (this.frameEffect == null || !this.frameEffect.loaded) {
            if (this.frameEffect == null) {
                this.frameEffect = new TiledBitmapTexture();
            }
            this.frameEffect.load("/m2_window_inside_stroke_color.png");
        }
        if (this.scrollbarBg == null || !this.scrollbarBg.loaded) {
            if (this.scrollbarBg == null) {
                this.scrollbarBg = new TiledBitmapTexture();
            }
            this.scrollbarBg.load("/m2_scrollbar_bg.png");
        }
        GameState game = RENRIRIO_Android_Main.game;
        int width = game.screenWidth;
        int height = game.screenHeight;
        // sizes are fixed point, 16384 = 1.0
        this.scaleFactor = ((width > height ? height * 90 : width * 90) / this.frameEffect.width << 14) / 768;
        if (this.scaleFactor > 16384) {
            this.scaleFactor = 16384;
        }
        // longer side over shorter side
        int aspect = height > width ? (height << 14) / width : (width << 14) / height;
        // Screens with the long side at most 1.4 times the short side get a taller header (0.2637
        // of the short side); longer screens use 334/1122.
        if (aspect <= 22937) {
            this.headerHeight = (height > width ? width : height) * 2637 / 10000;
        } else {
            this.headerHeight = (height > width ? width : height) * 334 / 1122;
        }
        int panelWidth;
        if (aspect <= 22937) {
            if (width > height) {
                panelWidth = MathUtil.scaleBetween(width,
                        height > width ? 0
                        : aspect <= 22937 ? width * 300 / 1024 : width * 300 / 1136,
                        1250, 1250);
            } else {
                panelWidth = width * 1361 / 1536;
            }
        } else if (width > height) {
            panelWidth = width * 660 / 960;
        } else {
            panelWidth = width;
        }
        this.panelWidth = panelWidth;
        // Leaves room for the bottom button bar and twice barTop.
        this.bottomY = height - game.buttonSize - game.barTop * 2;
        this.bottomHeight = height - this.bottomY;
        // In landscape, if a row of three cells is taller than the height left below the header,
        // the panel shrinks. With 300 px of height left and a 50 px side frame, the width becomes
        // (900 + 50) * 1147 / 1098.
        if (width > height) {
            if (this.innerFrame == null || !this.innerFrame.loaded) {
                if (this.innerFrame == null) {
                    this.innerFrame = new TiledBitmapTexture();
                }
                this.innerFrame.load("/m2_window_sticker_inner_frame.png");
            }
            TiledBitmapTexture frame = this.innerFrame;
            long frameWidth = frame.width * 31 / 90 << 14;
            long scale = this.scaleFactor;
            int sideWidth = (int) (frameWidth * scale >> 14) >> 14;
            int topHeight = (int) ((frame.height * 10 / 90 << 14) * scale >> 14) >> 14;
            panelWidth = this.panelWidth;
            int cellHeight = (panelWidth * 1098 / 1147 - sideWidth) / 3;
            int start = this.barStart = Interpolator.interpolate(panelWidth, 120, 1122, this.bottomHeight);
            game = RENRIRIO_Android_Main.game;
            int available = game.screenHeight - start - this.headerHeight - topHeight;
            // shrink the panel so three rows of stickers fit above the bar
            if (cellHeight > available) {
                panelWidth = (available * 3 + sideWidth) * 1147 / 1098;
                this.panelWidth = panelWidth;
            }
        }
        int left = this.panelX = (this.screenWidth - panelWidth) / 2;
        // When at least 7% of game.panelWidth separates the panel from barLeft, only one barTop is
        // taken off the height.
        if (game.barLeft - left - panelWidth >= game.panelWidth * 7 / 100) this.bottomY = (game.screenHeight - game.barTop);
        this.bottomHeight = (game.screenHeight - this.bottomY);
        if (this.bottomThinFrame == null || !this.bottomThinFrame.loaded) {
            if (this.bottomThinFrame == null) {
                this.bottomThinFrame = new TiledBitmapTexture();
            }
            this.bottomThinFrame.load("/m2_window_sticker_inner_frame_bottom_thin.png");
        }
        // bottomY grows by 20/18 of the bottom frame height, scaled.
        bottomY = ((int)((long) (this.bottomThinFrame.height * 20 / 18 << 14) * scaleFactor >> 14) >> 14) + bottomY;
        this.barStart = Interpolator.interpolate(this.panelWidth, 120, 1122, this.bottomHeight);
        if ((lastScreenHeight != RENRIRIO_Android_Main.game.screenHeight) || (lastPanelWidth != this.panelWidth)) {
            finished = true;
            layoutChanged = true;
            fullRefresh = true;
            RENRIRIO_Android_Main.game.drawLevelPanel(false, false);
        }
        lastScreenHeight = RENRIRIO_Android_Main.game.screenHeight;
        lastPanelWidth = this.panelWidth;
        // the album window that draw lays out: x, top (below the top bar, as barStart counts) and width
        countN = this.panelX;
        countO = this.bottomHeight;
        countP = this.panelWidth;
    }

    /**
     * Clears every SYNC NEEDED mark and lets the card sprite advance on the next frame. draw calls
     * it after each frame.
     */
    public final void clearPending() {
        for (int i = 0; i < 32; i++) {
            RENRIRIO_Android_Main.game.stickers.pendingBits[i] = 0;
        }
        this.paused = false;
    }

    /**
     * Rebuilds shownBits. A catalogue sticker stays visible unless it is type 13, not playable, or
     * has no bundled image. An unowned sticker with a "hide" key also stays hidden until that
     * target is owned, or when the target is negative. Ids outside the catalogue keep their bit
     * set. Visible and owned-visible totals go to entry 6, and levelScore copies the totals.
     */
    public final void recount() {
        for (int i = 0; i < 32; i++) {
            this.visibleBits[i] = -1;
        }
        for (int i = 0; i < 17; i++) {
            this.statTotal[i] = 0;
            this.statExpired[i] = 0;
        }
        for (int i = 0; i < 1024; i++) {
            if (this.cellLinks[i] >= 0) {
                int k = this.shownBits[(i / 32)];
                boolean visible;
                if (((Number)((JSONObject)this.cardData[i]).opt("type")).intValue() != 13) {
                    if (!isOwned(i) && ((JSONObject)this.cardData[i]).has("hide")) {
                        int hide = ((Number)((JSONObject)this.cardData[i]).opt("hide")).intValue();
                        visible = hide < 0 || isOwned(hide);
                    } else {
                        visible = true;
                    }
                } else {
                    visible = false;
                }
                if (!(isPlayable(i))) {
                    visible = false;
                }
                int m = ((Number)((JSONObject)this.cardData[i]).opt("img")).intValue();
                if (visible && (isStickerAvailable(m))) {
                    int[] statTotal = this.statTotal;
                    statTotal[6] += 1;
                    if (isOwned(i)) {
                        int[] statExpired = this.statExpired;
                        statExpired[6] += 1;
                    }
                } else {
                    this.visibleBits[(i / 32)] &= (1 << i % 32 ^ 0xFFFFFFFF);
                }
            }
        }
        for (int i = 0; i < 17; i++) {
            this.levelScore[i] = this.statTotal[i];
        }
        for (int i = 0; i < 32; i++) {
            this.shownBits[i] = this.visibleBits[i];
        }
    }

    /**
     * Draws the new tag for sticker row while its new mark is set. animParent (0 to 3) picks one
     * of four tag sprites. With animStartTime 0 the tag sits still at x, y. Otherwise it starts at
     * parentX, parentY, pops in to twice its size for 660 ms and holds until 1010 ms. By 1310 ms
     * it has shrunk to normal size while flying to x, y. The tag is 101/290 of size, or 126/290 on
     * the post-game screen.
     */
    public final void drawCellIcon(int row, int x, int y, int size, int animStartTime, int parentX, int parentY, int animParent) {
        if ((this.doneBits[(row / 32)] >> row % 32 & 0x1) != 0) {
            if(RENRIRIO_Android_Main.game.homeScreen.spareImage == null || !RENRIRIO_Android_Main.game.homeScreen.spareImage.loaded){
                if(RENRIRIO_Android_Main.game.homeScreen.spareImage == null)
                    RENRIRIO_Android_Main.game.homeScreen.spareImage = new TiledBitmapTexture();
                RENRIRIO_Android_Main.game.homeScreen.spareImage.load("/m2_home_new_tag.png");
            }

            GameState game = RENRIRIO_Android_Main.game;
            int tw = size * (game.currentScreen == game.postGame ? 126 : 101) / 290;
            int th = game.homeScreen.spareImage.height * tw / game.homeScreen.spareImage.width;
            if(!newTagLoaded){
                newTagLoaded = true;
                game.animPlayer.loadSheet(21, 0, "/new_tag.anm");
            }
            if(this.fixedSprites[animParent] == null){
                this.fixedSprites[animParent] = RENRIRIO_Android_Main.game.animPlayer.createSprite("new_tag");
                RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(this.fixedSprites[animParent], "with_sparkle");
                this.sparkleMask |= 1 << animParent;
            }

            int px = 16384;
            int rot = 0;
            int offx = 0;
            int offy = 0;
            if(animStartTime != 0){
                offx = parentX - x;
                offy = parentY - y;

                // pop in, hold, then fly back to the parent position
                int td = (int)SystemClock.uptimeMillis() - animStartTime;
                    // Over the first 660 ms the scale follows angleRatio toward 2.0 and the
                    // rotation eases toward 0.
                    if(td < 110 + 550){
                        px = GameState.angleRatio(td, 110 + 550) * 2000 / 1000;
                        rot = (int) (GameState.scaleRatio(td, 110 + 550, 3072 + 1843) * 6144L >> 14) - 6144;
                    } else if(td < 1010){
                        px = 2000 * 16384 / 1000;
                        rot = 0;

                    } else if(td < 1310){
                        // At 1100 ms the fade is 90 and the scale is (2000 - 300) * 16384 / 1000 =
                        // 27852 (1.7x). The offset is half plus half times the sine, so it is the
                        // full parent offset when the sine is 1 and zero when it is -1.
                        int fade = td - 1010;
                        px = (2000 - fade * 1000 / 300) * 16384 / 1000;
                        rot = GameState.sin(8192 * fade / 300 + 4096);
                        offx = offx / 2 + ((offx / 2) * rot >> 14);
                        offy = offy / 2 + ((offy / 2) * rot >> 14);
                        rot = 0;

                    } else{
                        px = 16384;
                        rot = 0;
                        offx = 0;
                        offy = 0;
                    }

                    x += offx;
                    y += offy;

                    if(!newTagLoaded){
                        newTagLoaded = true;
                        RENRIRIO_Android_Main.game.animPlayer.loadSheet(21, 0, "/new_tag.anm");
                    }

                    // The sparkle is off while the tag pops in and holds, and back on from 1010
                    // ms; sparkleMask keeps each sprite from being switched every frame.
                    if((sparkleMask & 1 << animParent) != 0 && td < 1010){
                        RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(this.fixedSprites[animParent], "no_sparkle");
                        sparkleMask &= (1 << animParent ^ -1);
                    } else if((sparkleMask & 1 << animParent) == 0 && td >= 1010){
                        RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(this.fixedSprites[animParent], "with_sparkle");
                        sparkleMask |= (1 << animParent);
                    }

            }


            RENRIRIO_Android_Main.game.renderer.applyTransform(px, px, x << 14, y << 14, rot);

            // A second transform scales the sprite so its Width coordinate spans tw pixels.
            int sx = tw * 16384 / RENRIRIO_Android_Main.game.animPlayer.getCoord(this.fixedSprites[animParent], "Width", 0);
            RENRIRIO_Android_Main.game.renderer.applyTransform(sx, sx, x << 14, y << 14, 0);
            GameState current = RENRIRIO_Android_Main.game;
            current.animPlayer.updateSprite(this.fixedSprites[animParent], current.frameDelta);
            RENRIRIO_Android_Main.game.animPlayer.drawSprite(this.fixedSprites[animParent], x, y, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }
    }


    /**
     * Closes the detail card: no active cell, and its sprite is freed.
     */
    public final void cancelDownload() {
        this.activeCell    = -1;
        FrameState frame = this.currentImage;
        if (frame != null) {
            SpriteAnimator.clearSprite(frame);
            this.currentImage  = null;
        }
    }


    /**
     * Starts or continues a download run. Up to 4 requests are kept in flight; each asks for
     * dl_stickers_NNNN.bin of an image that is playable and has a server version newer than the
     * stored one, or has no bundled asset. The cursor passes every index in turn, so reply 20
     * calls this again to fill the freed slots.
     */
    public final void downloadStickers() {
        // Offline sets dirty2. Online but blocked (no active round, busy, or server maintenance) sets
        // active. In both cases downloading ends without moving the cursor.
        if (ConnectivityCheck.networkState() == 0 || this.activeRound == 0 || this.busy || RENRIRIO_Android_Main.game.maintenance) {
            if (ConnectivityCheck.networkState() != 0) {
                this.active = true;
                this.downloading = false;
            } else {
                this.dirty2 = true;
                this.downloading = false;
            }
            return;
        }
        while (this.downloadCursor <= this.lastIndex && this.activeDownloads < 4) {
            int[] requested = this.requestedBits;
            if (ConnectivityCheck.networkState() != 0) {
                Object source = this.cacheSource;
                int index = this.downloadCursor;
                int version = ((Number) ((JSONArray) source).opt(index)).intValue();
                // Version 0 means nothing to download, and images of stickers that are not
                // playable are skipped.
                if (version != 0 && (this.cardTimes[index / 32] >> index % 32 & 1) != 0) {
                    StringBuffer url  = new StringBuffer(32767);
                    StringBuffer fileName  = new StringBuffer(1024);
                    url.setLength(0);
                    fileName.setLength(0);
                    url.append(RENRIRIO_Android_Main.game.lookupConfigValue("CDN_Root_Stickers", ""))
                            .append("v1/").append(RENRIRIO_Android_Main.game.titleText).append("/");
                    fileName.append("dl_stickers_");
                    if (index < 1000) fileName.append("0");
                    if (index < 100)  fileName.append("0");
                    if (index < 10)   fileName.append("0");
                    fileName.append(index);
                    fileName.append(".bin");
                    StringBuffer fullUrl  = url.append(fileName);
                    if ((requested[index / 32] >> index % 32 & 1) != 1) {
                        if (version > this.imageIndex[index] || !isStickerAvailable(index)) {
                            NetRequest request = new NetRequest();
                            this.activeDownloads++;
                            request.setUrl(1, fullUrl.toString());
                            // The tag packs the image index in the high 16 bits and the version in
                            // the low 16 bits; reply 20 unpacks it.
                            request.startAsync(20, index << 16 | version & '\uffff', fileName.toString());
                            requested[index / 32] |= 1 << index % 32;
                        }
                    }
                }
            }
            ++this.downloadCursor;
        }
        // With nothing requested (or everything already answered) the run ends here, as it does in
        // reply 20.
        if (this.downloadCursor > this.lastIndex && this.activeDownloads == 0) {
            this.downloading = false;
            this.autoPlay = true;
            GameState state = RENRIRIO_Android_Main.game;
            if (state.currentScreen == state.stickers) {
                this.countByType();
                this.finished  = true;
                this.refreshing = false;
                this.clearPending();
            }
        }
    }

    /**
     * Main pass over the goal board.
     *
     * The method walks all 1024 goal slots and evaluates each goal's JSON definition
     * against the provided gameplay snapshot.
     *
     * Execution flow:
     * 1) Evaluate goals of the per-game types and queue the completed ones.
     * 2) Recompute derived counters.
     * 3) Evaluate goals that depend on the recomputed totals (types 10, 11 and 13).
     * 4) Drop one queued type 13 entry if needed, flush the queue and refresh the group totals.
     */
    public final boolean updateGoals(boolean showRewards, boolean gameWon, int gameType, int timeSeconds, int score,
                                     int undoCount, int illegalMoves, boolean unwinnable, int restartCount,
                                     int customLogic, boolean trackProgress) {
        // Without a catalogue no goal can be checked.
        if (this.config == null) {
            return false;
        }
        boolean changed;
        synchronized (lock) {
            changed = false;
            boolean dropSpecial = false;
            for (int g = 0; g < 1024; ++g) {
                if (this.cellLinks[g] >= 0 && this.isPlayable(g)) {
                    int type = ((Number)((JSONObject) this.cardData[g]).opt("type")).intValue();
                    int count = ((JSONObject) this.cardData[g]).has("count") ? ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue() : 0;
                    int progressStat = ((JSONObject) this.cardData[g]).has("FM_prog") ? ((Number)((JSONObject) this.cardData[g]).opt("FM_prog")).intValue() : 0;
                    int repeatStat = ((JSONObject) this.cardData[g]).has("FM_rep")  ? ((Number)((JSONObject) this.cardData[g]).opt("FM_rep")).intValue()  : 0;
                    boolean showProgress = ((JSONObject) this.cardData[g]).has("show_prog");
                    boolean completed;
                    boolean tracked = true;

                    switch(type) {
                        case 1: {
                            boolean passed;
                            // A type 1 goal passes a win only in its own game type (or group 0)
                            // and when every limit present in the JSON holds. These limits are
                            // maximum time, minimum time, minimum score, maximum undos, illegal
                            // moves and restarts, a time-of-day window, a custom_logic bit and
                            // no_winnable. A call without a win passes.
                            if (gameWon) {
                                short link = this.cellLinks[g];
                                if (link != 0 && link != gameType) {
                                    passed = false;
                                } else {
                                    passed = true;
                                    if (((JSONObject) this.cardData[g]).has("time") && timeSeconds > ((Number)((JSONObject) this.cardData[g]).opt("time")).intValue()) {
                                        passed = false;
                                    }
                                    if (((JSONObject) this.cardData[g]).has("time_min") && timeSeconds < ((Number)((JSONObject) this.cardData[g]).opt("time_min")).intValue()) {
                                        passed = false;
                                    }
                                    if (((JSONObject) this.cardData[g]).has("score") && score < ((Number)((JSONObject) this.cardData[g]).opt("score")).intValue()) {
                                        passed = false;
                                    }
                                    if (((JSONObject) this.cardData[g]).has("undo") && undoCount > ((Number)((JSONObject) this.cardData[g]).opt("undo")).intValue()) {
                                        passed = false;
                                    }
                                    if (((JSONObject) this.cardData[g]).has("illegal") && illegalMoves > ((Number)((JSONObject) this.cardData[g]).opt("illegal")).intValue()) {
                                        passed = false;
                                    }
                                    if (((JSONObject) this.cardData[g]).has("begin_tod")) {
                                        int beginTime = ((Number)((JSONObject) this.cardData[g]).opt("begin_tod")).intValue();
                                        int now = RENRIRIO_Android_Main.secondsSinceMidnight();
                                        int endTime = ((JSONObject) this.cardData[g]).has("end_tod") ? ((Number)((JSONObject) this.cardData[g]).opt("end_tod")).intValue() : 86400;
                                        // The window may wrap midnight: begin 79200 and end 7200
                                        // fail only between 02:00 and 22:00.
                                        if (endTime > beginTime) {
                                            if (now < beginTime || now > endTime) {
                                                passed = false;
                                            }
                                        } else if (now < beginTime && now > endTime) {
                                            passed = false;
                                        }
                                    }

                                    if (((JSONObject) this.cardData[g]).has("max_restart") && restartCount > ((Number)((JSONObject) this.cardData[g]).opt("max_restart")).intValue()) {
                                        passed = false;
                                    }

                                    if (((JSONObject) this.cardData[g]).has("custom_logic") && (((Number)((JSONObject) this.cardData[g]).opt("custom_logic")).intValue() & customLogic) == 0) {
                                        passed = false;
                                    }

                                    if (((JSONObject) this.cardData[g]).has("no_winnable") && unwinnable) {
                                        passed = false;
                                    }
                                }
                            } else {
                                passed = true;
                            }

                            if (passed) {
                                // A positive FM_prog counts this win and then compares the counter
                                // with count; a negative one only reads it. Either way the goal
                                // completes once, while not owned.
                                if (progressStat != 0) {
                                    long statValue;
                                    if (progressStat > 0) {
                                        if (gameWon) {
                                            RENRIRIO_Android_Main.game.counters.addCounter(progressStat, 1L);
                                        }
                                        statValue = RENRIRIO_Android_Main.game.counters.getCounter(progressStat);
                                    } else {
                                        statValue = RENRIRIO_Android_Main.game.counters.getCounter(-progressStat);
                                    }
                                    if (!this.isOwned(g) && (int)statValue >= count) {
                                        completed = true;
                                    } else {
                                        completed = false;
                                    }
                                } else if (repeatStat != 0 && gameWon) {
                                    RENRIRIO_Android_Main.game.counters.addCounter(repeatStat, 1L);
                                    completed = true;
                                } else if (this.cellLinks[g] != gameType || !gameWon) {
                                    completed = false;
                                } else {
                                    completed = true;
                                }
                            } else {
                                completed = false;
                            }
                            break;
                        }
                        case 2: {
                            short link = this.cellLinks[g];
                            count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                            // Daily goals (types 2 to 8 and 10 to 11) never complete on the win
                            // itself: the win only marks dailyClaimed. They complete on a later
                            // call without a win, such as applyConfig after a sync, once the
                            // server counts reach count.
                            if (gameWon) {
                                if (link == gameType || link == 0) {
                                    this.dailyClaimed[g / 32] |= 1 << g % 32;
                                }
                                completed = false;
                            } else if (this.countsNormal[link] >= count && repeatStat != 0 && (this.awardDaily[g / 32] >> g % 32 & 1) == 0) {
                                this.awardDaily[g / 32] |= 1 << g % 32;
                                RENRIRIO_Android_Main.game.counters.addCounter(repeatStat, 1L);
                                completed = true;
                            } else {
                                completed = false;
                            }
                            break;
                        }
                        case 3: {
                            count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                            // Type 3 counts the game types with at least one win today. maxValues
                            // gates it, as it does the progress entries.
                            if (this.maxValues[g] < count) {
                                int groups = 0;

                                for (int group = 1; group < 17; ++group) {
                                    if (this.countsNormal[group] > 0) {
                                        ++groups;
                                    }
                                }

                                if (gameWon) {
                                    this.dailyClaimed[g / 32] |= 1 << g % 32;
                                    completed = false;
                                } else if (groups >= count && repeatStat != 0 && (this.awardDaily[g / 32] >> g % 32 & 1) == 0) {
                                    this.awardDaily[g / 32] |= 1 << g % 32;
                                    RENRIRIO_Android_Main.game.counters.addCounter(repeatStat, 1L);
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                            } else {
                                completed = false;
                            }
                            break;
                        }
                        case 4: {
                            if (this.isOwned(g)) {
                                completed = false;
                            } else {
                                short link = this.cellLinks[g];
                                if (gameWon) {
                                    if (link == gameType || link == 0) {
                                        this.dailyClaimed[g / 32] |= 1 << g % 32;
                                    }
                                    completed = false;
                                } else {
                                    count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                                    // A type 4 streak goal marks its group as emitted, so no type
                                    // 13 sticker is queued for it, and asks for a queued type 13
                                    // entry to be dropped.
                                    if (this.fourCounts[link] >= count) {
                                        this.emittedFlags[link] = true;
                                        completed = true;
                                        dropSpecial = true;
                                    } else {
                                        completed = false;
                                    }
                                }
                            }
                            break;
                        }
                        case 5: {
                            short link = this.cellLinks[g];
                            if (this.isOwned(g)) {
                                completed = false;
                            } else {
                                count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                                if (gameWon) {
                                    if (link == gameType || link == 0) {
                                        this.dailyClaimed[g / 32] |= 1 << g % 32;
                                    }
                                    completed = false;
                                } else if (this.fiveCounts[link] >= count) {
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                            }
                            break;
                        }
                        case 6: {
                            if (this.isOwned(g)) {
                                completed = false;
                            } else {
                                count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                                if (gameWon) {
                                    this.dailyClaimed[g / 32] |= 1 << g % 32;
                                    completed = false;
                                } else if (this.cbCount >= count) {
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                            }
                            break;
                        }
                        case 7: {
                            if (this.isOwned(g)) {
                                completed = false;
                            } else {
                                count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                                if (gameWon) {
                                    this.dailyClaimed[g / 32] |= 1 << g % 32;
                                    completed = false;
                                } else if (this.cfCount >= count) {
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                            }
                            break;
                        }
                        case 8: {
                            if (this.isOwned(g)) {
                                completed = false;
                            } else {
                                count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                                if (gameWon) {
                                    this.dailyClaimed[g / 32] |= 1 << g % 32;
                                    completed = false;
                                } else if (this.bgCount >= count) {
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                            }
                            break;
                        }
                        case 9: {
                            if (this.isOwned(g)) {
                                completed = false;
                            } else {
                                count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                                if (RENRIRIO_Android_Main.game.tapCount >= count) {
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                            }
                            break;
                        }
                        case 18:
                            completed = false;
                            break;
                        default:
                            completed = false;
                            tracked = false;
                    }

                    ((Number)((JSONObject) this.cardData[g]).opt("img")).intValue();
                    if (completed) {
                        this.toggleItem(g);
                        if (showRewards) {
                            if (this.queueCount < 64) {
                                this.queueIndices[this.queueCount++] = (short)g;
                            }

                            if (this.getEarnedTimes(g) > 1) {
                                this.enqueue(1, g);
                            } else if (this.counters[0] < 64) {
                                this.newStickerIds[this.counters[0]++] = (short)g;
                            }
                        }

                        changed = true;
                    } else if (trackProgress && this.isSeen(g) && (showProgress && (this.awardDaily[g / 32] >> g % 32 & 1) == 0 || !this.isOwned(g))) {
                        int target = this.getProgress(g);
                        short link = this.cellLinks[g];
                        if (tracked && (link == 0 || link == gameType) && this.maxValues[g] < target && target > 0) {
                            this.enqueue(2, g);
                        }
                    }
                }
            }

            // Recounting before the second loop lets type 10 and 11 goals see stickers completed
            // by the first.
            this.recount();

            boolean needRecount = false;
            for (int g = 0; g < 1024; ++g) {
                if (this.cellLinks[g] >= 0 && this.isPlayable(g)) {
                    int type = ((Number)((JSONObject) this.cardData[g]).opt("type")).intValue();
                    boolean showProgress = ((JSONObject) this.cardData[g]).has("show_prog");
                    int image = ((Number)((JSONObject) this.cardData[g]).opt("img")).intValue();
                    boolean completed;
                    boolean tracked;
                    switch(type) {
                        case 10: {
                            if (this.isOwned(g)) {
                                completed = false;
                            } else {
                                int count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                                // Types 10 and 11 compare the total of owned visible stickers with
                                // count.
                                int total = this.countPlayable();
                                if (gameWon) {
                                    this.dailyClaimed[g / 32] |= 1 << g % 32;
                                    completed = false;
                                } else if (total >= count) {
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                            }

                            tracked = true;
                            break;
                        }
                        case 11: {
                            if (this.isOwned(g)) {
                                completed = false;
                            } else {
                                short link = this.cellLinks[g];
                                int count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                                int total = this.countPlayable();
                                if (gameWon) {
                                    this.dailyClaimed[g / 32] |= 1 << g % 32;
                                    completed = false;
                                } else if (total >= count) {
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                            }

                            tracked = true;
                            break;
                        }
                        case 13: {
                            // A type 13 sticker is queued and owned at most once per group, only
                            // when rewards are shown, its image is bundled and flagsC does not
                            // block the group. Its owned bit is set directly, without toggleItem.
                            if (showRewards && isStickerAvailable(image)) {
                                short link = this.cellLinks[g];
                                if (!this.flagsC[link] && (link == 0 || link == gameType) && !this.emittedFlags[link] && this.queueCount < 64) {
                                    this.emittedFlags[link] = true;
                                    this.queueIndices[this.queueCount++] = (short)g;
                                    this.activeBits[g / 32] |= 1 << g % 32;
                                }
                            }

                            completed = false;
                            tracked = true;
                            break;
                        }
                        default:
                            completed = false;
                            tracked = false;
                    }

                    if (completed) {
                        this.toggleItem(g);
                        if (this.queueCount < 64 && showRewards) {
                            this.queueIndices[this.queueCount++] = (short)g;
                        }

                        needRecount = true;
                        changed = true;
                    } else if (trackProgress && this.isSeen(g) && (showProgress && (this.awardDaily[g / 32] >> g % 32 & 1) == 0 || !this.isOwned(g))) {
                        int target = this.getProgress(g);
                        short link = this.cellLinks[g];
                        if (tracked && (link == 0 || link == gameType) && this.maxValues[g] < target && target > 0) {
                            this.enqueue(2, g);
                        }
                    }
                }
            }

            // Stickers completed in the second loop change visibility again.
            if (needRecount) {
                this.recount();
            }

            // Remove the first queued type 13 entry by shifting the rest of the queue down.
            if (changed && showRewards && dropSpecial) {
                for (int g = 0; g < this.queueCount; ++g) {
                    if (((Number)((JSONObject) this.cardData[this.queueIndices[g]]).opt("type")).intValue() == 13) {
                        for (; g < this.queueCount - 1; ++g) {
                            this.queueIndices[g] = this.queueIndices[g + 1];
                        }

                        --this.queueCount;
                        break;
                    }
                }
            }

            // The lists are pruned and regrouped before they are sorted for the reward display.
            this.updateVisibility();
            if (showRewards) {
                this.sortLists();
            }

            // Every group gets the same total from countPlayable.
            for (int g = 0; g < 17; ++g) {
                this.countByGroup[g] = this.countPlayable();
            }

        }

        return changed;
    }


    /**
     * Draws one frame of the sticker screen. dt advances the scroller. When a close animation
     * finishes, this clears closing and resultsScreen.active and returns without drawing the panel.
     */
    public final void drawStickerScreen(int dt) {
        GameState g = RENRIRIO_Android_Main.game;

        int scale = this.scaleFactor;
        int screenW = g.screenWidth;
        int screenH = g.screenHeight;
        if (screenW < screenH) {
            // Portrait screens scale the frames by 1.5 (24576 / 16384).
            scale = (int)((long)scale * 24576L >> 14);
        }

        g.zoneCount = 0;
        g.currentDialog = 0;

        int elapsed = (int)SystemClock.uptimeMillis() - this.startTime;
        if (elapsed < 0) {
            this.startTime = (int)SystemClock.uptimeMillis();
            elapsed = 0;
        }

        // Dim overlay fade-in/out
        int dimAlpha = 0xC0;
        if (this.closing) {
            dimAlpha = 0;
        }
        // The dim ramps to 192 over 400 ms, or down from 192 while closing, as in drawCard.
        if (elapsed < 0x190) {
            dimAlpha = elapsed * 0xC0 / 400;
            if (this.closing) {
                dimAlpha = 0xC0 - dimAlpha;
            }
        }
        g.renderer.alpha = dimAlpha;
        g.fillColor = 0;
        int savedFlags = g.applyLayoutFlags(0, false);
        g.drawRect(0, 0, g.screenWidth, g.screenHeight);
        g.applyLayoutFlags(savedFlags, true);
        g.renderer.alpha = 255;

        // Panel geometry calculation
        int width = g.screenWidth;
        int height = g.screenHeight;
        int maxPanelWidth;
        // In landscape the panel is at most 565/640 of the height. In portrait it is 101/150 of
        // the width when the long side is at most 1.4 times the short one, else 101/113.
        if (width > height) {
            // Wide screen
            maxPanelWidth = height * 565 / 640;
        } else if ((height > width ? (height << 14) / width : (width << 14) / height) <= 22937) {
            maxPanelWidth = width * 101 / 150;
        } else {
            maxPanelWidth = width * 101 / 113;
        }

        // Portrait screens use the full width, others leave room at the side
        int panelWidth = width - (height > width ? 0
                : (height > width ? (height << 14) / width : (width << 14) / height) <= 22937 ? width * 300 / 1024 : width * 300 / 1136);

        int buttonSize = g.buttonSize;
        int barTop = g.barTop;
        // The panel height comes from the height below the button bar, through ratioClamp with
        // 96/100.
        int panelHeight = MathUtil4.ratioClamp(height - buttonSize, barTop, 96, 100);
        if (maxPanelWidth <= panelWidth) {
            panelWidth = maxPanelWidth;
        }

        int fitHeight;
        // The height is then limited to the panel's shape: 1000/1180 of the width in landscape,
        // 166/101 in portrait.
        if (width > height) {
            fitHeight = (panelWidth * 1000) / 1180;
        } else {
            fitHeight = (panelWidth * 166) / 101;
        }
        if (fitHeight <= panelHeight) {
            panelHeight = fitHeight;
        }

        int panelX = (this.layoutWidth - panelWidth) / 2;
        int panelY = (height - panelHeight + buttonSize + barTop) / 2;

        // Sticker graphics assets
        TiledBitmapTexture tex = this.innerFrame;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.innerFrame = tex;
            }
            tex.load("/m2_window_sticker_inner_frame.png");
        }
        tex = this.bottomThickFrame;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.bottomThickFrame = tex;
            }
            tex.load("/m2_window_sticker_inner_frame_bottom_thick.png");
        }
        tex = this.cellStroke;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.cellStroke = tex;
            }
            tex.load("/m2_sticker_cell_stroke.png");
        }
        tex = this.secondWallpaperPattern;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.secondWallpaperPattern = tex;
            }
            tex.load("/m2_wallpaper_pattern_2.png");
        }
        tex = this.fillBarBack;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.fillBarBack = tex;
            }
            tex.load("/m2_sticker_fillbar_small.png");
        }
        tex = this.fillBarFill;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.fillBarFill = tex;
            }
            tex.load("/m2_sticker_fillbar_small_fill.png");
        }
        tex = this.insideFill;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.insideFill = tex;
            }
            tex.load("/m2_window_inside_fill_color.png");
        }
        tex = this.insideStroke;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.insideStroke = tex;
            }
            tex.load("/m2_window_inside_stroke_color.png");
        }
        tex = this.outsideFill;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.outsideFill = tex;
            }
            tex.load("/m2_window_outside_fill_color.png");
        }
        tex = this.outsideStroke;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.outsideStroke = tex;
            }
            tex.load("/m2_window_outside_stroke_color.png");
        }
        tex = this.wallpaperPattern;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.wallpaperPattern = tex;
            }
            tex.load("/m2_wallpaper_pattern_1.png");
        }

        // Open/close animation
        int panelScale;
        // A finished close clears closing and resultsScreen.active and draws nothing.
        if (this.closing) {
            if (elapsed >= 0x190) {
                this.closing = false;
                g.resultsScreen.active = false;
                return;
            }
            if (16 < g.fpsCap) {
                g.fpsCap = 16;
            }
            panelScale = GameState.easeRatio(elapsed, 400, false);
        } else if (elapsed < 0x190) {
            if (16 < g.fpsCap) {
                g.fpsCap = 16;
            }
            panelScale = GameState.easeRatio(elapsed, 400, true);
        } else {
            panelScale = 0x4000;
        }

        SpriteRenderer renderer = g.renderer;
        renderer.applyTransform(panelScale, panelScale, panelX + (panelWidth / 2) << 14, panelY + (panelHeight / 2) << 14, 0);

        // Panel background (9-slice)
        tex = this.outsideFill;
        int outFillW = tex.width;
        int outFillH = tex.height;
        g.drawScaledTiled(tex, panelX, panelY, panelWidth, panelHeight, outFillW, outFillH, outFillW / 3, outFillH / 3, 1, 0xD5E9E6, scale);
        tex = this.outsideStroke;
        outFillW = tex.width;
        outFillH = tex.height;
        g.drawScaledTiled(tex, panelX, panelY, panelWidth, panelHeight, outFillW, outFillH, outFillW / 3, outFillH / 3, 1, 0xFCF4E7, scale);
        // The whole screen sends 0x45F0 and the panel sends 0 over it, so a tap outside closes the
        // panel.
        renderer.queueRect(0, 0, g.screenWidth, g.screenHeight, 0x45F0, 24);
        renderer.queueRect(panelX, panelY, panelWidth, panelHeight, 0, 24);

        long strokeWidth = this.outsideStroke.width * 9 / 90 << 14;
        long scaleLong = scale;
        // The frame inset of 9/90 of the stroke texture is scaled by scale, truncated to whole
        // pixels and then scaled by panelScale, since the scissor ignores the transform.
        int frameInset = (int)((long)((int)(strokeWidth * scaleLong >> 14) >> 14 << 14) * panelScale >> 14) >> 14;

        // Panel scissor rect
        int insetTop = panelY + frameInset;
        int doubleInset = frameInset * 2;
        renderer.setScissor(panelX + frameInset, insetTop, panelWidth - doubleInset, panelHeight - doubleInset, 1);

        // Tiled wallpaper pattern
        tex = this.wallpaperPattern;
        int patternW = tex.width;
        int patternH = tex.height;
        renderer.alpha = 26;

        for (int y = panelY; y < panelY + panelHeight; y = Interpolator.addScaled(this.patternSize, 90, 1147, y)) {
            for (int x = panelX; x < panelX + panelWidth; x = Interpolator.addScaled(this.patternSize, 90, 1147, x)) {
                int x1 = x << 14;
                int y1 = y << 14;
                int tileSize = this.patternSize * 90 / 1147;
                int x2 = tileSize + x << 14;
                int y2 = tileSize + y << 14;
                renderer.drawSpriteRegion(this.wallpaperPattern, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, patternW << 14, patternH << 14, 0x6C958E);
            }
        }
        int panelBottom = panelY + panelHeight;

        renderer.alpha = 255;
        renderer.disableScissor();

        // Close X button
        tex = this.closeIcon;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.closeIcon = tex;
            }
            tex.load("/m2_x2.png");
        }

        int closeBtnSize = panelWidth;
        if (g.screenWidth < g.screenHeight) {
            closeBtnSize = closeBtnSize * 120 / 985;
        } else {
            closeBtnSize = closeBtnSize * 90 / 985;
        }

        // The close button sits on the top-right corner, 6/10 and 4/10 of its size off the inset
        // corner.
        int closeBtnX = MathUtil2.clampScaled(closeBtnSize, 6, 10, panelX + panelWidth - frameInset);
        int closeBtnY = MathUtil2.clampScaled(closeBtnSize, 4, 10, insetTop);

        g.drawPanel(closeBtnX, closeBtnY, closeBtnSize, closeBtnSize, closeBtnX, closeBtnY, closeBtnSize, closeBtnSize, 0x45F0, 0x32, 0);
        tex = this.closeIcon;
        int sX1 = closeBtnX << 14;
        int sY1 = closeBtnY << 14;
        int sX2 = (closeBtnX + closeBtnSize) << 14;
        int sY2 = (closeBtnY + closeBtnSize) << 14;
        renderer.drawSpriteRegion(tex, sX1, sY1, sX2, sY1, sX1, sY2, sX2, sY2, 0, 0, tex.width << 14, tex.height << 14, 0xFFFFFF);

        renderer.popMatrix();

        g.currentDialog = 0x45F0;

        // Layout sub-containers: title window and inner grid
        int contentW = panelWidth * 1104 / 1180;

        int screenW2 = g.screenWidth;
        int screenH2 = g.screenHeight;
        int contentH;
        if (screenW2 < screenH2) {
            contentH = panelHeight * 760 / 1000;
        } else {
            contentH = panelHeight * 687 / 1000;
        }

        int bottomBarH;
        if (screenW2 < screenH2) {
            bottomBarH = panelHeight * 109 / 1000;
        } else {
            bottomBarH = (int)((this.bottomThickFrame.height << 14) * scaleLong >> 14) >> 14;
        }

        int contentX = (panelWidth - contentW) / 2;
        int contentLeftX = panelX + contentX;
        // The grid window sits at the bottom of the panel above the bottom bar, with the same side
        // margin below it.
        int contentTopY = panelBottom - contentH - bottomBarH - contentX;

        tex = this.innerFrame;
        int frameW = tex.width;
        int insetLeftRaw = frameW * 10 / 90;
        int insetRight = (int)((frameW * 21 / 90 << 14) * scaleLong >> 14) >> 14;
        int insetVert = (int)((tex.height * 10 / 90 << 14) * scaleLong >> 14) >> 14;
        int insetBottomRaw = this.bottomThickFrame.height * 8 / 73 << 14;
        int insetLeft = (int)((insetLeftRaw << 14) * scaleLong >> 14) >> 14;
        int insetBottom = (int)(insetBottomRaw * scaleLong >> 14) >> 14;

        int titleBarH;
        if (screenW2 < screenH2) {
            titleBarH = panelWidth * 118 / 985;
        } else {
            titleBarH = panelWidth * 98 / 985;
        }

        g.font.findNearestColor(0, 0x4A645F);
        g.drawScaledText("Stickers Earned", panelX, Interpolator.addScaled(frameInset, 7, 10, (panelY + contentTopY - titleBarH) / 2), panelWidth, titleBarH, 1);

        int gridX = contentLeftX + insetLeft;
        int gridY = contentTopY + insetVert;
        int gridW = contentW - insetLeft - insetRight;
        int screenW3 = g.screenWidth;
        int screenH3 = g.screenHeight;
        // Three columns in landscape, two in portrait.
        int cellSize = gridW / (screenW3 > screenH3 ? 3 : 2);
        int contentBottomY = contentTopY + contentH;
        int gridBottom = insetBottom + contentBottomY;
        int stickerSize = cellSize * 290 / 343;
        int gridH = gridBottom - gridY;

        int contentGridH = ((g.resultsScreen.newStickerCount - 1) / (screenW3 > screenH3 ? 3 : 2) + 1) * cellSize + insetVert;
        // Content that fits is treated as 110% of the grid so there is always a little to scroll:
        // a 500 grid with 400 of content becomes 550, so maxScrollY is -50.
        if (contentGridH <= gridH) {
            contentGridH = gridH * 110 / 100;
        }

        int maxScrollY = -(contentGridH - gridH);
        int scrollBarW = contentW * 20 / 1098;
        int thumbPos;
        int thumbSize;
        this.scrollOffset = 0;
        if (maxScrollY < 0) {
            thumbSize = gridH * gridH / (gridH - maxScrollY);

            // Restore the saved scroll position once
            if (this.restoreScroll) {
                int negMaxY = -maxScrollY;
                this.scrollOffset = (int)((long)(negMaxY << 14) * this.scrollFraction >> 14) >> 14;
                this.restoreScroll = false;
                this.animLayer.start(72);
                this.animLayer.setBounds(gridX, gridY, gridW, gridH);
                this.animLayer.initAxis(1, contentGridH, -this.scrollOffset);
            }

            this.animLayer.update(dt);

            int offset = -this.animLayer.getPosition(1);
            this.scrollOffset = offset;
            // The offset is saved as a 14-bit fraction of the overflow for restoreScroll.
            this.scrollFraction = (offset << 14) / -maxScrollY;
            thumbPos = MathUtil4.ratioClamp(gridH, thumbSize, offset, maxScrollY);
        } else {
            this.scrollOffset = 0;
            thumbPos = 0;
            thumbSize = 0;
        }

        // Sticker grid scissor
        renderer.setScissor(gridX, gridY, gridW, gridH, 1);

        // First pass draws cells and stickers, second pass draws overlays
        int pass = 0;
        // Walks resultsScreen's new stickers. Pass 0 draws every cell and the stickers' first
        // layer; pass 1 draws layer 2 of owned ones. Cells beyond the list are empty backgrounds
        // until a row starts one cell below the grid.
        while (pass < 2) {
            int index = 0;
            while (true) {
                ResultsScreen stack = g.resultsScreen;
                short stickerId;
                if (index < stack.newStickerCount) {
                    stickerId = stack.entryIds[index];
                } else {
                    stickerId = -1;
                }
                int columns = g.screenWidth > g.screenHeight ? 3 : 2;
                int row = index / columns;
                int column = index % columns;
                int cellX = column * cellSize + gridX;
                int cellY = this.scrollOffset + (row * cellSize + gridY);
                if (cellY > gridBottom + cellSize) {
                    pass++;
                    break;
                }
                int cellBottom = cellY + cellSize;
                if (cellBottom < gridY - cellSize) {
                    index++;
                    continue;
                }
                if (pass == 0) {
                    g.renderer.setScissor(gridX, gridY, gridW, gridH, 1);
                    drawBackground(cellX, cellY, cellSize, row % 2 != column % 2 ? 0xD1EBE4 : 0xB4D6CD);
                }
                g.renderer.setScissor(gridX, gridY, gridW, gridH, 1);
                if (stickerId >= 0 && stickerId < 1024) {
                    int clipTop;
                    if (cellY > gridY) {
                        clipTop = cellY;
                    } else {
                        clipTop = gridY;
                    }
                    int clipHeight = cellBottom < gridBottom ? cellBottom - clipTop : gridBottom - clipTop;
                    // Result unused
                    ((Number) ((JSONObject) this.cardData[stickerId]).opt("img")).intValue();
                    if (pass == 0) {
                        // The visible part of each cell sends 55201 + id, the same code as an
                        // album cell.
                        int touchId = stickerId + 55201;
                        g.renderer.queueRect(cellX, clipTop, cellSize, clipHeight, touchId, 24);
                        loadImage(stickerId, false, false);
                        int half = cellSize / 2;
                        int centerY = cellY + half;
                        int clipBottom = clipTop + clipHeight;
                        drawCell(stickerId, false, false, cellX + half, centerY, stickerSize, touchId, clipTop, clipBottom, 1, this.activeCell >= 0);
                    } else if (isOwned(stickerId)) {
                        int half = cellSize / 2;
                        drawCell(stickerId, false, false, cellX + half, cellY + half, stickerSize, stickerId + 55201, clipTop, clipTop + clipHeight, 2, this.activeCell >= 0);
                    }
                    // Mark the sticker as shown
                    int word = stickerId / 32;
                    int[] mask = this.clearMask;
                    int bits = mask[word];
                    mask[word] = 1 << stickerId % 32 | bits;
                }
                index++;
            }
        }

        g.renderer.disableScissor();

        // Inner frame and its thick bottom part
        tex = this.innerFrame;
        int frameTexW = tex.width;
        int frameTexH = tex.height;
        g.drawScaledTiled(tex, contentLeftX, contentTopY, contentW, contentH, frameTexW, frameTexH, frameTexW / 3, frameTexH / 3, 1, 0xFFFFFF, scale);
        tex = this.bottomThickFrame;
        frameTexW = tex.width;
        frameTexH = tex.height;
        // The thick bottom frame overlaps the inner frame by 3 px so no gap shows.
        g.drawScaledTiled(tex, contentLeftX, contentBottomY - 3, contentW, bottomBarH + 3, frameTexW, frameTexH, frameTexW / 3, frameTexH / 4, 1, 0xFFFFFF, scale);

        // "View Collection" button
        int buttonW = (g.screenWidth < g.screenHeight ? 709 : 449) * panelWidth / 1180;
        int buttonH = buttonW * 126 / 539;
        int buttonX = LayoutMath.center(panelWidth, buttonW, 2, panelX);
        int buttonY = Interpolator.addScaled(bottomBarH, 40, 73, contentBottomY) - buttonH / 2;
        g.font.findNearestColor(0, 0x502302);
        // Code 55003 is sent by the View Collection button.
        g.drawButton("View Collection", 55003, 50, buttonW / 2 + buttonX, buttonY, 0, buttonH, 0, 0, 0);

        if (maxScrollY < 0) {
            int scrollBarX = LayoutMath.center(insetRight, scrollBarW, 2, gridX + gridW);
            g.drawScrollbar(scrollBarX, gridY, gridH, thumbSize, thumbPos, scrollBarW, 0xE06059, 0xF5E579);
        }

        int rowIndex = 0;
        // Walks rows until one starts below the grid bottom. That exit ends the scissor, pops the
        // panel transform and caps fpsCap.
        while (true) {
            GameState game = RENRIRIO_Android_Main.game;
            ResultsScreen stack = game.resultsScreen;
            if (rowIndex < stack.newStickerCount) {
                short stickerId = stack.entryIds[rowIndex];
            }
            int rowY = GridMath.rowPosition(rowIndex, 3, cellSize, gridY) + this.scrollOffset;
            if (rowY > gridBottom) {
                game.renderer.disableScissor();
                RENRIRIO_Android_Main.game.renderer.popMatrix();
                GameState current = RENRIRIO_Android_Main.game;
                if (16 < current.fpsCap) {
                    current.fpsCap = 16;
                }
                return;
            }
            int rowBottom = rowY + cellSize;
            rowIndex++;
        }
    }

    
    /**
     * Draws the post-game reward panel: a dim, a scaled panel with wallpaper and frames, and the
     * three reward lists (new, earned again, progress made) as collapsible categories with one row
     * per sticker. Below them come the header banner and a close button sending 17904. Pass 0
     * measures the list height and restarts animLayer when it or the orientation changed; pass 1
     * draws. baseSize sets all sizes, frameScale the frame insets, frameTime the scroll step.
     */
    public final void drawPostGame(int frameTime, int baseSize, int frameScale)
    {
        StringBuffer buff = new StringBuffer(1024);
        
        GameState game = RENRIRIO_Android_Main.game;
        int screenWidth = game.screenWidth;
        int screenHeight = game.screenHeight;
        
        int panelWidth, panelHeight;
        
        // Portrait: width 113% or 96% of baseSize (the wider one when the long side is at most 1.4
        // times the short one) and height 1.872 times baseSize. When that is taller than 95% of
        // the screen, both shrink. With baseSize 600 on a long 1000-high screen, 576 x 1123
        // becomes 487 x 950.
        if (screenWidth < screenHeight)
        {
            int aspectRatio = (screenHeight > screenWidth) ?
                    (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight;
            
            int widthPercent = (aspectRatio  <= 22937) ? 113 : 96;
            
            panelWidth = (widthPercent * baseSize) / 100;
            
            panelHeight = baseSize * 1872 / 1000;
            
            int maxHeight = screenHeight * 95 / 100;
            
            if (panelHeight > maxHeight)
            {
                panelWidth = (panelWidth * maxHeight) / panelHeight;
                panelHeight = maxHeight;
            }
        }
        else
        {
            panelWidth = baseSize * 1032 / 1000;
            
            boolean isLeft = !game.rightHanded;
            {
                panelHeight = screenHeight * 90 / 100;
            }
        }
        
        int panelX = (screenWidth - panelWidth) / 2;
        boolean isLeft = !game.rightHanded;
        int panelY = (screenHeight - panelHeight) / 2;
        
        if(fadeEffect == null || !fadeEffect.loaded)
        {
            if(fadeEffect == null)
            {
                fadeEffect = new TiledBitmapTexture();
            }
            fadeEffect.load("/m2_leaderboard_frame_outline_stroke_color.png");
        }
        if(frameF == null || !frameF.loaded)
        {
            if(frameF == null)
            {
                frameF = new TiledBitmapTexture();
            }
            frameF.load("/m2_leaderboard_frame_outline_fill_color.png");
        }
        if(cardEffect == null || !cardEffect.loaded)
        {
            if(cardEffect == null)
            {
                cardEffect = new TiledBitmapTexture();
            }
            cardEffect.load("/m2_wallpaper_pattern_1.png");
        }
        if(bounceEffect == null || !bounceEffect.loaded)
        {
            if(bounceEffect == null)
            {
                bounceEffect = new TiledBitmapTexture();
            }
            bounceEffect.load("/m2_post_game_header_banner.png");
        }
        if(achievementsHeader == null || !achievementsHeader.loaded)
        {
            if(achievementsHeader == null)
            {
                achievementsHeader = new TiledBitmapTexture();
            }
            achievementsHeader.load("/m2_post_game_achievements_header.png");
        }
        
        RENRIRIO_Android_Main.game.zoneCount = 0;
        RENRIRIO_Android_Main.game.currentDialog = 0;
        int TARGET_ALPHA = 192;
        int ANIM_DURATION = 400;
        int elapsed = (int)SystemClock.uptimeMillis() - startTime;
        
        if (elapsed < 0)
        {
            startTime = (int)SystemClock.uptimeMillis();
            elapsed = 0;
        }
        
        int alpha;
        // animatingIn marks closing here: the dim fades out and, after 400 ms, the panel stops
        // being drawn.
        if (this.animatingIn)
        {
            alpha = 0;
        }
        else
        {
            alpha = TARGET_ALPHA;
        }
        
        if (elapsed < ANIM_DURATION)
        {
            alpha = (elapsed * TARGET_ALPHA) / ANIM_DURATION;
            if (this.animatingIn)
            {
                alpha = TARGET_ALPHA - alpha;
            }
        }
        
        RENRIRIO_Android_Main.game.renderer.alpha = alpha;
        RENRIRIO_Android_Main.game.fillColor = 0;
        int prevFlags = RENRIRIO_Android_Main.game.applyLayoutFlags(0, false);
        RENRIRIO_Android_Main.game.drawRect(0, 0, RENRIRIO_Android_Main.game.screenWidth, RENRIRIO_Android_Main.game.screenHeight);
        RENRIRIO_Android_Main.game.applyLayoutFlags(prevFlags, true);
        RENRIRIO_Android_Main.game.renderer.alpha = 255;
        
        int scale;
        if (this.animatingIn)
        {
            if (elapsed >= ANIM_DURATION)
            {
                this.animatingIn = false;
                this.animating = false;
                return;
            }
            if (16 < RENRIRIO_Android_Main.game.fpsCap)
            {
                RENRIRIO_Android_Main.game.fpsCap = 16;
            }
            scale = GameState.easeRatio(elapsed, ANIM_DURATION, false);
        }
        else
        {
            if (elapsed < ANIM_DURATION)
            {
                if (16 < RENRIRIO_Android_Main.game.fpsCap)
                {
                    RENRIRIO_Android_Main.game.fpsCap = 16;
                }
                scale = GameState.easeRatio(elapsed, ANIM_DURATION, true);
            }
            else
            {
                scale = 16384;
            }
        }
        
        RENRIRIO_Android_Main.game.renderer.applyTransform(
                scale, scale, (panelX + panelWidth / 2) << 14, (panelY + panelHeight / 2) << 14, 0);
        // The whole screen sends 17904 (close) and the panel sends 0 over it.
        RENRIRIO_Android_Main.game.renderer.queueRect(
                0, 0, RENRIRIO_Android_Main.game.screenWidth, RENRIRIO_Android_Main.game.screenHeight, 17904, 24);
        RENRIRIO_Android_Main.game.renderer.queueRect(panelX, panelY, panelWidth, panelHeight, 0, 792);
        
        // Frame inset is 12/128 of the outline texture width, scaled by frameScale.
        int innerInset = MathUtil.scaleFixed(fadeEffect.width, 12, 128, frameScale) >> 14;
        
        RENRIRIO_Android_Main.game.renderer.setScissor(
                innerInset + panelX, innerInset + panelY, panelWidth - innerInset * 2, panelHeight - innerInset * 2, 1);
        RENRIRIO_Android_Main.game.fillColor = 15518130;
        RENRIRIO_Android_Main.game.drawRect(panelX, panelY, panelWidth, panelHeight);
        
        RENRIRIO_Android_Main.game.renderer.alpha = 255;
        
        int tileSize;
        if (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight)
        {
            tileSize = (panelWidth * 10 / 65);
        }
        else
        {
            tileSize = panelWidth / 9;
        }
        
        // The wallpaper is drawn once under a transform that shrinks the texture to tile size.
        // baseScale is 1 << 28, so scaleFactor is the inverse of fixedScale in 14-bit, and availW
        // and availH are the panel size in texture pixels.
        int tileFixed = (tileSize << 14);
        int px = cardEffect.width;
        int fixedScale = tileFixed / px;
        int left = panelX << 14;
        int top = panelY << 14;
        RENRIRIO_Android_Main.game.renderer.applyTransform(fixedScale, fixedScale, left, top, 0);
        long baseScale = 268435456L;
        long scaleFactor = (int)(baseScale / fixedScale);
        int availW = ((int)((long)(panelWidth << 14) * scaleFactor >> 14)) >> 14;
        int availH = ((int)((long)(panelHeight << 14) * scaleFactor >> 14)) >> 14;
        
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                cardEffect, left, top, (panelX + availW) << 14, top, left, (panelY + availH) << 14, (panelX + availW) << 14, (panelY + availH) << 14, 0, 0, availW << 14, availH << 14, 15057323);
        
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        RENRIRIO_Android_Main.game.renderer.alpha = 255;
        RENRIRIO_Android_Main.game.renderer.disableScissor();
        
        int stW = fadeEffect.width;
        int stH = fadeEffect.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(
                fadeEffect, panelX, panelY, panelWidth, panelHeight, stW, stH, stW / 3, stH / 3, 1, 13913155, frameScale);
        
        int fillW = frameF.width;
        int fillH = frameF.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(
                frameF, panelX, panelY, panelWidth, panelHeight, fillW, fillH, fillW / 3, fillH / 3, 1, 12204336, frameScale);
        
        if(frameI == null || !frameI.loaded)
        {
            if(frameI == null)
            {
                frameI = new TiledBitmapTexture();
            }
            frameI.load("/m2_sticker_list_item_1.png");
        }
        if(frameJ == null || !frameJ.loaded)
        {
            if(frameJ == null)
            {
                frameJ = new TiledBitmapTexture();
            }
            frameJ.load("/m2_sticker_list_item_2.png");
        }
        if(frameK == null || !frameK.loaded)
        {
            if(frameK == null)
            {
                frameK = new TiledBitmapTexture();
            }
            frameK.load("/m2_sticker_list_header.png");
        }
        
        int margin = 22;
        int listInset = MathUtil.scaleFixed(fadeEffect.width, margin, 128, frameScale) >> 14;
        
        int bodyW;
        int gridW = 1028;
        int bodyScaleH = 1032;
        
        if (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight)
        {
            bodyW = (panelWidth * 1011) / 1130;
        }
        else
        {
            bodyW = (panelWidth * 918) / bodyScaleH;
        }
        
        // Row art keeps frameI's aspect at bodyW wide. Rows step by 26% of bodyW, headers are 9.5%
        // high and categories are 0.9% apart.
        int gridH = (bodyW * frameI.height) / frameI.width;
        int cellH = bodyW * 260 / 1000;
        int cellW = bodyW * 95 / 1000;
        int cellSpacing = bodyW * 9 / 1000;
        
        int gridX = panelX + (panelWidth - bodyW) / 2;
        int gridY = panelY + 87 * baseSize / 1000;
        
        int scissorY = panelY + panelHeight - listInset;
        int elementW = gridH * 228 / 328;
        int scissorYActual = panelY + listInset;
        int h0 = scissorY - scissorYActual;
        int[] rect = new int[3];
        
        // collapsed categories show no items
        for (int rectIndex = 0; rectIndex <= 2; rectIndex++)
        {
            // A collapsed category takes no rows but keeps its header.
            int count = flagsN0[rectIndex] ? 0 : counters[rectIndex];
            rect[rectIndex] = count;
        }
        
        RENRIRIO_Android_Main.game.renderer.setScissor(gridX, scissorYActual, bodyW, h0, 1);
        
        // lastId is the last category with entries; its last row gets a taller tap area.
        int lastId = 2;
        for (; lastId >= 0; lastId--)
        {
            if (counters[lastId] > 0)
            {
                break;
            }
        }
        
        int texW = achievementsHeader.width;
        int texH = achievementsHeader.height;
        
        boolean maxSize;
        
        if (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight)
        {
            maxSize = true;
        }
        else
        {
            maxSize = false;
        }
        
        int width;
        
        if (maxSize)
        {
            width = 390;
        }
        else
        {
            width = 449;
        }
        
        // Header text height comes from scaleFixed of baseSize by 390/1000 or 449/1000 with the
        // header texture height, divided by its width.
        int scaledWidth = MathUtil.scaleFixed(baseSize, width, 1000, texH);
        int headerHeight = (1 * scaledWidth) / texW;
        
        // the first pass only measures the list height, the second one draws it
        for (int pass = 0; pass < 2; pass++)
        {
            boolean isDraw = (pass == 1);
            int y = isDraw ? (gridY + scrollOffset) : 0;
            int categoryIndex = -1;
            
            // Empty categories are left out entirely. Each category after the first moves up by
            // cellSpacing so it overlaps the one before.
            for (int category = 0; category < 3; category++)
            {
                if (counters[category] == 0)
                {
                    continue;
                }
                
                if (categoryIndex != -1)
                {
                    y -= cellSpacing;
                }
                
                // In the draw pass, categories below the list window stop the loop.
                if (isDraw && y > scissorY)
                {
                    break;
                }
                
                int rowY = y + cellW;
                
                if (rowY > scissorYActual && isDraw)
                {
                    int fill = 0;
                    
                    // Header strip colours by category: new, earned again, then progress made.
                    switch (category)
                    {
                        case 0:
                            fill = 4170375;
                            break;
                        case 1:
                            fill = 3310449;
                            break;
                        default:
                            fill = 488822;
                            break;
                    }
                    
                    int x0 = gridX << 14;
                    int y0 = y << 14;
                    int x1 = (gridX + bodyW) << 14;
                    int y1 = rowY << 14;
                    int sprW = frameK.width << 14;
                    int sprH = frameK.height << 14;
                    
                    RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                            frameK, x0, y0, x1, y0, x0, y1, x1, y1, 0, 0, sprW, sprH, fill);
                    RENRIRIO_Android_Main.game.renderer.queueRect(gridX, y, bodyW, cellW, 0, 792);
                    buff.setLength(0);
                    
                    switch (category)
                    {
                        case 1:
                            buff.append("Earned Again (");
                            buff.append(counters[1]);
                            buff.append(")");
                            break;
                        case 2:
                            buff.append("Progress Made (");
                            buff.append(counters[2]);
                            buff.append(")");
                            break;
                        default:
                            buff.append("New Stickers (");
                            buff.append(counters[0]);
                            buff.append(")");
                            break;
                    }
                    RENRIRIO_Android_Main.game.font.findNearestColor(0, 16777215);
                    int textScale = headerHeight * 118 / 100;
                    
                    int textX = gridX;
                    int textY = LayoutUtil.centerIn(cellW, textScale, 2, y);
                    
                    int textW = bodyW * 90 / 100;
                    int textH = (textScale);
                    
                    RENRIRIO_Android_Main.game.drawScaledText(buff.toString(), Interpolator.offsetBy(bodyW, 5, 100, textX), textY, textW, textH, 1);
                    
                    TiledBitmapTexture iconTexture;
                    if (flagsN0[category])
                    {
                        if(expandIcon == null || !expandIcon.loaded)
                        {
                            if(expandIcon == null)
                            {
                                expandIcon = new TiledBitmapTexture();
                            }
                            expandIcon.load("/m__list_expand.png");
                        }
                        iconTexture = expandIcon;
                    }
                    else
                    {
                        if(collapseIcon == null || !collapseIcon.loaded)
                        {
                            if(collapseIcon == null)
                            {
                                collapseIcon = new TiledBitmapTexture();
                            }
                            collapseIcon.load("/m__list_collapse.png");
                        }
                        iconTexture = collapseIcon;
                    }
                    
                    int iconSize = cellW * 7 / 10;
                    int iconOffset = (cellW - iconSize) / 2;
                    int iconX = gridX + iconOffset * 3;
                    int iconY = y + iconOffset;
                    // The expand or collapse icon sends 55010 + category.
                    int iconSprite = 55010 + category;
                    
                    RENRIRIO_Android_Main.game.setShadow(
                            iconX, iconY,
                            iconSize, iconSize,
                            iconX, iconY,
                            iconSize, iconSize,
                            iconSprite,
                            50,
                            iconOffset,
                            0,
                            RENRIRIO_Android_Main.game.screenWidth,
                            scissorYActual,
                            h0,
                            280
                    );
                    
                    x0 = iconX << 14;
                    y0 = iconY << 14;
                    x1 = (iconX + iconSize) << 14;
                    y1 = (iconY + iconSize) << 14;
                    sprW = iconTexture.width << 14;
                    sprH = iconTexture.height << 14;
                    
                    RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                            iconTexture, x0, y0, x1, y0,
                            x0, y1, x1, y1,
                            0, 0, sprW, sprH,
                            16777215
                    );
                    
                    RENRIRIO_Android_Main.game.renderer.popMatrix();
                }
                
                // A collapsed category draws just the footer piece of a row, 262/330 of the row
                // art below its header.
                if (rect[category] == 0)
                {
                    if (isDraw)
                    {
                        int sY = (rowY > scissorYActual) ? rowY : scissorYActual;
                        RENRIRIO_Android_Main.game.renderer.setScissor(gridX, sY, bodyW, scissorYActual + h0 - sY, 1);
                        int cardY0 = ProportionUtil.scaleFrom(gridH, 262, 330, rowY);
                        
                        int x0 = gridX << 14;
                        int y0 = cardY0 << 14;
                        int x1 = (gridX + bodyW) << 14;
                        int y1 = (cardY0 + gridH) << 14;
                        int sprW = frameI.width << 14;
                        int sprH = frameI.height << 14;
                        
                        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                                frameI, x0, y0, x1, y0, x0, y1, x1, y1, 0, 0, sprW, sprH, 16777215
                        );
                        RENRIRIO_Android_Main.game.renderer.setScissor(gridX, scissorYActual, bodyW, h0, 1);
                    }
                    y = Interpolator.offsetBy(cellW, 5, 100, rowY);
                }
                else
                {
                    for (int k = 0; k < rect[category]; k++)
                    {
                        int blockY = rowY + gridH;
                        
                        // rows above the visible area are skipped
                        if (blockY < scissorYActual)
                        {
                            rowY += cellH;
                            continue;
                        }
                        
                        if (isDraw && (rowY > scissorY))
                        {
                            break;
                        }
                        
                        int activeId = 0;
                        
                        if (category == 0)
                        {
                            activeId = newStickerIds[k];
                        }
                        else if (category == 2)
                        {
                            activeId = activeIds[k];
                        }
                        else
                        {
                            activeId = earnedAgainIds[k];
                        }
                        
                        if (isDraw)
                        {
                            TiledBitmapTexture bgTexture;
                            if (k % 2 == 0)
                            {
                                bgTexture = frameI;
                            }
                            else
                            {
                                bgTexture = frameJ;
                            }
                            
                            int x0 = gridX << 14;
                            int y0 = rowY << 14;
                            int x1 = (gridX + bodyW) << 14;
                            int y1 = (blockY) << 14;
                            int sprW = bgTexture.width << 14;
                            int sprH = bgTexture.height << 14;
                            
                            RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                                    bgTexture,
                                    x0, y0, x1, y0, x0, y1, x1, y1,
                                    0, 0, sprW, sprH,
                                    16777215
                            );
                            
                            // The last row of the last category gets a tap area as tall as its
                            // art; the others get the step height.
                            int drawH = (category == lastId && k == rect[category] - 1) ?
                                    gridH : cellH;
                            RENRIRIO_Android_Main.game.renderer.queueRect(
                                    gridX, rowY, bodyW, drawH, activeId + 55201, 792);
                            
                            int imgX = Interpolator.offsetBy(bodyW, 169, 1000, gridX);
                            int imgY = Interpolator.offsetBy(bodyW, 136, 1000, rowY);
                            
                            // Progress rows (category 2) use the static animation.
                            loadImage(activeId, category == 2, false);
                            drawCell(activeId, true, false, imgX, imgY, elementW, 55201 + activeId, scissorYActual, scissorYActual + h0,
                                    1, false);
                            
                            // New and earned-again rows draw layer 2 and the new tag; progress
                            // rows are drawn only in layer 1 and then dimmed by the row art at
                            // alpha 115.
                            if (category != 2)
                            {
                                drawCell(activeId, true, false, imgX, imgY, elementW, 0, scissorYActual,
                                        scissorYActual + h0, 2, false);
                                
                                int iconW = (elementW * 126 / 290);
                                int offsetOld = (elementW / 2);
                                int offsetNew = offsetOld;
                                int iconX = imgX + offsetNew;
                                int iconY = imgY - offsetOld;
                                iconX = Interpolator.offsetBy(iconW, 7, 100, iconX);
                                iconY = Interpolator.offsetBy(iconW, 10, 100, iconY);
                                
                                drawCellIcon(activeId, iconX, iconY, elementW, 0, 0, 0, (activeId) % 4);
                            }
                            
                            if (category == 2)
                            {
                                RENRIRIO_Android_Main.game.renderer.alpha = 115;
                                RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(bgTexture, x0, y0, x1, y0,
                                        x0, y1, x1, y1, 0, 0, sprW, sprH, 16777215);
                                RENRIRIO_Android_Main.game.renderer.alpha = 255;
                            }
                            
                            // Text box 596/1028 of bodyW wide, at most 130/1028 high, starting
                            // from a 48/1028 line height.
                            int available = (bodyW * 596 / gridW);
                            int adjustment = (bodyW * 48 / gridW);
                            int textHeight = (bodyW * 130 / gridW);
                            
                            int cursorX = Interpolator.offsetBy(bodyW, 652, 1000, gridX);
                            int cursorY = Interpolator.offsetBy(bodyW, 107, 1000, rowY);
                            
                            RENRIRIO_Android_Main.game.font.findNearestColor(0, 5269395);
                            buff.setLength(0);
                            JSONObject data = (JSONObject) cardData[activeId];
                            buff.append((String) data.opt("desc"));
                            
                            boolean flag = false;
                            
                            // shrink the text until the description fits
                            while (!flag)
                            {
                                int alignX = 0;
                                int result = RENRIRIO_Android_Main.game.drawWrappedText(
                                        false, buff.toString(), cursorX, cursorY, available,
                                        RENRIRIO_Android_Main.game.screenHeight, alignX,
                                        RENRIRIO_Android_Main.game.textRenderer.lineHeight >> 1, 1, adjustment);
                                
                                // Each try that is too tall shrinks the line height by 20%: 48,
                                // 38, 30 and so on, until the text fits. Then it is drawn centred
                                // on cursorY.
                                if (result > textHeight)
                                {
                                    adjustment = (adjustment * 8) / 10;
                                }
                                else
                                {
                                    RENRIRIO_Android_Main.game.drawWrappedText(
                                            true, buff.toString(), cursorX, (cursorY - (result / 2)),
                                            available, RENRIRIO_Android_Main.game.screenHeight,
                                            alignX, RENRIRIO_Android_Main.game.textRenderer.lineHeight >> 1,
                                            1, adjustment);
                                    flag = true;
                                }
                            }
                            
                            int barY0 = Interpolator.offsetBy(bodyW, 189, 1000, rowY);
                            int fixedW = (bodyW * 466 / gridW);
                            int fixedH = (bodyW * 44 / gridW);
                            int cache = 0;
                            int cache2 = 0;
                            int cache3 = 0;
                            
                            int barY = barY0 - (fixedH / 2);
                            
                            // Progress bars use grey colours with white text, the others gold.
                            if (category != 2)
                            {
                                cache = 16773765;
                                cache2 = 16114808;
                                cache3 = 0;
                            }
                            else
                            {
                                cache = 9206124;
                                cache2 = 9551242;
                                cache3 = 16777215;
                            }
                            
                            drawProgress(cursorX - (fixedW / 2), barY, fixedW, fixedH, activeId, cache, cache2, cache3,
                                    scissorYActual, h0, category == 2, -1);
                            RENRIRIO_Android_Main.game.renderer.setScissor(gridX, scissorYActual, bodyW, h0, 1);
                            
                        }
                        rowY += cellH;
                    }
                    categoryIndex = category;
                    y = rowY;
                }
            }
            if (pass == 0)
            {
                // The measured height counts the last row's full art rather than its step.
                int Y = y + gridH - cellH;
                if (countG0 != Y)
                {
                    flagH1 = true;
                }
                boolean flagH_changed = (flagH0 != (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight));
                countG0 = Y;
                int overflow = -(Y - h0);
                // When the list fits, the scroll is reset. Otherwise the scroller restarts on a
                // height or orientation change: after a turn it keeps the same fraction (countK1),
                // else the same offset (countJ1).
                if (overflow >= 0)
                {
                    scrollOffset = 0;
                    countJ1 = 0;
                    countK1 = 0;
                }
                else
                {
                    if (flagH1 || flagH_changed)
                    {
                        // keep the relative scroll position when the orientation changes
                        if (flagH_changed)
                        {
                            scrollOffset = (int)((long)countK1 * (-overflow << 14) >> 14) >> 14;
                        }
                        else
                        {
                            scrollOffset = countJ1;
                        }
                        flagH1 = false;
                        animLayer.start(72);
                        animLayer.setBounds(gridX, scissorYActual, bodyW, h0);
                        animLayer.initAxis(1, Y, -scrollOffset);
                    }
                    animLayer.update(frameTime);
                    int iPosY = -animLayer.getPosition(1);
                    scrollOffset = iPosY;
                    countK1 = (iPosY << 14) / -overflow;
                    countJ1 = iPosY;
                }
            }
        }
        RENRIRIO_Android_Main.game.renderer.disableScissor();
        
        int tW = bounceEffect.width;
        int tH = bounceEffect.height;
        int headerHeightA = 117;
        int headerHeightB = 135;
        int headerWidthA = 565;
        int headerWidthB = 547;
        
        int hH;
        int hW;
        if (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight)
        {
            hH = (headerHeightA * baseSize) / 1000;
            hW = (headerWidthA * baseSize) / 1000;
        }
        else
        {
            hH = (headerHeightB * baseSize) / 1000;
            hW = (headerWidthB * baseSize) / 1000;
        }
        
        int hX = LayoutUtil.centerIn(panelWidth, hW, 2, panelX);
        int baseY = 8;
        int offsetY = (MathUtil.scaleFixed(fadeEffect.width, baseY, 128, frameScale) >> 14);
        int hY = panelY + offsetY - (hH / 2);
        
        // The banner is centred on the panel's top edge, 8/128 of the outline width below it, and
        // scaled to its own height.
        RENRIRIO_Android_Main.game.drawScaledTiled(bounceEffect, hX, hY, hW, hH, tW, tH, tW / 3, tH / 3, 1, 16777215, (hH << 14) / tH);
        int imgY = hY + (hH / 2);
        int hdrW = achievementsHeader.width;
        int hdrH = achievementsHeader.height;
        
        int imgWidthA = 390;
        int imgWidthB = 449;
        
        int imgW;
        
        if (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight)
        {
            imgW = baseSize * imgWidthA / 1000;
        }
        else
        {
            imgW = baseSize * imgWidthB / 1000;
        }
        
        int imgX = LayoutUtil.centerIn(panelWidth, imgW, 2, panelX);
        imgY = imgY - (headerHeight / 2);
        
        int px0 = imgX << 14;
        int py0 = imgY << 14;
        int px1 = (imgX + imgW) << 14;
        int py1 = (imgY + headerHeight) << 14;
        int sprW = hdrW << 14;
        int sprH = hdrH << 14;
        
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                achievementsHeader, px0, py0, px1, py0, px0, py1, px1, py1, 0, 0, sprW, sprH, 16777215
        );
        
        if(closeIcon == null || !closeIcon.loaded)
        {
            if(closeIcon == null)
            {
                closeIcon = new TiledBitmapTexture();
            }
            closeIcon.load("/m2_x2.png");
        }
        
        int small = 130;
        int big = 140;
        
        int imgSize;
        if (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight)
        {
            imgSize = (small * baseSize) / 1000;
        }
        else
        {
            imgSize = (big * baseSize) / 1000;
        }
        
        int rightMarginInt = 15;
        int rightMargin = MathUtil.scaleFixed(fadeEffect.width, rightMarginInt, 128, frameScale) >> 14;
        int topMarginInt = 12;
        int topMargin = MathUtil.scaleFixed(fadeEffect.width, topMarginInt, 128, frameScale) >> 14;
        // The close button is centred 15/128 in from the right edge and 12/128 down from the top,
        // both in outline-width units.
        imgX = ((panelX + panelWidth - rightMargin) - (imgSize / 2));
        imgY = ((panelY + topMargin) - (imgSize / 2));
        
        RENRIRIO_Android_Main.game.drawPanel(imgX, imgY, imgSize, imgSize, imgX, imgY, imgSize, imgSize, 17904, 50, 0);
        
        px0 = imgX << 14;
        py0 = imgY << 14;
        px1 = (imgX + imgSize) << 14;
        py1 = (imgY + imgSize) << 14;
        sprW = closeIcon.width << 14;
        sprH = closeIcon.height << 14;
        
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                closeIcon, px0, py0, px1, py0, px0, py1, px1, py1, 0, 0, sprW, sprH, 16777215
        );
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        // The back key sends 17904, the panel's close code.
        RENRIRIO_Android_Main.game.currentDialog = 17904;
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        flagH0 = (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight);
        return;
    }


	/**
	 * Draws a small progress bar and its label for sticker typeIdx inside the band fillTopY to
	 * fillTopY + fillHeight. fullRow (progress rows) always shows progress/count. Otherwise an
	 * owned sticker's bar is full and labelled Complete! or Earned N time(s). animFrame 0 on a
	 * progress row shows the maxValues baseline over an empty bar. Any other value except -1 grows
	 * the fill and counts the number up from the baseline. colorA, colorB and colorC are the back,
	 * fill and text outline colours.
	 */
	public final void drawProgress(int barX, int barY, int barWidth, int barHeight, int typeIdx, int colorA, int colorB, int colorC, int fillTopY, int fillHeight, boolean fullRow, int animFrame) {
		int progress;
		int fillWidth;

		StringBuffer strBuf = new StringBuffer(1024);

		TiledBitmapTexture barTex = fillBarBack;
		if(barTex == null || barTex.loaded == false) {
			if(barTex == null) {
				barTex = (fillBarBack = new TiledBitmapTexture());
			}
			barTex.load("/m2_sticker_fillbar_small.png");
		}
		TiledBitmapTexture fillTex = fillBarFill2;
		if(fillTex == null || fillTex.loaded == false) {
			if(fillTex == null) {
				fillTex = (fillBarFill2 = new TiledBitmapTexture());
			}
			fillTex.load("/m2_sticker_fillbar_small_fill.png");
		}

		int totalCount = getEarnedTimes(typeIdx);
		int displayTarget = getCount(typeIdx);
		progress = getProgress(typeIdx);

		{
			if(isOwned(typeIdx) && fullRow == false) {
				fillWidth = barWidth;
			} else {
				int shown = progress;
				if(progress > displayTarget) {
					shown = displayTarget;
				}

				// 3 of 10 on a 466-wide bar fills 139; a 0 count from the JSON would divide by
				// zero here.
				fillWidth = shown * barWidth / displayTarget;
			}

			if(fillWidth > 0) {
				// never draw a non-empty bar thinner than 5% of its width
				int floorWidth = barWidth * 5 / 100;
				if(fillWidth < floorWidth) {
					fillWidth = floorWidth;
				}
			}

			int[] targetArray = maxValues;
			if((fullRow == true) && animFrame == 0) {
				progress = targetArray[typeIdx];
				fillWidth = 0;
			}

			if(fillWidth > 0 && animFrame != 0 && animFrame != -1) {
				// The animation runs for 990 frames' worth across the whole bar, scaled to this
				// fill: a half-full bar animates over 495.
				int animTarget = fillWidth * 990 / barWidth;

				if(progress > 0 && animFrame < animTarget) {
					fillWidth = fillWidth * animFrame / animTarget;
					int startValue = targetArray[typeIdx];
					progress = MathUtil.interpolate(progress, startValue, animFrame, animTarget, startValue);
				}
			}
		}

		{
			barTex = fillBarBack;
			RENRIRIO_Android_Main.game.drawScaledTiled(barTex, barX, barY, barWidth, barHeight, barTex.width, barTex.height,
					barTex.width / 3, barTex.height / 3, 9, colorA);

			// the fill is drawn in two halves, each clipped to its own scissor rectangle
			fillTex = fillBarFill2;
			// Two copies clipped to half the fill each keep both rounded ends, as in drawCard.
			RENRIRIO_Android_Main.game.renderer.setScissor(barX, fillTopY, fillWidth / 2, fillHeight, 1);
			RENRIRIO_Android_Main.game.drawScaledTiled(fillTex, barX, barY, barWidth, barHeight,
					fillTex.width, fillTex.height, fillTex.width / 3, fillTex.height / 3, 9, colorB);
			RENRIRIO_Android_Main.game.renderer.setScissor(barX + fillWidth / 2, fillTopY, fillWidth / 2, fillHeight, 1);
			RENRIRIO_Android_Main.game.drawScaledTiled(fillTex, barX - barWidth + fillWidth, barY, barWidth, barHeight,
					fillTex.width, fillTex.height, fillTex.width / 3, fillTex.height / 3, 9, colorB);
			RENRIRIO_Android_Main.game.renderer.setScissor(0, fillTopY, RENRIRIO_Android_Main.game.screenWidth, fillHeight, 1);
		}

		{
			strBuf.setLength(0);
			if(fullRow || !isOwned(typeIdx)) {
				strBuf.append(progress);
				strBuf.append("/");
				strBuf.append(displayTarget);
			} else {
				if(totalCount == 0) {
					strBuf.append("Complete!");
				} else {
					strBuf.append("Earned ");
					strBuf.append(totalCount);
					strBuf.append(" time");
					if(totalCount > 1) {
						strBuf.append("s");
					}
				}
			}

			int textColor = colorB;
			ActionHandler font = RENRIRIO_Android_Main.game.regularMediumFont;

			font.findNearestColor(textColor, colorC);
			RENRIRIO_Android_Main.game.drawScaledText(strBuf.toString(), barX,
					IntMath.scaleAdd(barHeight, 11, 100, barY), barWidth, barHeight * 83 / 100, 1);
			RENRIRIO_Android_Main.game.renderer.disableScissor();
		}
	}
	
	/**
	 * Draws sticker cardIndex centred at screenCenterX, screenCenterY, scaled to cardScreenSize.
	 * The sprite is currentImage when isUnlocked is set, else the cached one. A tap area with code
	 * arg1 is registered, clipped to the band gradColor1 to gradColor2 that callers pass. zLayer
	 * picks the sprite layer (0 means layer 3). In layer 1, isOwnedCard false adds the new tag. A
	 * sticker with no sprite yet shows a spinner a quarter of its size.
	 */
	public final void drawCell(int cardIndex, boolean isOwnedCard, boolean isUnlocked, int screenCenterX, int screenCenterY, int cardScreenSize, int arg1, int gradColor1, int gradColor2, int zLayer, boolean spinning) {
		int imgKey;
		FrameState image;
		int targetScreenX;
		int targetScreenY;
		int tempScaledZoomPx;
		int cardRenderWidth;
		int cardRenderHeight;
		int artIconWidth;

		StringBuffer strBuf = new StringBuffer(1024);

		synchronized(drawLock) {
			if(isUnlocked) {
				image = currentImage;
			} else {
				image = imageCache[cardIndex];
			}
			((Number)((JSONObject)cardData[cardIndex]).opt("img")).intValue();
			if(image != null) {
				tempScaledZoomPx = RENRIRIO_Android_Main.game.animPlayer.getCoord(image, 
						"Width", 0);
				if(tempScaledZoomPx > 0) {
					// scale in 14-bit fixed point
					tempScaledZoomPx = (cardScreenSize << 14) / tempScaledZoomPx;
					
					targetScreenX = screenCenterX - (cardScreenSize / 2);
					targetScreenY = screenCenterY - (cardScreenSize / 2);
					RENRIRIO_Android_Main.game.addScaledButtonArea(targetScreenX, targetScreenY, cardScreenSize, cardScreenSize, targetScreenX, targetScreenY,
							cardScreenSize, cardScreenSize, arg1, 50, 0,
							targetScreenX, cardScreenSize, gradColor1, gradColor2 - gradColor1);
					RENRIRIO_Android_Main.game.renderer.applyTransform(tempScaledZoomPx, tempScaledZoomPx, 
							screenCenterX << 14, screenCenterY << 14, 0);
					// The card sprite advances once per frame (paused). A cached sprite advances
					// only until its drawnFlags bit is set, and only while spinning is false,
					// which freezes cells behind an open card.
					if((isUnlocked && !paused) || !isUnlocked && 
							(drawnFlags[cardIndex / 32] >> cardIndex % 32 & 1) == 0) {
						if(!spinning) {
							if(isUnlocked) {
								paused = true;
							} else {
								drawnFlags[cardIndex / 32] |= 1 << cardIndex % 32;
							}
							RENRIRIO_Android_Main.game.animPlayer.updateSprite(image, 
									RENRIRIO_Android_Main.game.frameDelta);
						}
					}
					if(zLayer == 0) {
						RENRIRIO_Android_Main.game.animPlayer.drawSprite(image, screenCenterX, 
								screenCenterY, 3);
					} else {
						RENRIRIO_Android_Main.game.animPlayer.drawSprite(image, screenCenterX, 
								screenCenterY, zLayer);
					}
					RENRIRIO_Android_Main.game.renderer.popMatrix();
					targetScreenX = screenCenterX - cardScreenSize * 55 / 100;
					targetScreenY = screenCenterY - cardScreenSize / 2;
					if(zLayer == 1 && isOwnedCard == false) {
						// The icon is 101/290 of the card size, or 126/290 when currentScreen2
						// equals postGame. Example: a 290 card gives 101 or 126.
						artIconWidth = 101 * cardScreenSize / 290;
						BaseScreen currentState = RENRIRIO_Android_Main.game.currentScreen;
						BaseScreen targetState = RENRIRIO_Android_Main.game.postGame;
						if(currentState == targetState) {
							artIconWidth = 126 * cardScreenSize / 290;
						}
						int iconPadding = 57 * artIconWidth / 100;
						int iconPadding2 = 10 * artIconWidth / 100;
						drawCellIcon(cardIndex, targetScreenX + iconPadding, targetScreenY - iconPadding2, cardScreenSize, 
								0, 0, 0, cardIndex % 4);
					}
					
					// Type 13 stickers draw the group's streak count over the sprite.
					if(((Number)((JSONObject)cardData[cardIndex]).opt("type")).intValue() == 13)
					{
						imgKey = cellLinks[cardIndex];

						strBuf.setLength(0);
						strBuf.append(fourCounts[imgKey]);
						RENRIRIO_Android_Main.game.regularMediumFont.findNearestColor(255 << 16 | 255 << 8 | 255, 147 << 16 | 71 << 8 | 217);

						if(((JSONObject)cardData[cardIndex]).has("text_pos"))
						{
							// x, y, w, h relative to a 256-unit card
							Object a = ((JSONObject)cardData[cardIndex]).opt("text_pos");
							int x = ((Number)((JSONArray)a).opt(
									(int)0)).intValue();
							int y = ((Number)((JSONArray)a).opt(
									(int)1)).intValue();
							int w = ((Number)((JSONArray)a).opt(
									(int)2)).intValue();
							int h = ((Number)((JSONArray)a).opt(
									(int)3)).intValue();
	
							// text_pos is on a 256-unit card: x 128 on a 290 card lands 145 px in.
							h = h * cardScreenSize / 256;
							w = w * cardScreenSize / 256;
							y = y * cardScreenSize / 256;
							x = x * cardScreenSize / 256;
							RENRIRIO_Android_Main.game.drawScaledText(strBuf.toString(), targetScreenX + x, 
									targetScreenY + y, w, h, 0);
						}
					}
					RENRIRIO_Android_Main.game.renderer.popMatrix();
				}
			} else {
				cardRenderWidth = cardScreenSize >> 2;
				cardRenderHeight = cardScreenSize >> 2;
				targetScreenX = screenCenterX - cardRenderWidth / 2;
				targetScreenY = screenCenterY - cardRenderHeight / 2;
				GameState.drawSpinningSprite(RENRIRIO_Android_Main.game.spinnerImage, targetScreenX, 
						targetScreenY, cardRenderWidth, cardRenderHeight, 255 << 16 | 255 << 8 | 255);
			}
		}
	}

	/**
	 * Fills a square cell with fillColor, tiles the cell pattern at alpha 51 and draws the cell
	 * stroke. The tiles are countP * 87 / 1147 wide, so they follow the album width even on the
	 * results panel.
	 */
	public final void drawBackground(int gridStartX, int gridStartY, int gridSize, int fillColor) {
		RENRIRIO_Android_Main.game.fillColor = fillColor;
		RENRIRIO_Android_Main.game.drawRect(gridStartX, gridStartY, gridSize, gridSize);

		TiledBitmapTexture cachedBgTex = this.cellImage;
		int bgWidth = cachedBgTex.width;
		int bgHeight = cachedBgTex.height;

		{
			RENRIRIO_Android_Main.game.renderer.alpha = 51;
			int screenPixelWidth = countP * 87 / 1147;
			int screenPixelHeight = bgHeight * screenPixelWidth / bgWidth;
			for(int rowY = gridStartY; rowY < gridStartY + gridSize; rowY += screenPixelHeight) {
				for(int colX = gridStartX; colX < gridStartX + gridSize; colX += screenPixelWidth) {
					RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(cellImage,
							colX << 14, rowY << 14, (colX + screenPixelWidth) << 14, rowY << 14,
							colX << 14, (rowY + screenPixelHeight) << 14, (colX + screenPixelWidth) << 14, (rowY + screenPixelHeight) << 14,
							0, 0, bgWidth << 14, bgHeight << 14, 16777215);
				}
			}

			RENRIRIO_Android_Main.game.renderer.alpha = 255;
		}
		{
			TiledBitmapTexture strokeTex = cellStroke;
			int strokeW = strokeTex.width;
			int strokeH = strokeTex.height;
			RENRIRIO_Android_Main.game.drawScaledTiled(strokeTex, gridStartX,
					gridStartY, gridSize, gridSize, strokeW, strokeH, 
					strokeW / 3, strokeH / 3,
					1, 16777215, scaleFactor);
		}
	}

	/**
	 * Writes the sticker state to a temporary file in the cache directory, then hands it to
	 * finishSave under the name sticker_mgr.sav. The order must match loadState field for field:
	 * byte 1, version 4, lists, per-type values, bit masks, sync values, image versions, flags and
	 * a fixed marker. The per-type boolean written from flagsC is read back into streakExtended. A
	 * failure is logged and finishSave still runs.
	 */
	public final void saveState() {
		int i;
		int k;

		SaveFileWriter saveFile = null;
		try {
			File cacheDir = RENRIRIO_Android_Main.activeInstance.getCacheDir();
			File tempFile = null;
			try {
				// Without a temporary file, saveFile stays null and finishSave gets null.
				tempFile = File.createTempFile("gs60_loadsave__", ".tmp", cacheDir);
			} catch(IOException e) {
				RENRIRIO_Android_Application.logError("Failed create temp file gs60_loadsave__****.sav for: sticker_mgr.sav");
			}
			if(tempFile != null) {
				SaveFileWriter opened = new SaveFileWriter(new BufferedOutputStream(
						new FileOutputStream(tempFile)),
						tempFile, false);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeByte(opened, 1);
				saveFile = opened;
			}
		} catch(Exception ex) {
			ErrorLog.logWithPrefix(ex, new StringBuilder("Exception save opening: sticker_mgr.sav exception: "));
		}

		try {
			SaveFileWriter saveFileRef = saveFile;
			RENRIRIO_Android_Main.game.getClass();
			GameState.writeInt(saveFileRef, 4);
			{
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, jsonVersion);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, bgCount);
				for(i = 0; i < bgCount; i++) {
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, bgIds[i]);
				}
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, cbCount);
				for(i = 0; i < cbCount; i++) {
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, cbIds[i]);
				}
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, cfCount);
				for(i = 0; i < cfCount; i++) {
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, cfIds[i]);
				}

				for(i = 0; i < 17; i++) {
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, countsNormal[i]);
					for(k = 0; k < countsNormal[i]; k++) {
						RENRIRIO_Android_Main.game.getClass();
						GameState.writeInt(saveFileRef, nestedSlots[i][k]);
					}

					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, fiveCounts[i]);
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, fourCounts[i]);
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeBoolean(saveFileRef, flagsC[i]);
				}
				for(i = 0; i < 32; i++) {
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, activeBits[i]);
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, dailyClaimed[i]);
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, awardDaily[i]);
				}
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, awardDailyDate);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeByte(saveFileRef, syncState);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, counter);
				RENRIRIO_Android_Main.game.getClass();
				// activeRound and lastIndex are written; loadState skips the first and uses the
				// second as the count of imageIndex entries that follow.
				GameState.writeInt(saveFileRef, activeRound);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, lastIndex);

				// Image versions are written from index 1, matching loadState's loop.
				for(i = 1; i <= lastIndex; i++) {
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, imageIndex[i]);
				}
				
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeBoolean(saveFileRef, autoPlay);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, bonusIndex);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, lastIndex2);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeBoolean(saveFileRef, cancelled);
				for(i = 0; i < 32; i++) {
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, doneBits[i]);
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, shownBits[i]);
				}
				for(i = 0; i < 17; i++) {
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeBoolean(saveFileRef, changedTypes[i]);
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, levelScore[i]);
				}
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeBoolean(saveFileRef, changed);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, 1193046);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeBoolean(saveFileRef, gameWon);
			}
		} catch(Exception ex) {
			RENRIRIO_Android_Application.logException(ex, "./PROJ_StickerMgr.cpp", 
					3867, "", "");
		}
		RENRIRIO_Android_Main.activeInstance.getClass();
		RENRIRIO_Android_Main.finishSave("sticker_mgr.sav", saveFile);
	}

	// ---- the sticker collection as the post-game screen and the results modal show it ----
	// collectionVisible: the collection overlay is up over the post-game screen (closeRequested once
	// its close was pressed, openTime stamping both); layoutDirty: lay the grid out again;
	// selectTime, stateTime: when a sticker was picked and the retry state began; unseenBits: one bit
	// per sticker still marked new; filterMode: the filter the album opens with; returnTo: the screen
	// the album goes back to. revealIds/revealCategories/revealCount: the stickers the post-game screen
	// reveals (category 0 new, 1 earned again, 2 progress), revealIndex the next one; progressTag and
	// plusOneTag the tags drawn on them. detailOpening: the results modal opens a sticker card;
	// scrollReset: its row starts from the left. progress and unlockedMask: per game type, the
	// stickers in progress and the types with a new sticker (home carousel badges).
	public boolean collectionVisible, closeRequested, layoutDirty, checking, detailOpening, scrollReset;
	public int openTime, selectTime, stateTime, scrollVelocity, filterMode, revealIndex, revealCount, unlockedMask, counterD;
	public final int[] unseenBits = new int[32];
	public final int[] revealIds = new int[192];
	public final byte[] revealCategories = new byte[192];
	public final int[] progress = new int[17];
	public TiledBitmapTexture progressTag, plusOneTag;
	public BaseScreen returnTo;

	/** Per-frame step of the overlay: a requested close ends once its 250 ms slide has run. */
	public final void prepare() {
		// The overlay hides 250 ms after its close was requested, timed from openTime.
		if (closeRequested && (int) SystemClock.uptimeMillis() - openTime >= 250) {
			collectionVisible = false;
			closeRequested = false;
		}
	}

	/** A button id while the collection overlay is up: it goes to the album's own handler. */
	public final void keyCollection(int id) {
		handleCommand(id);
	}

	/** A touch phase while the collection overlay is up. */
	public final void touchCollection(int phase) {
		onTouch(phase);
	}

	/** Opens the album screen, coming back to returnTo. */
	public final void openCollection() {
		GameState game = RENRIRIO_Android_Main.game;
		// With parentScreen set, back returns to returnTo, and draw does not paint resultsScreen
		// over the album.
		parentScreen = returnTo;
		collectionVisible = false;
		game.setCanvas(this);
	}

	/** The round's stickers are recorded: the sticker state is saved. */
	public final void commit() {
		saveState();
	}

	/** Every sticker shown so far counts as seen: the new marks are dropped. */
	public final void markSeen() {
		// Only unseenBits is cleared; doneBits, which draws the new tags, is left as it is.
		for (int i = 0; i < 32; i++) {
			unseenBits[i] = 0;
		}
		changed = false;
	}

	/** Advances the sticker shown by the results modal by frameDelta. */
	public final void updateAnimation() {
		// Uses frameDelta from the last album frame, so the card sprite keeps the album's pace.
		if (currentImage != null) {
			RENRIRIO_Android_Main.game.animPlayer.updateSprite(currentImage, frameDelta);
		}
	}
}
