/*
 * Runs a daily return bonus screen in one of two modes, chosen each frame by game.tileBonusMode.
 * In tile mode, twelve shuffled bonus tiles light up at random until the player presses; the
 * picked tile then flies to a reward spot, with invite, video and continue buttons around it. In
 * coin mode, five day cards light up in turn, then the day's coins, the loyal-friend coins and
 * their total count up one after another. draw is the per-frame entry: it keeps frameDelta and the
 * reveal clock idleTimer, creates sprites and particle emitters on first use, and passes the
 * elapsed time to drawWindow or drawMainScreen. parseDailyBonus turns the server's key map into
 * streak counters, coin grants, achievement checks and the bonusLoaded flag that the reveal clock
 * waits for. One xorshift state, rngState, feeds the shuffle, the highlight cycling, the upgrade
 * picks and the note bursts, and lock keeps the tile sprites and tile values consistent between
 * draw, release and reshuffle.
 */
package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.Map;

import org.json.JSONObject;

/**
 * All fields are public and are shared across methods. Layout fields are recomputed at the start
 * of each draw pass, while selection, upgrade and reveal fields carry state from frame to frame.
 * Moving their reset points in onEnter therefore changes what a reopened screen shows.
 */
public final class DailyBonusScreen extends BaseScreen {
	/** How many re-rolls the tile upgrade allows (server value 48), set when an upgrade starts. */
	public int shuffleLimit;
	/**
	 * Seconds by which the server's rtfx_now exceeds 1600000000, set in parseDailyBonus (0 when
	 * the key is missing, because the parse default equals the subtracted base). It is copied into
	 * game.returnBonusTime at the moment a tile is claimed.
	 */
	public int timeOffset;
	public TiledBitmapTexture videoButton;
	public TiledBitmapTexture unlockButton;
	/**
	 * xorshift state. shuffleTileValues and each note burst reseed it from the clocks, and it is
	 * advanced by pickNewTile, by the highlight cycling in drawWindow and by every note spawn. Any
	 * new random draw here shifts the sequence the others see.
	 */
	public long rngState;
	/**
	 * Particle id returned by spawnEmitter in draw. drawMainScreen looks it up every frame, and
	 * releaseAssets removes the effect only when rewardPending is true.
	 */
	public int sparksEffectId;
	/**
	 * Recomputed at the top of every draw: 1 when consecutiveDays is above 5 and even, otherwise
	 * 0. For example, 6 gives 1, while 7 and 4 give 0. When it is 1, each day step lasts 94 ms
	 * instead of 375, the day cards skip their blink, star particles are not positioned, and the
	 * bird scene is drawn.
	 */
	public int pickNextNote;
	/**
	 * Bird sprite whose animation index is switched between 0 and 5 in drawReturnBonusScene to
	 * draw neck, body and head parts from one sprite. It is created once with the bird sheet and
	 * cleared in releaseAssets.
	 */
	public FrameState assemblyAnim;
	public FrameState beakAnim;
	public FrameState eyesAnim;
	public TiledBitmapTexture noteImage1;
	public TiledBitmapTexture noteImage2;
	/**
	 * Holds the 14-bit fixed-point scale (16384 = 1.0) for every bird part. drawReturnBonusScene
	 * recomputes it on each call so the bird's height equals 7% of the window width.
	 */
	public int noteStart;
	/**
	 * Bird scene phase: 0 while the bird swings in and 1 from scene time 1580 ms on. onEnter
	 * resets it to 0, so reopening the screen replays the swing.
	 */
	public int activeIndex;
	/**
	 * Scene time at which the current burst of six notes was launched. Phase 1 starts it at -5000,
	 * so time minus this value already exceeds 5000 and the first burst roll happens at once.
	 */
	public int pickedIndex;
	/**
	 * Scene time of the last burst roll; 0 means no roll has happened yet. Rolls are limited to
	 * one per 1000 ms through this value.
	 */
	public int noteScale;
	public TiledBitmapTexture backgroundImage;
	public TiledBitmapTexture facebookButton;
	public TiledBitmapTexture largeCoin;
	public TiledBitmapTexture largeNumbers;
	public TiledBitmapTexture mathLine;
	public TiledBitmapTexture titleImage;
	public TiledBitmapTexture dividerImage;
	public TiledBitmapTexture frameImage;
	public TiledBitmapTexture borderImage;
	public TiledBitmapTexture buttonFillImage;
	public TiledBitmapTexture buttonStrokeImage;
	/**
	 * Milliseconds since the previous draw, kept between 0 and 100. A negative gap (clock wrap)
	 * and any gap above 100 both become 100, so a long pause cannot make particles or sprites jump
	 * far in one update.
	 */
	public int frameDelta;
	public TiledBitmapTexture landscapeLeftImage;
	/**
	 * Low 32 bits of the uptime clock at the last draw. Storing it as an int is fine because the
	 * later subtraction wraps the same way.
	 */
	public int lastFrameTime;
	public TiledBitmapTexture landscapeRightImage;
	/**
	 * Window width in pixels, despite the name. drawMainScreen and drawWindow recompute it before
	 * use, and the reward and bird code scale every size from it.
	 */
	public int windowRight;
	public TiledBitmapTexture portraitTopImage;
	/**
	 * Window height in pixels, recomputed together with windowRight.
	 */
	public int windowBottom;
	public TiledBitmapTexture portraitBottomImage;
	/**
	 * Window top edge in pixels. drawWindow lifts it when a banner is shown and clamps it at 0.
	 */
	public int windowTop;
	public TiledBitmapTexture titleLandscape;
	/**
	 * Window left edge in pixels, always (screen width − window width) / 2 after layout.
	 */
	public int windowLeft;
	public TiledBitmapTexture titlePortrait;
	/**
	 * Multiplier step for the claimed bonus: the shown percentage is (loyaltyLevel + 1) ×
	 * returnBonus, and the video button offers (loyaltyLevel + 2) × returnBonus. The button is
	 * enabled only while it is below 3. onEnter sets it to 0, and a nonzero value marks the claim
	 * event as is_for_ads.
	 */
	public int loyaltyLevel;
	public TiledBitmapTexture infoButton;
	/**
	 * Set in onEnter from the ad manager's rewarded state or the home screen's banner flag. It
	 * shifts the tile window up, draws a banner under it, and on leave cancels ad callbacks and
	 * clears the home banner flag.
	 */
	public boolean bannerShown;
	/**
	 * Destination selector read by onClaimPressed: 25 and 21 run commands, and any other value
	 * returns to the home screen.
	 */
	public int nextScreenId;
	/**
	 * Uptime at which the reveal animation started, or 0 while it has not started. draw sets it on
	 * the first frame after bonusLoaded. onEnter and the tile claim reset it to 0, which restarts
	 * the elapsed time passed to the drawing methods.
	 */
	public int idleTimer;
	/**
	 * Running timeline cursor in milliseconds. Each frame restarts it, and the drawing code
	 * advances it past each staged element, so every element's fade or count starts where the
	 * previous one ended.
	 */
	public int animCursor;
	/**
	 * Upgrade animation state handled by updateTileAnimation: 0 wait, 1 fade the highlight in, 2
	 * write the new value, 3 fade out, 4 short pause, 5 finished. pickNewTile moves it to 1 or 5.
	 */
	public int upgradeState;
	/**
	 * Remaining upgrade steps. pickNewTile decrements it before each pick, and going below zero
	 * ends the sequence in state 5.
	 */
	public int upgradesLeft;
	public FrameState friendsTile;
	/**
	 * Milliseconds spent in the current upgradeState, summed from game.frameDelta and set back to
	 * 0 on each transition.
	 */
	public int upgradeTimer;
	/**
	 * Index of the currently highlighted tile, or -1 before the first highlight. A press is
	 * accepted only once this is 0 or more.
	 */
	public int selectedTile;
	/**
	 * Tile index that the running upgrade step changes.
	 */
	public int upgradeTile;
	/**
	 * drawWindow time at which the highlight last moved; the next move waits 250 ms from it.
	 */
	public int lastSwitchTime;
	/**
	 * Tier value that upgradeTile receives in state 2.
	 */
	public int upgradeValue;
	/**
	 * -1 while tiles are still selectable. It becomes the highlighted index once a press has
	 * blinked for 1000 ms, and from then on drawWindow draws only the reward view.
	 */
	public int chosenTile;
	/**
	 * Uptime of the accepted press, or 0 when none. It drives the 1000 ms blink and blocks a
	 * second press.
	 */
	public int claimPressTime;
	public final TiledBitmapTexture[] dayOnImages = new TiledBitmapTexture[5];
	public final TiledBitmapTexture[] dayOffImages = new TiledBitmapTexture[5];
	public final TiledBitmapTexture[] dayOnRewardImages = new TiledBitmapTexture[5];
	public final TiledBitmapTexture[] dayOffRewardImages = new TiledBitmapTexture[5];
	public final TiledBitmapTexture[] dayLitImages = new TiledBitmapTexture[5];
	public final TiledBitmapTexture[] dayDimmedImages = new TiledBitmapTexture[5];
	/**
	 * Twelve tile sprites created together in draw under lock. A null tiles[0] is the marker for
	 * not created, so slots must never be filled one by one.
	 */
	public final FrameState[] tiles = new FrameState[12];
	/**
	 * Six highest distinct tile values in ascending order, with -1 where fewer than six distinct
	 * values exist. updateTileTexts maps index i to animation tile_(i+1), and pickNewTile upgrades
	 * a value to the next entry.
	 */
	public final int[] tierValues = new int[6];
	/**
	 * Monitor held by releaseAssets, shuffleTileValues, drawMainScreen, drawWindow and the lazy
	 * tile creation in draw, so tile sprites and tile values are never swapped while they are
	 * being drawn.
	 */
	public final Object lock = new Object();
	/**
	 * Particle ids for the five day cards: slots 0–3 use the single-star effect and slot 4 the
	 * larger star effect. drawMainScreen positions each on its card.
	 */
	public final int[] starEffectIds = new int[5];
	/**
	 * Start offset of each of the six notes in a burst: 0 for the first, and more negative for
	 * each later note, so later notes appear later.
	 */
	public final int[] noteOffsets = new int[6];
	/**
	 * Image choice per note: 0 picks the first note image (also drawn smaller), 1 the second.
	 */
	public final byte[] noteKinds = new byte[6];
	/**
	 * Set to the coins granted for the current streak day when parseDailyBonus pays a coin-mode
	 * reward.
	 */
	public int screenState = 0;
	/**
	 * True while the star and spark emitters and the bird sprites exist. draw creates them once
	 * when it is false, and releaseAssets frees them and clears it.
	 */
	public boolean rewardPending = false;
	public boolean active = false;
	/**
	 * Set by parseDailyBonus once the server reported a day. Until then the coin view shows a
	 * loading text and the reveal clock does not start.
	 */
	public boolean bonusLoaded = false;
	/**
	 * While true, drawWindow advances the tile upgrade animation instead of cycling the highlight.
	 * updateTileAnimation clears it 800 ms after state 5.
	 */
	public boolean upgrading;
	/**
	 * Index 0..3 of the last jingle played, so the next jingle can avoid it.
	 */
	public int pickStep;

	/**
	 * Leaves every tile slot null, which is the not-yet-created marker that draw and releaseAssets
	 * test through tiles[0]. upgrading starts false, so drawWindow begins with the highlight
	 * cycle.
	 */
	public DailyBonusScreen() {
		for (int i = 0; i < 12; i++) {
			tiles[i] = null;
		}
		upgrading = false;
		// Starts the jingle rotation from wall-clock seconds modulo 4, so the first jingle differs
		// between launches.
		pickStep = (int) (System.currentTimeMillis() / 1000L) % 4;
	}

	/**
	 * Returns a 14-bit fixed-point scale (16384 = 1.0): 16384 plus (targetScale − 16384) times
	 * GameState.sin(angle) / 16384. The angle runs from 0 to 8192 across the duration. Outside 0 <
	 * time < duration it returns exactly 16384. Example: duration 500 and time 250 give angle
	 * 4096, while time 0 or 500 give 16384. Callers pass 19660 (about 1.2) for pop-ins and wrap
	 * the time with a modulo for repeating pulses.
	 */
	public static int easeOut(int time, int duration, int targetScale) {
		if (time > 0 && time < duration) {
			int angle = time * 8192 / duration;
			return (int) ((long) (targetScale - 16384) * GameState.sin(angle) >> 14) + 16384;
		}
		return 16384;
	}

	/**
	 * Appends the request parameter listing every friend id, comma-separated, followed by the
	 * force-count flag. With two friends a and b the text is
	 * "&reward_friend_list=a,b&force_friend_count=1". With no friends the list is empty but both
	 * keys are still written.
	 */
	public static void appendFriendList(StringBuffer buffer) {
		buffer.append("&reward_friend_list=");
		int index = 0;
		// The count is reread under friendsLock on every pass, so a list that shrinks while ids
		// are appended stops the loop at the new size instead of asking for an index past the end.
		while (true) {
			FacebookConnectManager facebook = RENRIRIO_Android_Main.game.facebook;
			int count;
			synchronized (FacebookConnectManager.friendsLock) {
				count = facebook.friendCount;
			}
			if (index >= count) {
				buffer.append("&force_friend_count=1");
				return;
			}
			if (index > 0) {
				buffer.append(",");
			}
			buffer.append(RENRIRIO_Android_Main.game.facebook.getFriendId(index));
			index++;
		}
	}

	/**
	 * Sets the loyal friend count only when the map holds dailybonus_loyal_friends. A present but
	 * non-numeric value becomes 0 through the parse default, and an absent key leaves the current
	 * count as it was.
	 */
	public static void parseLoyalFriends(Map map) {
		StringBuffer buffer = new StringBuffer(1024);
		buffer.setLength(0);
		if (GameState.appendMapped("dailybonus_loyal_friends", map, buffer)) {
			GameState game = RENRIRIO_Android_Main.game;
			game.setLoyalFriendCount(GameState.parseIntOr(0, buffer));
		}
	}

	/**
	 * Frees every texture this screen loaded, then the coin-mode effects and bird sprites when
	 * rewardPending, then the tile sprites under lock when they exist. It can run when some
	 * textures were never loaded, because each is checked for null first.
	 */
	public final void releaseAssets() {
		if (landscapeLeftImage != null)
			landscapeLeftImage.release();
		if (landscapeRightImage != null)
			landscapeRightImage.release();
		if (portraitTopImage != null)
			portraitTopImage.release();
		if (portraitBottomImage != null)
			portraitBottomImage.release();
		if (titleLandscape != null)
			titleLandscape.release();
		if (titlePortrait != null)
			titlePortrait.release();
		if (backgroundImage != null)
			backgroundImage.release();
		if (frameImage != null)
			frameImage.release();
		if (borderImage != null)
			borderImage.release();
		if (facebookButton != null)
			facebookButton.release();
		if (largeCoin != null)
			largeCoin.release();
		if (largeNumbers != null)
			largeNumbers.release();
		if (mathLine != null)
			mathLine.release();
		if (titleImage != null)
			titleImage.release();
		if (dividerImage != null)
			dividerImage.release();
		if (buttonFillImage != null)
			buttonFillImage.release();
		if (buttonStrokeImage != null)
			buttonStrokeImage.release();
		if (noteImage1 != null)
			noteImage1.release();
		if (noteImage2 != null)
			noteImage2.release();
		if (videoButton != null)
			videoButton.release();
		if (unlockButton != null)
			unlockButton.release();
		if (facebookButton != null)
			facebookButton.release();
		if (infoButton != null)
			infoButton.release();

		// Tile counter used only by the release loop below; declared here so the loop can start
		// from it.
		int tile = 0;
		for (int i = 0; i < 5; i++) {
			if (dayOnImages[i] != null)
				dayOnImages[i].release();
			if (dayOffImages[i] != null)
				dayOffImages[i].release();
			if (dayOnRewardImages[i] != null)
				dayOnRewardImages[i].release();
			if (dayOffRewardImages[i] != null)
				dayOffRewardImages[i].release();
			if (dayLitImages[i] != null)
				dayLitImages[i].release();
			if (dayDimmedImages[i] != null)
				dayDimmedImages[i].release();
		}
		// Particle effects are removed only if they are still in the pool, because the pool may
		// already have dropped an expired effect. Sheet 5 holds the bird animations loaded in
		// draw.
		if (rewardPending) {
			rewardPending = false;
			for (int i = 0; i < 5; i++) {
				ParticleSystem animationPool = RENRIRIO_Android_Main.game.animationPool;
				ParticleEffect effect = animationPool.getParticleById(starEffectIds[i]);
				if (effect != null)
					animationPool.removeParticle(effect);
			}
			ParticleSystem animationPool = RENRIRIO_Android_Main.game.animationPool;
			ParticleEffect sparks = animationPool.getParticleById(sparksEffectId);
			if (sparks != null)
				animationPool.removeParticle(sparks);
			SpriteAnimator.clearSprite(assemblyAnim);
			SpriteAnimator.clearSprite(beakAnim);
			SpriteAnimator.clearSprite(eyesAnim);
			assemblyAnim = null;
			beakAnim = null;
			eyesAnim = null;
			RENRIRIO_Android_Main.game.animPlayer.unloadSheets(5);
		}

		// Taken under lock so that draw cannot be creating sprites halfway while they are cleared.
		// Sheet 19 is unloaded only after every sprite from it is cleared.
		synchronized (lock) {
			if (tiles[0] != null) {
				for (; tile < 12; tile++) {
					SpriteAnimator.clearSprite(tiles[tile]);
					tiles[tile] = null;
				}
				SpriteAnimator.clearSprite(friendsTile);
				friendsTile = null;
				RENRIRIO_Android_Main.game.animPlayer.unloadSheets(19);
			}
		}
	}

	/**
	 * Only a move to canvas 1 tears the screen down. It cancels the banner's ad callbacks,
	 * releases all assets, stops the current sound, sets game.maxMoves to 1 and starts the menu
	 * music. Any other target keeps everything loaded for a return.
	 */
	@Override
	public final void onLeave(int nextCanvas) {
		if (nextCanvas == 1) {
			if (bannerShown) {
				bannerShown = false;
				// Cancels ad callbacks only when this screen set bannerShown, so a banner owned
				// elsewhere is not touched.
				RENRIRIO_Android_Main.game.adManager.cancelCallbacks(null);
			}
			active = false;
			releaseAssets();
			GameState game = RENRIRIO_Android_Main.game;
			MusicPlayer2 player = game.effects;
			if (player != null) {
				player.stop();
			}
			GameState current = RENRIRIO_Android_Main.game;
			current.maxMoves = 1;
			MusicPlayer2 menuPlayer = current.effects;
			if (menuPlayer != null) {
				menuPlayer.playMusic("/menu_music");
			}
		}
	}

	/**
	 * Input is handled entirely through handleCommand ids, so this hook is empty.
	 */
	@Override
	public final void handleInput(int prevCanvas) {
	}

	/**
	 * Routes button ids. The popup takes everything while its state is 10. 17701 and 17702 (the
	 * tile Let's Play button and the tile grid area) start a claim press, and 17703 starts the
	 * video re-roll. 17705, 17700 and 2 leave the screen, 17704 invites friends or asks to
	 * connect, and 17706 shows the info text. Any other id falls through and does nothing.
	 */
	@Override
	public final void handleCommand(int button) {
		GameState game = RENRIRIO_Android_Main.game;
		PopupController overlay = game.popup;
		// The popup opened by 17705 or 17704 uses state 10, and while it is open it must see every
		// button instead of this screen.
		if (overlay.state == 10) {
			overlay.handleInput(button);
			return;
		}
		// The outer test separates the two press ids from all others; the press itself is handled
		// at the bottom.
		if (button != 17701 && button != 17702) {
			if (button == 17703) {
				// Ignored while an ad controller is already running, so repeated taps cannot queue
				// a second video.
				if (game.adManager.activeController != null) {
					return;
				}
				if (game.analytics != null) {
					AnalyticsEvent event = MathUtil4.createEvent("button:clicked", "feature", "game", "popup_type",
							"rewarded_DR_redo");
					event.putString("action", "watch_ad");
					event.send();
				}
				// The placement name passed here matches the one onEnter and drawWindow check with
				// canShowAd.
				RENRIRIO_Android_Main.game.recordMove(0, 5, "rewarded_DR_redo");
				return;
			}
			// Opens the popup before leaving so pending command 1 can run after the transition
			// that onClaimPressed starts.
			if (button == 17705) {
				overlay.open(10);
				RENRIRIO_Android_Main.game.popup.pendingCommand = 1;
				onClaimPressed();
				return;
			}
			// 17700 is both the coin view's Let's Play button and its full-screen touch area, and
			// it is also the Continue button in the tile reward view.
			if (button == 17700 || button == 2) {
				onClaimPressed();
				return;
			}
			// With a ready session the game request dialog opens at once. Otherwise
			// connectRequested and pending command 7 are stored, and the popup opens to do the
			// connection first.
			if (button == 17704) {
				if (FacebookConnectManager.isSessionReady()) {
					RENRIRIO_Android_Main.game.facebook.showGameRequestDialog();
					return;
				}
				GameState current = RENRIRIO_Android_Main.game;
				current.connectRequested = true;
				current.popup.open(10);
				RENRIRIO_Android_Main.game.popup.pendingCommand = 7;
				return;
			}
			// The alert is shown only while an Android activity instance exists, since it has
			// nowhere to appear otherwise.
			if (button == 17706 && RENRIRIO_Android_Main.activeInstance != null) {
				RENRIRIO_Android_Main.showAlert(null,
						"The daily return bonus percentage increases the number of coins you earn per win!\\\\Make sure to come back every day to receive the best possible bonus!\\\\If you're not happy with your bonus percentage you can always watch a video to try again.",
						"Ok", 0, 0, null, 0, 0, null, 0);
				return;
			}
		} else if (selectedTile >= 0 && claimPressTime == 0) {
			// Accepted only when a tile is highlighted and no press is stored yet. The stored
			// uptime starts the 1000 ms blink that drawWindow runs before fixing chosenTile.
			claimPressTime = (int) SystemClock.uptimeMillis();
			GameState current = RENRIRIO_Android_Main.game;
			current.effects.play(current.soundTilePick, 1);
		}
	}

