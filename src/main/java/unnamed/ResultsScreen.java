/*
 * Shows a modal results dialog over the current screen. Modes 1 and 2 announce newly earned
 * stickers, mode 3 reports a leaderboard result, and mode 0 means hidden. beginResult picks the
 * host screen, collects up to three friend sticker ids and builds the two text lines. draw then
 * animates, lays out and paints the panel each frame and queues touch zones whose event codes come
 * back through onEvent. onEvent marks the dialog as closing, opens the sticker list or card inside
 * it, or hands off to the sticker and leaderboard screens, and draw calls cancel once a closing
 * animation has run its 400 ms.
 */
package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.Objects;

public final class ResultsScreen {
	// covering: the modal covers a screen whose list still scrolls under it (the sticker album);
	// depth: screens opened from the modal on top of the one it came from (0 = none).
	public boolean covering;
	public int depth;
	/**
	 * Start time of the panel scale animation, in uptime milliseconds cast to int. A value of 0
	 * makes the next draw restart the animation from that frame.
	 */
	public int pressStartTime;
	/**
	 * Start time of the background dim fade, with the same 0 rule as pressStartTime. onEvent
	 * zeroes it on a close tap so the dimming fades back out from the next frame.
	 */
	public int holdStartTime;
	/**
	 * Set once the dialog starts closing. draw then runs both animations backwards and calls
	 * cancel after 400 ms, and beginResult clears it.
	 */
	public boolean tapped;
	/**
	 * 0 hides the dialog. 1 and 2 show the sticker award, with 2 using a taller panel that holds
	 * an extra prompt and the leaderboard button. 3 shows a leaderboard result chosen by
	 * resultKind.
	 */
	public int mode;
	/**
	 * The two text lines drawn under the title, built by beginResult; cancel leaves them set.
	 */
	public String line1;
	public String line2;
	/**
	 * True while the sticker list is drawn inside the dialog. Events 80001 and 80002 set it, and
	 * beginResult and cancel clear it. dispatchInput forwards input only while it is set.
	 */
	public boolean active;
	/**
	 * Number of stickers announced in modes 1 and 2. It picks singular or plural text, the
	 * more-stickers button, the sticker button's code and its label. cancel resets it to 0.
	 */
	public int newStickerCount;
	/**
	 * 0 selects the title loaded from the daily-title file and its own submit arguments in
	 * onEvent; any other value selects the weekly title. It also feeds placeBase.
	 */
	public int periodIndex;
	/**
	 * Set by beginResult to 0 in mode 1 and periodIndex + 1 otherwise, so periodIndex 0 gives 1
	 * and periodIndex 1 gives 2. In mode 3 the value 2 skips the friend and rank texts; in mode 2
	 * only the value 1 shows the friend prompt.
	 */
	public int placeBase;
	/**
	 * When false in mode 3, beginResult goes straight to the team-rank text whatever placeBase is.
	 */
	public boolean teamMode;
	/**
	 * In mode 3 with no friend ids, the index from 0 to 16 of the lowest positive score in
	 * leaderboard row 0, or -1 when no score is positive.
	 */
	public int rankIndex;
	/**
	 * The placeScores value at rankIndex; drawRankBadge draws it and blendColor uses it out of 100
	 * for the badge colour.
	 */
	public int rankScore;
	/**
	 * Chooses the mode 3 body: 0 draws friend thumbnails, 1 the best-rank badge and 2 the team
	 * badge. It also moves the text block in draw.
	 */
	public int resultKind;
	/**
	 * Only element 0 is read here, as the sticker shown in the single slot of modes 1 and 2.
	 */
	public final short[] slotIds = new short[128];
	/**
	 * Second half of the pair that recordEntry dedupes on, stored with each entry.
	 */
	public int currentKey;
	public boolean unusedFlag;
	public TiledBitmapTexture outsideFillImage,
		outsideStrokeImage,
		insideFillImage,
		insideStrokeImage,
		wallpaperImage,
		instantTitleImage,
		dailyTitleImage,
		weeklyTitleImage,
		xImage,
		oneStickerImage,
		moreStickersImage,
		stickerIconImage,
		leaderboardIconImage,
		thumbnailFrameImage;
	public final Object lock = new Object();
	/**
	 * Three parallel arrays of 128 slots, filled by recordEntry up to entryCount with the id, the
	 * currentKey at the time and the flag.
	 */
	public final short[] entryIds = new short[128];
	public final short[] entryKeys = new short[128];
	public final boolean[] entryFlags = new boolean[128];
	/**
	 * Milliseconds between the last two draw calls. It is handed to the sticker manager's
	 * animation and to the sticker list inside the dialog.
	 */
	public int frameTime;
	public int lastTickTime;
	/**
	 * Panel rectangle in screen pixels, recomputed on every draw from the screen size and the
	 * mode.
	 */
	public int panelWidth, panelHeight, offsetX, offsetY;
	/**
	 * Running sum of the game's frameDelta while the team badge shows, used as that badge's
	 * animation clock. beginResult sets it back to 0.
	 */
	public int bonusTotal;
	/**
	 * How many distinct friend sticker ids beginResult stored in stickerIndices, from 0 to 3.
	 */
	public int placedCount;
	/**
	 * Friend sticker ids in the order found, with -1 in unused slots after each collection pass.
	 */
	public final int[] stickerIndices = new int[3];
	public int entryCount;
	/**
	 * The screen the dialog belongs to. isActive shows the dialog only while this is still the
	 * game's current screen.
	 */
	public BaseScreen currentState;

	/**
	 * Starts hidden, with mode 0 and no entries or text. Every image field stays null until draw
	 * loads it.
	 */
	public ResultsScreen() {
		mode = 0;
		line1 = null;
		line2 = null;
		newStickerCount = 0;
		entryCount = 0;
		currentKey = 0;
		unusedFlag = false;
		placeBase = 0;
	}

