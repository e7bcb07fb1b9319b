package unnamed;

import android.os.SystemClock;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import org.json.JSONObject;

/**
 * The status arrays hold 32 words of 32 bits, one bit per id, so ids 0 to 1023 fit, matching
 * IMAGE_COUNT.
 */
public final class StickerManager extends BaseScreen {
	private static final int CUSTOM_INDEX = 1000;
	private static final int IMAGE_COUNT = 1024;
	private static final int PAYLOAD_COUNT = 1024;
	private static final int STATUS_WORDS = 32;
	private static final int TYPE_COUNT = 17;
	private static final int LIST_CAPACITY = 64;
	private static final int POSITION_WORDS = 3;
	private static final int FIXED_BUTTON_COUNT = 4;

	public int counter;
	public boolean paused;
	public boolean finished;

	public boolean sheetsLoaded;
	public boolean resetRequested;
	public boolean closeWithResult;
	public boolean shown;
	public boolean timerStarted;

	public BaseScreen currentScreen;
	public int currentScreen2;
	public BaseScreen parentScreen;
	public int scrollOffset;
	public boolean cancelled;
	public boolean changed;
	public boolean dirty;
	public int activeCell;
	public int checkTime;
	public boolean busy;

	public final Object lock = new Object();
	public final Object[] cardData = new Object[PAYLOAD_COUNT];
	public final int[] progressBits = new int[STATUS_WORDS];

	public final int[] cardCounts = new int[STATUS_WORDS];
	public final int[] cardTimes = new int[STATUS_WORDS];
	public final int[] doneBits = new int[STATUS_WORDS];

	public final int[] clearMask = new int[STATUS_WORDS];
	public final int[] requestedBits = new int[STATUS_WORDS];
	public final short[] earnedAgainIds = new short[LIST_CAPACITY];
	public final short[] activeIds = new short[LIST_CAPACITY];
	public final int[] hiddenBits = new int[STATUS_WORDS];

	public final int[] counters = new int[POSITION_WORDS];

	public final Sprite[] imageCache = new Sprite[IMAGE_COUNT];
	public final Sprite[] fixedSprites;
	public Sprite currentImage;

	public final boolean[] dayFlags = new boolean[TYPE_COUNT];
	public final boolean[] dayShownFlags = new boolean[TYPE_COUNT];

	public ImageResource buttonImage;
	public ImageResource achievementsHeader;

	public ImageResource backgroundEffect;

	public ImageResource cardEffect;

	public ImageResource closeIcon;

	public ImageResource dropEffect;

	public ImageResource fillBarBack;
	public ImageResource fillBarFill;
	public ImageResource fillBarFill2;
	public ImageResource fadeEffect;

	public ImageResource frameEffect;
	public ImageResource footerFrame;
	public ImageResource itemFrame;
	public ImageResource selectedItemFrame;
	public ImageResource lockedItemFrame;

	public ImageResource overlayFrame;
	public ImageResource panelFrame;
	public ImageResource rowFrame;
	public ImageResource upperFrame;
	public ImageResource collapseIcon;
	public ImageResource expandIcon;
	public ImageResource bounceEffect;

	public ImageResource noNetIcon;
	public ImageResource innerFrame;
	public ImageResource bottomThinFrame;

	public ImageResource cellStroke;
	public ImageResource cellImage;

	public JSONObject config;

	public final void releaseResources() {
		// Clears cached sprites and custom sheets before the shared images are released.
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

		// Nulling each slot makes a second release skip it.
		for (int i = 0; i < FIXED_BUTTON_COUNT; i++) {
			if (fixedSprites[i] != null) {
				RENRIRIO_Android_Main.game.animPlayer.clearSprite(
						fixedSprites[i]);
				fixedSprites[i] = null;
			}
		}

		// The flag makes sheet set 21 unload only once, even if release runs twice.
		if (sheetsLoaded) {
			sheetsLoaded = false;
			RENRIRIO_Android_Main.game.animPlayer.unloadSheets(21);
		}
	}