	/**
	 * Per-frame entry. It measures frame time, starts or restarts the reveal clock, creates
	 * mode-specific sprites and effects on their first frame, draws the active view, overlays the
	 * popup, restores the layout flags and keeps the fps cap low while the reveal runs.
	 */
	@Override
	public final void draw() {
		// Uptime cut to 32 bits; differences stay correct across the wrap because int subtraction
		// wraps the same way.
		int now = (int) SystemClock.uptimeMillis();
		int delta = now - lastFrameTime;
		frameDelta = delta;
		GameState game = RENRIRIO_Android_Main.game;
		int days = game.consecutiveDays;
		pickNextNote = days > 5 && days % 2 != 1 ? 1 : 0;
		// A negative gap (wrapped or reset clock) counts as 100 ms, and gaps above 100 ms are
		// capped at 100 ms, so frameDelta stays within 0..100.
		if (delta < 0) {
			frameDelta = 100;
			delta = 100;
		}
		if (delta > 100) {
			frameDelta = 100;
		}
		lastFrameTime = now;
		// The reveal clock starts on the first frame after bonusLoaded turns true. Before that
		// elapsed stays 0, so staged elements, the highlight cycle and the bird all wait for the
		// server data.
		int startTime = idleTimer;
		if (startTime == 0 && bonusLoaded) {
			idleTimer = now;
			startTime = now;
		}
		int elapsed;
		if (startTime == 0) {
			elapsed = 0;
		} else {
			elapsed = now - startTime;
		}
		// A negative elapsed means the clock went backwards; restarting from now keeps every
		// staged animation timeline non-negative.
		if (elapsed < 0) {
			idleTimer = now;
			elapsed = 0;
		}
		// The coin view reuses animCursor for its day sequence, so each frame must start it from
		// 0.
		animCursor = 0;
		game.updateMenuBackground();
		// The returned value is handed back to applyLayoutFlags at the end of the frame, so
		// everything in between is drawn under flag set 15.
		int layoutFlags = RENRIRIO_Android_Main.game.applyLayoutFlags(15, false);
		// Tile mode creates the twelve tiles and the friends tile together on first use, under
		// lock so releaseAssets cannot interleave. updateTileTexts relies on tierValues, which
		// onEnter filled through shuffleTileValues.
		if (RENRIRIO_Android_Main.game.tileBonusMode) {
			synchronized (lock) {
				if (tiles[0] == null) {
					RENRIRIO_Android_Main.game.animPlayer.loadSheet(19, 0, "/bonus_game_tiles.anm");
					for (int i = 0; i < 12; i++) {
						tiles[i] = RENRIRIO_Android_Main.game.animPlayer.createSprite("bonus_game_tiles");
						// Layers 1 and 2 of each tile carry the highlight; making them transparent
						// means no tile looks selected until the highlight cycle picks one.
						SpriteAnimator.setAlphaAt(tiles[i], 1, 0);
						SpriteAnimator.setAlphaAt(tiles[i], 2, 0);
					}
					FrameState friends = friendsTile = RENRIRIO_Android_Main.game.animPlayer.createSprite("bonus_game_tiles");
					RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(friends, "tile_friends");
					updateTileTexts();
				}
			}
			drawWindow(elapsed);
		} else {
			// Coin mode creates four single-star emitters, one larger star emitter, the spark
			// emitter and the three bird sprites once. rewardPending then stays true until
			// releaseAssets, so this block never runs twice per visit.
			int[] effectIds = starEffectIds;
			if (!rewardPending) {
				for (int i = 0; i < 4; i++) {
					effectIds[i] = RENRIRIO_Android_Main.game.animationPool.spawnEmitter(2147483392,
							"/pe_type__daily_screen__stars_single.json");
				}
				effectIds[4] = RENRIRIO_Android_Main.game.animationPool.spawnEmitter(2147483392, "/pe_type__daily_screen__stars.json");
				sparksEffectId = RENRIRIO_Android_Main.game.animationPool.spawnEmitter(2147483392, "/pe_type__daily_screen__sparks.json");
				for (int i = 0; i < 5; i++) {
					// Each new emitter is looked up and rotated right after spawning. This assumes
					// spawnEmitter's id is immediately findable in the pool, otherwise the call
					// would hit a null effect.
					RENRIRIO_Android_Main.game.animationPool.getParticleById(effectIds[i]).rotate(0, 0, 1);
				}
				RENRIRIO_Android_Main.game.animationPool.getParticleById(sparksEffectId).rotate(0, 0, 1);
				RENRIRIO_Android_Main.game.animPlayer.loadSheet(5, 0, "/return_bonus1.anm");
				FrameState assembly = assemblyAnim = RENRIRIO_Android_Main.game.animPlayer.createSprite("return_bonus1_assembly");
				RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(assembly, "Assets");
				beakAnim = RENRIRIO_Android_Main.game.animPlayer.createSprite("return_bonus1_bird_beak");
				FrameState eyes = eyesAnim = RENRIRIO_Android_Main.game.animPlayer.createSprite("return_bonus1_bird_eyes");
				RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(eyes, "Assets");
				rewardPending = true;
			}
			drawMainScreen(elapsed);
		}
		// Scroll bars are drawn only while the ad manager reports a rewarded state.
		if (RENRIRIO_Android_Main.game.adManager.isRewarded()) {
			RENRIRIO_Android_Main.game.drawScrollBars();
		}
		// Drawn last so the state-10 popup that handleCommand routes input to covers the screen
		// content.
		PopupController overlay = RENRIRIO_Android_Main.game.popup;
		if (overlay.state == 10) {
			overlay.draw();
		}
		RENRIRIO_Android_Main.game.applyLayoutFlags(layoutFlags, true);
		// While the reveal is still running (dailyDay × day step + 1500 ms), fpsCap is lowered to
		// 16 if it is higher. Example: dailyDay 3 with a 375 ms step keeps the cap for the first
		// 2625 ms.
		if (idleTimer != 0) {
			GameState current = RENRIRIO_Android_Main.game;
			if (elapsed < current.dailyDay * (pickNextNote == 0 ? 375 : 94) + 1500 && 16 < current.fpsCap) {
				current.fpsCap = 16;
			}
		}
		RENRIRIO_Android_Main.game.facebook.tickPendingFrames();
		RENRIRIO_Android_Main.game.updateFrameDelay();
	}

	/**
	 * Loads the daily return data when tile values are missing. Flag 1 marks a fresh arrival: it
	 * logs the pop-up, records whether a banner shows, resets the reveal and selection state,
	 * reshuffles the tiles and stops the current sound.
	 */
	@Override
	public final void onEnter(int lastFlags) {
		GameState game = RENRIRIO_Android_Main.game;
		// shuffleTileValues below indexes game.tileValues, so the load has to come first on a
		// first visit.
		if (game.tileValues == null) {
			game.loadDailyReturn();
		}
		if (lastFlags == 1) {
			if (RENRIRIO_Android_Main.game.analytics != null) {
				AnalyticsEvent event = MathUtil4.createEvent("pop-up:opened", "feature", "game", "popup_type",
						"rewarded_DR_redo");
				event.putLong(RENRIRIO_Android_Main.game.adManager.canShowAd("rewarded_DR_redo") ? 1 : 0, "ads_ready");
				event.send();
			}
			// Non-short-circuit OR evaluates both sources. A banner is shown if either the ad
			// manager is in its rewarded state or the home screen left its banner visible.
			bannerShown = RENRIRIO_Android_Main.game.adManager.isRewarded() | RENRIRIO_Android_Main.game.homeScreen.bannerVisible;
			active = true;
			idleTimer = 0;
			activeIndex = 0;
			// Reshuffling on every fresh entry means the tile layout and tier table never carry
			// over from a previous visit.
			shuffleTileValues();
			selectedTile = -1;
			chosenTile = -1;
			claimPressTime = 0;
			loyaltyLevel = 0;
			// Stops whatever sound was playing; onLeave later starts the menu music again.
			MusicPlayer2 player = RENRIRIO_Android_Main.game.effects;
			if (player != null) {
				player.stop();
			}
		}
	}

	/**
	 * Touch handling goes through the command ids routed in handleCommand, so this hook is empty.
	 */
	@Override
	public final void onTouch(int flags) {
	}