	/**
	 * Opens the dialog in newMode and zeroes its start times so the next draw plays the opening
	 * fade and scale. newStickerCount, periodIndex and teamMode are read here, so they must
	 * already hold the new result; slotIds is read later by draw.
	 */
	public final void beginResult(int newMode) {
		StringBuffer buffer = new StringBuffer(1024);

		GameState game = RENRIRIO_Android_Main.game;
		currentState = game.homeScreen;
		BaseScreen activeScreen = game.currentScreen;
		DailyBonusScreen dailyBonus = game.dailyBonus;
		// The dialog records the screen it opens over, and isActive shows it only while that
		// screen is current. The daily bonus in state 21 hands this over to currentScreen, and
		// overlays fall back to homeScreen.
		if (activeScreen == dailyBonus) {
			if (dailyBonus.screenState == 21) {
				// In state 21 the host is the table screen; in any other daily bonus state it
				// stays homeScreen from the default above.
				currentState = game.tableScreen;
			}
		} else if (activeScreen.isOverlay) {
			currentState = game.homeScreen;
		} else {
			currentState = activeScreen;
		}

		if (newMode == 1 || newMode == 2 || newMode == 3) {
			StickerManager stickerScreen = game.stickers;
			if (activeScreen == stickerScreen) {
				// The sticker screen gets command 55000 first, and the host is then taken from
				// whatever screen is current afterwards, with game fetched again.
				stickerScreen.handleCommand(55000);
				game = RENRIRIO_Android_Main.game;
				currentState = game.currentScreen;
			} else {
				GameScreen settings = game.leaderboards;
				// In modes 2 and 3 on the leaderboard screen, every branch below sends input 70000
				// to game.leaderboards. The host is then reread from the current screen.
				if (((activeScreen == settings) || (activeScreen == game.leaderboards) || (activeScreen == game.leaderboards))
						&& ((newMode == 2) || (newMode == 3))) {
					if (settings.subScreen == game.leaderboards) {
						game.leaderboards.onInput(70000);
					} else if (settings.subScreen == game.leaderboards) {
						game.leaderboards.onInput(70000);
					} else {
						settings.onInput(70000);
					}

					game = RENRIRIO_Android_Main.game;
					currentState = game.currentScreen;
				}
			}
		}

		bonusTotal = 0;
		mode = newMode;
		// Zero start times make draw restart both animations on its next frame, and tapped false
		// makes them run forwards.
		pressStartTime = 0;
		holdStartTime = 0;
		tapped = false;
		active = false;
		// activeCell -1 hides any sticker card left open from an earlier result.
		game.stickers.activeCell = -1;
		// Reset before the collection so that a skipped collection, with no ready session or no
		// user id, leaves no friend ids.
		placedCount = 0;

		// Collect up to three distinct friend ids from the leaderboards.
		if (FacebookConnectManager.isSessionReady() && (RENRIRIO_Android_Main.game.currentUserId != null)) {
			for (int rt = 0; rt < 3; rt++) {
				stickerIndices[rt] = -1;
			}

			// Scans every period of both first indexes and takes each entry whose sticker id is
			// non-negative and whose name differs from currentUserId under StringComparator(22).
			// Repeated ids are skipped, and all three loops stop at three ids. For example, ids 4,
			// 4, 7, 9, 2 from other players give 4, 7, 9.
			for (int attempt = 0; attempt < 2; attempt++) {
				for (int period = 0; period < 17; period++) {
					for (int entry = 0; (entry < RENRIRIO_Android_Main.game.leaderboards.friendCounts[attempt][period])
							&& (placedCount < 3); entry++) {
						GameState current = RENRIRIO_Android_Main.game;
						if ((current.leaderboards.stickerIds[attempt][period][entry] >= 0)
								&& (Objects
										.compare(
												current.currentUserId,
												current.leaderboards.entryNames[attempt][period][entry],
												new StringComparator(22)) != 0)) {
							boolean unique = true;

							// Linear check against the ids kept so far, never more than three.
							for (int check = 0; check < placedCount; check++) {
								if (RENRIRIO_Android_Main.game.leaderboards.stickerIds[attempt][period][entry] == stickerIndices[check]) {
									unique = false;
									break;
								}
							}

							if (unique) {
								stickerIndices[placedCount++] = RENRIRIO_Android_Main.game.leaderboards.stickerIds[attempt][period][entry];
							}
						}
					}

					if (placedCount >= 3) {
						break;
					}
				}

				if (placedCount >= 3) {
					break;
				}
			}
		}

		// Mode 1 always gets 0. Otherwise periodIndex 0 gives 1 and periodIndex 1 gives 2, which
		// the mode 3 branch below and draw's mode 2 prompt test.
		placeBase = (mode == 1) ? 0 : (periodIndex + 1);
		// Modes 1 and 2 share the award text. A count of 1 gives "1 new sticker!" and 3 gives "3
		// new stickers!"; draw adds mode 2's extra prompt on its own.
		if ((mode == 1) || (mode == 2)) {
			active = false;
			buffer.setLength(0);
			buffer.append("You've earned");
			line1 = buffer.toString();
			buffer.setLength(0);
			line2 = buffer.append(newStickerCount)
					.append(newStickerCount == 1 ? " new sticker!"
							: " new stickers!").toString();
		} else if (mode == 3) {
			active = false;
			// teamMode with placeBase other than 2 reports a friend or rank result; anything else
			// reports last week's team rank.
			if (teamMode && (placeBase != 2)) {
				// With no friend ids, the dialog reports the player's best single placement
				// instead.
				if (placedCount == 0) {
					rankIndex = -1;
					int best = 999999999;

					// Finds the smallest positive score among the 17 entries of row 0. Ties keep
					// the lower index, and zero or negative scores never count. For scores 0, 12,
					// 5, 5 the result is index 2.
					for (int idx = 0; idx < 17; idx++) {
						int score = RENRIRIO_Android_Main.game.leaderboards.scores[0][idx];
						if ((score < best) && (score > 0)) {
							rankIndex = idx;
							best = score;
						}
					}

					if (rankIndex == -1) {
						// With no positive score there is nothing to report, so mode goes back to
						// 0 and isActive hides the dialog even though it was just opened.
						mode = 0;
					} else {
						rankScore = RENRIRIO_Android_Main.game.leaderboards.placeScores[0][rankIndex];
						buffer.setLength(0);
						buffer.append("You placed highest");
						line1 = buffer.toString();
						buffer.setLength(0);
						buffer.append(" in ");

						// Index 0 uses a fixed name. Other indexes append game string rankIndex +
						// 5, so index 3 appends string 8.
						if (rankIndex == 0) {
							buffer.append("Daily 3");
						} else {
							RENRIRIO_Android_Main.game.strings.appendString(
									rankIndex + 5, buffer);
						}

						line2 = buffer.append("!").toString();
						resultKind = 1;
					}
				} else {
					// Friend ids exist, so resultKind 0 makes draw show the thumbnails under this
					// question.
					buffer.setLength(0);
					buffer.append("Did you beat");
					line1 = buffer.toString();
					buffer.setLength(0);
					line2 = buffer.append("your friends?").toString();
					resultKind = 0;
				}
			} else {
				// Team result, reading the rank from lastWeekRanks[1]; draw shows the team badge
				// for resultKind 2.
				buffer.setLength(0);
				buffer.append("Your team ranked");
				line1 = buffer.toString();
				buffer.setLength(0);
				line2 = buffer.append("#")
						.append(RENRIRIO_Android_Main.game.leaderboards.lastWeekRanks[1])
						.append(" last week!").toString();
				resultKind = 2;
			}
		}
	}

	/**
	 * Appends entryId with the current key and flag unless the same id and key pair is already
	 * stored. Repeated calls under one key keep one entry, while the same id under a new key gets
	 * another. Ids and keys are kept as shorts, and the search is linear over entryCount.
	 */
	public final void recordEntry(int entryId, boolean flag) {
		for (int idx = 0; idx < entryCount; idx++) {
			if ((entryIds[idx] == entryId)
					&& (entryKeys[idx] == currentKey)) {
				return;
			}
		}

		// The count is incremented before the id is stored, so the id goes into the slot that has
		// just become the last one.
		entryFlags[entryCount] = flag;
		entryKeys[entryCount] = (short) currentKey;
		entryCount++;
		entryIds[entryCount - 1] = (short) entryId;
	}

	/**
	 * Hides the dialog and releases its textures. It does nothing when mode is already 0, so
	 * calling it twice has no further effect. draw calls it when a closing animation ends.
	 */
	public final void cancel() {
		if (mode != 0) {
			if ((mode == 1) || (mode == 2) || (mode == 3)) {
				newStickerCount = 0;
			}

			mode = 0;
			active = false;
			// Textures released here are picked up again by draw, which reloads any image whose
			// loaded flag is false.
			releaseImages();
		}
	}

	/**
	 * Needs both conditions. If the host screen has been replaced, the dialog keeps its mode but
	 * is neither drawn nor finished closing until that screen is current again, because draw
	 * returns early.
	 */
	public final boolean isActive() {
		return mode != 0
				&& currentState == RENRIRIO_Android_Main.game.currentScreen;
	}

