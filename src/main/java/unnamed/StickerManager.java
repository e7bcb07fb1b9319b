package unnamed;

import java.lang.reflect.Array;
import org.json.JSONObject;

/**
 * Sticker / achievement screen.
 */
public final class StickerManager extends BaseScreen {

	public int scrollY;

	public int scrollTarget;

	public TiledBitmapTexture bottomThinFrame;

	public boolean loaded;

	public int scrollMax;

	public TiledBitmapTexture closeIcon;

	public int scrollSpeed;

	public TiledBitmapTexture expandIcon;

	public TiledBitmapTexture collapseIcon;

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

	public TiledBitmapTexture cellStroke;

	public int tabCount;

	public TiledBitmapTexture cellImage;

	public int headerHeight;

	public TiledBitmapTexture fillBarBack;

	public TiledBitmapTexture fillBarFill;

	public int footerHeight;

	public TiledBitmapTexture fillBarFill2;

	public int panelX;

	public int panelY;

	public TiledBitmapTexture backgroundEffect;

	public TiledBitmapTexture frameEffect;

	public TiledBitmapTexture cardEffect;

	public TiledBitmapTexture buttonImage;

	public int panelWidth;

	public TiledBitmapTexture dropEffect;

	public TiledBitmapTexture fadeEffect;

	public TiledBitmapTexture bounceEffect;

	public TiledBitmapTexture achievementsHeader;

	public int trophyX;

	public TiledBitmapTexture innerFrame;

	public final Object lock = new Object();

	public final short[] frameIds = new short[1024];

	public final short[] frameFlags = new short[1024];

	public final Object[] cardData = new Object[1024];

	public final int[] slotX = new int[32];

	public final int[] slotY = new int[32];

	public final int[] slotWidth = new int[32];

	public final int[] slotHeight = new int[32];

	public final int[] slotState = new int[32];

	public final int[] slotTimer = new int[32];

	public final int[] cardCounts = new int[32];

	public final int[] rewardCounts = new int[32];

	public final int[] slotTargets = new int[32];

	public final int[] slotValues = new int[32];

	/**
	 * The row arrays here are 17 long, the same row count as rowCells.
	 */
	public final boolean[] rowVisible = new boolean[17];

	public final boolean[] rowSelected = new boolean[17];

	public final int[] columnOffsets = new int[32];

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

	/**
	 * tabEnabled and counters both hold three entries, indexes 0..2.
	 */
	public final boolean[] tabEnabled = new boolean[3];

	public final int[] counters = new int[3];

	/**
	 * stickerValues and stickerFlags are both 192 long, so one index fits both.
	 */
	public final int[] stickerValues = new int[192];

	public final byte[] stickerFlags = new byte[192];

	/**
	 * These are 1024 long, like frameIds, frameFlags and cardData, so one index in 0..1023 is
	 * valid in all of them.
	 */
	public final short[] imageIndex = new short[1024];

	public final int[] imageTimes = new int[1024];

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

	/**
	 * This is a separate object from lock, so holding one does not block code that synchronizes on
	 * the other.
	 */
	public final Object downloadLock;

	public final Panel dailyPanel;

	public final Panel rewardPanel;

	public final Panel achievementPanel;

	public final FrameState[] fixedSprites;

	public JSONObject config;

	public boolean busy;

	public int panelHeight;

	public int slideOffset;

	public boolean finished;

	public boolean cancelled;

	public boolean active;

	public boolean animatingIn;

	public int activeDownloads;

	public boolean dialogButton;

	public int activeRound;

	public int currentScreen;

	public int lastIndex;

	public boolean firstFrame;

	public boolean motionLocked;

	public byte state;

	public int counter;

	public int activeCell;

	public boolean downloadPending;

	public boolean animating;

	public int lastAt;

	public boolean autoClaim;

	public boolean autoPlay;

	public int pendingRequests;

	public Object cacheSource;

	public FrameState currentImage;

	public BaseScreen parentScreen;

	/**
	 * Every table has a fixed length set here and never grows. An index past a length throws
	 * ArrayIndexOutOfBoundsException instead of extending the table.
	 */
	public StickerManager() {
		// 17 rows of 25 cells
		int[] dimensions = new int[2];
		dimensions[1] = 25;
		dimensions[0] = 17;
		rowCells = (int[][]) Array.newInstance(int.class, dimensions);
		// The per-row arrays below are 17 long, matching the outer length of rowCells, so one row
		// index fits all of them.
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
		currentScreen = 6;
		// Both -1 values lie below index 0, so they match no array position until they are set.
		lastIndex = -1;
		firstFrame = true;
		motionLocked = false;
		state = 0;
		counter = 0;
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
		// The <= 2 bound covers all three entries of counters.
		for (index = 0; index <= 2; index++) counters[index] = 0;

		parentScreen = null;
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
		// Each check adds one zero, so numbers below 1000 reach four digits: 7 gives
		// "/stickers_0007.anm", 42 gives "0042", 1234 gets none. Values of 10000 or more come out
		// unpadded with five or more digits. A negative index passes all three checks, so -5 gives
		// "000-5".
		if (index < 1000) { path.append("0"); }
		if (index < 100) { path.append("0"); }
		if (index < 10) { path.append("0"); }
		// append(int) writes the plain decimal form, so the zeros added above are the only
		// padding.
		path.append(index).append(".anm");
		return AssetLoader.exists(path.toString());
	}
}