	/**
	 * Draws the bird for coin mode: a pendulum swing in phase 0, then in phase 1 a resting pose
	 * with beak and eyes animating and bursts of six floating notes. Every applyTransform is
	 * paired with a popMatrix, and the swing transform is popped either before the neck in phase 1
	 * or at the very end. Any new push must be placed so this balance holds in both phases.
	 */
	public final void drawReturnBonusScene(int time, int x, int anchorX, int anchorY) {
		if (time < 0) {
			return;
		}
		SpriteAnimator layout = RENRIRIO_Android_Main.game.animPlayer;
		// Animation 2 is measured first because its height sets the scale for every bird part.
		layout.setAnimation(assemblyAnim, 2);
		layout.getBounds(assemblyAnim);
		layout.getBounds(assemblyAnim);
		// getBounds packs width in the high 16 bits and height in the low 16 bits; each half is
		// cast to short.
		short birdWidth = (short) (int) (RENRIRIO_Android_Main.game.animPlayer.getBounds(assemblyAnim) >> 16);
		short birdHeight = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(assemblyAnim);
		// Scale that makes the bird height 7% of the window width. Example: window width 1000 and
		// bird height 140 give (70 << 14) / 140 = 8192, a scale of 0.5.
		long scale = noteStart = (windowRight * 7 / 100 << 14) / birdHeight;
		// Scaled bird height in pixels; it also sets the note size and the notes' start x.
		int scaledHeight = (int) ((birdHeight << 14) * scale >> 14) >> 14;
		int bodyX = MathUtil2.anchor((int) ((birdWidth << 14) * scale >> 14) >> 14, 300, 1000, anchorX);
		int bodyY = MathUtil2.anchor(scaledHeight, 960, 1000, anchorY);
		GameState game = RENRIRIO_Android_Main.game;
		// Keeps the fps cap at 16 or lower for as long as the bird is drawn.
		if (16 < game.fpsCap) {
			game.fpsCap = 16;
		}
		game.animPlayer.setAnimation(assemblyAnim, 0);
		RENRIRIO_Android_Main.game.animPlayer.getBounds(assemblyAnim);
		RENRIRIO_Android_Main.game.animPlayer.getBounds(assemblyAnim);
		RENRIRIO_Android_Main.game.animPlayer.getBounds(assemblyAnim);
		int segmentHeight = (int) ((long) ((short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(assemblyAnim) << 14)
				* noteStart >> 14) >> 14;
		// The swing angle is 227 minus 1183 times the sine term over 16384. 5177 is the swing
		// phase reached at 1580 ms (1580 × 8192 / 2500 ≈ 5177), so baseAngle equals the angle at
		// the moment phase 1 begins, and the bird stops exactly where it was.
		int swayOffset = (int) (GameState.sin(5177) * 1183L >> 14);
		int baseAngle = 227 - swayOffset;
		// Pendulum length: the horizontal gap between x and the anchored body divided by the sine
		// of the rest angle, in fixed point. The swung bird therefore lands on the anchor.
		int radius = (int) (((long) (x - bodyX << 14) << 14) / GameState.sin(baseAngle)) >> 14;
		long radiusFx = radius << 14;
		int pivotY = bodyY - ((int) (GameState.sin(4323 - swayOffset) * radiusFx >> 14) >> 14);
		// The head hangs one pendulum length below the pivot before the swing rotation is applied.
		int headY = radius + pivotY;
		int flipped;
		// During the swing the bird is mirrored after 1250 ms, half of the 2500 ms sine period, so
		// it faces the other way on the return.
		if (time > 1250 && activeIndex == 0) {
			flipped = 1;
		} else {
			flipped = 0;
		}
		int angle;
		if (activeIndex == 0) {
			// Maps time onto the 8192-unit phase over a 2500 ms period; time 1250 gives phase
			// 4096.
			int phase = (int) ((time << 14) / 2500 * 8192L >> 14);
			angle = 227 - (int) (GameState.sin(phase) * 1183L >> 14);
		} else {
			angle = baseAngle;
		}
		// Entering phase 1 primes the note timers so a burst can roll on the very next check.
		if (activeIndex == 0 && time >= 1580) {
			activeIndex = 1;
			pickedIndex = -5000;
			noteScale = 0;
		}
		SpriteRenderer graphics = RENRIRIO_Android_Main.game.renderer;
		int xFx = x << 14;
		int pivotYFx = pivotY << 14;
		// Rotates about the pivot (x, pivotY), so everything drawn until the matching pop swings
		// as one pendulum.
		graphics.applyTransform(16384, 16384, xFx, pivotYFx, angle);
		int wobble;
		// In phase 0 the head also wobbles with a 200 ms period and amplitude factor 682, and
		// animation 1 is drawn at the head under the mirror flag.
		if (activeIndex == 0) {
			int phase = (time << 14) / 200;
			wobble = (int) (GameState.sin((int) (phase * 8192L >> 14)) * 682L >> 14);
			SpriteRenderer headGraphics = RENRIRIO_Android_Main.game.renderer;
			int headScale = noteStart;
			headGraphics.applyTransform(flipped != 0 ? -headScale : headScale, headScale, xFx, headY << 14, wobble);
			RENRIRIO_Android_Main.game.animPlayer.setAnimation(assemblyAnim, 1);
			RENRIRIO_Android_Main.game.animPlayer.drawSprite(assemblyAnim, x, headY, 3);
			RENRIRIO_Android_Main.game.renderer.popMatrix();
		} else {
			// Phase 1 uses a slower 500 ms wobble with the smaller factor 227 for the resting
			// head.
			int phase = (int) ((time << 14) / 500 * 8192L >> 14);
			wobble = (int) (GameState.sin(phase) * 227L >> 14);
		}
		int neckX;
		int neckY;
		// Phase 1 pops the swing transform and places the neck base with the two sine terms around
		// the pivot, because the neck segments are drawn without rotation.
		if (activeIndex == 1) {
			RENRIRIO_Android_Main.game.renderer.popMatrix();
			int negAngle = -angle;
			neckX = ((int) (GameState.sin(negAngle) * radiusFx >> 14) >> 14) + x;
			neckY = pivotY + ((int) (radiusFx * GameState.sin(negAngle + 4096) >> 14) >> 14);
		} else {
			neckX = x;
			neckY = headY;
		}
		GameState clipGame = RENRIRIO_Android_Main.game;
		// The scissor ends at the neck base, so the stacked segments only fill the space above the
		// head.
		clipGame.renderer.setScissor(0, 0, clipGame.screenWidth, neckY, 0);
		RENRIRIO_Android_Main.game.animPlayer.setAnimation(assemblyAnim, 0);
		RENRIRIO_Android_Main.game.animPlayer.getBounds(assemblyAnim);
		RENRIRIO_Android_Main.game.animPlayer.getBounds(assemblyAnim);
		RENRIRIO_Android_Main.game.animPlayer.getBounds(assemblyAnim);
		RENRIRIO_Android_Main.game.animPlayer.getBounds(assemblyAnim);
		// neck segments are stacked upwards until they leave the screen
		for (; neckY + segmentHeight > 0; neckY -= segmentHeight) {
			SpriteRenderer neckGraphics = RENRIRIO_Android_Main.game.renderer;
			int neckScale = noteStart;
			neckGraphics.applyTransform(neckScale, neckScale, neckX << 14, neckY << 14, 0);
			RENRIRIO_Android_Main.game.animPlayer.drawSprite(assemblyAnim, neckX, neckY, 3);
			RENRIRIO_Android_Main.game.renderer.popMatrix();
		}
		// The scissor must be released before the body and head, which extend below the neck base.
		RENRIRIO_Android_Main.game.renderer.disableScissor();
		// Phase 1 restores the swing transform that was popped for the neck, so body, head and
		// notes rotate again.
		if (activeIndex == 1) {
			RENRIRIO_Android_Main.game.renderer.applyTransform(16384, 16384, xFx, pivotYFx, angle);
		}
		SpriteRenderer bodyGraphics = RENRIRIO_Android_Main.game.renderer;
		int bodyScale = noteStart;
		int bodyScaleX = flipped != 0 ? -bodyScale : bodyScale;
		int headYFx = headY << 14;
		int bodyAngle;
		// In phase 0 the swing transform already turns the body. In phase 1 the body is turned
		// back by baseAngle on top of the restored swing.
		if (activeIndex == 0) {
			bodyAngle = 0;
		} else {
			bodyAngle = -baseAngle;
		}
		bodyGraphics.applyTransform(bodyScaleX, bodyScale, xFx, headYFx, bodyAngle);
		// Animations 2 and 3 are the swinging body and head, and 4 and 5 the resting ones, chosen
		// by activeIndex.
		RENRIRIO_Android_Main.game.animPlayer.setAnimation(assemblyAnim, activeIndex == 0 ? 2 : 4);
		RENRIRIO_Android_Main.game.animPlayer.getBounds(assemblyAnim);
		RENRIRIO_Android_Main.game.animPlayer.getBounds(assemblyAnim);
		RENRIRIO_Android_Main.game.animPlayer.getBounds(assemblyAnim);
		RENRIRIO_Android_Main.game.animPlayer.getBounds(assemblyAnim);
		RENRIRIO_Android_Main.game.animPlayer.drawSprite(assemblyAnim, x, headY, 3);
		RENRIRIO_Android_Main.game.renderer.popMatrix();
		SpriteRenderer headGraphics = RENRIRIO_Android_Main.game.renderer;
		int headScaleY = noteStart;
		int headScaleX;
		// Both head scales share the same magnitude; only x is negated when the bird is mirrored.
		if (flipped != 0) {
			headScaleX = -headScaleY;
		} else {
			headScaleX = headScaleY;
			headScaleY = headScaleX;
		}
		headGraphics.applyTransform(headScaleX, headScaleY, xFx, headYFx, wobble);
		RENRIRIO_Android_Main.game.animPlayer.setAnimation(assemblyAnim, activeIndex == 0 ? 3 : 5);
		RENRIRIO_Android_Main.game.animPlayer.drawSprite(assemblyAnim, x, headY, 3);
		RENRIRIO_Android_Main.game.renderer.popMatrix();
		// Beak and eyes exist only in phase 1. They are advanced by the clamped frameDelta, so
		// their speed follows real frame time.
		if (activeIndex == 1) {
			SpriteRenderer beakGraphics = RENRIRIO_Android_Main.game.renderer;
			int beakScale = noteStart;
			int tilt = -baseAngle;
			beakGraphics.applyTransform(beakScale, beakScale, xFx, headYFx, tilt);
			RENRIRIO_Android_Main.game.animPlayer.updateSprite(beakAnim, frameDelta);
			RENRIRIO_Android_Main.game.animPlayer.drawSprite(beakAnim, x, headY, 3);
			RENRIRIO_Android_Main.game.renderer.popMatrix();
			int eyesScale;
			RENRIRIO_Android_Main.game.renderer.applyTransform(eyesScale = noteStart, eyesScale, xFx, headYFx, tilt);
			RENRIRIO_Android_Main.game.animPlayer.updateSprite(eyesAnim, frameDelta);
			RENRIRIO_Android_Main.game.animPlayer.drawSprite(eyesAnim, x, headY, 3);
			RENRIRIO_Android_Main.game.renderer.popMatrix();
			// Notes are two thirds of the scaled bird height.
			int noteSize = scaledHeight * 2 / 3;
			int sinceNotes = time - pickedIndex;
			byte[] kinds = noteKinds;
			int[] offsets = noteOffsets;
			// A new burst is considered only after 5000 ms since the last one, and at most one
			// roll is made per 1000 ms (or at once when no roll has happened yet).
			if (sinceNotes > 5000) {
				int lastTrigger = noteScale;
				if (time - lastTrigger > 1000 || lastTrigger == 0) {
					// xorshift step seeded from the clocks
					long seed = ((long) (int) SystemClock.uptimeMillis() << 32)
							+ (int) (System.currentTimeMillis() / 1000L);
					long mixed = seed ^ seed >> 12;
					long mixed2 = mixed ^ mixed << 25;
					// One xorshift step (shifts 12, 25, 27) followed by a 64-bit multiply; the low
					// 31 bits of the product modulo 1000 give the roll. A roll below 700, about a
					// 70% chance, starts a burst.
					int roll = ((int) ((rngState = mixed2 ^ mixed2 >> 27) * 2685821657736338717L) & 0x7fffffff) % 1000;
					noteScale = time;
					if (roll < 700 || time == 0) {
						pickedIndex = time;
						// Each note's start offset steps further back by 1.5 × half the note size
						// plus a random spread below half the bird height. Example: note size 40
						// and bird height 60 give steps of 30 plus 0..29, so offsets like 0, −42,
						// −79.
						int spreadRange = scaledHeight * 50 / 100;
						int halfSize = noteSize / 2;
						rngState = ((long) (int) SystemClock.uptimeMillis() << 32) + (int) (System.currentTimeMillis() / 1000L);
						int offset = 0;
						for (int note = 0; note < 6; note++) {
							offsets[note] = offset;
							long state = rngState;
							long step1 = state ^ state >> 12;
							long step2 = step1 ^ step1 << 25;
							long step3 = step2 ^ step2 >> 27;
							rngState = step3;
							int spread = ((int) (step3 * 2685821657736338717L) & 0x7fffffff) % spreadRange;
							offset -= halfSize * 3 / 2 + spread;
							byte previousKind = kinds[note];
							long step4 = step3 >> 12 ^ step3;
							long step5 = step4 ^ step4 << 25;
							// A second xorshift step picks the note's image kind, 0 or 1.
							kinds[note] = (byte) (((int) ((rngState = step5 ^ step5 >> 27) * 2685821657736338717L) & 0x7fffffff) % 2);
						}
						// Switches the beak to its action animation at each burst start.
						RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(beakAnim, "action");
					}
				}
			}
			// Notes travel leftward starting one bird height left of x.
			int notesRight = x - scaledHeight;
			// Note images are loaded on first use and reloaded if the texture reports it is no
			// longer loaded.
			if (noteImage1 == null || !noteImage1.loaded) {
				if (noteImage1 == null)
					noteImage1 = new TiledBitmapTexture();
				noteImage1.load("/return_bonus_anim_note1.png");
			}
			if (noteImage2 == null || !noteImage2.loaded) {
				if (noteImage2 == null)
					noteImage2 = new TiledBitmapTexture();
				noteImage2.load("/return_bonus_anim_note2.png");
			}
			// Tilts the whole note stream around the head by 6553/16384 (about 0.4) of the rest
			// angle, in the opposite direction.
			RENRIRIO_Android_Main.game.renderer.applyTransform(16384, 16384, xFx, headYFx, -(int) (baseAngle * 6553L >> 14));
			for (int note = 0; note < 6; note++) {
				int noteTime = time - pickedIndex;
				int noteOffset = offsets[note];
				// Travel grows with time since the burst, scaled by window width over 5500, and
				// starts from the note's offset. Notes with larger negative offsets stay below
				// zero, and therefore hidden, for longer.
				int travel = MathUtil.scaleOffset(noteTime, windowRight, 5500, noteOffset);
				// A note is drawn only while its travel lies between 0 and eight note sizes;
				// outside that range it is skipped this frame.
				if (travel >= 0) {
					int maxTravel = noteSize * 8;
					if (travel <= maxTravel) {
						TiledBitmapTexture image;
						if (kinds[note] == 0) {
							image = noteImage1;
						} else {
							image = noteImage2;
						}
						int imageWidth = image.width;
						int imageHeight = image.height;
						// Note height keeps the image's aspect ratio at the chosen width.
						int noteHeight = noteSize * imageHeight / imageWidth;
						int waveAmplitude = noteSize / 3;
						int noteX = notesRight - travel;
						// Each note's vertical wave is shifted by 333 ms per index over a 2000 ms
						// period, so the six notes do not bob in step.
						int wavePhase = (int) ((note * 333 + noteTime << 14) / 2000 * 16384L >> 14);
						int waveY = ((int) ((long) (waveAmplitude << 14) * GameState.sin(wavePhase) >> 14) >> 14) + headY;
						int halfHeight = noteHeight / 2;
						int noteY = waveY - halfHeight;
						// Notes grow from nothing to full size over their travel; kind 0 is held
						// to 12822/16384, about 78%.
						int growth = (travel << 14) / maxTravel;
						if (kinds[note] == 0) {
							growth = (int) (growth * 12822L >> 14);
						}
						RENRIRIO_Android_Main.game.renderer.applyTransform(growth, growth, noteSize / 2 + noteX << 14,
								halfHeight + noteY << 14, 0);
						// Fade in over the first eighth of the travel and out over the last
						// eighth. Example: note size 40 gives max travel 320 and fade length 40;
						// travel 20 gives alpha 127, travel 300 gives 255 − 20 × 255 / 40 = 128.
						int fadeLength = maxTravel / 8;
						int alpha;
						if (travel < fadeLength) {
							alpha = travel * 255 / fadeLength;
						} else {
							int fadeStart = noteSize * 56 / 8;
							alpha = travel > fadeStart ? 255 - (travel - fadeStart) * 255 / fadeLength : 255;
						}
						SpriteRenderer noteGraphics = RENRIRIO_Android_Main.game.renderer;
						noteGraphics.alpha = alpha;
						int leftFx = noteX << 14;
						int topFx = noteY << 14;
						int rightFx = noteX + noteSize << 14;
						int bottomFx = noteY + noteHeight << 14;
						noteGraphics.drawSpriteRegion(image, leftFx, topFx, rightFx, topFx, leftFx, bottomFx, rightFx, bottomFx, 0, 0,
								imageWidth << 14, imageHeight << 14, 16777215);
						SpriteRenderer restoreGraphics = RENRIRIO_Android_Main.game.renderer;
						// Alpha is reset after each note because the renderer keeps it for every
						// later draw.
						restoreGraphics.alpha = 255;
						restoreGraphics.popMatrix();
					}
				}
			}
			// Pops the note-stream tilt. The final pop below then removes the swing transform in
			// either phase.
			RENRIRIO_Android_Main.game.renderer.popMatrix();
		}
		RENRIRIO_Android_Main.game.renderer.popMatrix();
	}

	/**
	 * Plays one of four jingles, always different from the previous one: a random step of 0..2
	 * plus 1 is added modulo 4. Example: pickStep 2 and step 1 give (2 + 1 + 1) % 4 = 0.
	 */
	public final void playRandomJingle() {
		long seed = ((long) (int) SystemClock.uptimeMillis() << 32) + (int) (System.currentTimeMillis() / 1000L);
		long mixed = seed ^ seed >> 12;
		long mixed2 = mixed ^ mixed << 25;
		int step = ((int) ((mixed2 ^ mixed2 >> 27) * 2685821657736338717L) & 0x7fffffff) % 3;
		int index = (pickStep + step + 1) % 4;
		pickStep = index;
		GameState game = RENRIRIO_Android_Main.game;
		switch (index) {
			case 0:
				game.effects.play(game.soundJingle1, 1);
				break;
			case 1:
				game.effects.play(game.soundJingle2, 1);
				break;
			case 2:
				game.effects.play(game.soundJingle3, 1);
				break;
			case 3:
				game.effects.play(game.soundJingle4, 1);
				break;
		}
	}

	/**
	 * Copies the twelve base values, shuffles them, then rebuilds the tier table, all under lock
	 * so drawWindow never sees a half-shuffled grid.
	 */
	public final void shuffleTileValues() {
		synchronized (lock) {
			for (int i = 0; i < 12; i++) {
				GameState game = RENRIRIO_Android_Main.game;
				game.tileValues[i] = game.baseTileValues[i];
			}
			// Reseeds from the uptime in the high 32 bits plus wall-clock seconds, so every entry
			// reshuffles differently.
			rngState = ((long) (int) SystemClock.uptimeMillis() << 32) + (int) (System.currentTimeMillis() / 1000L);
			// Fisher–Yates: for each index from 11 down to 1, swap with a random position in
			// 0..index, giving each ordering equal weight apart from modulo bias.
			for (int index = 11; index >= 1; index--) {
				long state = rngState;
				long step1 = state ^ state >> 12;
				long step2 = step1 ^ step1 << 25;
				int swapWith = (0x7fffffff & (int) ((rngState = step2 ^ step2 >> 27) * 2685821657736338717L)) % (index + 1);
				if (swapWith != index) {
					int[] values = RENRIRIO_Android_Main.game.tileValues;
					int held = values[index];
					values[index] = values[swapWith];
					values[swapWith] = held;
				}
			}
			// Clearing to -1 first leaves -1 in every tier that has no distinct value left.
			for (int tier = 0; tier < 6; tier++) {
				tierValues[tier] = -1;
			}
			// the six highest distinct values become the tiers, highest last
			int upperBound = Integer.MAX_VALUE;
			// Each pass takes the largest value below the previous tier's value. Example: with
			// values only 5, 10, 15 and 20, tiers 5..2 become 20, 15, 10, 5, and tiers 1 and 0
			// stay -1. Negative values can never become tiers because the search starts at -1.
			for (int tier = 5; tier >= 0; tier--) {
				int best = -1;
				for (int tile = 0; tile < 12; tile++) {
					int value = RENRIRIO_Android_Main.game.tileValues[tile];
					// Values equal to the current bound are skipped, so duplicates collapse into
					// one tier.
					if (value > best && value < upperBound) {
						best = value;
					}
				}
				tierValues[tier] = best;
				upperBound = best;
			}
		}
	}

	/**
	 * Gives every tile the animation named after its tier, tile_1 to tile_6. A tile whose value
	 * matches no tier keeps its old animation. Example: a value equal to tierValues[5] gets
	 * tile_6.
	 */
	public final void updateTileTexts() {
		StringBuffer buffer = new StringBuffer(1024);
		for (int tile = 0; tile < 12; tile++) {
			int value = RENRIRIO_Android_Main.game.tileValues[tile];
			// tiles must already exist here, which is why the only callers run after the lazy
			// creation in draw.
			for (int tier = 0; tier < 6; tier++) {
				if (value == tierValues[tier]) {
					buffer.setLength(0);
					buffer.append("tile_");
					buffer.append(tier + 1);
					// Stops at the first matching tier. Distinct tiers mean there is only one
					// match, unless two tiers share -1.
					RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(tiles[tile], buffer.toString());
					break;
				}
			}
		}
	}

	/**
	 * Starts one upgrade step: it picks a random tile not yet at the top value and stores the next
	 * tier value for it. When no such tile exists or the step budget is spent, the sequence ends
	 * with state 5.
	 */
	public final void pickNewTile() {
		int[] tiers = tierValues;
		int topValue = tiers[5];
		int tierIndex = 0;
		int candidates = 0;
		// Counts tiles below the top value; these are the only ones an upgrade can raise.
		for (int tile = 0; tile < 12; tile++) {
			if (RENRIRIO_Android_Main.game.tileValues[tile] != topValue) {
				candidates++;
			}
		}
		// All twelve at the top value means nothing is left to upgrade.
		if (candidates == 0) {
			upgradeState = 5;
			return;
		}
		// The step budget is consumed before the pick, so a budget of N allows N picks.
		if (--upgradesLeft < 0) {
			upgradeState = 5;
			return;
		}
		upgradeState = 1;
		// One xorshift step picks the r-th tile among those below the top value.
		long state = rngState;
		long step1 = state ^ state >> 12;
		long step2 = step1 ^ step1 << 25;
		int tile = ((int) ((rngState = step2 ^ step2 >> 27) * 2685821657736338717L) & 0x7fffffff) % candidates;
		// Moves the index past every top-value tile at or before it, giving the r-th non-top tile.
		// Example: with tiles 0 and 2 at the top value and r = 1, the index becomes 2 and then 3,
		// so tile 3 is chosen.
		for (int i = 0; i <= tile; i++) {
			if (RENRIRIO_Android_Main.game.tileValues[i] == topValue) {
				tile++;
			}
		}
		int newValue;
		// Finds the tile's tier and takes the tier above it. Because the chosen tile is below the
		// top value, the match cannot be the last tier.
		while (true) {
			if (tierIndex >= 6) {
				// A value matching no tier is raised to 110.
				newValue = 110;
				break;
			}
			if (RENRIRIO_Android_Main.game.tileValues[tile] == tiers[tierIndex]) {
				newValue = tiers[tierIndex + 1];
				break;
			}
			tierIndex++;
		}
		// Stored here and written in state 2 of updateTileAnimation, so a visible pause separates
		// the pick from the change.
		upgradeTile = tile;
		upgradeValue = newValue;
	}

	/**
	 * Advances the upgrade state machine by the game's frame delta. Every transition restarts
	 * upgradeTimer, so each state's limit counts from its own start. Nothing advances while an ad
	 * controller is active.
	 */
	public final void updateTileAnimation() {
		GameState game = RENRIRIO_Android_Main.game;
		// Returning early also stops upgradeTimer, so the animation resumes where it paused after
		// the ad.
		if (game.adManager.activeController != null) {
			return;
		}
		// Uses game.frameDelta rather than this screen's own clamped frameDelta.
		int timer = upgradeTimer + game.frameDelta;
		upgradeTimer = timer;
		int state = upgradeState;
		// State 0 waits 600 ms before the first pick.
		if (state == 0) {
			if (timer > 600) {
				pickNewTile();
				upgradeTimer = 0;
				return;
			}
		} else {
			FrameState[] tileAnims = tiles;
			int alpha = 255;
			// State 1 fades the chosen tile's highlight in over 100 ms (timer 50 gives alpha 127),
			// plays the upgrade sound after 500 ms and moves on.
			if (state == 1) {
				int fade;
				if (timer < 100) {
					fade = timer * 255 / 100;
				} else {
					fade = 255;
				}
				if (fade <= 255) {
					alpha = fade;
				}
				SpriteAnimator.setAlphaAt(tileAnims[upgradeTile], 1, alpha);
				SpriteAnimator.setAlphaAt(tileAnims[upgradeTile], 2, alpha);
				// Checks the field instead of the local copy, which holds the same value because
				// the field was just updated.
				if (upgradeTimer > 500) {
					GameState current = RENRIRIO_Android_Main.game;
					current.effects.play(current.soundTileUpgrade, 1);
					upgradeState = 2;
					upgradeTimer = 0;
					return;
				}
			} else if (state == 2) {
				if (timer > 500) {
					game.tileValues[upgradeTile] = upgradeValue;
					updateTileTexts();
					upgradeState = 3;
					upgradeTimer = 0;
					return;
				}
			} else if (state == 3) {
				// State 3 holds full alpha until 100 ms remain of its 500 ms, then fades to 0; the
				// result is clamped, since timer can overrun 500.
				int remaining = 500 - timer;
				int fade;
				if (remaining < 100) {
					fade = remaining * 255 / 100;
				} else {
					fade = 255;
				}
				if (fade <= 255) {
					alpha = fade;
				}
				if (alpha < 0) {
					alpha = 0;
				}
				SpriteAnimator.setAlphaAt(tileAnims[upgradeTile], 1, alpha);
				SpriteAnimator.setAlphaAt(tileAnims[upgradeTile], 2, alpha);
				// At the end of state 3 the highlight layers are set fully transparent, whatever
				// the last fade value was.
				if (upgradeTimer > 500) {
					SpriteAnimator.setAlphaAt(tileAnims[upgradeTile], 1, 0);
					SpriteAnimator.setAlphaAt(tileAnims[upgradeTile], 2, 0);
					upgradeState = 4;
					upgradeTimer = 0;
					return;
				}
			} else if (state == 4) {
				if (timer > 250) {
					pickNewTile();
					upgradeTimer = 0;
					return;
				}
			} else if (state == 5 && timer > 800) {
				upgrading = false;
			}
		}
	}

	/**
	 * Leaves through a 300 ms transition. Screen 25 goes back to the post-game screen from its start,
	 * 21 opens through the navigator, and anything else returns home.
	 */
	public final void onClaimPressed() {
		// The 300 ms transition is started before routing, so every exit, command or home, runs
		// it.
		RENRIRIO_Android_Main.game.startTransition(5, 300, 1);
		int target = nextScreenId;
		if (target == 25) {
			// 25 came from the post-game screen, which shows again from its start (command 41).
			RENRIRIO_Android_Main.game.commands.handleCommand(41);
			return;
		}
		if (target == 21) {
			RENRIRIO_Android_Main.game.commands.handleCommand(21);
			return;
		}
		// Clears the home screen's banner flag only when this screen had shown a banner.
		if (bannerShown) {
			RENRIRIO_Android_Main.game.homeScreen.bannerVisible = false;
		}
		GameState game = RENRIRIO_Android_Main.game;
		game.setCanvas(game.homeScreen);
	}

	/**
	 * Draws the landscape sum "Daily Reward + Friends bonus = Today's Total" as a timed reveal
	 * from animCursor. The labels pop in with an easeOut toward 1.2, and each figure counts up
	 * over 500 ms. Example: dailyDay 3 with a 375 ms step gives the label at 1125, daily coins
	 * 1625–2125, friends label 2125, friend coins 2625–3125 and total 3125–3625.
	 */
	public final void drawLandscapeRewards() {
		StringBuffer buffer = new StringBuffer(1024);
		int elapsed;
		// Elapsed time is read from the clock again instead of being taken from draw, which gives
		// the same reveal origin.
		if (idleTimer == 0) {
			elapsed = 0;
		} else {
			elapsed = (int) SystemClock.uptimeMillis() - idleTimer;
		}
		GameState game = RENRIRIO_Android_Main.game;
		// The reveal starts only after every reached day card has had its step.
		int introEnd = game.dailyDay * (pickNextNote == 0 ? 375 : 94);
		this.animCursor = introEnd;
		if (elapsed > introEnd) {
			int screenHeight = game.screenHeight;
			int screenWidth = game.screenWidth;
			// Long side over short side in 14-bit fixed point; the layouts switch at 22937, a
			// ratio of about 1.4.
			int aspect = screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight;
			int width = this.windowRight;
			int left = this.windowLeft;
			int columnX;
			int rowY;
			int rowGap;
			int smallGap;
			int textHeight;
			int textWidth;
			int lineHeight;
			if (aspect <= 22937) {
				textHeight = width * 54 / 1000;
				textWidth = width * 170 / 1000;
				columnX = MathUtil.scaleOffset(width, 145, 1000, left);
				rowY = MathUtil.scaleOffset(width, 133, 1000, this.windowTop);
				rowGap = width * 71 / 1000;
				smallGap = width * 18 / 1000;
				lineHeight = width * 4 / 1000;
			} else {
				textHeight = width * 50 / 969;
				textWidth = width * 163 / 969;
				columnX = MathUtil.scaleOffset(width, 133, 969, left);
				rowY = MathUtil.scaleOffset(width, 75, 969, this.windowTop);
				rowGap = width * 64 / 969;
				smallGap = width * 16 / 969;
				lineHeight = width * 4 / 969;
			}
			// The label scales in from the moment its step begins; 19660 is about 1.2 in fixed
			// point.
			int scale = easeOut(elapsed - introEnd, 500, 19660);
			SpriteRenderer graphics = RENRIRIO_Android_Main.game.renderer;
			int currentWidth = this.windowRight;
			// The pivot is the centre of a 70/306-wide, two-line block at the column, so the pop
			// grows around the label.
			int pivotXFx = currentWidth * 70 / 306 / 2 + columnX << 14;
			int scaledHalf = CommonUtil.scaleDiv(currentWidth, 22, 306, 2);
			graphics.applyTransform(scale, scale, pivotXFx, (currentWidth * 6 / 306 + scaledHalf) / 2 + rowY << 14, 0);
			// Every text colour change goes through findNearestColor before the matching
			// drawScaledText calls.
			RENRIRIO_Android_Main.game.font.findNearestColor(16050645, 10169137);
			GameState labelGame = RENRIRIO_Android_Main.game;
			int halfTextWidth = textWidth / 2;
			int textLeft = columnX - halfTextWidth;
			int halfTextHeight = textHeight / 2;
			// Texts are centred on columnX: each box starts half a text width to its left.
			labelGame.drawScaledText("Daily", textLeft, rowY - halfTextHeight, textWidth, textHeight, 1);
			int row2Y = rowY + rowGap;
			RENRIRIO_Android_Main.game.drawScaledText("Reward", textLeft, row2Y - halfTextHeight, textWidth, textHeight, 1);
			int halfLine = lineHeight / 2;
			int lineOffset = smallGap - halfLine + halfTextHeight;
			int lineY = row2Y + lineOffset;
			// The line texture is reloaded on demand, because the portrait and landscape paths
			// share it and either may run first.
			if (mathLine == null || !mathLine.loaded) {
				if (mathLine == null)
					mathLine = new TiledBitmapTexture();
				mathLine.load("/m2__daily__math_line.png");
			}
			TiledBitmapTexture line = mathLine;
			int lineSrcW = line.width;
			int lineSrcH = line.height;
			SpriteRenderer lineGraphics = RENRIRIO_Android_Main.game.renderer;
			int lineLeftFx = textLeft << 14;
			int lineTopFx = lineY << 14;
			int lineRightFx = columnX + halfTextWidth << 14;
			int lineBottomFx = lineY + lineHeight << 14;
			lineGraphics.drawSpriteRegion(line, lineLeftFx, lineTopFx, lineRightFx, lineTopFx, lineLeftFx, lineBottomFx, lineRightFx,
					lineBottomFx, 0, 0, lineSrcW << 14, lineSrcH << 14, 16777215);
			RENRIRIO_Android_Main.game.renderer.popMatrix();
			// The daily coins start 500 ms after their label.
			this.animCursor += 500;
			int resultGap = smallGap + lineHeight;
			int resultY = lineY + resultGap;
			RENRIRIO_Android_Main.game.font.findNearestColor(16050645, 4268064);
			int cursor = this.animCursor;
			int dailyCoins;
			// From cursor + 500 ms on, the full reward is shown; before that the 500 ms count-up
			// is used. Nothing is drawn before cursor or for a negative value.
			if (elapsed >= cursor + 500) {
				GameState rewardGame = RENRIRIO_Android_Main.game;
				dailyCoins = rewardGame.dailyRewards[rewardGame.dailyDay - 1];
			} else {
				GameState rewardGame = RENRIRIO_Android_Main.game;
				dailyCoins = MathUtil4.lerp(elapsed, cursor, rewardGame.dailyRewards[rewardGame.dailyDay - 1], 500);
			}
			if (dailyCoins >= 0 && elapsed >= cursor) {
				buffer.setLength(0);
				GameState.appendFormattedNumber(buffer, dailyCoins);
				RENRIRIO_Android_Main.game.strings.appendString(40, buffer);
				RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), textLeft, resultY, textWidth, textHeight, 1);
			}
			// The friends column starts 500 ms after the daily figure begins counting.
			this.animCursor += 500;
			GameState friendsGame = RENRIRIO_Android_Main.game;
			int friendsScreenHeight = friendsGame.screenHeight;
			int friendsScreenWidth = friendsGame.screenWidth;
			int friendsAspect = friendsScreenHeight > friendsScreenWidth ? (friendsScreenHeight << 14) / friendsScreenWidth
					: (friendsScreenWidth << 14) / friendsScreenHeight;
			int width2 = this.windowRight;
			int left2 = this.windowLeft;
			int column2X;
			int column2Y;
			int friendsWidth;
			if (friendsAspect <= 22937) {
				friendsWidth = width2 * 210 / 1000;
				column2X = MathUtil.scaleOffset(width2, 371, 1000, left2);
				column2Y = MathUtil.scaleOffset(width2, 133, 1000, this.windowTop);
			} else {
				friendsWidth = width2 * 210 / 1000;
				column2X = MathUtil.scaleOffset(width2, 352, 969, left2);
				column2Y = MathUtil.scaleOffset(width2, 75, 969, this.windowTop);
			}
			friendsGame.font.findNearestColor(16050645, 10169137);
			int scale2 = easeOut(elapsed - this.animCursor, 500, 19660);
			SpriteRenderer friendsGraphics = RENRIRIO_Android_Main.game.renderer;
			int width3 = this.windowRight;
			int pivot2XFx = width3 * 89 / 306 / 2 + column2X << 14;
			int scaledHalf2 = CommonUtil.scaleDiv(width3, 22, 306, 2);
			friendsGraphics.applyTransform(scale2, scale2, pivot2XFx, (width3 * 6 / 306 + scaledHalf2) / 2 + column2Y << 14, 0);
			GameState friendsLabelGame = RENRIRIO_Android_Main.game;
			int halfFriendsWidth = friendsWidth / 2;
			int friendsLeft = column2X - halfFriendsWidth;
			int friendsTop = column2Y - halfTextHeight;
			// The label is drawn with leading spaces, and only " Friends" is measured, so the
			// friend count can be placed to the left inside the same box.
			int friendsTextWidth = friendsLabelGame.drawScaledText("   Friends", friendsLeft, friendsTop, friendsWidth, textHeight, 1);
			int labelWidth = RENRIRIO_Android_Main.game.measureScaledText(friendsWidth, textHeight, " Friends");
			RENRIRIO_Android_Main.game.font.findNearestColor(16050645, 4268064);
			buffer.setLength(0);
			buffer.append(RENRIRIO_Android_Main.game.loyalFriends);
			// Alignment 2 places the count at the right of its box, ending just left of the
			// measured label.
			RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), friendsTextWidth / 2 + column2X - labelWidth - friendsWidth,
					friendsTop, friendsWidth, textHeight, 2);
			int bonusRowY = column2Y + rowGap;
			buffer.setLength(0);
			buffer.append("   ");
			buffer.append(RENRIRIO_Android_Main.game.friendBonus);
			RENRIRIO_Android_Main.game.strings.appendString(40, buffer);
			// The returned width is the drawn bonus text's width, used to put the tilted plus sign
			// at its left end.
			int bonusTextWidth = RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), friendsLeft, bonusRowY - halfTextHeight,
					friendsWidth, textHeight, 1);
			buffer.setLength(0);
			buffer.append("+");
			int plusHeight = this.windowRight * 90 / 1000;
			int bonusLeft = column2X - bonusTextWidth / 2;
			int plusX = RENRIRIO_Android_Main.game.measureScaledText(friendsWidth, plusHeight, "+") / 2 + bonusLeft;
			// Tilts the plus sign by 2048 angle units around its own centre; it is popped right
			// after.
			RENRIRIO_Android_Main.game.renderer.applyTransform(16384, 16384, plusX << 14, bonusRowY << 14, 2048);
			GameState plusGame = RENRIRIO_Android_Main.game;
			String plusText = buffer.toString();
			int halfPlusHeight = plusHeight / 2;
			plusGame.drawScaledText(plusText, plusX - halfFriendsWidth, bonusRowY - halfPlusHeight, friendsWidth, plusHeight, 1);
			RENRIRIO_Android_Main.game.renderer.popMatrix();
			int line2Y = bonusRowY + lineOffset;
			int totalRowBase = line2Y + halfLine;
			TiledBitmapTexture line2 = mathLine;
			int line2SrcW = line2.width;
			int line2SrcH = line2.height;
			SpriteRenderer line2Graphics = RENRIRIO_Android_Main.game.renderer;
			int line2LeftFx = column2X - halfTextWidth << 14;
			int line2TopFx = line2Y << 14;
			int line2RightFx = halfTextWidth + column2X << 14;
			int line2BottomFx = line2Y + lineHeight << 14;
			line2Graphics.drawSpriteRegion(line2, line2LeftFx, line2TopFx, line2RightFx, line2TopFx, line2LeftFx, line2BottomFx,
					line2RightFx, line2BottomFx, 0, 0, line2SrcW << 14, line2SrcH << 14, 16777215);
			RENRIRIO_Android_Main.game.renderer.popMatrix();
			// Friend coins count up from friendsStart, 500 ms after the friends label, over 500
			// ms.
			int cursor2 = this.animCursor;
			int friendsStart = cursor2 + 500;
			this.animCursor = friendsStart;
			int friendsResultY = line2Y + resultGap;
			int friendCoins;
			// Compares against cursor2 + 1000, which equals friendsStart + 500, the end of the
			// count-up.
			if (elapsed >= cursor2 + 1000) {
				GameState coinsGame = RENRIRIO_Android_Main.game;
				friendCoins = coinsGame.loyalFriends * coinsGame.friendBonus;
			} else {
				GameState coinsGame = RENRIRIO_Android_Main.game;
				friendCoins = MathUtil4.lerp(elapsed, friendsStart, coinsGame.loyalFriends * coinsGame.friendBonus, 500);
			}
			if (friendCoins >= 0 && elapsed >= friendsStart) {
				buffer.setLength(0);
				GameState.appendFormattedNumber(buffer, friendCoins);
				RENRIRIO_Android_Main.game.strings.appendString(40, buffer);
				RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), friendsLeft, friendsResultY, friendsWidth, textHeight, 1);
			}
			// The plus between the two results sits halfway between the columns.
			int midX = (columnX + column2X) / 2;
			RENRIRIO_Android_Main.game.drawScaledText("+", midX - halfFriendsWidth, friendsResultY - (plusHeight - textHeight) / 2,
					friendsWidth, plusHeight, 1);
			// The total starts 500 ms after the friend coins start counting.
			this.animCursor += 500;
			int equalsY = totalRowBase - halfPlusHeight;
			GameState equalsGame = RENRIRIO_Android_Main.game;
			int equalsScreenHeight = equalsGame.screenHeight;
			int equalsScreenWidth = equalsGame.screenWidth;
			int equalsAspect = equalsScreenHeight > equalsScreenWidth ? (equalsScreenHeight << 14) / equalsScreenWidth
					: (equalsScreenWidth << 14) / equalsScreenHeight;
			int left3 = this.windowLeft;
			int width4 = this.windowRight;
			equalsGame.drawScaledText("=", (equalsAspect <= 22937 ? width4 * 515 / 1000 : width4 * 520 / 1000) + left3
					- halfFriendsWidth, equalsY, friendsWidth, plusHeight, 1);
			GameState totalGame = RENRIRIO_Android_Main.game;
			// Total is today's reward plus loyal friends × bonus per friend. Example: 200 coins, 3
			// friends and 50 per friend give 350.
			int daily = totalGame.dailyRewards[totalGame.dailyDay - 1];
			int total = totalGame.loyalFriends * totalGame.friendBonus + daily;
			int cursor3 = this.animCursor;
			// The total counts up over its own 500 ms and is drawn only from cursor3 on and while
			// non-negative.
			if (elapsed < cursor3 + 500) {
				total = MathUtil4.lerp(elapsed, cursor3, total, 500);
			}
			if (total >= 0 && elapsed >= cursor3) {
				int totalScreenHeight = totalGame.screenHeight;
				int totalScreenWidth = totalGame.screenWidth;
				int totalAspect = totalScreenHeight > totalScreenWidth ? (totalScreenHeight << 14) / totalScreenWidth
						: (totalScreenWidth << 14) / totalScreenHeight;
				int width5 = this.windowRight;
				int left5 = this.windowLeft;
				int totalX;
				int totalLabelY;
				int totalLabelHeight;
				int totalLabelWidth;
				if (totalAspect <= 22937) {
					totalLabelHeight = width5 * 64 / 1000;
					totalLabelWidth = width5 * 300 / 1000;
					totalX = MathUtil.scaleOffset(width5, 726, 1000, left5);
					totalLabelY = MathUtil.scaleOffset(width5, 145, 1000, this.windowTop);
				} else {
					totalLabelHeight = width5 * 50 / 969;
					totalLabelWidth = width5 * 300 / 969;
					totalX = MathUtil.scaleOffset(width5, 721, 969, left5);
					totalLabelY = MathUtil.scaleOffset(width5, 93, 969, this.windowTop);
				}
				totalGame.font.findNearestColor(16050645, 10169137);
				RENRIRIO_Android_Main.game.drawScaledText("Today's Total", totalX - totalLabelWidth / 2,
						totalLabelY - totalLabelHeight / 2, totalLabelWidth, totalLabelHeight, 1);
				// The coin and digit images are needed only once the total shows, so they load on
				// demand here.
				if (largeCoin == null || !largeCoin.loaded) {
					if (largeCoin == null)
						largeCoin = new TiledBitmapTexture();
					largeCoin.load("/m2__daily__large_coin.png");
				}
				if (largeNumbers == null || !largeNumbers.loaded) {
					if (largeNumbers == null)
						largeNumbers = new TiledBitmapTexture();
					largeNumbers.load("/m2__daily__large_numbers.png");
				}
				TiledBitmapTexture digits = largeNumbers;
				// The digit image is a strip of 11 equal cells: cells 0–9 are digits and cell 10
				// is the group separator.
				int digitSrcW = digits.width / 11;
				int digitSrcH = digits.height;
				if (RENRIRIO_Android_Main.game.dailyDay >= 5) {
					easeOut(elapsed % 666, 666, 16875);
				}
				GameState coinGame = RENRIRIO_Android_Main.game;
				int coinScreenHeight = coinGame.screenHeight;
				int coinScreenWidth = coinGame.screenWidth;
				int coinAspect = coinScreenHeight > coinScreenWidth ? (coinScreenHeight << 14) / coinScreenWidth
						: (coinScreenWidth << 14) / coinScreenHeight;
				int width6 = this.windowRight;
				int top6 = this.windowTop;
				int coinY;
				int halfCoin;
				int coinSize;
				// The coin size depends on the layout class chosen by the 1.4 aspect threshold,
				// like the other positions here.
				if (coinAspect <= 22937) {
					coinSize = width6 * 88 / 1000;
					coinY = MathUtil.scaleOffset(width6, 268, 1000, top6);
					halfCoin = coinSize / 2;
				} else {
					coinSize = width6 * 78 / 1000;
					coinY = MathUtil.scaleOffset(width6, 185, 969, top6);
					halfCoin = coinSize / 2;
				}
				int coinTop = coinY - halfCoin;
				// Digit width keeps the strip cell's aspect at the coin's height.
				int digitWidth = coinSize * digitSrcW / digitSrcH;
				int separatorWidth = digitWidth / 3;
				// Counts one symbol per digit plus one for the coin: 12345 gives 6.
				int remaining = total;
				int symbolCount = 2;
				while (remaining > 9) {
					remaining /= 10;
					symbolCount++;
				}
				// One separator per full group of three digits above the lowest group: 1000 and up
				// gets one, 1000000 and up gets two.
				int separators;
				if (total >= 1000000) {
					separators = 2;
				} else if (total >= 1000) {
					separators = 1;
				} else {
					separators = 0;
				}
				int totalSymbols = symbolCount + separators;
				// From day 5 on, a second pass redraws coin and digits with a pulsing alpha and
				// premultiplied blending as a glow.
				int passes = RENRIRIO_Android_Main.game.dailyDay >= 5 ? 2 : 1;
				for (int pass = 0; pass < passes; pass++) {
					int digit = total % 10;
					// Everything is drawn right to left from coinX, which puts the right end so
					// that the whole row of symbols and separators is centred on totalX.
					int coinX = (totalSymbols * digitWidth - separators * separatorWidth) / 2 + totalX - digitWidth;
					int alpha;
					// 4177920 is 255 << 14, so the eased factor becomes an alpha between the
					// ease's bounds scaled to 0..255.
					if (pass == 1) {
						alpha = (int) (easeOut((elapsed + 333) % 666, 666, 8192) * 4177920L >> 14) >> 14;
						RENRIRIO_Android_Main.game.renderer.premultiplied = true;
					} else {
						alpha = 255;
					}
					SpriteRenderer coinGraphics = RENRIRIO_Android_Main.game.renderer;
					coinGraphics.alpha = alpha;
					TiledBitmapTexture coin = largeCoin;
					int coinLeftFx = coinX << 14;
					int topFx = coinTop << 14;
					int coinRightFx = coinX + coinSize << 14;
					int coinSrcWFx = coin.width << 14;
					int coinSrcHFx = coin.height << 14;
					int bottomFx = coinTop + coinSize << 14;
					coinGraphics.drawSpriteRegion(coin, coinLeftFx, topFx, coinRightFx, topFx, coinLeftFx, bottomFx, coinRightFx, bottomFx,
							0, 0, coinSrcWFx, coinSrcHFx, 16777215);
					// The lowest digit sits directly left of the coin.
					int digitX = coinX - digitWidth;
					SpriteRenderer digitGraphics = RENRIRIO_Android_Main.game.renderer;
					TiledBitmapTexture numbers = largeNumbers;
					int digitLeftFx = digitX << 14;
					int digitRightFx = digitX + digitWidth << 14;
					int digitSrcWFx = digitSrcW << 14;
					int digitSrcHFx = digitSrcH << 14;
					digitGraphics.drawSpriteRegion(numbers, digitLeftFx, topFx, digitRightFx, topFx, digitLeftFx, bottomFx, digitRightFx,
							bottomFx, digit * digitSrcW << 14, 0, digitSrcWFx, digitSrcHFx, 16777215);
					// The loop draws the remaining digits leftwards, putting a separator before
					// every third digit. Example: 12345 draws 5, 4, 3, a separator, then 2 and 1,
					// reading 12,345.
					int cursorX = digitX - digitWidth;
					int rest = total;
					int position = 1;
					while (rest > 9) {
						// The separator is shifted right by one separator width, and the cursor
						// then moves only digitWidth − separatorWidth further left, so separators
						// take less room than digits.
						if (position % 3 == 0) {
							int commaX = cursorX + separatorWidth;
							SpriteRenderer commaGraphics = RENRIRIO_Android_Main.game.renderer;
							TiledBitmapTexture commaNumbers = largeNumbers;
							int commaLeftFx = commaX << 14;
							int commaRightFx = commaX + digitWidth << 14;
							commaGraphics.drawSpriteRegion(commaNumbers, commaLeftFx, topFx, commaRightFx, topFx, commaLeftFx, bottomFx,
									commaRightFx, bottomFx, digitSrcW * 10 << 14, 0, digitSrcWFx, digitSrcHFx, 16777215);
							// The next digit after a separator starts one digit width left of the
							// separator's left edge.
							cursorX = commaX - (digitWidth - separatorWidth);
						}
						rest /= 10;
						int nextDigit = rest % 10;
						SpriteRenderer nextGraphics = RENRIRIO_Android_Main.game.renderer;
						TiledBitmapTexture nextNumbers = largeNumbers;
						int nextLeftFx = cursorX << 14;
						int nextRightFx = cursorX + digitWidth << 14;
						nextGraphics.drawSpriteRegion(nextNumbers, nextLeftFx, topFx, nextRightFx, topFx, nextLeftFx, bottomFx, nextRightFx,
								bottomFx, nextDigit * digitSrcW << 14, 0, digitSrcWFx, digitSrcHFx, 16777215);
						cursorX -= digitWidth;
						position++;
					}
					// Alpha and blending are reset after each pass so later draws are not
					// affected.
					SpriteRenderer restoreGraphics = RENRIRIO_Android_Main.game.renderer;
					restoreGraphics.alpha = 255;
					restoreGraphics.premultiplied = false;
				}
			}
		}
	}

	/**
	 * Portrait version of the reward sum. It uses three columns at 17, 109 and 220 of every 306
	 * window-width units, with the same reveal timings as the landscape version, and puts the coin
	 * total centred on the screen below the columns.
	 */
	public final void drawPortraitRewards() {
		StringBuffer buffer = new StringBuffer(1024);
		int elapsed;
		if (idleTimer == 0) {
			elapsed = 0;
		} else {
			elapsed = (int) SystemClock.uptimeMillis() - idleTimer;
		}
		int left = this.windowLeft;
		int width = this.windowRight;
		// Every portrait position and size is a fraction of the window width in 306ths, so the
		// layout scales as one piece.
		int column1X = MathUtil.scaleOffset(width, 17, 306, left);
		int rowY = MathUtil.scaleOffset(width, 23, 306, this.windowTop);
		// The reveal waits until every reached day card has had its step.
		int introEnd = RENRIRIO_Android_Main.game.dailyDay * (pickNextNote == 0 ? 375 : 94);
		this.animCursor = introEnd;
		// Nothing of the sum is drawn before the day cards finish.
		if (elapsed > introEnd) {
			int scale = easeOut(elapsed - introEnd, 500, 19660);
			SpriteRenderer graphics = RENRIRIO_Android_Main.game.renderer;
			int width1 = this.windowRight;
			int pivotXFx = width1 * 70 / 306 / 2 + column1X << 14;
			int scaledHalf = CommonUtil.scaleDiv(width1, 22, 306, 2);
			graphics.applyTransform(scale, scale, pivotXFx, (width1 * 6 / 306 + scaledHalf) / 2 + rowY << 14, 0);
			RENRIRIO_Android_Main.game.font.findNearestColor(16050645, 10169137);
			GameState labelGame = RENRIRIO_Android_Main.game;
			int width2 = this.windowRight;
			// Rows are 22/306 of the width high with a 6/306 gap, so "Reward" sits one row below
			// "Daily".
			labelGame.drawScaledText("Daily", column1X, rowY, width2 * 70 / 306, width2 * 22 / 306, 1);
			int width3 = this.windowRight;
			int textHeight = width3 * 22 / 306;
			int row2Y = rowY + (width3 * 6 / 306 + textHeight);
			RENRIRIO_Android_Main.game.drawScaledText("Reward", column1X, row2Y, width3 * 70 / 306, textHeight, 1);
			int width4 = this.windowRight;
			int textHeight2 = width4 * 22 / 306;
			int lineY = width4 * 6 / 306 + textHeight2 + row2Y;
			if (mathLine == null || !mathLine.loaded) {
				if (mathLine == null)
					mathLine = new TiledBitmapTexture();
				mathLine.load("/m2__daily__math_line.png");
			}
			TiledBitmapTexture line = mathLine;
			int lineSrcW = line.width;
			int lineSrcH = line.height;
			SpriteRenderer lineGraphics = RENRIRIO_Android_Main.game.renderer;
			int lineLeftFx = column1X << 14;
			int lineTopFx = lineY << 14;
			int lineRightFx = MathUtil.scaleOffset(this.windowRight, 70, 306, column1X) << 14;
			int lineBottomFx = lineY + lineSrcH << 14;
			lineGraphics.drawSpriteRegion(line, lineLeftFx, lineTopFx, lineRightFx, lineTopFx, lineLeftFx, lineBottomFx, lineRightFx,
					lineBottomFx, 0, 0, lineSrcW << 14, lineSrcH << 14, 16777215);
			// The vertical centre of this first line is reused to align the other two lines and
			// the equals sign.
			int lineCenterY = lineSrcH / 2 + lineY;
			RENRIRIO_Android_Main.game.renderer.popMatrix();
			int width5 = this.windowRight;
			int column1CenterX = width5 * 70 / 306 / 2 + column1X;
			// The daily coins start 500 ms after their label.
			this.animCursor += 500;
			int resultY = width5 * 6 / 306 + lineSrcH + lineY;
			RENRIRIO_Android_Main.game.font.findNearestColor(16050645, 4268064);
			int cursor = this.animCursor;
			int dailyCoins;
			// The full reward is shown from cursor + 500 ms on; before that the count-up is used.
			if (elapsed >= cursor + 500) {
				GameState rewardGame = RENRIRIO_Android_Main.game;
				dailyCoins = rewardGame.dailyRewards[rewardGame.dailyDay - 1];
			} else {
				GameState rewardGame = RENRIRIO_Android_Main.game;
				dailyCoins = MathUtil4.lerp(elapsed, cursor, rewardGame.dailyRewards[rewardGame.dailyDay - 1], 500);
			}
			if (dailyCoins >= 0 && elapsed >= cursor) {
				buffer.setLength(0);
				GameState.appendFormattedNumber(buffer, dailyCoins);
				RENRIRIO_Android_Main.game.strings.appendString(40, buffer);
				GameState textGame = RENRIRIO_Android_Main.game;
				String text = buffer.toString();
				int textWidth = this.windowRight;
				textGame.drawScaledText(text, column1X, resultY, textWidth * 70 / 306, textWidth * 22 / 306, 1);
			}
			this.animCursor += 500;
			int left2 = this.windowLeft;
			int width6 = this.windowRight;
			// The friends column starts at 109/306 of the width.
			int column2X = MathUtil.scaleOffset(width6, 109, 306, left2);
			int column2Y = MathUtil.scaleOffset(width6, 23, 306, this.windowTop);
			RENRIRIO_Android_Main.game.font.findNearestColor(16050645, 10169137);
			int scale2 = easeOut(elapsed - this.animCursor, 500, 19660);
			SpriteRenderer friendsGraphics = RENRIRIO_Android_Main.game.renderer;
			int width7 = this.windowRight;
			int pivot2XFx = width7 * 89 / 306 / 2 + column2X << 14;
			int scaledHalf2 = CommonUtil.scaleDiv(width7, 22, 306, 2);
			friendsGraphics.applyTransform(scale2, scale2, pivot2XFx, (width7 * 6 / 306 + scaledHalf2) / 2 + column2Y << 14, 0);
			int width8 = this.windowRight;
			int column2CenterX = width8 * 70 / 306 / 2 + column2X;
			int friendsTextWidth = RENRIRIO_Android_Main.game.drawScaledText("Friends", column2X, column2Y, width8 * 89 / 306,
					width8 * 22 / 306, 1);
			RENRIRIO_Android_Main.game.font.findNearestColor(16050645, 4268064);
			buffer.setLength(0);
			buffer.append(RENRIRIO_Android_Main.game.loyalFriends);
			GameState countGame = RENRIRIO_Android_Main.game;
			String countText = buffer.toString();
			int width9 = this.windowRight;
			int friendsWidth = width9 * 89 / 306;
			// The count is placed right-aligned just before the centred "Friends" label, with a
			// gap of a third of the text height.
			int friendsRight = friendsWidth / 2 + column2X - friendsTextWidth / 2;
			int countHeight = width9 * 22 / 306;
			// Alignment 2 places the count at the right of its box.
			countGame.drawScaledText(countText, friendsRight - countHeight / 3 - friendsWidth, column2Y, friendsWidth, countHeight, 2);
			int screenWidth = RENRIRIO_Android_Main.game.screenWidth;
			int width10 = this.windowRight;
			int bonusTextHeight = width10 * 22 / 306;
			int bonusRowY = width10 * 6 / 306 + bonusTextHeight + column2Y;
			buffer.setLength(0);
			buffer.append("   ");
			buffer.append(RENRIRIO_Android_Main.game.friendBonus);
			RENRIRIO_Android_Main.game.strings.appendString(40, buffer);
			GameState bonusGame = RENRIRIO_Android_Main.game;
			String bonusText = buffer.toString();
			int halfScreen = screenWidth / 2;
			// Measured across the full screen width so the bonus text is never squeezed, centred
			// on the column.
			int bonusTextWidth = bonusGame.drawScaledText(bonusText, column2CenterX - halfScreen, bonusRowY, screenWidth,
					this.windowRight * 22 / 306, 1);
			buffer.setLength(0);
			buffer.append("+");
			// The plus height is derived from the window width and clamped by
			// MathUtil4.scaleClamp.
			int plusHeight = MathUtil4.scaleClamp(this.windowRight, 22, 306, 15, 10);
			int bonusLeft = column2CenterX - bonusTextWidth / 2;
			int plusX = RENRIRIO_Android_Main.game.measureScaledText(screenWidth, plusHeight, "+") / 2 + bonusLeft;
			RENRIRIO_Android_Main.game.renderer.applyTransform(16384, 16384, plusX << 14,
					this.windowRight * 22 / 306 / 2 + bonusRowY << 14, 2048);
			RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), plusX - halfScreen,
					(this.windowRight * 22 / 306 - plusHeight) / 2 + bonusRowY, screenWidth, plusHeight, 1);
			RENRIRIO_Android_Main.game.renderer.popMatrix();
			TiledBitmapTexture line2 = mathLine;
			int line2SrcW = line2.width;
			int line2SrcH = line2.height;
			// Aligned to the first column's line by its centre, so lines of different texture
			// height still match.
			int line2Y = lineCenterY - line2SrcH / 2;
			SpriteRenderer line2Graphics = RENRIRIO_Android_Main.game.renderer;
			int line2LeftFx = column2X << 14;
			int line2TopFx = line2Y << 14;
			int line2RightFx = MathUtil.scaleOffset(this.windowRight, 70, 306, column2X) << 14;
			int line2BottomFx = line2Y + line2SrcH << 14;
			line2Graphics.drawSpriteRegion(line2, line2LeftFx, line2TopFx, line2RightFx, line2TopFx, line2LeftFx, line2BottomFx,
					line2RightFx, line2BottomFx, 0, 0, line2SrcW << 14, line2SrcH << 14, 16777215);
			RENRIRIO_Android_Main.game.renderer.popMatrix();
			int width11 = this.windowRight;
			int column2MidX = width11 * 70 / 306 / 2 + column2X;
			// Friend coins start 500 ms after the friends label and finish 500 ms later.
			int cursor2 = this.animCursor;
			int friendsStart = cursor2 + 500;
			this.animCursor = friendsStart;
			int friendsResultY = width11 * 6 / 306 + line2SrcH + line2Y;
			int friendCoins;
			if (elapsed >= cursor2 + 1000) {
				GameState coinsGame = RENRIRIO_Android_Main.game;
				friendCoins = coinsGame.loyalFriends * coinsGame.friendBonus;
			} else {
				GameState coinsGame = RENRIRIO_Android_Main.game;
				friendCoins = MathUtil4.lerp(elapsed, friendsStart, coinsGame.loyalFriends * coinsGame.friendBonus, 500);
			}
			if (friendCoins >= 0 && elapsed >= friendsStart) {
				buffer.setLength(0);
				GameState.appendFormattedNumber(buffer, friendCoins);
				RENRIRIO_Android_Main.game.strings.appendString(40, buffer);
				GameState textGame = RENRIRIO_Android_Main.game;
				String text = buffer.toString();
				int textWidth = this.windowRight;
				textGame.drawScaledText(text, column2X, friendsResultY, textWidth * 70 / 306, textWidth * 22 / 306, 1);
			}
			// The plus between the two results is centred between the first two column centres.
			int plusCenterX = (column1CenterX + column2CenterX) / 2;
			GameState plusGame = RENRIRIO_Android_Main.game;
			int width12 = this.windowRight;
			int plusWidth = width12 * 70 / 306;
			plusGame.drawScaledText("+", plusCenterX - plusWidth / 2, friendsResultY - (plusHeight - width12 * 22 / 306) / 2,
					plusWidth, plusHeight, 1);
			// The total column starts 500 ms after the friend coins begin.
			int cursor3 = this.animCursor += 500;
			int left3 = this.windowLeft;
			int width13 = this.windowRight;
			int column3X = MathUtil.scaleOffset(width13, 220, 306, left3);
			int column3Y = MathUtil.scaleOffset(width13, 23, 306, this.windowTop);
			int scale3 = easeOut(elapsed - cursor3, 500, 19660);
			SpriteRenderer totalGraphics = RENRIRIO_Android_Main.game.renderer;
			int width14 = this.windowRight;
			int pivot3XFx = width14 * 70 / 306 / 2 + column3X << 14;
			int scaledHalf3 = CommonUtil.scaleDiv(width14, 22, 306, 2);
			totalGraphics.applyTransform(scale3, scale3, pivot3XFx, (width14 * 6 / 306 + scaledHalf3) / 2 + column3Y << 14, 0);
			RENRIRIO_Android_Main.game.font.findNearestColor(16050645, 10169137);
			GameState totalLabelGame = RENRIRIO_Android_Main.game;
			int width15 = this.windowRight;
			totalLabelGame.drawScaledText("Today's", column3X, column3Y, width15 * 70 / 306, width15 * 22 / 306, 1);
			int width16 = this.windowRight;
			int totalTextHeight = width16 * 22 / 306;
			int totalRow2Y = width16 * 6 / 306 + totalTextHeight + column3Y;
			RENRIRIO_Android_Main.game.drawScaledText("Total", column3X, totalRow2Y, width16 * 70 / 306, totalTextHeight, 1);
			if (mathLine == null || !mathLine.loaded) {
				if (mathLine == null)
					mathLine = new TiledBitmapTexture();
				mathLine.load("/m2__daily__math_line.png");
			}
			TiledBitmapTexture line3 = mathLine;
			int line3SrcW = line3.width;
			int line3SrcH = line3.height;
			// The third line is also centred on the first line.
			int line3Y = lineCenterY - line3SrcH / 2;
			SpriteRenderer line3Graphics = RENRIRIO_Android_Main.game.renderer;
			int line3LeftFx = column3X << 14;
			int line3TopFx = line3Y << 14;
			int line3RightFx = MathUtil.scaleOffset(this.windowRight, 70, 306, column3X) << 14;
			int line3BottomFx = line3Y + line3SrcH << 14;
			line3Graphics.drawSpriteRegion(line3, line3LeftFx, line3TopFx, line3RightFx, line3TopFx, line3LeftFx, line3BottomFx,
					line3RightFx, line3BottomFx, 0, 0, line3SrcW << 14, line3SrcH << 14, 16777215);
			RENRIRIO_Android_Main.game.renderer.popMatrix();
			int width17 = this.windowRight;
			int column3CenterX = width17 * 70 / 306 / 2 + column3X;
			this.animCursor += 500;
			int totalY = width17 * 6 / 306 + line3SrcH + line3Y;
			RENRIRIO_Android_Main.game.font.findNearestColor(16050645, 4268064);
			GameState totalGame = RENRIRIO_Android_Main.game;
			int daily = totalGame.dailyRewards[totalGame.dailyDay - 1];
			// Total is today's reward plus loyal friends × bonus per friend, counted up over 500
			// ms.
			int total = totalGame.loyalFriends * totalGame.friendBonus + daily;
			int cursor4 = this.animCursor;
			if (elapsed < cursor4 + 500) {
				total = MathUtil4.lerp(elapsed, cursor4, total, 500);
			}
			if (total >= 0 && elapsed >= cursor4) {
				buffer.setLength(0);
				GameState.appendFormattedNumber(buffer, total);
				RENRIRIO_Android_Main.game.strings.appendString(40, buffer);
				GameState textGame = RENRIRIO_Android_Main.game;
				String text = buffer.toString();
				int textWidth = this.windowRight;
				textGame.drawScaledText(text, column3X, totalY, textWidth * 70 / 306, textWidth * 22 / 306, 1);
			}
			// The equals sign sits between the friends column and the total column, centred on the
			// shared line.
			int equalsCenterX = (column2MidX + column3CenterX) / 2;
			int equalsY = lineCenterY - plusHeight / 2;
			GameState equalsGame = RENRIRIO_Android_Main.game;
			int equalsWidth = this.windowRight * 89 / 306;
			equalsGame.drawScaledText("=", equalsCenterX - equalsWidth / 2, equalsY, equalsWidth, plusHeight, 1);
			// The big coin total appears 500 ms after the small total starts counting.
			if (total >= 0 && elapsed >= this.animCursor) {
				if (largeCoin == null || !largeCoin.loaded) {
					if (largeCoin == null)
						largeCoin = new TiledBitmapTexture();
					largeCoin.load("/m2__daily__large_coin.png");
				}
				if (largeNumbers == null || !largeNumbers.loaded) {
					if (largeNumbers == null)
						largeNumbers = new TiledBitmapTexture();
					largeNumbers.load("/m2__daily__large_numbers.png");
				}
				TiledBitmapTexture digits = largeNumbers;
				int digitSrcW = digits.width / 11;
				int digitSrcH = digits.height;
				// From day 5 on the coin row pulses in size with a 666 ms period, up to about 1.03
				// (16875/16384).
				int pulse = RENRIRIO_Android_Main.game.dailyDay >= 5 ? easeOut(elapsed % 666, 666, 16875) : 16384;
				// The coin is 48/306 of the window width times the pulse scale.
				int coinSize = (int) ((long) (this.windowRight * 48 / 306 << 14) * pulse >> 14) >> 14;
				int digitWidth = coinSize * digitSrcW / digitSrcH;
				int separatorWidth = digitWidth / 3;
				int remaining = total;
				int symbolCount = 2;
				while (remaining > 9) {
					remaining /= 10;
					symbolCount++;
				}
				int separators;
				if (total >= 1000000) {
					separators = 2;
				} else if (total >= 1000) {
					separators = 1;
				} else {
					separators = 0;
				}
				int totalSymbols = symbolCount + separators;
				int passes = RENRIRIO_Android_Main.game.dailyDay >= 5 ? 2 : 1;
				for (int pass = 0; pass < passes; pass++) {
					int digit = total % 10;
					GameState coinGame = RENRIRIO_Android_Main.game;
					int centerX = coinGame.screenWidth / 2;
					// The coin row is placed so the whole set of symbols is centred on the screen
					// width, not the window.
					int coinX = (totalSymbols * digitWidth - separators * separatorWidth) / 2 + centerX - digitWidth;
					int top = this.windowTop;
					int coinTop = MathUtil.scaleOffset(this.windowRight, 125, 306, top);
					int alpha;
					if (pass == 1) {
						alpha = (int) (easeOut((elapsed + 333) % 666, 666, 8192) * 4177920L >> 14) >> 14;
						coinGame = RENRIRIO_Android_Main.game;
						coinGame.renderer.premultiplied = true;
					} else {
						alpha = 255;
					}
					SpriteRenderer coinGraphics = coinGame.renderer;
					coinGraphics.alpha = alpha;
					TiledBitmapTexture coin = largeCoin;
					int coinLeftFx = coinX << 14;
					int topFx = coinTop << 14;
					int coinRightFx = coinX + coinSize << 14;
					int coinSrcWFx = coin.width << 14;
					int coinSrcHFx = coin.height << 14;
					int bottomFx = coinTop + coinSize << 14;
					coinGraphics.drawSpriteRegion(coin, coinLeftFx, topFx, coinRightFx, topFx, coinLeftFx, bottomFx, coinRightFx, bottomFx,
							0, 0, coinSrcWFx, coinSrcHFx, 16777215);
					int digitX = coinX - digitWidth;
					SpriteRenderer digitGraphics = RENRIRIO_Android_Main.game.renderer;
					TiledBitmapTexture numbers = largeNumbers;
					int digitLeftFx = digitX << 14;
					int digitRightFx = digitX + digitWidth << 14;
					int digitSrcWFx = digitSrcW << 14;
					int digitSrcHFx = digitSrcH << 14;
					digitGraphics.drawSpriteRegion(numbers, digitLeftFx, topFx, digitRightFx, topFx, digitLeftFx, bottomFx, digitRightFx,
							bottomFx, digit * digitSrcW << 14, 0, digitSrcWFx, digitSrcHFx, 16777215);
					int cursorX = digitX - digitWidth;
					int position = 1;
					int rest = total;
					while (rest > 9) {
						if (position % 3 == 0) {
							int commaX = cursorX + separatorWidth;
							SpriteRenderer commaGraphics = RENRIRIO_Android_Main.game.renderer;
							TiledBitmapTexture commaNumbers = largeNumbers;
							int commaLeftFx = commaX << 14;
							int commaRightFx = commaX + digitWidth << 14;
							commaGraphics.drawSpriteRegion(commaNumbers, commaLeftFx, topFx, commaRightFx, topFx, commaLeftFx, bottomFx,
									commaRightFx, bottomFx, digitSrcW * 10 << 14, 0, digitSrcWFx, digitSrcHFx, 16777215);
							cursorX = commaX - (digitWidth - separatorWidth);
						}
						rest /= 10;
						int nextDigit = rest % 10;
						SpriteRenderer nextGraphics = RENRIRIO_Android_Main.game.renderer;
						TiledBitmapTexture nextNumbers = largeNumbers;
						int nextLeftFx = cursorX << 14;
						int nextRightFx = cursorX + digitWidth << 14;
						nextGraphics.drawSpriteRegion(nextNumbers, nextLeftFx, topFx, nextRightFx, topFx, nextLeftFx, bottomFx, nextRightFx,
								bottomFx, nextDigit * digitSrcW << 14, 0, digitSrcWFx, digitSrcHFx, 16777215);
						cursorX -= digitWidth;
						position++;
					}
					SpriteRenderer restoreGraphics = RENRIRIO_Android_Main.game.renderer;
					restoreGraphics.alpha = 255;
					restoreGraphics.premultiplied = false;
				}
			}
		}
	}

	/**
	 * Draws the coin-mode view under lock. It loads the frame, title, background and day images on
	 * demand and sizes the window to the screen shape. It then draws the background inside the
	 * frame, the buttons and reward sum once data has arrived, the five day cards with their timed
	 * light-up, and finally the bird in the short-step mode.
	 */
	public final void drawMainScreen(int elapsed) {
		StringBuffer buffer = new StringBuffer(1024);
		synchronized (lock) {
			// Every texture loads on demand and reloads when it reports it is not loaded, so a
			// released texture is restored on the next frame.
			if (frameImage == null || !frameImage.loaded) {
				if (frameImage == null)
					frameImage = new TiledBitmapTexture();
				frameImage.load("/m2__pregame_frame.png");
			}
			if (borderImage == null || !borderImage.loaded) {
				if (borderImage == null)
					borderImage = new TiledBitmapTexture();
				borderImage.load("/m2__pregame_border.png");
			}
			if (titleImage == null || !titleImage.loaded) {
				if (titleImage == null)
					titleImage = new TiledBitmapTexture();
				titleImage.load("/m2__daily__title.png");
			}
			for (int i = 0; i < 5; i++) {
				if (dayOnImages[i] == null || !dayOnImages[i].loaded) {
					if (dayOnImages[i] == null)
						dayOnImages[i] = new TiledBitmapTexture();
					dayOnImages[i].load(CommonUtil.concat(new CharSequence[]{"/m2__daily__day_", String.valueOf(i + 1), "_on.png"}));
				}
				if (dayOnRewardImages[i] == null || !dayOnRewardImages[i].loaded) {
					if (dayOnRewardImages[i] == null)
						dayOnRewardImages[i] = new TiledBitmapTexture();
					dayOnRewardImages[i].load(
							CommonUtil.concat(new CharSequence[]{"/m2__daily__day_", String.valueOf(i + 1), "_on_reward.png"}));
				}
			}
			for (int i = 0; i < 5; i++) {
				if (dayOffImages[i] == null || !dayOffImages[i].loaded) {
					if (dayOffImages[i] == null)
						dayOffImages[i] = new TiledBitmapTexture();
					dayOffImages[i].load(CommonUtil.concat(new CharSequence[]{"/m2__daily__day_", String.valueOf(i + 1), "_off.png"}));
				}
				if (dayOffRewardImages[i] == null || !dayOffRewardImages[i].loaded) {
					if (dayOffRewardImages[i] == null)
						dayOffRewardImages[i] = new TiledBitmapTexture();
					dayOffRewardImages[i].load(
							CommonUtil.concat(new CharSequence[]{"/m2__daily__day_", String.valueOf(i + 1), "_off_reward.png"}));
				}
			}
			if (backgroundImage == null || !backgroundImage.loaded) {
				if (backgroundImage == null)
					backgroundImage = new TiledBitmapTexture();
				backgroundImage.load("/m2__daily__background.png");
			}
			GameState game = RENRIRIO_Android_Main.game;
			int screenWidth = game.screenWidth;
			int screenHeight = game.screenHeight;
			// Long side over short side in fixed point; 22937 (about 1.4) separates the two layout
			// classes.
			int aspect = screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight;
			boolean landscape = screenWidth > screenHeight;
			int windowHeight;
			int width;
			int top;
			// Landscape sizes the window from the screen height, then derives the width; a width
			// above 98% of the screen width is capped and the height recomputed from the cap.
			if (landscape) {
				if (aspect <= 22937) {
					windowHeight = screenHeight * 436 / 901;
				} else {
					windowHeight = screenHeight * 285 / 661;
				}
				this.windowBottom = windowHeight;
				int wideRatio = 294;
				// Example: 1920×1080 has aspect about 1.78, so the height is 1080 × 285 / 661 =
				// 465 and the width 465 × 1000 / 294 = 1581, below the 1881 cap.
				width = windowHeight * 1000 / (screenWidth > screenHeight && aspect <= 22937 ? 436 : 294);
				this.windowRight = width;
				int maxWidth = screenWidth * 98 / 100;
				if (width > maxWidth) {
					this.windowRight = maxWidth;
					windowHeight = maxWidth * (screenWidth > screenHeight && aspect <= 22937 ? 436 : wideRatio) / 1000;
					this.windowBottom = windowHeight;
					width = maxWidth;
				}
				if (screenWidth > screenHeight && aspect <= 22937) {
					top = MathUtil4.lerp(screenHeight, windowHeight, 311, 468);
				} else {
					top = MathUtil4.lerp(screenHeight, windowHeight, 256, 340);
				}
				this.windowTop = top;
			} else {
				// Portrait sizes the window from the screen width with height 0.669 × width, and
				// caps the height at 90% of the screen height. Example: 1080×1920 gives width 1080
				// × 621 / 661 = 1014 and height 678.
				if (aspect <= 22937) {
					width = screenWidth * 845 / 901;
				} else {
					width = screenWidth * 621 / 661;
				}
				this.windowRight = width;
				int fittedHeight = width * 669 / 1000;
				this.windowBottom = fittedHeight;
				windowHeight = screenHeight * 90 / 100;
				if (fittedHeight > windowHeight) {
					this.windowBottom = windowHeight;
					width = windowHeight * 1000 / 669;
					this.windowRight = width;
				} else {
					windowHeight = fittedHeight;
				}
				if (aspect <= 22937) {
					top = MathUtil4.lerp(screenHeight, windowHeight, 403, 642);
				} else {
					top = MathUtil4.lerp(screenHeight, windowHeight, 487, 1020);
				}
				this.windowTop = top;
			}
			// The window is always centred horizontally.
			int left = (screenWidth - width) / 2;
			this.windowLeft = left;
			// Day cards are 22% wide in landscape and 19.7% in portrait of the window width.
			int dayWidth = width * (landscape ? 220 : 197) / 1000;
			int dayHeight = width * (landscape ? 203 : 235) / 1000;
			int rowWidth;
			if (landscape) {
				rowWidth = width;
			} else {
				rowWidth = width * 830 / 846;
			}
			// Gap that spreads five cards across the row width.
			int dayGap = GridMath.gap(dayWidth, 5, rowWidth, 4);
			int rowLeft = left + (width - rowWidth) / 2;
			// The card row sits above the window top: by a fixed share of the width in landscape,
			// by one card height in portrait.
			int rowTop = landscape
					? top - (screenWidth > screenHeight && aspect <= 22937 ? width * 188 / 1000 : width * 186 / 996)
					: top - dayHeight;
			int titleWidth;
			if (landscape) {
				titleWidth = width * 659 / 1000;
			} else {
				titleWidth = width * 800 / 1000;
			}
			TiledBitmapTexture title = titleImage;
			// The title keeps its image aspect at the chosen width.
			int titleHeight = title.height * titleWidth / title.width;
			int titleLeft = (width - titleWidth) / 2 + left;
			int buttonHeight = landscape ? width * 93 / 1000 : (aspect <= 22937 ? 132 : 137) * width / 1000;
			TiledBitmapTexture background = backgroundImage;
			int backgroundSrcW = background.width;
			int backgroundSrcH = background.height;
			// The frame border is 18/120 of the frame texture width, scaled by the UI scale, so
			// the background is clipped just inside the drawn border.
			int borderFx = this.frameImage.width * 18 / 120 << 14;
			int inset = (int) ((long) game.uiScale * borderFx >> 14) >> 14;
			SpriteRenderer graphics = game.renderer;
			int doubleInset = inset * 2;
			// The background scissor is released right after the background is drawn.
			graphics.setScissor(left + inset, top + inset, width - doubleInset, windowHeight - doubleInset, 1);
			int drawWidth = this.windowRight;
			// The background covers the window: it is fitted to the width, and if that is too
			// short it is fitted to the height instead. Example: a 400×300 image at width 1014
			// becomes 760 high, enough for a 678 high window.
			int drawHeight = backgroundSrcH * drawWidth / backgroundSrcW;
			int currentHeight = this.windowBottom;
			if (drawHeight < currentHeight) {
				drawWidth = backgroundSrcW * currentHeight / backgroundSrcH;
				drawHeight = currentHeight;
			}
			SpriteRenderer backgroundGraphics = RENRIRIO_Android_Main.game.renderer;
			TiledBitmapTexture backgroundSprite = backgroundImage;
			int backgroundLeft = this.windowLeft;
			int backgroundLeftFx = backgroundLeft << 14;
			int backgroundTop = this.windowTop;
			int backgroundTopFx = backgroundTop << 14;
			int backgroundRightFx = backgroundLeft + drawWidth << 14;
			int backgroundBottomFx = backgroundTop + drawHeight << 14;
			backgroundGraphics.drawSpriteRegion(backgroundSprite, backgroundLeftFx, backgroundTopFx, backgroundRightFx, backgroundTopFx,
					backgroundLeftFx, backgroundBottomFx, backgroundRightFx, backgroundBottomFx, 0, 0, backgroundSrcW << 14,
					backgroundSrcH << 14, 16777215);
			RENRIRIO_Android_Main.game.renderer.disableScissor();
			TiledBitmapTexture frame = this.frameImage;
			int frameSrcW = frame.width;
			int frameSrcH = frame.height;
			GameState frameGame = RENRIRIO_Android_Main.game;
			// Frame and border are nine-slice images whose corners are a third of each source
			// side, tinted and scaled by the UI scale.
			frameGame.drawScaledTiled(frame, this.windowLeft, this.windowTop, this.windowRight, this.windowBottom, frameSrcW,
					frameSrcH, frameSrcW / 3, frameSrcH / 3, 1, 9010276, frameGame.uiScale);
			TiledBitmapTexture border = this.borderImage;
			int borderSrcW = border.width;
			int borderSrcH = border.height;
			GameState borderGame = RENRIRIO_Android_Main.game;
			borderGame.drawScaledTiled(border, this.windowLeft, this.windowTop, this.windowRight, this.windowBottom, borderSrcW,
					borderSrcH, borderSrcW / 3, borderSrcH / 3, 1, 16777215, borderGame.uiScale);
			// Until parseDailyBonus sets bonusLoaded, only a loading text is drawn inside the
			// frame, and no button or touch area exists.
			if (!bonusLoaded) {
				RENRIRIO_Android_Main.game.font.findNearestColor(16050645, 10169137);
				GameState loadingGame = RENRIRIO_Android_Main.game;
				int loadingLeft = this.windowLeft;
				int centerY = this.windowTop + this.windowBottom / 2;
				int loadingWidth = this.windowRight;
				int lineUnits = loadingWidth * 22;
				loadingGame.drawScaledText("Loading ...", loadingLeft, centerY - lineUnits / 306, loadingWidth,
						lineUnits / 306 * 2, 1);
			} else {
				GameState touchGame = RENRIRIO_Android_Main.game;
				// Registers the whole screen under id 17700, the same id as the Let's Play button,
				// so handleCommand leaves the screen on it.
				touchGame.renderer.queueRect(0, 0, touchGame.screenWidth, touchGame.screenHeight, 17700, 24);
				if (facebookButton == null || !facebookButton.loaded) {
					if (facebookButton == null)
						facebookButton = new TiledBitmapTexture();
					facebookButton.load("/m2_home_facebook_button2.png");
				}
				GameState buttonGame = RENRIRIO_Android_Main.game;
				if (buttonGame.darkButtonImage == null || !buttonGame.darkButtonImage.loaded) {
					if (buttonGame.darkButtonImage == null)
						buttonGame.darkButtonImage = new TiledBitmapTexture();
					RENRIRIO_Android_Main.game.darkButtonImage.load("/m2_action_dark_btn.png");
				}
				GameState layoutGame = RENRIRIO_Android_Main.game;
				int layoutWidth = layoutGame.screenWidth;
				int layoutHeight = layoutGame.screenHeight;
				int layoutAspect = layoutHeight > layoutWidth ? (layoutHeight << 14) / layoutWidth
						: (layoutWidth << 14) / layoutHeight;
				int playWidth;
				int playLeft;
				int inviteLeft;
				int inviteTop;
				int inviteWidth;
				int playTop;
				// Three button layouts: landscape side by side under the window, tall portrait
				// stacked with a divider, and other portrait side by side.
				if (layoutWidth > layoutHeight) {
					int currentLeft = this.windowLeft;
					int currentWidth = this.windowRight;
					inviteLeft = currentLeft + currentWidth * 181 / 1000;
					if (layoutWidth > layoutHeight && layoutAspect <= 22937) {
						playTop = this.windowTop + this.windowBottom + currentWidth * 27 / 1000;
					} else {
						playTop = this.windowTop + this.windowBottom - currentWidth * 7 / 1000;
					}
					inviteWidth = currentWidth * 356 / 1000;
					playLeft = inviteLeft + inviteWidth + currentWidth * 27 / 1000;
					playWidth = currentWidth * 268 / 1000;
					inviteTop = playTop;
				} else if (layoutAspect > 22937) {
					int currentWidth = this.windowRight;
					inviteWidth = currentWidth * 521 / 1000;
					int currentLeft = this.windowLeft;
					inviteLeft = currentLeft + (currentWidth - inviteWidth) / 2;
					inviteTop = this.windowTop + this.windowBottom + currentWidth * 75 / 619;
					playWidth = currentWidth * 395 / 1000;
					playLeft = currentLeft + (currentWidth - playWidth) / 2;
					playTop = inviteTop + buttonHeight * 115 / 87;
				} else {
					int currentLeft = this.windowLeft;
					int currentWidth = this.windowRight;
					inviteLeft = currentWidth * 33 / 845 + currentLeft;
					playTop = this.windowTop + this.windowBottom + currentWidth * 35 / 845;
					inviteWidth = currentWidth * 500 / 1000;
					playLeft = inviteLeft + inviteWidth + currentWidth * 27 / 845;
					playWidth = currentWidth * 380 / 1000;
					inviteTop = playTop;
				}
				// The divider exists only in the stacked tall-portrait layout, between the window
				// and the invite button.
				if (layoutWidth < layoutHeight && layoutAspect > 22937) {
					if (dividerImage == null || !dividerImage.loaded) {
						if (dividerImage == null)
							dividerImage = new TiledBitmapTexture();
						dividerImage.load("/m2_divider.png");
					}
					TiledBitmapTexture divider = this.dividerImage;
					int dividerSrcW = divider.width;
					int dividerSrcH = divider.height;
					int dividerWidth = inviteWidth * 275 / 323;
					int dividerHeight = dividerSrcH * dividerWidth / dividerSrcW;
					int dividerY = (this.windowTop + this.windowBottom + inviteTop) / 2;
					RENRIRIO_Android_Main.game.drawDivider(this.windowLeft + this.windowRight / 2, dividerY, dividerWidth, 12299158, true);
				}
				// Button animation starts 1500 ms after the day cards finish and is held at 0
				// before that.
				int buttonTime = elapsed - 1500 - RENRIRIO_Android_Main.game.dailyDay * (pickNextNote == 0 ? 375 : 94);
				if (buttonTime < 0) {
					buttonTime = 0;
				}
				// The invite button pulses up to about 1.05 (17203/16384) with a 2000 ms period.
				int pulse = easeOut(buttonTime % 2000, 2000, 17203);
				// No pulse before the reveal clock starts or before the button's start time.
				int buttonScale = idleTimer == 0 || buttonTime == 0 ? 16384 : pulse;
				RENRIRIO_Android_Main.game.renderer.applyTransform(buttonScale, buttonScale, inviteLeft + inviteWidth / 2 << 14,
						inviteTop + buttonHeight / 2 << 14, 0);
				RENRIRIO_Android_Main.game.drawPanel(inviteLeft, inviteTop, inviteWidth, buttonHeight, inviteLeft, inviteTop,
						inviteWidth, buttonHeight, 17704, 50, 0);
				// The caption changes every 2000 ms through three texts. Example: buttonTime 4500
				// gives 4500 / 2000 % 3 = 2, "More Fun".
				int captionIndex = buttonTime / 2000 % 3;
				if (buttonFillImage == null || !buttonFillImage.loaded) {
					if (buttonFillImage == null)
						buttonFillImage = new TiledBitmapTexture();
					buttonFillImage.load("/m2_action_btn_fill.png");
				}
				if (buttonStrokeImage == null || !buttonStrokeImage.loaded) {
					if (buttonStrokeImage == null)
						buttonStrokeImage = new TiledBitmapTexture();
					buttonStrokeImage.load("/m2_action_btn_stroke.png");
				}
				TiledBitmapTexture fill = this.buttonFillImage;
				int fillSrcW = fill.width;
				int fillSrcH = fill.height;
				GameState fillGame = RENRIRIO_Android_Main.game;
				fillGame.drawScaledTiled(fill, inviteLeft, inviteTop, inviteWidth, buttonHeight, fillSrcW, fillSrcH, fillSrcW / 3,
						fillSrcH / 3, 1, 1648441, fillGame.uiScale);
				TiledBitmapTexture stroke = this.buttonStrokeImage;
				int strokeSrcW = stroke.width;
				int strokeSrcH = stroke.height;
				GameState strokeGame = RENRIRIO_Android_Main.game;
				strokeGame.drawScaledTiled(stroke, inviteLeft, inviteTop, inviteWidth, buttonHeight, strokeSrcW, strokeSrcH,
						strokeSrcW / 3, strokeSrcH / 3, 1, 16777215, strokeGame.uiScale);
				// Icon padding is a share of the stroke texture width scaled by the UI scale, so
				// the icon sits inside the button's border.
				int paddingXFx = strokeSrcW * 5 / 60 << 14;
				GameState iconGame = RENRIRIO_Android_Main.game;
				long uiScale = iconGame.uiScale;
				int paddingYFx = strokeSrcW * 10 / 60 << 14;
				int paddingX = (int) (paddingXFx * uiScale >> 14) >> 14;
				int paddingY = (int) (paddingYFx * uiScale >> 14) >> 14;
				// Margin of a sixteenth of the button height around the icon and text.
				int margin = buttonHeight >> 4;
				int iconHeight = CommonUtil.insetSize(margin, paddingY, 2, buttonHeight);
				TiledBitmapTexture icon = facebookButton;
				int iconSrcW = icon.width;
				int iconSrcH = icon.height;
				int iconWidth = iconSrcW * iconHeight / iconSrcH;
				int iconLeft = inviteLeft + paddingX + margin;
				int iconTop = inviteTop + paddingY + margin;
				SpriteRenderer iconGraphics = iconGame.renderer;
				int iconLeftFx = iconLeft << 14;
				int iconTopFx = iconTop << 14;
				int iconRight = iconLeft + iconWidth;
				int iconRightFx = iconRight << 14;
				int iconBottomFx = iconTop + iconHeight << 14;
				iconGraphics.drawSpriteRegion(icon, iconLeftFx, iconTopFx, iconRightFx, iconTopFx, iconLeftFx, iconBottomFx, iconRightFx,
						iconBottomFx, 0, 0, iconSrcW << 14, iconSrcH << 14, 16777215);
				int textLeft = margin * 2 + iconRight;
				RENRIRIO_Android_Main.game.font.findNearestColor(0, 16777215);
				GameState captionGame = RENRIRIO_Android_Main.game;
				// The caption box is the button width minus the icon, margins and padding.
				String caption = captionIndex == 0 ? "Invite Friends!" : captionIndex == 1 ? "More Coins" : "More Fun";
				int textTop = inviteTop + buttonHeight * 2 / 10;
				int sixTenths = buttonHeight * 6;
				captionGame.drawScaledText(caption, textLeft, textTop, inviteWidth - iconWidth - margin * 5 - paddingX * 2,
						sixTenths / 10, 1);
				RENRIRIO_Android_Main.game.renderer.popMatrix();
				RENRIRIO_Android_Main.game.renderer.popMatrix();
				RENRIRIO_Android_Main.game.font.findNearestColor(0, 5251842);
				// Let's Play uses id 17700, which handleCommand routes to onClaimPressed.
				RENRIRIO_Android_Main.game.drawButton("Let's Play!", 17700, 50, playLeft, playTop, playWidth, buttonHeight,
						playWidth * 8 / 10, sixTenths / 10, 0);
				// The reward sum picks its layout from the live screen shape, the same test used
				// for the window.
				GameState orientationGame = RENRIRIO_Android_Main.game;
				if (orientationGame.screenWidth > orientationGame.screenHeight) {
					drawLandscapeRewards();
				} else {
					drawPortraitRewards();
				}
			}
			GameState titleGame = RENRIRIO_Android_Main.game;
			int titleScreenWidth = titleGame.screenWidth;
			int titleScreenHeight = titleGame.screenHeight;
			int titleAspect = titleScreenHeight > titleScreenWidth ? (titleScreenHeight << 14) / titleScreenWidth
					: (titleScreenWidth << 14) / titleScreenHeight;
			int currentTop = this.windowTop;
			int titleOffset;
			// The title is placed above the window by a per-layout share of the width and clamped
			// at the screen top.
			if (titleScreenWidth > titleScreenHeight) {
				titleOffset = titleScreenWidth > titleScreenHeight && titleAspect <= 22937 ? this.windowRight * 265 / 1000
						: this.windowRight * 252 / 996;
			} else {
				int currentWidth = this.windowRight;
				titleOffset = titleAspect <= 22937 ? currentWidth * 321 / 845 : currentWidth * 247 / 619;
			}
			int titleTop = currentTop - titleOffset;
			if (titleTop < 0) {
				titleTop = 0;
			}
			SpriteRenderer titleGraphics = titleGame.renderer;
			TiledBitmapTexture titleSprite = titleImage;
			int titleLeftFx = titleLeft << 14;
			int titleTopFx = titleTop << 14;
			int titleRightFx = titleLeft + titleWidth << 14;
			int titleBottomFx = titleTop + titleHeight << 14;
			titleGraphics.drawSpriteRegion(titleSprite, titleLeftFx, titleTopFx, titleRightFx, titleTopFx, titleLeftFx, titleBottomFx,
					titleRightFx, titleBottomFx, 0, 0, titleSprite.width << 14, titleSprite.height << 14, 16777215);
			TiledBitmapTexture firstDay = this.dayOnImages[0];
			int daySrcW = firstDay.width;
			int daySrcH = firstDay.height;
			// The day sequence restarts from 0 each frame; each reached day adds one day step, so
			// day N lights at (N − 1) × step.
			this.animCursor = 0;
			// A blink lasts a quarter of the day step: 93 ms in the normal mode.
			int blinkStep = (pickNextNote == 0 ? 375 : 94) / 4;
			int rewardHeight = dayHeight * 278 / 1000;
			TiledBitmapTexture firstReward = this.dayOnRewardImages[0];
			int rewardWidth = firstReward.width * rewardHeight / firstReward.height;
			int dayLeft = rowLeft;
			int day = 0;
			// Draws the five cards left to right. Each starts dimmed, reached days are redrawn lit
			// from their step on, and the day 5 card is shown lit early in the normal mode once it
			// is reached.
			while (day < 5) {
				int mode = pickNextNote;
				int highlighted;
				GameState dayGame;
				// In the normal mode with five or more days, the fifth card gets its on image once
				// its step has passed.
				if (mode != 1 && day == 4 && (dayGame = RENRIRIO_Android_Main.game).dailyDay >= 5
						&& elapsed > this.animCursor + (mode == 0 ? 375 : 94)) {
					if (day == 4 && mode != 1) {
						SpriteRenderer onGraphics = dayGame.renderer;
						TiledBitmapTexture onImage = this.dayOnImages[day];
						int onLeftFx = dayLeft << 14;
						int onTopFx = rowTop << 14;
						int onRightFx = dayLeft + dayWidth << 14;
						int onBottomFx = rowTop + dayHeight << 14;
						onGraphics.drawSpriteRegion(onImage, onLeftFx, onTopFx, onRightFx, onTopFx, onLeftFx, onBottomFx, onRightFx,
								onBottomFx, 0, 0, daySrcW << 14, daySrcH << 14, 16777215);
						highlighted = 1;
					} else {
						highlighted = 0;
					}
				} else {
					SpriteRenderer offGraphics = RENRIRIO_Android_Main.game.renderer;
					TiledBitmapTexture offImage = this.dayOffImages[day];
					int offLeftFx = dayLeft << 14;
					int offTopFx = rowTop << 14;
					int offRightFx = dayLeft + dayWidth << 14;
					int offBottomFx = rowTop + dayHeight << 14;
					offGraphics.drawSpriteRegion(offImage, offLeftFx, offTopFx, offRightFx, offTopFx, offLeftFx, offBottomFx, offRightFx,
							offBottomFx, 0, 0, daySrcW << 14, daySrcH << 14, 16777215);
					highlighted = 0;
				}
				int nextDay = day + 1;
				GameState progressGame = RENRIRIO_Android_Main.game;
				// Only days up to dailyDay are animated; later days keep their off image and off
				// reward icon.
				if (nextDay <= progressGame.dailyDay) {
					int cursor = this.animCursor;
					if (elapsed >= cursor) {
						if (16 < progressGame.fpsCap) {
							progressGame.fpsCap = 16;
						}
						int sinceStart = elapsed - cursor;
						// Counts quarter steps since the card's start. In the normal mode the card
						// shows lit on odd counts during its step and stays lit afterwards.
						// Example: 100 ms gives count 1 (lit), 200 gives 2 (dim). The short mode
						// waits the step and then lights without blinking.
						int blinkCount = sinceStart / blinkStep;
						int currentMode = pickNextNote;
						int lit;
						if (currentMode == 0) {
							if (elapsed <= cursor + (currentMode == 0 ? 375 : 94)) {
								if (elapsed <= cursor) {
									lit = 0;
								} else if (blinkCount % 2 != 1) {
									lit = 0;
								} else {
									lit = 1;
								}
							} else {
								lit = 1;
							}
						} else if (elapsed <= (currentMode == 0 ? 375 : 94) + cursor) {
							lit = 0;
						} else {
							lit = 1;
						}
						// Before it is lit the card is drawn with a grey tint instead of the plain
						// tint.
						int tint = lit != 0 ? 16777215 : 8421504;
						int alpha;
						// After its step in the normal mode the fifth card pulses its alpha around
						// 128 with premultiplied blending.
						if (currentMode != 1 && day == 4 && elapsed > cursor + (currentMode == 0 ? 375 : 94)) {
							alpha = ((int) ((int) (GameState.sin((sinceStart - (currentMode == 0 ? 375 : 94) << 14) / 666)
									* 4915L >> 14) * 2097152L >> 14) >> 14) + 128;
							progressGame = RENRIRIO_Android_Main.game;
							progressGame.renderer.premultiplied = true;
						} else {
							alpha = 255;
						}
						SpriteRenderer litGraphics = progressGame.renderer;
						litGraphics.alpha = alpha;
						TiledBitmapTexture litImage = this.dayOnImages[day];
						int litLeftFx = dayLeft << 14;
						int litTopFx = rowTop << 14;
						int litRightFx = dayLeft + dayWidth << 14;
						int litBottomFx = rowTop + dayHeight << 14;
						litGraphics.drawSpriteRegion(litImage, litLeftFx, litTopFx, litRightFx, litTopFx, litLeftFx, litBottomFx,
								litRightFx, litBottomFx, 0, 0, daySrcW << 14, daySrcH << 14, tint);
						if (lit != 0) {
							highlighted = 1;
						}
						GameState effectGame = RENRIRIO_Android_Main.game;
						SpriteRenderer restoreGraphics = effectGame.renderer;
						restoreGraphics.alpha = 255;
						restoreGraphics.premultiplied = false;
						// Star particles are advanced and placed on their card only in the normal
						// mode after data has loaded; the fifth card also gets the sparks.
						if (bonusLoaded && pickNextNote == 0) {
							ParticleEffect effect = effectGame.animationPool.getParticleById(starEffectIds[day]);
							if (effect != null) {
								RENRIRIO_Android_Main.game.animationPool.recycleParticle(effect, this.frameDelta);
								effect.setPosition(dayLeft + dayWidth / 2, rowTop + dayHeight / 2);
							}
							if (day == 4) {
								ParticleEffect sparks = RENRIRIO_Android_Main.game.animationPool.getParticleById(sparksEffectId);
								if (sparks != null) {
									RENRIRIO_Android_Main.game.animationPool.recycleParticle(sparks, this.frameDelta);
									sparks.setPosition(dayLeft + dayWidth / 2, rowTop + dayHeight / 2);
								}
							}
						}
					}
				}
				int rewardLeft = dayLeft + (dayWidth - rewardWidth) / 2;
				GameState rewardGame = RENRIRIO_Android_Main.game;
				int rewardScreenWidth = rewardGame.screenWidth;
				int rewardScreenHeight = rewardGame.screenHeight;
				int rewardRatio = 460;
				int rewardOffset;
				// The reward icon's height within the card differs per day and orientation; day 3
				// keeps the default 460 thousandths.
				if (rewardScreenWidth > rewardScreenHeight) {
					if (day == 0) {
						rewardRatio = 633;
					} else if (day == 1) {
						rewardRatio = 563;
					} else if (day != 2) {
						if (day == 3) {
							rewardRatio = 341;
						} else {
							rewardRatio = 244;
						}
					}
					rewardOffset = dayHeight * rewardRatio / 1000 - rewardHeight / 2;
				} else {
					if (day == 0) {
						rewardRatio = 633;
					} else if (day == 1) {
						rewardRatio = 550;
					} else if (day != 2) {
						if (day == 3) {
							rewardRatio = 340;
						} else {
							rewardRatio = 241;
						}
					}
					rewardOffset = dayHeight * rewardRatio / 1000 - rewardHeight / 2;
				}
				int rewardTop = rowTop + rewardOffset;
				SpriteRenderer rewardGraphics = rewardGame.renderer;
				int labelColor;
				int rewardLeftFx = rewardLeft << 14;
				int rewardTopFx = rewardTop << 14;
				int rewardRightFx = rewardLeft + rewardWidth << 14;
				int rewardBottomFx = rewardTop + rewardHeight << 14;
				if (highlighted == 0) {
					TiledBitmapTexture reward = this.dayOffRewardImages[day];
					rewardGraphics.drawSpriteRegion(reward, rewardLeftFx, rewardTopFx, rewardRightFx, rewardTopFx, rewardLeftFx,
							rewardBottomFx, rewardRightFx, rewardBottomFx, 0, 0, reward.width << 14, reward.height << 14, 16777215);
					labelColor = 12881477;
				} else {
					TiledBitmapTexture reward = this.dayOnRewardImages[day];
					rewardGraphics.drawSpriteRegion(reward, rewardLeftFx, rewardTopFx, rewardRightFx, rewardTopFx, rewardLeftFx,
							rewardBottomFx, rewardRightFx, rewardBottomFx, 0, 0, reward.width << 14, reward.height << 14, 16777215);
					labelColor = 16777215;
				}
				buffer.setLength(0);
				buffer.append("Day ");
				buffer.append(nextDay);
				RENRIRIO_Android_Main.game.font.findNearestColor(0, labelColor);
				int labelHeight = dayHeight * 186 / 1000;
				int labelTop = rowTop + dayHeight * 801 / 1000 - labelHeight / 2;
				RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), dayLeft, labelTop, dayWidth, labelHeight, 1);
				dayLeft = dayWidth + dayGap + dayLeft;
				// Only reached days push the sequence on, so unreached days never delay the next
				// element.
				if (RENRIRIO_Android_Main.game.dailyDay >= nextDay) {
					this.animCursor += pickNextNote == 0 ? 375 : 94;
				}
				day = nextDay;
			}
			// The bird appears only in the short-step mode, anchored at the right end of the card
			// row.
			if (bonusLoaded) {
				int mode = pickNextNote;
				if (mode == 1) {
					// The bird scene runs 400 ms ahead of the reveal clock in this mode.
					int birdTime = elapsed + (mode == 0 ? 0 : 400);
					int birdLeft = this.windowLeft;
					int offset = dayHeight * 7;
					drawReturnBonusScene(birdTime, birdLeft, rowLeft + rowWidth - offset / 128, rowTop + offset / 128);
				}
			}
		}
	}

	/**
	 * Draws the tile-mode window under lock. It sizes the window, runs the selection, press-blink
	 * or upgrade logic for this frame, and draws the frame halves, title and info button. It then
	 * draws either the tile grid with its button or the chosen tile's reward view with the extra
	 * buttons, and finally the five day badges, with today's badge enlarged.
	 */
	public final void drawWindow(int time) {
		StringBuffer buffer = new StringBuffer(1024);
		// A negative time skips the frame entirely, before any layout or lock.
		if (time < 0) {
			return;
		}
		synchronized (lock) {
			GameState game = RENRIRIO_Android_Main.game;
			TiledBitmapTexture title;
			GameState layoutGame;
			int top;
			boolean banner;
			int left;
			int unit;
			int width;
			int height;
			// Portrait: the unit is 72% of the screen width when inGame and 98% otherwise. The
			// full height of 1.5912 units is capped at 80% or 95% of the screen height. Example:
			// 1080×1920 gives unit 1058, full height 1683, window height 1556, left 11 and top
			// 244.
			if (game.screenWidth < game.screenHeight) {
				if (portraitTopImage == null || !portraitTopImage.loaded) {
					if (portraitTopImage == null)
						portraitTopImage = new TiledBitmapTexture();
					portraitTopImage.load("/m__daily__window_portrait_t.png");
				}
				if (portraitBottomImage == null || !portraitBottomImage.loaded) {
					if (portraitBottomImage == null)
						portraitBottomImage = new TiledBitmapTexture();
					portraitBottomImage.load("/m__daily__window_portrait_b.png");
				}
				if (titlePortrait == null || !titlePortrait.loaded) {
					if (titlePortrait == null)
						titlePortrait = new TiledBitmapTexture();
					titlePortrait.load("/m__daily__title_portrait.png");
				}
				title = this.titlePortrait;
				layoutGame = RENRIRIO_Android_Main.game;
				int screenWidth = layoutGame.screenWidth;
				boolean tablet = layoutGame.inGame;
				unit = (tablet ? 72 : 98) * screenWidth / 100;
				this.windowRight = unit;
				int fullHeight = unit * 15912 / 10000;
				int screenHeight = layoutGame.screenHeight;
				int maxHeight = (tablet ? 80 : 95) * screenHeight / 100;
				if (fullHeight > maxHeight) {
					unit = unit * maxHeight / fullHeight;
					this.windowRight = unit;
					fullHeight = maxHeight;
				}
				height = unit * 14712 / 10000;
				this.windowBottom = height;
				left = (screenWidth - unit) / 2;
				this.windowLeft = left;
				// The window top leaves room for the title above it, 12% of the unit below the
				// centred full block.
				top = (screenHeight - fullHeight) / 2 + unit * 120 / 1000;
				this.windowTop = top;
				banner = this.bannerShown;
				// With a banner the window moves up by 5% of the unit and never above the screen
				// top.
				if (banner) {
					top -= unit * 50 / 1000;
					this.windowTop = top;
					if (top < 0) {
						this.windowTop = 0;
						top = 0;
					}
				}
				width = unit;
			} else {
				// Landscape: the window height is 84% (or 81% when inGame) of the screen height,
				// with width 1.354 times that. Example: 1920×1080 gives height 907, width 1228,
				// left 346 and top 159.
				if (landscapeLeftImage == null || !landscapeLeftImage.loaded) {
					if (landscapeLeftImage == null)
						landscapeLeftImage = new TiledBitmapTexture();
					landscapeLeftImage.load("/m__daily__window_landscape_l.png");
				}
				if (landscapeRightImage == null || !landscapeRightImage.loaded) {
					if (landscapeRightImage == null)
						landscapeRightImage = new TiledBitmapTexture();
					landscapeRightImage.load("/m__daily__window_landscape_r.png");
				}
				if (titleLandscape == null || !titleLandscape.loaded) {
					if (titleLandscape == null)
						titleLandscape = new TiledBitmapTexture();
					titleLandscape.load("/m__daily__title_landscape.png");
				}
				title = this.titleLandscape;
				layoutGame = RENRIRIO_Android_Main.game;
				int screenHeight = layoutGame.screenHeight;
				boolean tablet = layoutGame.inGame;
				unit = (tablet ? 81 : 84) * screenHeight / 100;
				this.windowBottom = unit;
				int fullHeight = unit * 1094 / 1000;
				width = unit * 1354 / 1000;
				this.windowRight = width;
				int screenWidth = layoutGame.screenWidth;
				int maxWidth = (tablet ? 80 : 95) * screenWidth / 100;
				// A width above the cap scales both height and width down together.
				if (width > maxWidth) {
					unit = unit * maxWidth / width;
					this.windowBottom = unit;
					this.windowRight = maxWidth;
					fullHeight = unit * 1094 / 1000;
					width = maxWidth;
				}
				left = this.windowLeft = (screenWidth - width) / 2;
				top = (screenHeight - fullHeight) / 2 + width * 94 / 1000;
				this.windowTop = top;
				banner = this.bannerShown;
				if (banner) {
					top -= width * 67 / 1000;
					this.windowTop = top;
					if (top < 0) {
						this.windowTop = 0;
						top = 0;
					}
				}
				height = unit;
			}
			int infoTopRatio = 57;
			// The banner is drawn just under the window bottom and is wider than the window in
			// landscape, limited to 95% of the screen width.
			if (banner) {
				int screenWidth = layoutGame.screenWidth;
				int screenHeight = layoutGame.screenHeight;
				int bannerHeight;
				int bannerTop;
				int bannerWidth;
				if (screenWidth < screenHeight) {
					boolean tablet = layoutGame.inGame;
					bannerWidth = (tablet ? 120 : 100) * width / 100;
					bannerTop = top + height - width * 22 / 1000;
					bannerHeight = (tablet ? 57 : 68) * width / 1000;
				} else {
					int wideWidth = width * 1375 / 1000;
					int limit = screenWidth * 95;
					bannerWidth = wideWidth > limit / 100 ? limit / 100 : wideWidth;
					bannerTop = top + height - width * 10 / 1000;
					bannerHeight = width * 53 / 1000;
				}
				layoutGame.drawBanner(left + (width - bannerWidth) / 2, bannerTop, bannerWidth > screenWidth ? screenWidth : bannerWidth,
						screenHeight - bannerTop, bannerHeight);
			}
			// Selection logic runs only while no tile is chosen. Upgrades take priority, then a
			// pending press, then the random highlight cycle.
			if (this.chosenTile == -1) {
				if (upgrading) {
					updateTileAnimation();
				} else if (this.claimPressTime != 0) {
					// The fps cap stays at 16 or lower while the press blink runs.
					GameState pressGame = RENRIRIO_Android_Main.game;
					if (16 < pressGame.fpsCap) {
						pressGame.fpsCap = 16;
					}
					// After 1000 ms of blinking the highlighted tile becomes the chosen one.
					int sincePress = (int) SystemClock.uptimeMillis() - this.claimPressTime;
					if (sincePress > 1000) {
						int chosen = this.chosenTile = this.selectedTile;
						SpriteAnimator.setAlphaAt(this.tiles[chosen], 1, 0);
						SpriteAnimator.setAlphaAt(this.tiles[this.selectedTile], 2, 0);
						// The reveal clock is cleared so draw restarts it on the next frame, and
						// the chosen tile's flight begins from 0.
						idleTimer = 0;
						GameState bonusGame = RENRIRIO_Android_Main.game;
						// The tile's value becomes the game's return bonus, stamped with the
						// server time offset.
						int bonus = bonusGame.returnBonus = bonusGame.tileValues[this.selectedTile];
						bonusGame.returnBonusTime = timeOffset;
						StringBuffer reward = new StringBuffer(1024).append("{\"return_bonus\":").append(bonus).append("}");
						// A claim counts as for ads when the bonus was raised through videos.
						int forAds = this.loyaltyLevel == 0 ? 0 : 1;
						if (RENRIRIO_Android_Main.game.analytics != null) {
							AnalyticsEvent event = EventLogBuffer.createSnapshot("reward:collected");
							event.putString("feature", "daily_reward");
							event.putLong(forAds, "is_for_ads");
							event.putString("reward_reason", "");
							event.putString("reward", reward.toString());
							event.send();
						}
						// The rest of this frame draws the reward view at time 0.
						time = 0;
					} else {
						// Blinks in 100 ms slices: hidden in slices 0 and 2, shown in 1 and 3,
						// then shown until the 1000 ms end.
						int blink = sincePress / 100;
						int hidden;
						if (blink % 2 == 0 && blink < 4) {
							hidden = 1;
						} else {
							hidden = 0;
						}
						SpriteAnimator.setAlphaAt(this.tiles[this.selectedTile], 1, hidden != 0 ? 0 : 255);
						SpriteAnimator.setAlphaAt(this.tiles[this.selectedTile], 2, hidden != 0 ? 0 : 255);
					}
				} else {
					// The first highlight appears 1210 ms into the reveal, and each later move
					// comes 250 ms after the previous one.
					int previous = this.selectedTile;
					if (previous == -1 && time >= 1210 || previous >= 0 && time - this.lastSwitchTime >= 250) {
						long state = rngState;
						long step1 = state ^ state >> 12;
						long step2 = step1 ^ step1 << 25;
						// A xorshift draw modulo 12; when it equals the current tile the next
						// index is used instead, so the highlight always moves.
						int next = ((int) ((rngState = step2 ^ step2 >> 27) * 2685821657736338717L) & 0x7fffffff) % 12;
						this.selectedTile = next;
						if (next == previous) {
							this.selectedTile = (next + 1) % 12;
						}
						if (previous >= 0) {
							SpriteAnimator.setAlphaAt(this.tiles[previous], 1, 0);
							SpriteAnimator.setAlphaAt(this.tiles[previous], 2, 0);
						}
						SpriteAnimator.setAlphaAt(this.tiles[this.selectedTile], 1, 255);
						SpriteAnimator.setAlphaAt(this.tiles[this.selectedTile], 2, 255);
						this.lastSwitchTime = time;
						playRandomJingle();
					}
				}
			}
			// Identity transform around the window centre. It is popped after the info button, so
			// the frame, title and info share it.
			RENRIRIO_Android_Main.game.renderer.applyTransform(16384, 16384, this.windowLeft + this.windowRight / 2 << 14,
					this.windowTop + this.windowBottom / 2 << 14, 0);
			GameState frameGame = RENRIRIO_Android_Main.game;
			// The window frame is drawn as two halves; portrait splits top and bottom, landscape
			// left and right.
			if (frameGame.screenWidth < frameGame.screenHeight) {
				TiledBitmapTexture topPart = this.portraitTopImage;
				int srcW = topPart.width;
				int srcH = topPart.height;
				int partWidth = this.windowRight;
				int halfHeight = this.windowBottom / 2;
				int partLeft = this.windowLeft;
				int partTop = this.windowTop;
				SpriteRenderer topGraphics = frameGame.renderer;
				int leftFx = partLeft << 14;
				int topFx = partTop << 14;
				int rightFx = partLeft + partWidth << 14;
				int middle = partTop + halfHeight;
				int middleFx = middle << 14;
				int srcWFx = srcW << 14;
				int srcHFx = srcH << 14;
				topGraphics.drawSpriteRegion(topPart, leftFx, topFx, rightFx, topFx, leftFx, middleFx, rightFx, middleFx, 0, 0, srcWFx,
						srcHFx, 16777215);
				SpriteRenderer bottomGraphics = RENRIRIO_Android_Main.game.renderer;
				TiledBitmapTexture bottomPart = this.portraitBottomImage;
				int bottomFx = middle + halfHeight << 14;
				bottomGraphics.drawSpriteRegion(bottomPart, leftFx, middleFx, rightFx, middleFx, leftFx, bottomFx, rightFx, bottomFx, 0, 0,
						srcWFx, srcHFx, 16777215);
			} else {
				TiledBitmapTexture leftPart = this.landscapeLeftImage;
				int srcW = leftPart.width;
				int srcH = this.landscapeRightImage.height;
				int halfWidth = this.windowRight / 2;
				int partHeight = this.windowBottom;
				int partLeft = this.windowLeft;
				int partTop = this.windowTop;
				SpriteRenderer leftGraphics = frameGame.renderer;
				int leftFx = partLeft << 14;
				int topFx = partTop << 14;
				int center = partLeft + halfWidth;
				int centerFx = center << 14;
				int bottomFx = partTop + partHeight << 14;
				int srcWFx = srcW << 14;
				int srcHFx = srcH << 14;
				leftGraphics.drawSpriteRegion(leftPart, leftFx, topFx, centerFx, topFx, leftFx, bottomFx, centerFx, bottomFx, 0, 0, srcWFx,
						srcHFx, 16777215);
				SpriteRenderer rightGraphics = RENRIRIO_Android_Main.game.renderer;
				TiledBitmapTexture rightPart = this.landscapeRightImage;
				int rightFx = center + halfWidth << 14;
				rightGraphics.drawSpriteRegion(rightPart, centerFx, topFx, rightFx, topFx, centerFx, bottomFx, rightFx, bottomFx, 0, 0,
						srcWFx, srcHFx, 16777215);
			}
			int titleSrcW = title.width;
			int titleSrcH = title.height;
			GameState titleGame = RENRIRIO_Android_Main.game;
			int titleScreenWidth = titleGame.screenWidth;
			int titleScreenHeight = titleGame.screenHeight;
			// The title is slightly wider than the window unit and sits above the window top.
			int titleWidth = (titleScreenWidth < titleScreenHeight ? 1037 : 1073) * unit / 1000;
			int titleHeight = titleWidth * titleSrcH / titleSrcW;
			int titleLeft = this.windowLeft + (this.windowRight - titleWidth) / 2;
			int titleTop = this.windowTop - (titleScreenWidth < titleScreenHeight ? 100 : 77) * unit / 1000;
			// The title area also triggers the info text through id 17706.
			titleGame.renderer.queueRect(titleLeft, titleTop, titleWidth, titleHeight, 17706, 792);
			SpriteRenderer titleGraphics = RENRIRIO_Android_Main.game.renderer;
			int titleLeftFx = titleLeft << 14;
			int titleTopFx = titleTop << 14;
			int titleRightFx = titleLeft + titleWidth << 14;
			int titleBottomFx = titleTop + titleHeight << 14;
			titleGraphics.drawSpriteRegion(title, titleLeftFx, titleTopFx, titleRightFx, titleTopFx, titleLeftFx, titleBottomFx,
					titleRightFx, titleBottomFx, 0, 0, titleSrcW << 14, titleSrcH << 14, 16777215);
			if (infoButton == null || !infoButton.loaded) {
				if (infoButton == null)
					infoButton = new TiledBitmapTexture();
				infoButton.load("/m2_info_btn.png");
			}
			TiledBitmapTexture info = this.infoButton;
			int infoSrcW = info.width;
			int infoSrcH = info.height;
			GameState infoGame = RENRIRIO_Android_Main.game;
			int infoScreenWidth = infoGame.screenWidth;
			int infoScreenHeight = infoGame.screenHeight;
			int infoWidth = (infoScreenWidth < infoScreenHeight ? 89 : 76) * unit / 1000;
			int infoHeight = infoWidth * infoSrcH / infoSrcW;
			// The info button sits in the window's top-right corner, measured from the right edge.
			int infoLeft = this.windowLeft + this.windowRight - (infoScreenWidth < infoScreenHeight ? 35 : 55) * unit / 1000
					- infoWidth;
			int infoTop = this.windowTop + unit * (infoScreenWidth < infoScreenHeight ? 78 : infoTopRatio) / 1000 - infoHeight;
			// The panel registers id 17706 for the info button.
			infoGame.drawPanel(infoLeft, infoTop, infoWidth, infoHeight, infoLeft, infoTop, infoWidth, infoHeight, 17706, 50, 0);
			SpriteRenderer infoGraphics = RENRIRIO_Android_Main.game.renderer;
			TiledBitmapTexture infoSprite = this.infoButton;
			int infoLeftFx = infoLeft << 14;
			int infoTopFx = infoTop << 14;
			int infoRightFx = infoLeft + infoWidth << 14;
			int infoBottomFx = infoTop + infoHeight << 14;
			infoGraphics.drawSpriteRegion(infoSprite, infoLeftFx, infoTopFx, infoRightFx, infoTopFx, infoLeftFx, infoBottomFx, infoRightFx,
					infoBottomFx, 0, 0, infoSrcW << 14, infoSrcH << 14, 16777215);
			RENRIRIO_Android_Main.game.renderer.popMatrix();
			GameState gridGame = RENRIRIO_Android_Main.game;
			int gridScreenWidth = gridGame.screenWidth;
			int gridScreenHeight = gridGame.screenHeight;
			// Grid: three columns by four rows in portrait, five columns by three rows in
			// landscape.
			int cellWidth = (gridScreenWidth < gridScreenHeight ? 273 : 235) * unit / 1000;
			int cellHeight = (gridScreenWidth < gridScreenHeight ? 236 : 199) * unit / 1000;
			int currentLeft = this.windowLeft;
			int currentWidth = this.windowRight;
			// Integer halves (3 / 2 = 1, 5 / 2 = 2) put gridLeft at the centre of the first
			// column.
			int gridLeft = currentWidth / 2 + currentLeft - (gridScreenWidth < gridScreenHeight ? 3 : 5) / 2 * cellWidth;
			int currentTop = this.windowTop;
			int gridTop = unit * (gridScreenWidth < gridScreenHeight ? 403 : 408) / 1000 + currentTop;
			int chosen = this.chosenTile;
			int buttonTextRatio = 135;
			int buttonHeightRatio = 161;
			int tileHeightRatio = 253;
			if (chosen == -1) {
				// Registers the whole grid area under id 17702, so tapping anywhere on the grid
				// works like Let's Play.
				gridGame.renderer.queueRect(gridLeft - cellWidth / 2, gridTop - cellHeight / 2,
						cellWidth * (gridScreenWidth < gridScreenHeight ? 3 : 5),
						(11 / (gridScreenWidth < gridScreenHeight ? 3 : 5) + 1) * cellHeight, 17702, 792);
				GameState tileGame = RENRIRIO_Android_Main.game;
				int tileScreenWidth = tileGame.screenWidth;
				int tileScreenHeight = tileGame.screenHeight;
				int tileWidth = (tileScreenWidth < tileScreenHeight ? 298 : 263) * unit / 1000;
				int tileHeight = unit * (tileScreenWidth >= tileScreenHeight ? 224 : tileHeightRatio) / 1000;
				// Tiles are drawn row by row, scaled from their sprite's Size coordinates to the
				// cell tile size.
				for (int tile = 0; tile < 12; tile++) {
					GameState cellGame = RENRIRIO_Android_Main.game;
					int cellScreenWidth = cellGame.screenWidth;
					int cellScreenHeight = cellGame.screenHeight;
					int row = tile / (cellScreenWidth < cellScreenHeight ? 3 : 5);
					int tileX = tile % (cellScreenWidth < cellScreenHeight ? 3 : 5) * cellWidth + gridLeft;
					// In landscape the last tile takes its x from MathUtil4.stepOffset instead of
					// its column.
					if (cellScreenWidth >= cellScreenHeight && tile == 11) {
						tileX = MathUtil4.stepOffset(cellScreenWidth < cellScreenHeight ? 3 : 5, 1, cellWidth, gridLeft);
					}
					int tileY = row * cellHeight + gridTop;
					int sizeX = cellGame.animPlayer.getCoord(this.tiles[tile], "Size", 0);
					int sizeY = RENRIRIO_Android_Main.game.animPlayer.getCoord(this.tiles[tile], "Size", 1);
					RENRIRIO_Android_Main.game.renderer.applyTransform((tileWidth << 14) / sizeX, (tileHeight << 14) / sizeY, tileX << 14,
							tileY << 14, 0);
					GameState updateGame = RENRIRIO_Android_Main.game;
					updateGame.animPlayer.updateSprite(this.tiles[tile], updateGame.frameDelta);
					RENRIRIO_Android_Main.game.animPlayer.drawSprite(this.tiles[tile], tileX, tileY, 3);
					RENRIRIO_Android_Main.game.renderer.popMatrix();
				}
				GameState actionGame = RENRIRIO_Android_Main.game;
				if (actionGame.actionBtnImage == null || !actionGame.actionBtnImage.loaded) {
					if (actionGame.actionBtnImage == null)
						actionGame.actionBtnImage = new TiledBitmapTexture();
					RENRIRIO_Android_Main.game.actionBtnImage.load("/m2_action_btn.png");
				}
				GameState buttonGame = RENRIRIO_Android_Main.game;
				int buttonScreenWidth = buttonGame.screenWidth;
				int buttonScreenHeight = buttonGame.screenHeight;
				int buttonWidth = (buttonScreenWidth < buttonScreenHeight ? 508 : 589) * unit / 1000;
				int buttonHeight = unit * (buttonScreenWidth < buttonScreenHeight ? 143 : buttonHeightRatio) / 1000;
				int buttonSrcH = buttonGame.actionBtnImage.height;
				int buttonLeft = this.windowLeft + (this.windowRight - buttonWidth) / 2;
				int buttonTop = this.windowTop + (buttonScreenWidth < buttonScreenHeight ? 1302 : 806) * unit / 1000
						- buttonHeight / 2;
				// Let's Play (id 17701) appears only once a tile is highlighted.
				if (this.selectedTile >= 0) {
					buttonGame.font.findNearestColor(0, 5251842);
					GameState playGame = RENRIRIO_Android_Main.game;
					playGame.drawActionButton("Let's Play!", 17701, buttonLeft, buttonTop, buttonWidth, buttonHeight,
							buttonWidth * 88 / 100, buttonHeight * 50 / 100,
							(unit * (playGame.screenWidth < playGame.screenHeight ? 126 : buttonTextRatio) / 1000 << 14) / buttonSrcH);
				} else if (upgrading) {
					// During an upgrade the caption is visible in states 1–4 and hidden while
					// waiting or after finishing.
					int state = this.upgradeState;
					int alpha = state != 0 && state != 5 ? 255 : 0;
					buttonGame.renderer.alpha = alpha;
					buttonGame.font.findNearestColor(0, 16777215);
					int textHeight = buttonHeight * 55 / 100;
					int textTop = buttonTop + (buttonHeight - textHeight) / 2;
					GameState textGame = RENRIRIO_Android_Main.game;
					int centerX = buttonLeft + buttonWidth / 2;
					int screenWidth = textGame.screenWidth;
					textGame.drawScaledText("Upgrading Bonuses", centerX - screenWidth, textTop, screenWidth * 2, textHeight, 1);
					RENRIRIO_Android_Main.game.renderer.alpha = 255;
				}
			} else {
				// Reward view: the fps cap stays at 16 or lower while it animates.
				if (16 < gridGame.fpsCap) {
					gridGame.fpsCap = 16;
				}
				int row = chosen / (gridScreenWidth < gridScreenHeight ? 3 : 5);
				int tileX = chosen % (gridScreenWidth < gridScreenHeight ? 3 : 5) * cellWidth + gridLeft;
				if (gridScreenWidth >= gridScreenHeight && chosen == 11) {
					tileX = MathUtil4.stepOffset(gridScreenWidth < gridScreenHeight ? 3 : 5, 1, cellWidth, gridLeft);
				}
				int drawY = row * cellHeight + gridTop;
				int drawWidth = (gridScreenWidth < gridScreenHeight ? 298 : 224) * unit / 1000;
				int drawHeight = unit * (gridScreenWidth >= gridScreenHeight ? 224 : tileHeightRatio) / 1000;
				int bigWidth = (gridScreenWidth < gridScreenHeight ? 381 : 264) * unit / 1000;
				int bigHeight;
				if (gridScreenWidth < gridScreenHeight) {
					bigHeight = bigWidth * 253 / 298;
				} else {
					bigHeight = bigWidth * 224 / 263;
				}
				// Target spot of the chosen tile: a fixed share of the unit left of the window
				// centre.
				int drawX = currentLeft + currentWidth / 2 - unit * (gridScreenWidth < gridScreenHeight ? 247 : 484) / 1000;
				int targetY = currentTop + (gridScreenWidth < gridScreenHeight ? 607 : 548) * unit / 1000 - bigHeight / 2;
				// the chosen tile flies from its cell to the reward spot
				if (time < 100) {
					drawX = tileX;
				} else if (time < 600) {
					// Between 100 and 600 ms the tile moves along a sine-eased path from its cell
					// to the target and grows toward the big size over 500 ms.
					int progress = time - 100;
					int wave = GameState.sin(progress * 8192 / 500 + 4096);
					drawX = (drawX + tileX) / 2 - ((drawX - tileX) / 2 * wave >> 14);
					drawY = (targetY + drawY) / 2 - ((targetY - drawY) / 2 * wave >> 14);
					drawWidth += MathUtil4.lerp(bigWidth, drawWidth, progress, 500);
					drawHeight += MathUtil4.lerp(bigHeight, drawHeight, progress, 500);
					gridGame = RENRIRIO_Android_Main.game;
					if (16 < gridGame.fpsCap) {
						gridGame.fpsCap = 16;
					}
				} else {
					// From 600 ms on the tile rests at the target at full big size.
					drawHeight = bigHeight;
					drawWidth = bigWidth;
					drawY = targetY;
				}
				int sizeX = gridGame.animPlayer.getCoord(this.tiles[this.chosenTile], "Size", 0);
				int sizeY = RENRIRIO_Android_Main.game.animPlayer.getCoord(this.tiles[this.chosenTile], "Size", 1);
				RENRIRIO_Android_Main.game.renderer.applyTransform((drawWidth << 14) / sizeX, (drawHeight << 14) / sizeY, drawX << 14,
						drawY << 14, 0);
				GameState updateGame = RENRIRIO_Android_Main.game;
				updateGame.animPlayer.updateSprite(this.tiles[this.chosenTile], updateGame.frameDelta);
				// The second pass redraws the tile with alpha 64 plus 64 times the sine term
				// (1048576 is 64 << 14) and premultiplied blending, as a slow glow.
				for (int pass = 0; pass < 2; pass++) {
					if (pass == 1) {
						int phase = (time << 14) / 2000;
						int glow = ((int) (GameState.sin(phase) * 1048576L >> 14) >> 14) + 64;
						SpriteRenderer glowGraphics = RENRIRIO_Android_Main.game.renderer;
						glowGraphics.alpha = glow;
						glowGraphics.premultiplied = true;
					}
					RENRIRIO_Android_Main.game.animPlayer.drawSprite(this.tiles[this.chosenTile], drawX, drawY, 3);
					if (pass == 1) {
						SpriteRenderer restoreGraphics = RENRIRIO_Android_Main.game.renderer;
						restoreGraphics.alpha = 255;
						restoreGraphics.premultiplied = false;
					}
				}
				RENRIRIO_Android_Main.game.renderer.popMatrix();
				// From 600 ms the bonus text fades in over 400 ms.
				if (time >= 600) {
					int fade = time < 1000 ? MathUtil4.lerp(time, 600, 255, 400) : 255;
					GameState bonusGame = RENRIRIO_Android_Main.game;
					bonusGame.renderer.alpha = fade;
					int centerX = this.windowLeft + this.windowRight / 2;
					int bonusScreenWidth = bonusGame.screenWidth;
					int bonusScreenHeight = bonusGame.screenHeight;
					int textLeft = centerX - (bonusScreenWidth < bonusScreenHeight ? 62 : 338) * unit / 1000;
					int textWidth = (bonusScreenWidth < bonusScreenHeight ? 465 : 600) * unit / 1000;
					int textHeight = (bonusScreenWidth < bonusScreenHeight ? 66 : 56) * unit / 1000;
					buffer.setLength(0);
					buffer.append("+");
					int bonus = RENRIRIO_Android_Main.game.returnBonus;
					// The shown percentage is the claimed bonus times (loyaltyLevel + 1). Example:
					// bonus 15 and level 1 give "+30%".
					GameState.appendFormattedNumber(buffer, (this.loyaltyLevel + 1) * bonus);
					buffer.append("% coin bonus for each Win today!");
					RENRIRIO_Android_Main.game.font.findNearestColor(0, 15654840);
					GameState measureGame = RENRIRIO_Android_Main.game;
					String bonusText = buffer.toString();
					GameState measureSpacingGame = RENRIRIO_Android_Main.game;
					// The first call only measures the wrapped text height, so the second call can
					// centre it vertically on the tile.
					int bonusTextHeight = measureGame.drawWrappedText(false, bonusText, 0, 0, textWidth,
							measureSpacingGame.screenHeight, 0, measureSpacingGame.lineSpacing() / 2, 0, textHeight);
					GameState drawGame = RENRIRIO_Android_Main.game;
					String bonusText2 = buffer.toString();
					int bonusTextTop = drawY - bonusTextHeight / 2;
					GameState drawSpacingGame = RENRIRIO_Android_Main.game;
					drawGame.drawWrappedText(true, bonusText2, textLeft, bonusTextTop, textWidth, drawSpacingGame.screenHeight, 0,
							drawSpacingGame.lineSpacing() / 2, 0, textHeight);
					GameState friendsGame = RENRIRIO_Android_Main.game;
					SpriteRenderer friendsGraphics = friendsGame.renderer;
					friendsGraphics.alpha = 255;
					int friendsScreenWidth = friendsGame.screenWidth;
					int friendsScreenHeight = friendsGame.screenHeight;
					int delay;
					if (friendsScreenWidth < friendsScreenHeight) {
						delay = 200;
					} else {
						delay = 0;
					}
					// The friends tile fades in over 400 ms, starting at 800 ms in portrait and
					// 1000 ms in landscape.
					friendsGraphics.alpha = time < 1400 - delay ? MathUtil4.lerp(time, 1000 - delay, 255, 400) : 255;
					int friendsX = this.windowLeft + this.windowRight / 2
							- unit * (friendsScreenWidth < friendsScreenHeight ? 247 : 484) / 1000;
					int windowTopNow = this.windowTop;
					int portraitFriendsRatio = 884;
					int landscapeFriendsRatio = 737;
					int friendsY = windowTopNow + (friendsScreenWidth < friendsScreenHeight ? 884 : 737) * unit / 1000
							- drawHeight / 2;
					int friendsSizeX = friendsGame.animPlayer.getCoord(friendsTile, "Size", 0);
					int friendsSizeY = RENRIRIO_Android_Main.game.animPlayer.getCoord(friendsTile, "Size", 1);
					RENRIRIO_Android_Main.game.renderer.applyTransform((bigWidth << 14) / friendsSizeX, (bigHeight << 14) / friendsSizeY,
							friendsX << 14, friendsY << 14, 0);
					GameState friendsUpdateGame = RENRIRIO_Android_Main.game;
					friendsUpdateGame.animPlayer.updateSprite(friendsTile, friendsUpdateGame.frameDelta);
					for (int pass = 0; pass < 2; pass++) {
						if (pass == 1) {
							int phase = (time + 1000 << 14) / 2000;
							int glow = ((int) (GameState.sin(phase) * 1048576L >> 14) >> 14) + 64;
							SpriteRenderer glowGraphics = RENRIRIO_Android_Main.game.renderer;
							glowGraphics.alpha = glow;
							glowGraphics.premultiplied = true;
						}
						RENRIRIO_Android_Main.game.animPlayer.drawSprite(friendsTile, friendsX, friendsY, 3);
						if (pass == 1) {
							SpriteRenderer restoreGraphics = RENRIRIO_Android_Main.game.renderer;
							restoreGraphics.alpha = 255;
							restoreGraphics.premultiplied = false;
						}
					}
					RENRIRIO_Android_Main.game.renderer.popMatrix();
					int centerX2 = this.windowLeft + this.windowRight / 2;
					GameState friendsTextGame = RENRIRIO_Android_Main.game;
					int friendsTextScreenWidth = friendsTextGame.screenWidth;
					int friendsTextScreenHeight = friendsTextGame.screenHeight;
					int friendsTextLeft = centerX2 - (friendsTextScreenWidth < friendsTextScreenHeight ? 62 : 338) * unit / 1000;
					int friendsTextTop = this.windowTop
							+ (friendsTextScreenWidth >= friendsTextScreenHeight ? 737 : portraitFriendsRatio) * unit / 1000
							- bigHeight / 2;
					int friendsTextWidth = (friendsTextScreenWidth < friendsTextScreenHeight ? 465 : 600) * unit / 1000;
					buffer.setLength(0);
					buffer.append("+");
					GameState.appendFormattedNumber(buffer, RENRIRIO_Android_Main.game.friendWinBonus);
					RENRIRIO_Android_Main.game.strings.appendString(40, buffer);
					buffer.append(" per Win for each friend you have playing!");
					RENRIRIO_Android_Main.game.font.findNearestColor(0, 15654840);
					GameState friendsMeasureGame = RENRIRIO_Android_Main.game;
					String friendsText = buffer.toString();
					GameState friendsMeasureSpacingGame = RENRIRIO_Android_Main.game;
					int friendsTextHeight = friendsMeasureGame.drawWrappedText(false, friendsText, 0, 0, friendsTextWidth,
							friendsMeasureSpacingGame.screenHeight, 0, friendsMeasureSpacingGame.lineSpacing() / 2, 0, textHeight);
					GameState friendsDrawGame = RENRIRIO_Android_Main.game;
					String friendsText2 = buffer.toString();
					int friendsTextDrawTop = friendsTextTop - friendsTextHeight / 2;
					GameState friendsDrawSpacingGame = RENRIRIO_Android_Main.game;
					friendsDrawGame.drawWrappedText(true, friendsText2, friendsTextLeft, friendsTextDrawTop, friendsTextWidth,
							friendsDrawSpacingGame.screenHeight, 0, friendsDrawSpacingGame.lineSpacing() / 2, 0, textHeight);
					GameState patchGame = RENRIRIO_Android_Main.game;
					patchGame.renderer.alpha = 255;
					if (patchGame.actionBtnFill == null || !patchGame.actionBtnFill.loaded) {
						if (patchGame.actionBtnFill == null)
							patchGame.actionBtnFill = new TiledBitmapTexture();
						RENRIRIO_Android_Main.game.actionBtnFill.load("/m2_action_btn_fill.png");
					}
					GameState strokeLoadGame = RENRIRIO_Android_Main.game;
					if (strokeLoadGame.actionBtnStrokeImage == null || !strokeLoadGame.actionBtnStrokeImage.loaded) {
						if (strokeLoadGame.actionBtnStrokeImage == null)
							strokeLoadGame.actionBtnStrokeImage = new TiledBitmapTexture();
						RENRIRIO_Android_Main.game.actionBtnStrokeImage.load("/m2_action_btn_stroke.png");
					}
					GameState inviteGame = RENRIRIO_Android_Main.game;
					TiledBitmapTexture stroke = inviteGame.actionBtnStrokeImage;
					int strokeSrcW = stroke.width;
					int strokeSrcH = stroke.height;
					int inviteScreenWidth = inviteGame.screenWidth;
					int inviteScreenHeight = inviteGame.screenHeight;
					// The patch scale makes the stroke texture height match a share of the unit,
					// and the border is 9/120 of its width at that scale.
					int patchScale = ((inviteScreenWidth < inviteScreenHeight ? 108 : 126) * unit / 1000 << 14) / strokeSrcH;
					int borderSrc = strokeSrcW * 9 / 120;
					int border = borderSrc * patchScale >> 14;
					int inviteWindowLeft = this.windowLeft;
					int inviteWindowWidth = this.windowRight;
					int inviteTop;
					int inviteLeft;
					if (inviteScreenWidth < inviteScreenHeight) {
						inviteLeft = inviteWindowLeft + inviteWindowWidth / 2 + unit * -402 / 1000;
						inviteTop = this.windowTop + unit * 866 / 1000;
					} else {
						inviteLeft = inviteWindowLeft + inviteWindowWidth / 2 + unit * 260 / 1000;
						inviteTop = friendsY - bigHeight / 2 + unit * 30 / 1000;
					}
					int inviteWidth = (inviteScreenWidth < inviteScreenHeight ? 312 : 331) * unit / 1000;
					int inviteHeight = (inviteScreenWidth < inviteScreenHeight ? 163 : 158) * unit / 1000;
					// The invite button starts fading in at 1000 ms in both orientations.
					int inviteDelay = 600 + (inviteScreenWidth < inviteScreenHeight ? 800 : 400)
							- (inviteScreenWidth < inviteScreenHeight ? 200 : 0) * 2;
					int inviteAlpha = time < inviteDelay + 400 ? MathUtil4.lerp(time, inviteDelay, 255, 400) : 255;
					inviteGame.renderer.alpha = inviteAlpha;
					inviteGame.drawPanel(inviteLeft, inviteTop, inviteWidth, inviteHeight, inviteLeft, inviteTop, inviteWidth,
							inviteHeight, 17704, 50, 0);
					GameState inviteFillGame = RENRIRIO_Android_Main.game;
					inviteFillGame.drawScaledTiled(inviteFillGame.actionBtnFill, inviteLeft, inviteTop, inviteWidth, inviteHeight,
							strokeSrcW, strokeSrcH, strokeSrcW / 3, strokeSrcH / 3, 1, 3492990, patchScale);
					GameState inviteStrokeGame = RENRIRIO_Android_Main.game;
					inviteStrokeGame.drawScaledTiled(inviteStrokeGame.actionBtnStrokeImage, inviteLeft, inviteTop, inviteWidth,
							inviteHeight, strokeSrcW, strokeSrcH, strokeSrcW / 3, strokeSrcH / 3, 1, 16777215, patchScale);
					TiledBitmapTexture icon;
					// The invite icon shows the unlock image when a session is ready, otherwise
					// the facebook image.
					if (FacebookConnectManager.isSessionReady()) {
						if (unlockButton == null || !unlockButton.loaded) {
							if (unlockButton == null)
								unlockButton = new TiledBitmapTexture();
							unlockButton.load("/m2_home_generic_unlock_button.png");
						}
						icon = unlockButton;
					} else {
						if (facebookButton == null || !facebookButton.loaded) {
							if (facebookButton == null)
								facebookButton = new TiledBitmapTexture();
							facebookButton.load("/m2_home_facebook_button2.png");
						}
						icon = facebookButton;
					}
					int iconSrcW = icon.width;
					int iconSrcH = icon.height;
					int doubleBorder = border * 2;
					int innerHeight = inviteHeight - doubleBorder;
					// The icon is 83/145 of the inner height, centred vertically.
					int iconHeight = innerHeight * 83 / 145;
					int iconWidth = iconHeight * iconSrcW / iconSrcH;
					int iconTop = inviteTop + (inviteHeight - iconHeight) / 2;
					int iconLeft = inviteLeft + border / 2 + innerHeight * 31 / 145;
					SpriteRenderer iconGraphics = RENRIRIO_Android_Main.game.renderer;
					int iconLeftFx = iconLeft << 14;
					int iconTopFx = iconTop << 14;
					int iconRight = iconLeft + iconWidth;
					int iconRightFx = iconRight << 14;
					int iconBottomFx = iconTop + iconHeight << 14;
					iconGraphics.drawSpriteRegion(icon, iconLeftFx, iconTopFx, iconRightFx, iconTopFx, iconLeftFx, iconBottomFx, iconRightFx,
							iconBottomFx, 0, 0, iconSrcW << 14, iconSrcH << 14, 16777215);
					RENRIRIO_Android_Main.game.font.findNearestColor(0, 16777215);
					int captionLeft = iconRight + innerHeight * 10 / 145;
					int captionMargin = inviteHeight * 10 / 100;
					int captionWidth = inviteLeft + inviteWidth - border / 2 - innerHeight * 20 / 145 - captionLeft;
					int captionHeight = inviteHeight * 36 / 100;
					RENRIRIO_Android_Main.game.drawScaledText("Invite", captionLeft, inviteTop + border + captionMargin, captionWidth,
							captionHeight, 1);
					RENRIRIO_Android_Main.game.drawScaledText("Friends", captionLeft,
							inviteTop + inviteHeight - border - captionMargin - captionHeight, captionWidth, captionHeight, 1);
					RENRIRIO_Android_Main.game.renderer.popMatrix();
					GameState hintGame = RENRIRIO_Android_Main.game;
					hintGame.renderer.alpha = 255;
					int hintScreenWidth = hintGame.screenWidth;
					int hintScreenHeight = hintGame.screenHeight;
					// The hint line is drawn only in portrait.
					if (hintScreenWidth < hintScreenHeight) {
						int hintLeft = this.windowLeft + this.windowRight / 2
								- unit * (hintScreenWidth < hintScreenHeight ? 62 : 338) / 1000;
						int hintTop = this.windowTop + unit * (hintScreenWidth < hintScreenHeight ? 1030 : landscapeFriendsRatio) / 1000
								- inviteHeight / 2;
						int hintWidth = unit * (hintScreenWidth < hintScreenHeight ? 465 : 600) / 1000;
						buffer.setLength(0);
						buffer.append("To play together with friends");
						RENRIRIO_Android_Main.game.font.findNearestColor(0, 15654840);
						GameState hintMeasureGame = RENRIRIO_Android_Main.game;
						String hintText = buffer.toString();
						GameState hintMeasureSpacingGame = RENRIRIO_Android_Main.game;
						int hintHeight = hintMeasureGame.drawWrappedText(false, hintText, 0, 0, hintWidth,
								hintMeasureSpacingGame.screenHeight, 0, hintMeasureSpacingGame.lineSpacing() / 2, 0, textHeight);
						GameState hintDrawGame = RENRIRIO_Android_Main.game;
						String hintText2 = buffer.toString();
						int hintDrawTop = hintTop - hintHeight / 2;
						GameState hintDrawSpacingGame = RENRIRIO_Android_Main.game;
						hintDrawGame.drawWrappedText(true, hintText2, hintLeft, hintDrawTop, hintWidth,
								hintDrawSpacingGame.screenHeight, 0, hintDrawSpacingGame.lineSpacing() / 2, 0, textHeight);
						hintGame = RENRIRIO_Android_Main.game;
						hintGame.renderer.alpha = 255;
					}
					TiledBitmapTexture videoStroke = hintGame.actionBtnStrokeImage;
					int videoStrokeSrcW = videoStroke.width;
					int videoStrokeSrcH = videoStroke.height;
					int videoScreenWidth = hintGame.screenWidth;
					int videoScreenHeight = hintGame.screenHeight;
					int continueWidth = (videoScreenWidth < videoScreenHeight ? 386 : 489) * unit / 1000;
					int continueHeight = unit * (videoScreenWidth < videoScreenHeight ? 183 : 161) / 1000;
					int videoWidth = unit * (videoScreenWidth < videoScreenHeight ? 386 : 489) / 1000;
					int videoHeight = unit * (videoScreenWidth < videoScreenHeight ? 183 : buttonHeightRatio) / 1000;
					int videoWindowLeft = this.windowLeft;
					int videoWindowWidth = this.windowRight;
					int videoCenterY;
					int halfVideo;
					int videoLeft;
					if (videoScreenWidth < videoScreenHeight) {
						videoLeft = videoWindowLeft + videoWindowWidth / 2;
						videoCenterY = this.windowTop + unit * 1200 / 1000;
						halfVideo = videoHeight / 2;
					} else {
						videoLeft = videoWindowLeft + videoWindowWidth / 2 - (continueWidth + videoWidth + border) / 2
								+ continueWidth + border;
						videoCenterY = this.windowTop + unit * 806 / 1000;
						halfVideo = videoHeight / 2;
					}
					int videoTop = videoCenterY - halfVideo;
					int disabled;
					// The video button is active only below loyalty level 3 and when a rewarded ad
					// can show. Otherwise its panel gets id 0 and a grey fill.
					if (this.loyaltyLevel < 3 && hintGame.adManager.canShowAd("rewarded_DR_redo")) {
						disabled = 0;
					} else {
						disabled = 1;
					}
					GameState videoGame = RENRIRIO_Android_Main.game;
					int videoGameWidth = videoGame.screenWidth;
					int videoGameHeight = videoGame.screenHeight;
					// The video button fades in from 1000 ms in portrait and from 600 ms in
					// landscape.
					int videoDelay = 600 + (videoGameWidth < videoGameHeight ? 800 : 0)
							- (videoGameWidth < videoGameHeight ? 200 : 0) * 2;
					int videoAlpha = time < videoDelay + 400 ? MathUtil4.lerp(time, videoDelay, 255, 400) : 255;
					videoGame.renderer.alpha = videoAlpha;
					videoGame.drawPanel(videoLeft, videoTop, videoWidth, videoHeight, videoLeft, videoTop, videoWidth, videoHeight,
							disabled != 0 ? 0 : 17703, 50, 0);
					GameState videoFillGame = RENRIRIO_Android_Main.game;
					videoFillGame.drawScaledTiled(videoFillGame.actionBtnFill, videoLeft, videoTop, videoWidth, videoHeight,
							videoStrokeSrcW, videoStrokeSrcH, videoStrokeSrcW / 3, videoStrokeSrcH / 3, 1,
							disabled != 0 ? 9212811 : 5479499, patchScale);
					GameState videoStrokeGame = RENRIRIO_Android_Main.game;
					videoStrokeGame.drawScaledTiled(videoStrokeGame.actionBtnStrokeImage, videoLeft, videoTop, videoWidth, videoHeight,
							videoStrokeSrcW, videoStrokeSrcH, videoStrokeSrcW / 3, videoStrokeSrcH / 3, 1, 16777215, patchScale);
					if (videoButton == null || !videoButton.loaded) {
						if (videoButton == null)
							videoButton = new TiledBitmapTexture();
						videoButton.load("/m2_home_video_button.png");
					}
					TiledBitmapTexture video = videoButton;
					int videoSrcW = video.width;
					int videoSrcH = video.height;
					int innerVideo = videoHeight - doubleBorder;
					int videoIconHeight = innerVideo * 83 / 145;
					int videoIconWidth = videoIconHeight * videoSrcW / videoSrcH;
					int videoIconTop = videoTop + (videoHeight - videoIconHeight) / 2;
					int videoIconLeft = videoLeft + border / 2 + innerVideo * 21 / 145;
					SpriteRenderer videoGraphics = RENRIRIO_Android_Main.game.renderer;
					int videoIconLeftFx = videoIconLeft << 14;
					int videoIconTopFx = videoIconTop << 14;
					int videoIconRight = videoIconLeft + videoIconWidth;
					int videoIconRightFx = videoIconRight << 14;
					int videoIconBottomFx = videoIconTop + videoIconHeight << 14;
					videoGraphics.drawSpriteRegion(video, videoIconLeftFx, videoIconTopFx, videoIconRightFx, videoIconTopFx, videoIconLeftFx,
							videoIconBottomFx, videoIconRightFx, videoIconBottomFx, 0, 0, videoSrcW << 14, videoSrcH << 14, 16777215);
					RENRIRIO_Android_Main.game.font.findNearestColor(0, 16777215);
					int videoTextLeft = videoIconRight + innerVideo * 10 / 145;
					int videoMargin = videoHeight * 10 / 100;
					int videoTextWidth = videoLeft + videoWidth - border / 2 - innerVideo * 20 / 145 - videoTextLeft;
					int videoTextHeight = videoHeight * 36 / 100;
					RENRIRIO_Android_Main.game.drawScaledText("Increase", videoTextLeft, videoTop + border + videoMargin, videoTextWidth,
							videoTextHeight, 1);
					StringBuffer percent = new StringBuffer(1024);
					percent.setLength(0);
					percent.append("to ");
					int nextBonus = RENRIRIO_Android_Main.game.returnBonus;
					// Offers the next level's percentage. Example: bonus 15 at level 0 reads "to
					// 30%".
					GameState.appendFormattedNumber(percent, (this.loyaltyLevel + 2) * nextBonus);
					StringBuffer percentText = percent.append("%");
					RENRIRIO_Android_Main.game.drawScaledText(percentText.toString(), videoTextLeft,
							videoTop + videoHeight - border - videoMargin - videoTextHeight, videoTextWidth, videoTextHeight, 1);
					RENRIRIO_Android_Main.game.renderer.popMatrix();
					GameState continueLoadGame = RENRIRIO_Android_Main.game;
					continueLoadGame.renderer.alpha = 255;
					if (continueLoadGame.actionBtnImage == null || !continueLoadGame.actionBtnImage.loaded) {
						if (continueLoadGame.actionBtnImage == null)
							continueLoadGame.actionBtnImage = new TiledBitmapTexture();
						RENRIRIO_Android_Main.game.actionBtnImage.load("/m2_action_btn.png");
					}
					GameState continueGame = RENRIRIO_Android_Main.game;
					int actionSrcH = continueGame.actionBtnImage.height;
					int continueScreenWidth = continueGame.screenWidth;
					int continueScreenHeight = continueGame.screenHeight;
					int continueWindowLeft = this.windowLeft;
					int continueWindowWidth = this.windowRight;
					int continueLeft;
					int continueCenterY;
					int halfContinue;
					if (continueScreenWidth < continueScreenHeight) {
						continueLeft = continueWindowLeft + continueWindowWidth / 2 - unit * 402 / 1000;
						continueCenterY = this.windowTop + unit * 1200 / 1000;
						halfContinue = continueHeight / 2;
					} else {
						// In landscape Continue and video sit side by side, centred as a pair with
						// a border-wide gap.
						continueLeft = continueWindowLeft + continueWindowWidth / 2 - (continueWidth + videoWidth + border) / 2;
						continueCenterY = this.windowTop + unit * 806 / 1000;
						halfContinue = continueHeight / 2;
					}
					int continueTop = continueCenterY - halfContinue;
					continueGame.font.findNearestColor(0, 5251842);
					GameState continueDrawGame = RENRIRIO_Android_Main.game;
					// Continue uses id 17700, which leaves the screen.
					continueDrawGame.drawActionButton("Continue", 17700, continueLeft, continueTop, continueWidth, continueHeight,
							continueWidth * 88 / 100, continueHeight * 50 / 100,
							(unit * (continueDrawGame.screenWidth < continueDrawGame.screenHeight ? 126 : buttonTextRatio) / 1000
									<< 14) / actionSrcH);
				}
			}
			GameState badgeGame = RENRIRIO_Android_Main.game;
			int overlap;
			// Portrait badges overlap by 1.5% of the unit.
			if (badgeGame.screenWidth < badgeGame.screenHeight) {
				overlap = unit * 15 / 1000;
			} else {
				overlap = 0;
			}
			// past and future days first, the current day last so it is drawn on top
			for (int pass = 0; pass < 2; pass++) {
				// Pass 0 skips today's badge. Pass 1 skips past days and stops at the first future
				// day, so it draws only today's badge.
				for (int day = 0; day < 5; day++) {
					GameState dayGame;
					if (pass == 1) {
						dayGame = RENRIRIO_Android_Main.game;
						int currentDay = dayGame.dailyDay;
						int dayNumber = day + 1;
						if (currentDay > dayNumber) {
							continue;
						}
						if (currentDay < dayNumber) {
							break;
						}
					} else {
						dayGame = RENRIRIO_Android_Main.game;
						if (dayGame.dailyDay == day + 1) {
							continue;
						}
					}
					int badgeWidth = (dayGame.screenWidth < dayGame.screenHeight ? 195 : 246) * unit / 1000;
					if (dayLitImages[day] == null || !dayLitImages[day].loaded) {
						if (dayLitImages[day] == null)
							dayLitImages[day] = new TiledBitmapTexture();
						dayLitImages[day].load(CommonUtil.concat(new CharSequence[]{"/m__daily__day", String.valueOf(day + 1), "_lit.png"}));
					}
					// Day 1 never gets a dimmed image, only later days do.
					if (day > 0) {
						if (dayDimmedImages[day] == null || !dayDimmedImages[day].loaded) {
							if (dayDimmedImages[day] == null)
								dayDimmedImages[day] = new TiledBitmapTexture();
							dayDimmedImages[day].load(
									CommonUtil.concat(new CharSequence[]{"/m__daily__day", String.valueOf(day + 1), "_dimmed.png"}));
						}
					}
					// Badges are laid out around the window centre, stepped by badge width minus
					// overlap.
					int centerX = MathUtil4.stepOffset(day, 2, badgeWidth - overlap, this.windowLeft + this.windowRight / 2);
					TiledBitmapTexture lit = this.dayLitImages[day];
					int litSrcW = lit.width;
					int litSrcH = lit.height;
					int badgeWindowTop = this.windowTop;
					GameState placeGame = RENRIRIO_Android_Main.game;
					int placeScreenWidth = placeGame.screenWidth;
					int placeScreenHeight = placeGame.screenHeight;
					int centerY = badgeWindowTop + unit * (placeScreenWidth < placeScreenHeight ? 182 : 184) / 1000;
					int badgeHeight = badgeWidth * litSrcH / litSrcW;
					int badgeLeft = centerX - badgeWidth / 2;
					int badgeTop = centerY - badgeHeight / 2;
					SpriteRenderer badgeGraphics = placeGame.renderer;
					int currentDay = placeGame.dailyDay;
					int dayNumber = day + 1;
					int alpha;
					// Non-current badges are drawn at 178 alpha.
					if (currentDay == dayNumber) {
						alpha = 255;
					} else {
						alpha = 178;
					}
					badgeGraphics.alpha = alpha;
					// Reached days use the lit image; today's badge is scaled up, future days use
					// the dimmed image with the lit image's source size.
					if (currentDay >= dayNumber) {
						int scale = 16384;
						if (currentDay == dayNumber) {
							int bigBadgeWidth = (placeScreenWidth < placeScreenHeight ? 291 : 338) * unit / 1000;
							int growth;
							// Before a choice, today's badge bounces up from 400 ms over 510 ms;
							// after a choice it stays at the full enlarged size.
							if (this.chosenTile == -1) {
								if (time >= 400) {
									if (16 < placeGame.fpsCap) {
										placeGame.fpsCap = 16;
									}
									growth = MathUtil4.lerp(bigBadgeWidth, badgeWidth, GameState.easeBounce(time - 400, 510),
											badgeWidth);
									scale = 16384 + growth;
								}
							} else {
								growth = (bigBadgeWidth - badgeWidth << 14) / badgeWidth;
								scale = 16384 + growth;
							}
						}
						RENRIRIO_Android_Main.game.renderer.applyTransform(scale, scale, badgeWidth / 2 + badgeLeft << 14,
								badgeHeight / 2 + badgeTop << 14, 0);
						SpriteRenderer litGraphics = RENRIRIO_Android_Main.game.renderer;
						TiledBitmapTexture litImage = this.dayLitImages[day];
						int litLeftFx = badgeLeft << 14;
						int litTopFx = badgeTop << 14;
						int litRightFx = badgeLeft + badgeWidth << 14;
						int litBottomFx = badgeTop + badgeHeight << 14;
						litGraphics.drawSpriteRegion(litImage, litLeftFx, litTopFx, litRightFx, litTopFx, litLeftFx, litBottomFx, litRightFx,
								litBottomFx, 0, 0, litSrcW << 14, litSrcH << 14, 16777215);
						RENRIRIO_Android_Main.game.renderer.popMatrix();
					} else {
						TiledBitmapTexture dimmed = this.dayDimmedImages[day];
						int dimmedLeftFx = badgeLeft << 14;
						int dimmedTopFx = badgeTop << 14;
						int dimmedRightFx = badgeLeft + badgeWidth << 14;
						int dimmedBottomFx = badgeTop + badgeHeight << 14;
						badgeGraphics.drawSpriteRegion(dimmed, dimmedLeftFx, dimmedTopFx, dimmedRightFx, dimmedTopFx, dimmedLeftFx,
								dimmedBottomFx, dimmedRightFx, dimmedBottomFx, 0, 0, litSrcW << 14, litSrcH << 14, 16777215);
					}
					// Alpha is reset after each badge.
					RENRIRIO_Android_Main.game.renderer.alpha = 255;
				}
			}
			RENRIRIO_Android_Main.game.renderer.popMatrix();
		}
	}

	/**
	 * Reads the server's daily-bonus keys. Without dailybonus_new_day nothing changes. Otherwise
	 * it marks the data loaded and stores the next check time and server time offset. Day value 1
	 * additionally updates the streak, achievements and rewards, then saves progress.
	 */
	public final void parseDailyBonus(Map map) {
		StringBuffer buffer = new StringBuffer(1024);
		buffer.setLength(0);
		GameState.appendMapped("dailybonus_new_day", map, buffer);
		int newDay = GameState.parseIntOr(-1, buffer);
		// Any day value marks the data loaded; only value 1 advances the streak.
		if (newDay != -1) {
			buffer.setLength(0);
			GameState.appendMapped("dailybonus_sec_to_next_check", map, buffer);
			int nextCheck = GameState.parseIntOr(-1, buffer);
			bonusLoaded = true;
			buffer.setLength(0);
			GameState.appendMapped("rtfx_now", map, buffer);
			// A missing rtfx_now parses to 1600000000, giving an offset of 0.
			timeOffset = (int) (GameState.parseLongOr(buffer, 1600000000L) - 1600000000L);
			// The next check is scheduled only for a positive delay in seconds.
			if (nextCheck > 0) {
				RENRIRIO_Android_Main.game.bonusCheckTime = (int) (System.currentTimeMillis() / 1000L);
				GameState game = RENRIRIO_Android_Main.game;
				game.nextBonusTime = game.bonusCheckTime + nextCheck;
				game.bonusCheckDelay = nextCheck;
			}
			// Loyal friends are counted only with a ready session; otherwise the count is 0.
			if (FacebookConnectManager.isSessionReady()) {
				RENRIRIO_Android_Main.game.loadDailyReturn();
				parseLoyalFriends(map);
			} else {
				RENRIRIO_Android_Main.game.loyalFriends = 0;
			}
			if (newDay == -1) {
				RENRIRIO_Android_Main.game.nextBonusTime = 0;
				return;
			}
			// Value 1 means a new streak day. A session being restored does not count as a fresh
			// start for rewards.
			if (newDay == 1) {
				boolean restoring = RENRIRIO_Android_Main.game.restoringSession;
				boolean freshStart = !restoring;
				buffer.setLength(0);
				GameState.appendMapped("dailybonus_consecutive", map, buffer);
				GameState game = RENRIRIO_Android_Main.game;
				// The streak comes from the server, defaulting to the current day; the shown day
				// is capped at 5. Example: 8 consecutive days show day 5.
				game.consecutiveDays = GameState.parseIntOr(game.dailyDay, buffer);
				GameState current = RENRIRIO_Android_Main.game;
				int day = current.dailyDay = current.consecutiveDays;
				current.totalReturnDays++;
				if (day > 5) {
					current.dailyDay = 5;
				}
				if (!restoring) {
					current.loadDailyReturn();
				}
				GameState timeGame = RENRIRIO_Android_Main.game;
				// The next day begins 86400 seconds from now.
				timeGame.nextDayTime = (int) (System.currentTimeMillis() / 1000L) + 86400;
				AchievementsScreen achievements = RENRIRIO_Android_Main.game.achievements;
				Object[] entries = achievements.entries;
				// Every active, not yet completed achievement is checked: type 9 against the
				// streak and type 12 against the total return days. Each checked entry must carry
				// numeric type, img and count values, since opt returns null for a missing key.
				if (achievements.data != null) {
					for (int index = 0; index < 1024; index++) {
						// Only the first 1024 entries are scanned, and only those with a
						// non-negative state.
						if (achievements.states[index] >= 0 && achievements.isActive(index)) {
							int type = ((Number) ((JSONObject) entries[index]).opt("type")).intValue();
							int image = ((Number) ((JSONObject) entries[index]).opt("img")).intValue();
							// Type 9 is checked only for images that isSupportedImage accepts.
							if (type == 9) {
								if (!achievements.isCompleted(index) && AchievementsScreen.isSupportedImage(image)) {
									int required = ((Number) ((JSONObject) entries[index]).opt("count")).intValue();
									if (RENRIRIO_Android_Main.game.consecutiveDays >= required) {
										achievements.complete(index);
										GameState screenGame = RENRIRIO_Android_Main.game;
										if (screenGame.currentScreen == screenGame.achievements) {
											achievements.refresh();
										} else {
											achievements.notifyCompleted();
										}
									}
								}
							} else if (type == 12 && !achievements.isCompleted(index)) {
								// Type 12 compares the total return days with the entry's count.
								int required = ((Number) ((JSONObject) entries[index]).opt("count")).intValue();
								if (RENRIRIO_Android_Main.game.totalReturnDays >= required) {
									achievements.complete(index);
									GameState screenGame = RENRIRIO_Android_Main.game;
									if (screenGame.currentScreen == screenGame.achievements) {
										achievements.refresh();
										continue;
									}
									achievements.notifyCompleted();
								}
								continue;
							}
						}
					}
				}
				// Restoring is over once the day has been processed.
				GameState after = RENRIRIO_Android_Main.game;
				after.restoringSession = false;
				// Only a fresh start flags a daily bonus request.
				if (!restoring) {
					after.dailyBonusRequested = true;
				}
				// tileValues is loaded here if still missing, because the tile reward below
				// reshuffles it.
				if (after.tileValues == null) {
					after.loadDailyReturn();
				}
				GameState rewardGame = RENRIRIO_Android_Main.game;
				// The pending flag accumulates: it stays set from before and a fresh start sets
				// it.
				if ((rewardGame.dailyBonusPending |= freshStart ? 1 : 0) != 0) {
					// Tile mode reshuffles the tiles instead of granting coins.
					if (rewardGame.tileBonusMode) {
						shuffleTileValues();
					} else {
						// Coin mode grants loyal friends × bonus per friend. Example: 3 friends at
						// 50 give 150 coins.
						int friends = rewardGame.loyalFriends;
						if (friends > 0) {
							int friendCoins = rewardGame.friendBonus * friends;
							rewardGame.counters.addCounter(GameState.COIN_COUNTER, friendCoins);
							if (friendCoins != 0) {
								StringBuffer reward = new StringBuffer(1024).append("{\"coins\":").append(friendCoins).append("}");
								if (RENRIRIO_Android_Main.game.analytics != null) {
									AnalyticsEvent event = EventLogBuffer.createSnapshot("reward:collected");
									event.putString("feature", "daily_reward");
									event.putLong(0L, "is_for_ads");
									event.putString("reward_reason", "loyal_friends");
									event.putString("reward", reward.toString());
									event.send();
								}
							}
						}
						// Then the current day's reward is granted, for days 1 to 5.
						GameState dayGame = RENRIRIO_Android_Main.game;
						int rewardDay = dayGame.dailyDay;
						if (rewardDay > 0 && rewardDay <= 5) {
							int[] rewards = dayGame.dailyRewards;
							rewardDay--;
							int coins = rewards[rewardDay];
							dayGame.counters.addCounter(GameState.COIN_COUNTER, coins);
							if (coins != 0) {
								StringBuffer reward = new StringBuffer(1024).append("{\"coins\":").append(coins).append("}");
								if (RENRIRIO_Android_Main.game.analytics != null) {
									AnalyticsEvent event = EventLogBuffer.createSnapshot("reward:collected");
									event.putString("feature", "daily_reward");
									event.putLong(0L, "is_for_ads");
									event.putString("reward_reason", "return_streak");
									event.putString("reward", reward.toString());
									event.send();
								}
							}
							GameState lastGame = RENRIRIO_Android_Main.game;
							// screenState keeps the coins granted for today.
							screenState = lastGame.dailyRewards[lastGame.dailyDay - 1];
						}
					}
				}
				// Progress is saved after a new streak day.
				RENRIRIO_Android_Main.game.saveProgress();
				return;
			}
		}
	}
}