	/**
	 * Dispatches on event codes. draw's zones send 80000 to 80004 and 55201 plus a sticker id; any
	 * code that matches no branch is ignored.
	 */
	public final void onEvent(int event) {
		// 80000 comes from the full-screen zone and the close button. With tapped set and both
		// start times renewed, draw plays the fade and scale backwards and then cancels.
		if (event == 80000) {
			tapped = true;
			holdStartTime = 0;
			pressStartTime = (int) SystemClock.uptimeMillis();
		} else if ((event == 80002) || (event == 80001)) {
			active = true;
			RENRIRIO_Android_Main.game.stickers.startTime = (int) SystemClock.uptimeMillis();
			RENRIRIO_Android_Main.game.stickers.animatingIn = false;
			RENRIRIO_Android_Main.game.stickers.startTime = (int) SystemClock.uptimeMillis();
			RENRIRIO_Android_Main.game.stickers.scrollVelocity = 0;
			RENRIRIO_Android_Main.game.stickers.scrollOffset = 0;
			RENRIRIO_Android_Main.game.stickers.scrollReset = true;
		} else if (event == 17904) {
			if (!RENRIRIO_Android_Main.game.stickers.animatingIn) {
				RENRIRIO_Android_Main.game.stickers.startTime = (int) SystemClock.uptimeMillis();
				RENRIRIO_Android_Main.game.stickers.animatingIn = true;
			}
		} else if (event == 55001) {
			if (!RENRIRIO_Android_Main.game.stickers.detailOpening) {
				RENRIRIO_Android_Main.game.stickers.detailOpening = true;
				RENRIRIO_Android_Main.game.stickers.checkTime = (int) SystemClock.uptimeMillis();
			}
		} else if ((event >= 55201) && (event <= 60000)) {
			RENRIRIO_Android_Main.game.stickers.checkTime = (int) SystemClock.uptimeMillis();
			StickerManager stickers = RENRIRIO_Android_Main.game.stickers;
			int cell = event - 55201;
			stickers.activeCell = cell;
			int[] doneBits = stickers.doneBits;
			int word = cell / 32;
			doneBits[word] = ~(1 << cell % 32) & doneBits[word];
		} else if ((event == 80003) || (event == 55003)) {
			GameState game = RENRIRIO_Android_Main.game;
			if (game.currentScreen == game.stickers) {
				if (!game.stickers.animatingIn) {
					game.stickers.startTime = (int) SystemClock.uptimeMillis();
					game.stickers.animatingIn = true;
				}

				tapped = true;
				pressStartTime = (int) SystemClock.uptimeMillis();
				RENRIRIO_Android_Main.game.stickers.parentScreen = null;
				return;
			} else if ((game.currentScreen == game.tableScreen)
					&& (game.tableGame != null)
					&& (game.tableGame.uiLocked)) {
				tapped = true;
				pressStartTime = (int) SystemClock.uptimeMillis();
				game = RENRIRIO_Android_Main.game;
				game.stickers.parentScreen = game.postGame;
			} else {
				// On any other screen the parent is the current screen and tapped stays false. The
				// dialog keeps its mode, and isActive hides it only once currentState is no longer
				// current.
				game.stickers.parentScreen = game.currentScreen;
			}

			game.refreshScreen();
		} else if ((event != 55004) && (event != 55005)) {
			// 80004 comes from the leaderboard icon and button in modes 2 and 3.
			if (event == 80004) {
				GameState game = RENRIRIO_Android_Main.game;
				// Past the fixed versionCode limit, or while leaderboards are locked, only the
				// unavailable notice is shown and the dialog stays open.
				if ((game.leaderboards.versionCode > 75890688)
						|| game.leaderboards.locked) {
					game.showLeaderboardUnavailable();
					return;
				}

				// The dialog closes only when leaderboard scores are ready on the leaderboard
				// screen or the table screen's UI is locked; otherwise it stays open while the
				// result is submitted.
				if ((game.currentScreen == game.leaderboards)
						&& game.leaderboards.scoreReady) {
					tapped = true;
					pressStartTime = (int) SystemClock.uptimeMillis();
				} else if ((game.currentScreen == game.tableScreen)
						&& (game.tableGame != null)
						&& game.tableGame.uiLocked) {
					tapped = true;
					pressStartTime = (int) SystemClock.uptimeMillis();
				}

				// Mode 3 with periodIndex 0 submits (1, 0) without friend ids and (2, 0) with
				// them. Mode 3 with other periods submits (0, 1), and any other mode submits (1,
				// periodIndex).
				if (mode == 3) {
					if (periodIndex == 0) {
						if (placedCount == 0) {
							RENRIRIO_Android_Main.game.leaderboards.submitResult(
									1, 0);
						} else {
							RENRIRIO_Android_Main.game.leaderboards.submitResult(
									2, 0);
						}
					} else {
						RENRIRIO_Android_Main.game.leaderboards.submitResult(0, 1);
					}
				} else {
					RENRIRIO_Android_Main.game.leaderboards.submitResult(1,
							periodIndex);
				}
			}
		} else {
			// 55004 and 55005 start transition 4 over 300 and record the current screen on the
			// sticker manager with 6. They then follow the same three screen cases as 80003, but
			// set detailOpening and cancel the sticker download before refreshing.
			RENRIRIO_Android_Main.game.startTransition(4, 300, 0);
			GameState game = RENRIRIO_Android_Main.game;
			game.stickers.currentScreen = game.currentScreen;
			game.stickers.currentScreen2 = 6;
			if (game.currentScreen == game.stickers) {
				if (!game.stickers.detailOpening) {
					game.stickers.detailOpening = true;
					game.stickers.checkTime = (int) SystemClock.uptimeMillis();
				}

				tapped = true;
				pressStartTime = (int) SystemClock.uptimeMillis();
				RENRIRIO_Android_Main.game.stickers.parentScreen = null;
				return;
			} else if ((game.currentScreen == game.tableScreen)
					&& (game.tableGame != null)
					&& (game.tableGame.uiLocked)) {
				tapped = true;
				pressStartTime = (int) SystemClock.uptimeMillis();
				game = RENRIRIO_Android_Main.game;
				game.stickers.parentScreen = game.postGame;
			} else {
				game.stickers.parentScreen = game.currentScreen;
			}

			game.stickers.cancelDownload();
			RENRIRIO_Android_Main.game.refreshScreen();
		}
	}