	public final void resetState() {
		for (int i = 0; i < IMAGE_COUNT; i++) {
			if (imageCache[i] != null) {
				RENRIRIO_Android_Main.game.animPlayer.clearSprite(imageCache[i]);
				imageCache[i] = null;
			}
		}
		// Unloads all 1024 custom sheet indices, 1000 to 2023, whether or not a sprite was cached
		// in that slot.
		for (int i = 0; i < IMAGE_COUNT; i++)
			RENRIRIO_Android_Main.game.animPlayer.unloadSheets(CUSTOM_INDEX + i);
		// Only the progress bits and counts reset here. Times, done bits and the queues keep their
		// values.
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
		for (int depth = 0; depth < STATUS_WORDS; depth++) {
			if (!((JSONObject) RENRIRIO_Android_Main.game.autoPlayState.cardData[current]).has("hide"))
				return true;
			current = ((Number) ((JSONObject) RENRIRIO_Android_Main.game.autoPlayState.cardData[current])
					.opt("hide")).intValue();
			// The bit lookup matches the one in onInput: id 70 is word 2, bit 6. The loop stops
			// after 32 links, so a cyclic hide chain ends and counts as visible.
			if (((hiddenBits[current / STATUS_WORDS] >> (current % STATUS_WORDS)) & 1) == 1)
				return false;
		}
		return true;
	}