	/**
	 * Paints one frame, and only while isActive. Drawing runs in this order: dim layer, panel
	 * transform, frame and wallpaper, touch zones, close button, title, text, body and buttons,
	 * then the sticker list and card on top. Each applyTransform and each drawPanel is matched by
	 * a popMatrix, and the last pop here matches the panel transform.
	 */
	public final void draw() {
		if (!isActive()) {
			return;
		}

		// Background dimming fades in over 400 ms, and out again once tapped.
		int fadeNow = (int) SystemClock.uptimeMillis();
		// A holdStartTime of 0 starts the fade at this frame. The int cast of uptimeMillis can
		// wrap, and a negative difference restarts the fade from now.
		int holdStart = holdStartTime;
		if (holdStart == 0) {
			holdStartTime = fadeNow;
			holdStart = fadeNow;
		}

		int fadeElapsed = fadeNow - holdStart;
		if (fadeElapsed < 0) {
			holdStartTime = fadeNow;
			fadeElapsed = 0;
		}

		boolean closing = tapped;
		// Alpha runs from 0 to 192 over 400 ms and is reversed when closing. At 100 ms fadeStep is
		// 48, so an opening dialog shows 48 and a closing one 144; after 400 ms alpha holds at 192
		// when open or 0 when closed.
		int alpha = closing ? 0 : 192;
		if (fadeElapsed < 400) {
			int fadeStep = fadeElapsed * 192 / 400;
			alpha = closing ? 192 - fadeStep : fadeStep;
			GameState fadeGame = RENRIRIO_Android_Main.game;
			// During either animation fpsCap is lowered to at most 16; nothing here raises it
			// back.
			if (16 < fadeGame.fpsCap) {
				fadeGame.fpsCap = 16;
			}
		}

		GameState game = RENRIRIO_Android_Main.game;
		game.renderer.alpha = alpha;
		game.fillColor = 0;
		// The value returned by applyLayoutFlags(0, false) is passed back with true after the
		// full-screen rectangle. The panel below uses the same pairing with flags 15.
		int dimLayout = game.applyLayoutFlags(0, false);
		GameState dimGame = RENRIRIO_Android_Main.game;
		dimGame.drawRect(0, 0, dimGame.screenWidth, dimGame.screenHeight);
		RENRIRIO_Android_Main.game.applyLayoutFlags(dimLayout, true);
		GameState layoutGame = RENRIRIO_Android_Main.game;
		layoutGame.renderer.alpha = 255;
		// zoneCount and currentDialog on the game are reset to 0 each frame before this dialog
		// queues its zones.
		layoutGame.zoneCount = 0;
		layoutGame.currentDialog = 0;

		// Panel size is derived from the screen width and clamped to 90% of the height.
		int screenWidth = layoutGame.screenWidth;
		// Width is 1300/1537 of the screen, and height is 1940/1300 of the width in mode 2 or
		// 1440/1300 otherwise; a 1080-wide screen gives 913 by 1011 in mode 1. Past 90% of the
		// screen height, height is clamped and width is derived again. On a 1920 by 1080 screen,
		// width 1623 gives height 1797, over the 972 limit, so the panel becomes 877 by 972.
		int width = screenWidth * 1300 / 1537;
		panelWidth = width;
		int currentMode = mode;
		int height;
		if (currentMode == 2) {
			height = width * 1940 / 1300;
			panelHeight = height;
		} else {
			height = width * 1440 / 1300;
			panelHeight = height;
		}

		int screenHeight = layoutGame.screenHeight;
		int maxHeight = screenHeight * 9 / 10;
		if (height > maxHeight) {
			panelHeight = maxHeight;
			if (currentMode == 2) {
				width = maxHeight * 1300 / 1940;
				panelWidth = width;
			} else {
				width = maxHeight * 1300 / 1440;
				panelWidth = width;
			}

			height = maxHeight;
		}

		// Centres the panel on screen; every later position is relative to offsetX and offsetY.
		offsetX = (screenWidth - width) / 2;
		offsetY = (screenHeight - height) / 2;
		int layout = layoutGame.applyLayoutFlags(15, false);
		int now = (int) SystemClock.uptimeMillis();
		int pressStart = pressStartTime;
		// Same zero and negative rules as the fade. lastTickTime restarts too, so the first
		// frameTime is 0.
		if (pressStart == 0) {
			pressStartTime = now;
			lastTickTime = now;
			pressStart = now;
		}

		int elapsed = now - pressStart;
		if (elapsed < 0) {
			pressStartTime = now;
			elapsed = 0;
		}

		frameTime = now - lastTickTime;
		lastTickTime = now;
		// Scale is 14-bit fixed point, with 16384 meaning full size. easeRatio covers the first
		// 400 ms, run forwards when opening and backwards when tapped. In the transform below, +
		// binds tighter than <<, so the whole panel centre is shifted into fixed point.
		int scale;
		if (elapsed < 400) {
			GameState scaleGame = RENRIRIO_Android_Main.game;
			if (16 < scaleGame.fpsCap) {
				scaleGame.fpsCap = 16;
			}

			scale = GameState.easeRatio(elapsed, 400, !tapped);
		} else {
			if (tapped) {
				// Closing ends here. After 400 ms of a tapped dialog, cancel sets mode to 0, so
				// the rest of this frame skips the panel and only pops the transform.
				cancel();
			}

			scale = 16384;
		}

		// Coordinates passed to the renderer are fixed point (<< 14).
		RENRIRIO_Android_Main.game.renderer.applyTransform(scale, scale,
				panelWidth / 2 + offsetX << 14, panelHeight / 2 + offsetY << 14, 0);
		// Read after the possible cancel above, so a just-closed dialog draws nothing more.
		int shownMode = mode;
		if (shownMode == 1 || shownMode == 2 || shownMode == 3) {
			// Each texture is created once and loaded again whenever its loaded flag is false;
			// every image below follows the same pattern.
			if (outsideFillImage == null || !outsideFillImage.loaded) {
				if (outsideFillImage == null) {
					outsideFillImage = new TiledBitmapTexture();
				}

				outsideFillImage
						.load("/m2_window_outside_fill_color.png");
			}

			if (outsideStrokeImage == null || !outsideStrokeImage.loaded) {
				if (outsideStrokeImage == null) {
					outsideStrokeImage = new TiledBitmapTexture();
				}

				outsideStrokeImage
						.load("/m2_window_outside_stroke_color.png");
			}

			if (insideFillImage == null || !insideFillImage.loaded) {
				if (insideFillImage == null) {
					insideFillImage = new TiledBitmapTexture();
				}

				insideFillImage
						.load("/m2_window_inside_fill_color.png");
			}

			if (insideStrokeImage == null || !insideStrokeImage.loaded) {
				if (insideStrokeImage == null) {
					insideStrokeImage = new TiledBitmapTexture();
				}

				insideStrokeImage
						.load("/m2_window_inside_stroke_color.png");
			}

			if (wallpaperImage == null || !wallpaperImage.loaded) {
				if (wallpaperImage == null) {
					wallpaperImage = new TiledBitmapTexture();
				}

				wallpaperImage.load("/m2_wallpaper_pattern_1.png");
			}

			int frameLeft = offsetX;
			int frameTop = offsetY;
			int frameWidth = panelWidth;
			int frameHeight = panelHeight;
			int outerFillWidth = outsideFillImage.width;
			int outerFillHeight = outsideFillImage.height;
			// The outer frame is drawn under a 19660/16384 scale, about 1.2, at the panel corner,
			// with its size divided by the same factor. The frame still spans the panel, while its
			// border, given as a third of the image, comes out 1.2 times larger. For a 913-wide
			// panel the drawn width is 760.
			RENRIRIO_Android_Main.game.renderer.applyTransform(19660, 19660, frameLeft << 14, frameTop << 14, 0);
			int scaledWidth = (int) (((long) (frameWidth << 14) << 14) / 19660L) >> 14;
			int scaledHeight = (int) (((long) (frameHeight << 14) << 14) / 19660L) >> 14;
			RENRIRIO_Android_Main.game.drawScaledTiled(
					outsideFillImage,
					frameLeft,
					frameTop,
					scaledWidth,
					scaledHeight,
					outerFillWidth, outerFillHeight, outerFillWidth / 3, outerFillHeight / 3, 1, 1730427);
			int outerStrokeWidth = outsideStrokeImage.width;
			int outerStrokeHeight = outsideStrokeImage.height;
			RENRIRIO_Android_Main.game.drawScaledTiled(outsideStrokeImage, frameLeft, frameTop,
					scaledWidth,
					scaledHeight,
					outerStrokeWidth, outerStrokeHeight,
					outerStrokeWidth / 3,
					outerStrokeHeight / 3, 1, 10404819);
			// Ends the 1.2 scale; later parts use only the panel transform.
			RENRIRIO_Android_Main.game.renderer.popMatrix();
			int innerPanelWidth = panelWidth;
			// The inner margin is 40/1300 of the panel on each side, so a 913-wide panel gets 28
			// and an inner width of 857.
			int margin = innerPanelWidth * 40 / 1300;
			int innerX = offsetX + margin;
			int innerY = offsetY + margin;
			int doubleMargin = margin * 2;
			int innerWidth = innerPanelWidth - doubleMargin;
			int innerHeight = panelHeight - doubleMargin;
			int innerFillWidth = insideFillImage.width;
			int innerFillHeight = insideFillImage.height;
			RENRIRIO_Android_Main.game.drawScaledTiled(insideFillImage, innerX, innerY, innerWidth, innerHeight,
					innerFillWidth, innerFillHeight, innerFillWidth / 3, innerFillHeight / 3, 1, 13954278);
			// border and closeInset are fractions of the inner fill image width, not of the panel,
			// so they follow the artwork's own size.
			int border = innerFillWidth * 21 / 180;
			int closeInset = innerFillWidth * 25 / 180;
			// The scissor keeps the wallpaper inside the inner frame's border.
			RENRIRIO_Android_Main.game.renderer.setScissor(innerX + border, innerY + border,
					innerWidth - border * 2, innerHeight - border * 2, 1);
			// patternScale makes one wallpaper image span a twelfth of innerWidth, and
			// inverseScale is its reciprocal in the same 14-bit form. With innerWidth 840 and a
			// 64-pixel image, patternScale is 17920, inverseScale 14979 and patternWidth 767,
			// close to twelve image widths.
			int patternScale = (innerWidth / 12 << 14) / wallpaperImage.width;
			int patternLeft = innerX << 14;
			int patternTop = innerY << 14;
			RENRIRIO_Android_Main.game.renderer.applyTransform(patternScale, patternScale, patternLeft, patternTop, 0);
			long inverseScale = (int) (268435456L / patternScale);
			int patternWidth = (int) ((innerWidth << 14) * inverseScale >> 14) >> 14;
			int patternHeight = (int) ((innerHeight << 14) * inverseScale >> 14) >> 14;
			int patternRight = innerX + patternWidth << 14;
			int patternBottom = innerY + patternHeight << 14;
			RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
					wallpaperImage,
					patternLeft,
					patternTop,
					patternRight,
					patternTop,
					patternLeft,
					patternBottom,
					patternRight,
					patternBottom,
					0,
					0,
					patternWidth << 14,
					patternHeight << 14,
					13493213);
			// The pattern transform and the scissor both end before the inner stroke is drawn over
			// the edges.
			RENRIRIO_Android_Main.game.renderer.popMatrix();
			RENRIRIO_Android_Main.game.renderer.disableScissor();
			int innerStrokeWidth = insideStrokeImage.width;
			int innerStrokeHeight = insideStrokeImage.height;
			RENRIRIO_Android_Main.game.drawScaledTiled(insideStrokeImage, innerX, innerY, innerWidth, innerHeight,
					innerStrokeWidth, innerStrokeHeight,
					innerStrokeWidth / 3,
					innerStrokeHeight / 3, 1, 16777215);
			GameState touchGame = RENRIRIO_Android_Main.game;
			// The whole screen is queued with code 80000, the close code in onEvent. The panel
			// rectangle goes in after it with code 0, which matches no branch there.
			touchGame.renderer.queueRect(0, 0, touchGame.screenWidth, touchGame.screenHeight,
					80000, 24);
			RENRIRIO_Android_Main.game.renderer.queueRect(offsetX, offsetY, panelWidth, panelHeight,
					0, 280);
			if (xImage == null || !xImage.loaded) {
				if (xImage == null) {
					xImage = new TiledBitmapTexture();
				}

				xImage.load("/m2_x2.png");
			}

			int closePanelWidth = panelWidth;
			// The close button is 182/1300 of the panel, placed from the right edge minus
			// closeInset, with 58 instead of 50 as the vertical argument on landscape screens.
			// setShadow gives it code 80000, the same close as the full-screen zone.
			int closeSize = closePanelWidth * 182 / 1300;
			int closeEdge = offsetX + closePanelWidth - closeInset;
			GameState closeGame = RENRIRIO_Android_Main.game;
			int closeScreenWidth = closeGame.screenWidth;
			int closeScreenHeight = closeGame.screenHeight;
			int closeX = MathUtil2.clampScaled(closeSize, 50, 100, closeEdge);
			int closeY = MathUtil2.clampScaled(closeSize, closeScreenWidth >= closeScreenHeight ? 58 : 50, 100, offsetY + closeInset);
			closeGame.setShadow(closeX, closeY, closeSize, closeSize, closeX, closeY, closeSize, closeSize,
					80000, 50, closeSize / 3, 0, closeScreenWidth, 0,
					closeScreenHeight, 280);
			int closeLeft = closeX << 14;
			int closeTop = closeY << 14;
			int closeRight = closeX + closeSize << 14;
			int closeBottom = closeY + closeSize << 14;
			RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
					xImage,
					closeLeft,
					closeTop,
					closeRight,
					closeTop,
					closeLeft,
					closeBottom,
					closeRight,
					closeBottom,
					0,
					0,
					xImage.width << 14,
					xImage.height << 14,
					16777215);
			RENRIRIO_Android_Main.game.renderer.popMatrix();
			TiledBitmapTexture titleImage;
			// Mode 1 uses the instant-sticker title. Other modes use the daily title when
			// periodIndex is 0 and the weekly title otherwise.
			if (mode == 1) {
				if (instantTitleImage == null || !instantTitleImage.loaded) {
					if (instantTitleImage == null) {
						instantTitleImage = new TiledBitmapTexture();
					}

					instantTitleImage
							.load("/m2_instant_sticker_title.png");
				}

				titleImage = instantTitleImage;
			} else if (periodIndex == 0) {
				if (dailyTitleImage == null || !dailyTitleImage.loaded) {
					if (dailyTitleImage == null) {
						dailyTitleImage = new TiledBitmapTexture();
					}

					dailyTitleImage
							.load("/m2_return_results_dailly_title.png");
				}

				titleImage = dailyTitleImage;
			} else {
				if (weeklyTitleImage == null || !weeklyTitleImage.loaded) {
					if (weeklyTitleImage == null) {
						weeklyTitleImage = new TiledBitmapTexture();
					}

					weeklyTitleImage
							.load("/m2_return_results_weekly_title.png");
				}

				titleImage = weeklyTitleImage;
			}

			int titleImageWidth = titleImage.width;
			int titleImageHeight = titleImage.height;
			int titlePanelWidth = panelWidth;
			// The title is 1456/1300 of the panel width, so a 913-wide panel gets a 1022-wide
			// title wider than itself, with height kept to the image's aspect ratio. Landscape
			// screens pass 88 instead of 80 for its vertical place.
			int titleWidth = titlePanelWidth * 1456 / 1300;
			int titleHeight = titleWidth * titleImageHeight / titleImageWidth;
			int titleX = LayoutUtil.alignOffset(titlePanelWidth, titleWidth, 2, offsetX);
			int titleOffsetY = offsetY;
			GameState titleGame = RENRIRIO_Android_Main.game;
			int titleY = Interpolator.scaleFrom(titlePanelWidth,
					titleGame.screenWidth < titleGame.screenHeight ? 80 : 88, 1300, titleOffsetY);
			int titleLeft = titleX << 14;
			int titleTop = titleY << 14;
			int titleRight = titleX + titleWidth << 14;
			int titleBottom = titleY + titleHeight << 14;
			titleGame.renderer.drawSpriteRegion(
					titleImage,
					titleLeft,
					titleTop,
					titleRight,
					titleTop,
					titleLeft,
					titleBottom,
					titleRight,
					titleBottom,
					0,
					0,
					titleImageWidth << 14,
					titleImageHeight << 14,
					16777215);
			StringBuffer buffer = new StringBuffer(1024);
			int textPanelWidth = panelWidth;
			// Text sizes and positions use the 1300-unit design width: line height 133, x 229, y
			// 324 and width 842. In mode 3 the team rank uses x 239 and width 802, and friend or
			// rank results use x 179 and width 962, at y 450 without friend ids and 388 with them.
			int textHeight = textPanelWidth * 133 / 1300;
			int textTop = offsetY;
			int textY = Interpolator.scaleFrom(textPanelWidth, 324, 1300, textTop);
			int textLeft = offsetX;
			int textX = Interpolator.scaleFrom(textPanelWidth, 229, 1300, textLeft);
			int textWidth = textPanelWidth * 842 / 1300;
			if (mode == 3) {
				if (resultKind == 2) {
					textX = Interpolator.scaleFrom(textPanelWidth, 239, 1300, textLeft);
					textWidth = textPanelWidth * 802 / 1300;
				} else {
					textX = Interpolator.scaleFrom(textPanelWidth, 179, 1300, textLeft);
					textWidth = textPanelWidth * 962 / 1300;
					if (placedCount == 0) {
						textY = Interpolator.scaleFrom(textPanelWidth, 450, 1300, textTop);
					} else {
						textY = Interpolator.scaleFrom(textPanelWidth, 388, 1300, textTop);
					}
				}
			}