	public final void enqueue(final int type, int id) {
		if (!isSeen(id))
			return;
		((JSONObject) cardData[id]).has("show_prog");
		if (type == 2) {
			// A duplicate id is ignored, and once 64 ids are held, further ones are dropped
			// without notice. Ids are stored as short.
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
			// The earned-again list follows the same rules as the active list.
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

	public final void dequeue(int index) {
		if (counters[2] <= 0) {
			return;
		}

		// Shifts the entries after index left by one, keeping their order. An empty list returns
		// unchanged.
		for (int i = index; i < counters[2] - 1; i++) {
			activeIds[i] = activeIds[i + 1];
		}
		counters[2]--;
	}

	@Override
	public final void markFinished() {
		finished = true;
	}

	@Override
	public final void onStateChanged(final int mode) {
		if (mode == 3)
			return;
		if (mode == 1) {
			for (int i = 0; i < STATUS_WORDS; i++)
				doneBits[i] &= ~clearMask[i];
			changed = false;
			// A dirty screen, marked when backing out to the game select screen, keeps its images
			// loaded.
			if (!dirty) {
				releaseResources();
			}
			// Falls back to the home holder when the remembered screen is not the one shown.
			if (currentScreen != RENRIRIO_Android_Main.game.currentScreen) {
				currentScreen = RENRIRIO_Android_Main.game.homeTagHolder;
			}
		}
	}

	@Override
	public final void onFrame(final int code) {
		if (code == 2) {
			int dialog = RENRIRIO_Android_Main.game.currentDialog;
		}
	}

	@Override
	public final void onInput(int code) {
		// Code 2 is replaced by the current dialog value before dispatch.
		if (code == 2) {
			code = RENRIRIO_Android_Main.game.currentDialog;
		}
		// While the card stack shows over this screen with no parent, every code goes to the card
		// stack and nothing below runs.
		if (RENRIRIO_Android_Main.game.cardStack.isShowing()
				&& parentScreen == null && RENRIRIO_Android_Main.game.currentScreen2 == this) {
			if (RENRIRIO_Android_Main.game.cardStack.isShowing()) {
				RENRIRIO_Android_Main.game.cardStack.handleTap(code);
			}
			return;
		}
		if (code == 55000) {
			RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.backSound,
					1);
			RENRIRIO_Android_Main.game.setOrigin(5, 300, 1);
			if (parentScreen != null) {
				if (parentScreen == RENRIRIO_Android_Main.game.currentScreen) {
					RENRIRIO_Android_Main.game.currentScreen
							.dismissDialog(closeWithResult);
				}
				if (parentScreen != RENRIRIO_Android_Main.game.currentScreen2) {
					RENRIRIO_Android_Main.game.setCanvas(parentScreen);
				}
				parentScreen = null;
			} else {
				if (currentScreen == RENRIRIO_Android_Main.game.currentScreen) {
					RENRIRIO_Android_Main.game.currentScreen
							.dismissDialog(closeWithResult);
					closeWithResult = false;
				}
				if (currentScreen == RENRIRIO_Android_Main.game.gameSelectState) {
					dirty = true;
					if (RENRIRIO_Android_Main.game.gameSelectState.exitRequested) {
						RENRIRIO_Android_Main.game.gameSelectState.exitRequested = false;
						currentScreen = RENRIRIO_Android_Main.game.homeTagHolder;
					}
				}
				// The exit placement is shown only when the card stack state is 0, fast mode is
				// off and a tracker exists. Otherwise the screen switches straight away.
				if (RENRIRIO_Android_Main.game.cardStack.state == 0) {
					if (!GameState.isFastModeActive()) {
						if (RENRIRIO_Android_Main.game.analyticsTracker != null) {
							RENRIRIO_Android_Main.game.analyticsTracker.showPlacement(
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
			// A value of -1 means no cell is selected after leaving.
			activeCell = -1;
			return;
		}

		// Codes from 55201 select a cell and clear its bit in doneBits.
		if (code >= 55201 && code <= 60000) {
			checkTime = (int) SystemClock.uptimeMillis();
			activeCell = code - 55201;
			// The word index is activeCell >> 5 and the bit is activeCell % 32. For example, code
			// 55240 gives cell 39, which clears bit 7 of word 1.
			doneBits[activeCell >> 5] &= ~(1 << (activeCell % STATUS_WORDS));
			return;
		}
		if (code == 55001 || code == 55004 || code == 55005) {
			// Only the first of these codes starts the timer. Later ones leave checkTime
			// unchanged.
			if (!timerStarted) {
				timerStarted = true;
				checkTime = (int) SystemClock.uptimeMillis();
			}
			return;
		}
		if (code == 55006 || code == 55007) {
			cancelled = true;
			RENRIRIO_Android_Main.game.saveGlobal();
			if (RENRIRIO_Android_Main.game.currentScreen2 == RENRIRIO_Android_Main.game.gameSelectState
					&& code == 55007) {
				RENRIRIO_Android_Main.game.setOrigin(4, 300, 0);
				currentScreen = RENRIRIO_Android_Main.game.gameSelectState;
				currentScreen2 = RENRIRIO_Android_Main.game.cameraInfo.level;
				cancelDownload();
				RENRIRIO_Android_Main.game.gameSelectState.backScreen = true;
				RENRIRIO_Android_Main.game
						.setCanvas(RENRIRIO_Android_Main.game.autoPlayState);
			}
			if (code == 55006) {
				RENRIRIO_Android_Main.game.gameSettings.gsEmuFlags = (int) SystemClock
						.uptimeMillis();
			}
			return;
		}

		// This check comes after the back, cell, timer and save codes, so those still run while
		// the overlay mode is nonzero. Every later code goes to the overlay instead.
		if (code == 17400 || code == 53005
				|| RENRIRIO_Android_Main.game.overlay.mode != 0) {
			RENRIRIO_Android_Main.game.overlay.handleInput(code);
			return;
		}
		if (code == 55008) {
			if (currentScreen2 == 0) {
				RENRIRIO_Android_Main.game.cardStack.hide();
				RENRIRIO_Android_Main.game.setOrigin(4, 300, 0);
				RENRIRIO_Android_Main.game.effects.play(
						RENRIRIO_Android_Main.game.selectSound, 1);
				RENRIRIO_Android_Main.game.gameMode.returnScreen = RENRIRIO_Android_Main.game.currentScreen2;
				RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.gameMode);
				return;
			}
			// The slot is one less than currentScreen2, so a value of 3 selects slot 2. A value of
			// zero opens the game mode screen instead.
			RENRIRIO_Android_Main.game.selectedSlot = (short) (currentScreen2 - 1);
			RENRIRIO_Android_Main.game.gameMode.selectedLevel = currentScreen2 - 1;
			if (RENRIRIO_Android_Main.game.seenFlags[RENRIRIO_Android_Main.game.selectedSlot]) {
				RENRIRIO_Android_Main.game.pressedCode = RENRIRIO_Android_Main.game.selectedSlot;
				RENRIRIO_Android_Main.game.resetPending();
			} else {
				GameModeScreen.showPage(8);
			}
			return;
		}
		if (code == 1324) {
			if (RENRIRIO_Android_Main.game.tryBeginTask(5)) {
				RENRIRIO_Android_Main.game.gameMode.show();
			}
			return;
		}
		if (code == 1325) {
			if (RENRIRIO_Android_Main.game.tryBeginTask(5)) {
				RENRIRIO_Android_Main.game.gameMode.showPage(8);
			}
			return;
		}
		if (code == 1323) {
			RENRIRIO_Android_Main.game.tryBeginTask(5);
			return;
		}
		if (code == 55009) {
			// The first press queues a reset. Later presses begin task 6, since resetRequested is
			// not cleared in this class.
			if (!resetRequested) {
				RENRIRIO_Android_Main.game.resetPending();
				resetRequested = true;
			} else {
				RENRIRIO_Android_Main.game.tryBeginTask(6);
			}
		}
	}

}