			RENRIRIO_Android_Main.game.font.findNearestColor(0, 4875359);
			RENRIRIO_Android_Main.game.drawScaledText(line1, textX, textY, textWidth, textHeight, 1);
			// The second line's y comes from textHeight with 9 over 10 from textY; the mode 2
			// prompt lines below use 8 over 10.
			int secondLineY = Interpolator.scaleFrom(textHeight, 9, 10, textY);
			RENRIRIO_Android_Main.game.drawScaledText(line2, textX, secondLineY, textWidth, textHeight, 1);
			// Mode 2 adds a prompt at 1370 inside its taller panel. placeBase 1 asks about
			// placement or friends depending on placedCount; other values show last week's team
			// rank, as in beginResult's mode 3 texts.
			if (mode == 2) {
				int promptY = Interpolator.scaleFrom(panelWidth,
						1370, 1300, offsetY);
				if (placeBase == 1) {
					RENRIRIO_Android_Main.game.drawScaledText((placedCount == 0) ? "How high did"
							: "Did you beat", textX, promptY, textWidth, textHeight, 1);
					int promptSecondY = Interpolator.scaleFrom(textHeight, 8, 10, promptY);
					RENRIRIO_Android_Main.game.drawScaledText((placedCount == 0) ? "you place?"
							: "your friends?", textX, promptSecondY, textWidth, textHeight, 1);
				} else {
					RENRIRIO_Android_Main.game.drawScaledText("Your team ranked", textX, promptY, textWidth,
							textHeight, 1);
					int promptSecondY = Interpolator.scaleFrom(textHeight, 8, 10, promptY);
					buffer.setLength(0);
					buffer.append("#").append(RENRIRIO_Android_Main.game.leaderboards.lastWeekRanks[1])
							.append(" last week!");
					RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), textX, promptSecondY, textWidth,
							textHeight, 1);
				}
			}

			int bodyMode = mode;
			// Modes 1 and 2 go to the single sticker slot further down, and mode 3 picks its body
			// by resultKind.
			if (bodyMode != 1 && bodyMode != 2) {
				if (bodyMode == 3) {
					int kind = resultKind;
					// Team badge: the slot image is 558/1300 of the panel at 372 and 566, with
					// badgeImages[badgeIndexFor(teamBadge)] placed inside it.
					if (kind == 2) {
						int bodyWidth = panelWidth;
						int slotX = Interpolator.scaleFrom(bodyWidth, 372, 1300, offsetX);
						int slotY = Interpolator.scaleFrom(bodyWidth, 566, 1300, offsetY);
						int slotSize = bodyWidth * 558 / 1300;
						if (oneStickerImage == null || !oneStickerImage.loaded) {
							if (oneStickerImage == null) {
								oneStickerImage = new TiledBitmapTexture();
							}

							oneStickerImage
									.load("/m2_congrats_lb_one_sticker_space.png");
						}

						int slotImageWidth = oneStickerImage.width;
						int slotImageHeight = oneStickerImage.height;
						int slotLeft = slotX << 14;
						int slotTop = slotY << 14;
						int slotRight = slotX + slotSize << 14;
						int slotBottom = slotY + slotSize << 14;
						RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
								oneStickerImage,
								slotLeft,
								slotTop,
								slotRight,
								slotTop,
								slotLeft,
								slotBottom,
								slotRight,
								slotBottom,
								0,
								0,
								slotImageWidth << 14,
								slotImageHeight << 14,
								16777215);
						GameState badgeGame = RENRIRIO_Android_Main.game;
						// The badge is 420/1300 of the panel wide, with height from its aspect
						// ratio. Its animation time bonusTotal grows by the game's frameDelta on
						// every frame this branch draws.
						int badgeIndex = badgeGame.leaderboards.badgeIndexFor(badgeGame.teamBadge);
						GameState drawGame = RENRIRIO_Android_Main.game;
						GameScreen settings = drawGame.leaderboards;
						TiledBitmapTexture badge = settings.badgeImages[badgeIndex];
						int badgeImageWidth = badge.width;
						int badgeImageHeight = badge.height;
						int badgeWidth = panelWidth * 420 / 1300;
						int badgeHeight = badgeImageHeight * badgeWidth / badgeImageWidth;
						int badgeX = LayoutUtil.alignOffset(slotSize, badgeWidth, 2, slotX);
						int badgeY = LayoutUtil.alignOffset(slotSize, badgeHeight, 2, slotY);
						bonusTotal += drawGame.frameDelta;
						GameState.drawAnimatedImage(badge, null, badgeX << 14, badgeY << 14,
								badgeWidth << 14, badgeHeight << 14,
								settings.getBadgeTint(0, 7, true), 65, bonusTotal, -1);
						RENRIRIO_Android_Main.game.renderer.alpha = 255;
					} else if (kind == 1) {
						int score = rankScore;
						// The badge colour blends two fixed colours by rankScore out of 100.
						int rankColor = GameState.blendColor(16538125, 11272455, score, 100);
						int bodyWidth = panelWidth;
						int rankX = Interpolator.scaleFrom(bodyWidth, 143, 1300, offsetX);
						int rankY = Interpolator.scaleFrom(bodyWidth, 738, 1300, offsetY);
						int rankWidth = bodyWidth * 1011 / 1300;
						int rankHeight = bodyWidth * 240 / 1300;
						RENRIRIO_Android_Main.game.leaderboards.drawRankBadge(rankX, rankY, rankWidth, rankHeight,
								rankScore, rankColor, 16777215, -1);
					} else if (kind == 0) {
						if (thumbnailFrameImage == null || !thumbnailFrameImage.loaded) {
							if (thumbnailFrameImage == null) {
								thumbnailFrameImage = new TiledBitmapTexture();
							}

							thumbnailFrameImage.load("/m2_congrats_lb_thumbnail_frame.png");
						}

						int bodyWidth = panelWidth;
						int thumbSize = bodyWidth * 310 / 1300;
						int gap = bodyWidth * 70 / 1300;
						int thumbY = Interpolator.scaleFrom(bodyWidth, 714, 1300, offsetY);
						int count = placedCount;
						int shift;
						// With fewer than three friends, the player's own picture comes first.
						if (count < 3) {
							count++;
							shift = 1;
						} else {
							shift = 0;
						}

						// Thumbnails form one row centred on the panel. On a 1300-wide panel they
						// are 310 wide with 70 gaps, so two friends plus the player make a
						// 1070-wide row starting 115 from the panel's left.
						int thumbX = bodyWidth / 2 + offsetX - ((count - 1) * gap + thumbSize * count) / 2;
						for (int slot = 0; slot < count; slot++) {
							// Slot 0 shows the player only when an extra slot was added. shift
							// then makes slots 1 and 2 read stickerIndices 0 and 1.
							if (slot == 0 && count > placedCount) {
								RENRIRIO_Android_Main.game.facebook.drawFriendByType(thumbX, thumbY, true,
										thumbSize, thumbSize, 0, 0);
							} else {
								RENRIRIO_Android_Main.game.facebook.drawFriendByType(thumbX, thumbY, true,
										thumbSize, thumbSize, 2, stickerIndices[slot - shift]);
							}

							TiledBitmapTexture frame = thumbnailFrameImage;
							int frameImageWidth = frame.width;
							int frameImageHeight = frame.height;
							GameState frameGame = RENRIRIO_Android_Main.game;
							int uiScale = (int) frameGame.uiScale;
							// The frame pad comes from the frame image width scaled by uiScale in
							// 14-bit fixed point. The frame is the thumbnail plus that pad on each
							// side.
							int framePad = Interpolator.scaleFrom(
									(int) ((long) (frameImageWidth << 14) * uiScale >> 14) >> 14, 8, 160, 2);
							int frameSize = framePad * 2 + thumbSize;
							frameGame.drawScaledTiled(frame, thumbX - framePad, thumbY - framePad,
									frameSize, frameSize, frameImageWidth, frameImageHeight,
									frameImageWidth / 3, frameImageHeight / 2, 1, 16777215, uiScale);
							thumbX = thumbSize + gap + thumbX;
						}
					}
				}
			} else if (newStickerCount > 0) {
				// Modes 1 and 2 show one slot holding the first sticker; with no new stickers the
				// slot is skipped.
				int bodyWidth = panelWidth;
				int slotX = Interpolator.scaleFrom(bodyWidth, 372, 1300, offsetX);
				int slotY = Interpolator.scaleFrom(bodyWidth, 566, 1300, offsetY);
				int slotSize = bodyWidth * 558 / 1300;
				if (oneStickerImage == null || !oneStickerImage.loaded) {
					if (oneStickerImage == null) {
						oneStickerImage = new TiledBitmapTexture();
					}

					oneStickerImage
							.load("/m2_congrats_lb_one_sticker_space.png");
				}

				int slotImageWidth = oneStickerImage.width;
				int slotImageHeight = oneStickerImage.height;
				int slotLeft = slotX << 14;
				int slotTop = slotY << 14;
				int slotRight = slotX + slotSize << 14;
				int slotBottom = slotY + slotSize << 14;
				RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
						oneStickerImage,
						slotLeft,
						slotTop,
						slotRight,
						slotTop,
						slotLeft,
						slotBottom,
						slotRight,
						slotBottom,
						0,
						0,
						slotImageWidth << 14,
						slotImageHeight << 14,
						16777215);
				int stickerSize = panelWidth * 420 / 1300;
				// The sticker is 420 units inside a 558-unit slot, leaving 69 units on each side
				// on a 1300-wide panel.
				int stickerPad = (slotSize - stickerSize) / 2;
				int stickerX = slotX + stickerPad;
				int stickerY = stickerPad + slotY;
				short stickerId = slotIds[0];
				RENRIRIO_Android_Main.game.stickers.loadImage(stickerId, false, false);
				StickerManager stickers = RENRIRIO_Android_Main.game.stickers;
				// frameTime is handed over before updateAnimation, so sticker animations advance
				// by the real time between frames.
				stickers.frameDelta = frameTime;
				stickers.updateAnimation();
				// Tapping the sticker sends 80001 when several were earned, which opens the list,
				// or 55201 plus its id when there is one, which opens its card through onEvent.
				// drawCell is called twice with the same zone, passing 1 and then 2.
				int stickerAction = newStickerCount > 1 ? 80001 : 55201 + stickerId;
				StickerManager cellStickers = RENRIRIO_Android_Main.game.stickers;
				int halfSticker = stickerSize / 2;
				int centerX = halfSticker + stickerX;
				int centerY = halfSticker + stickerY;
				int stickerBottom = stickerY + stickerSize;
				cellStickers.drawCell(
						stickerId, false, false,
						centerX, centerY, stickerSize,
						stickerAction, stickerY, stickerBottom,
						1, false);
				RENRIRIO_Android_Main.game.stickers.drawCell(
						stickerId, false, false,
						centerX, centerY, stickerSize,
						stickerAction, stickerY, stickerBottom,
						2, false);
				if (newStickerCount > 1) {
					if (moreStickersImage == null
							|| !moreStickersImage.loaded) {
						if (moreStickersImage == null) {
							moreStickersImage = new TiledBitmapTexture();
						}

						moreStickersImage
								.load("/m2__more_stickers_button.png");
					}

					int buttonPanelWidth = panelWidth;
					int buttonSize = buttonPanelWidth * 200 / 1300;
					int buttonX = Interpolator.scaleFrom(buttonPanelWidth, 820, 1300,
							offsetX);
					int buttonY = Interpolator.scaleFrom(buttonPanelWidth, 544, 1300,
							offsetY);
					// The button pulses slightly around its centre.
					int phase = (int) SystemClock.uptimeMillis() * 1600 / 100;
					// phase is uptime times 16. pulse adds a small term from GameState.sin to
					// 16384, and the transform scales the button about its own centre.
					int pulse = (int) (GameState.sin(phase) * 5 / 100 * 6553L >> 14) + 16384;
					int halfButton = buttonSize / 2;
					RENRIRIO_Android_Main.game.renderer.applyTransform(
							pulse, pulse,
							buttonX + halfButton << 14, buttonY + halfButton << 14,
							0);
					RENRIRIO_Android_Main.game.drawPanel(buttonX, buttonY, buttonSize, buttonSize,
							buttonX, buttonY, buttonSize, buttonSize,
							80001, 50, 0);
					int buttonLeft = buttonX << 14;
					int buttonTop = buttonY << 14;
					int buttonRight = buttonX + buttonSize << 14;
					int buttonBottom = buttonY + buttonSize << 14;
					RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
							moreStickersImage,
							buttonLeft,
							buttonTop,
							buttonRight,
							buttonTop,
							buttonLeft,
							buttonBottom,
							buttonRight,
							buttonBottom,
							0,
							0,
							moreStickersImage.width << 14,
							moreStickersImage.height << 14,
							16777215);
					// Two pops: one for the pulse transform and one for drawPanel, which elsewhere
					// in draw is likewise followed by a single popMatrix.
					RENRIRIO_Android_Main.game.renderer.popMatrix();
					RENRIRIO_Android_Main.game.renderer.popMatrix();
				}
			}

			int stickerButtonMode = mode;
			if (stickerButtonMode == 1 || stickerButtonMode == 2) {
				// 80002 opens the list when several stickers were earned, and 80003 leaves for the
				// sticker screen otherwise. The icon and the wide button share the code, and the
				// label reads "View Collection" only when exactly one was earned.
				int action = newStickerCount > 1 ? 80002 : 80003;
				if (stickerIconImage == null || !stickerIconImage.loaded) {
					if (stickerIconImage == null) {
						stickerIconImage = new TiledBitmapTexture();
					}

					stickerIconImage.load("/m2_congrats_lb_sticker_icon.png");
				}

				int iconPanelWidth = panelWidth;
				int iconWidth = iconPanelWidth * 180 / 1300;
				int iconHeight = iconWidth * 190 / 180;
				int iconX = Interpolator.scaleFrom(iconPanelWidth, 154, 1300, offsetX);
				int iconY = Interpolator.scaleFrom(iconPanelWidth, 1132, 1300, offsetY);
				RENRIRIO_Android_Main.game.drawPanel(
						iconX, iconY,
						iconWidth, iconHeight,
						iconX, iconY,
						iconWidth, iconHeight,
						action, 50, 0);
				int iconLeft = iconX << 14;
				int iconTop = iconY << 14;
				int iconRight = iconX + iconWidth << 14;
				int iconBottom = iconY + iconHeight << 14;
				RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
						stickerIconImage,
						iconLeft,
						iconTop,
						iconRight,
						iconTop,
						iconLeft,
						iconBottom,
						iconRight,
						iconBottom,
						0,
						0,
						stickerIconImage.width << 14,
						stickerIconImage.height << 14,
						16777215);
				RENRIRIO_Android_Main.game.renderer.popMatrix();
				GameState buttonGame = RENRIRIO_Android_Main.game;
				// actionBtnImage belongs to the game object, not to this dialog, so releaseImages
				// leaves it alone.
				TiledBitmapTexture actionButton = buttonGame.actionBtnImage;
				if (actionButton == null || !actionButton.loaded) {
					if (actionButton == null) {
						buttonGame.actionBtnImage = new TiledBitmapTexture();
					}

					RENRIRIO_Android_Main.game.actionBtnImage.load("/m2_action_btn.png");
				}

				GameState padGame = RENRIRIO_Android_Main.game;
				// buttonPad is 16/120 of the button image height times uiScale, in 14-bit fixed
				// point. buttonY starts buttonPad above the icon, less iconHeight times 2/74.
				int buttonPad = (int) ((long) (padGame.actionBtnImage.height * 16 / 120 << 14) * padGame.uiScale >> 14) >> 14;
				int buttonPanelWidth = panelWidth;
				int buttonX = Interpolator.scaleFrom(buttonPanelWidth, 376, 1300, offsetX);
				int buttonY = iconY - (buttonPad - iconHeight * 2 / 74);
				int buttonWidth = buttonPanelWidth * 788 / 1300;
				int doublePad = buttonPad * 2;
				int buttonHeight = MathUtil2.clampScaled(iconHeight, 4, 74, iconHeight + doublePad);
				padGame.font.findNearestColor(0, 5117187);
				RENRIRIO_Android_Main.game.drawPanel(
						buttonX, buttonY,
						buttonWidth, buttonHeight,
						buttonX, buttonY,
						buttonWidth, buttonHeight,
						action, 50, 0);
				GameState tileGame = RENRIRIO_Android_Main.game;
				TiledBitmapTexture buttonImage = tileGame.actionBtnImage;
				int buttonImageWidth = buttonImage.width;
				int buttonImageHeight = buttonImage.height;
				tileGame.drawScaledTiled(buttonImage, buttonX, buttonY, buttonWidth, buttonHeight,
						buttonImageWidth, buttonImageHeight,
						buttonImageWidth / 3,
						buttonImageHeight / 2, 1, 16777215,
						tileGame.uiScale);
				// The label is sized by scaleRatio at 9/10 of the width and 7/10 of the height
				// with doublePad, then placed with alignOffset.
				int labelWidth = MathUtil4.scaleRatio(buttonWidth, doublePad, 9, 10);
				int labelHeight = MathUtil4.scaleRatio(buttonHeight, doublePad, 7, 10);
				int labelX = LayoutUtil.alignOffset(buttonWidth, labelWidth, 2, buttonX);
				int labelY = LayoutUtil.alignOffset(buttonHeight, labelHeight, 2, buttonY);
				RENRIRIO_Android_Main.game.drawScaledText(newStickerCount == 1 ? "View Collection" : "Go To Stickers",
						labelX, labelY, labelWidth, labelHeight, 1);
				RENRIRIO_Android_Main.game.renderer.popMatrix();
			}

			int leaderboardMode = mode;
			// Leaderboard button with code 80004. Mode 3 puts it at 1132, the row the sticker
			// button uses in modes 1 and 2; mode 2 puts it at 1618, below the sticker button.
			if (leaderboardMode == 2 || leaderboardMode == 3) {
				if (leaderboardIconImage == null
						|| !leaderboardIconImage.loaded) {
					if (leaderboardIconImage == null) {
						leaderboardIconImage = new TiledBitmapTexture();
					}

					leaderboardIconImage
							.load("/m2_congrats_lb_leaderboard_icon.png");
				}

				int iconPanelWidth = panelWidth;
				int iconWidth = iconPanelWidth * 180 / 1300;
				int iconHeight = iconWidth * 190 / 180;
				int iconX = Interpolator.scaleFrom(iconPanelWidth, 154, 1300, offsetX);
				int iconOffsetY = offsetY;
				int iconY = mode == 3
						? Interpolator.scaleFrom(iconPanelWidth, 1132, 1300, iconOffsetY)
						: Interpolator.scaleFrom(iconPanelWidth, 1618, 1300, iconOffsetY);
				RENRIRIO_Android_Main.game.drawPanel(iconX, iconY, iconWidth, iconHeight,
						iconX, iconY, iconWidth, iconHeight,
						80004, 50, 0);
				int iconLeft = iconX << 14;
				int iconTop = iconY << 14;
				int iconRight = iconX + iconWidth << 14;
				int iconBottom = iconY + iconHeight << 14;
				RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
						leaderboardIconImage,
						iconLeft,
						iconTop,
						iconRight,
						iconTop,
						iconLeft,
						iconBottom,
						iconRight,
						iconBottom,
						0,
						0,
						leaderboardIconImage.width << 14,
						leaderboardIconImage.height << 14,
						16777215);
				RENRIRIO_Android_Main.game.renderer.popMatrix();
				GameState buttonGame = RENRIRIO_Android_Main.game;
				TiledBitmapTexture actionButton = buttonGame.actionBtnImage;
				if (actionButton == null || !actionButton.loaded) {
					if (actionButton == null) {
						buttonGame.actionBtnImage = new TiledBitmapTexture();
					}

					RENRIRIO_Android_Main.game.actionBtnImage.load("/m2_action_btn.png");
				}

				GameState padGame = RENRIRIO_Android_Main.game;
				int buttonPad = (int) ((long) (padGame.actionBtnImage.height * 16 / 120 << 14) * padGame.uiScale >> 14) >> 14;
				int buttonPanelWidth = panelWidth;
				int buttonX = Interpolator.scaleFrom(buttonPanelWidth, 376, 1300, offsetX);
				int buttonY = iconY - (buttonPad - iconHeight * 2 / 74);
				int buttonWidth = buttonPanelWidth * 788 / 1300;
				int doublePad = buttonPad * 2;
				int buttonHeight = MathUtil2.clampScaled(iconHeight, 4, 74, iconHeight + doublePad);
				padGame.font.findNearestColor(0, 5117187);
				RENRIRIO_Android_Main.game.drawPanel(
						buttonX, buttonY,
						buttonWidth, buttonHeight,
						buttonX, buttonY,
						buttonWidth, buttonHeight,
						80004, 50, 0);
				GameState tileGame = RENRIRIO_Android_Main.game;
				TiledBitmapTexture buttonImage = tileGame.actionBtnImage;
				int buttonImageWidth = buttonImage.width;
				int buttonImageHeight = buttonImage.height;
				tileGame.drawScaledTiled(buttonImage, buttonX, buttonY, buttonWidth, buttonHeight,
						buttonImageWidth, buttonImageHeight,
						buttonImageWidth / 3,
						buttonImageHeight / 2, 1, 16777215,
						tileGame.uiScale);
				int labelWidth = MathUtil4.scaleRatio(buttonWidth, doublePad, 9, 10);
				int labelHeight = MathUtil4.scaleRatio(buttonHeight, doublePad, 7, 10);
				int labelX = LayoutUtil.alignOffset(buttonWidth, labelWidth, 2, buttonX);
				int labelY = LayoutUtil.alignOffset(buttonHeight, labelHeight, 2, buttonY);
				RENRIRIO_Android_Main.game.drawScaledText("Previous Scores", labelX, labelY, labelWidth, labelHeight, 1);
				RENRIRIO_Android_Main.game.renderer.popMatrix();
			}

			// The list is drawn after the panel so it lies over the whole dialog, still inside the
			// panel transform.
			if (active) {
				RENRIRIO_Android_Main.game.stickers.drawHeader();
				RENRIRIO_Android_Main.game.stickers.drawStickerScreen(frameTime);
			}

			StickerManager stickerScreen = RENRIRIO_Android_Main.game.stickers;
			// A selected cell's card is drawn over everything, including the list. onEvent codes
			// from 55201 set activeCell and beginResult clears it.
			if (stickerScreen.activeCell >= 0) {
				stickerScreen.drawHeader();
				StickerManager cardScreen = RENRIRIO_Android_Main.game.stickers;
				cardScreen.drawCard(cardScreen.activeCell);
			}
		}

		// Pops the panel transform and restores the layout flags saved before the panel was drawn.
		RENRIRIO_Android_Main.game.renderer.popMatrix();
		RENRIRIO_Android_Main.game.applyLayoutFlags(layout, true);
	}

	/**
	 * Forwards input to the sticker list's animation layer only while the list is shown in the
	 * dialog; otherwise the event is dropped.
	 */
	public final void dispatchInput(int event) {
		if (active) {
			RENRIRIO_Android_Main.game.stickers.animLayer.handleEvent(event);
		}
	}

	/**
	 * Releases every texture this dialog has created, skipping fields that are still null. The
	 * objects stay in their fields, so draw reuses them when it loads again.
	 */
	public final void releaseImages() {
		if (outsideFillImage != null) {
			outsideFillImage.release();
		}

		if (outsideStrokeImage != null) {
			outsideStrokeImage.release();
		}

		if (insideFillImage != null) {
			insideFillImage.release();
		}

		if (insideStrokeImage != null) {
			insideStrokeImage.release();
		}

		if (wallpaperImage != null) {
			wallpaperImage.release();
		}

		if (instantTitleImage != null) {
			instantTitleImage.release();
		}

		if (dailyTitleImage != null) {
			dailyTitleImage.release();
		}

		if (weeklyTitleImage != null) {
			weeklyTitleImage.release();
		}

		if (xImage != null) {
			xImage.release();
		}

		if (oneStickerImage != null) {
			oneStickerImage.release();
		}

		if (moreStickersImage != null) {
			moreStickersImage.release();
		}

		if (stickerIconImage != null) {
			stickerIconImage.release();
		}

		if (leaderboardIconImage != null) {
			leaderboardIconImage.release();
		}

		if (thumbnailFrameImage != null) {
			thumbnailFrameImage.release();
		}
	}
}
