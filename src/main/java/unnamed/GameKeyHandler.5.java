package unnamed;

import android.os.SystemClock;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class GameKeyHandler extends BaseScreen {
    public int mode;
    public boolean canUndo;
    public int bestMoveTime;
    public boolean adShowing;
    public boolean isPaused;
    public int idleTime;
    public boolean fadeDone;
    public TiledBitmapTexture boostBadge;
    public boolean holdTriggered;
    public boolean confirmPending;
    public boolean flipped;
    public int dealIndex;
    public boolean frameReady;
    public int resumeTime;
    public int cursorPos;
    public int anchorPos;
    public boolean active;
    public long lastTapTime;
    public boolean hasMoves;
    public int breakState;
    public boolean isEnabled;
    public int difficulty;
    public boolean active2;
    public TiledBitmapTexture backButton;
    public boolean blocked;
    public TiledBitmapTexture iconImage;
    public boolean helpShown;
    public TiledBitmapTexture actionButton;
    public boolean blocked2;
    public TiledBitmapTexture panelTexture;
    public boolean confirmPending2;
    public TiledBitmapTexture overlayTexture;
    public boolean pendingUpdate;
    public TiledBitmapTexture frameTexture;
    public boolean animating2;
    public boolean pendingReset;
    public int counter;
    public boolean drawFlag;

	public final void resetHold() {
		// bestMoveTime is only cleared when a fade had completed.
		if (this.fadeDone) {
            this.fadeDone = false;
            this.bestMoveTime = 0;
        }
        this.confirmPending = false;
        this.holdTriggered = false;
	}

	/** Marks the current game type as touched, or shows the tutorial when a refresh is forced. */
	public final void markCardTouched() {
		// A forced refresh skips the mask entirely and always shows the tutorial.
		if (RENRIRIO_Android_Main.game.forceRefresh) {
			RENRIRIO_Android_Main.game.cameraInfo.destroyed = true;
			RENRIRIO_Android_Main.game.cellDirty[RENRIRIO_Android_Main.game.cameraInfo.gameType] = false;
			RENRIRIO_Android_Main.game.cameraInfo.showTutorial();
		} else {
			// One bit per game type, so gameType must be 0..31. Java masks the shift count, so 32
			// would reuse bit 0. For example, type 3 gives flag 8.
			int flag = 1 << RENRIRIO_Android_Main.game.cameraInfo.gameType;
			// Only the first touch for each game type sets the bit and clears flipped, blocked and
			// the cell.
			if ((RENRIRIO_Android_Main.game.dirtyMask >> RENRIRIO_Android_Main.game.cameraInfo.gameType & 1) == 0) {
				RENRIRIO_Android_Main.game.dirtyMask |= flag;
				this.flipped = false;
				this.blocked = true;
				RENRIRIO_Android_Main.game.cellDirty[RENRIRIO_Android_Main.game.cameraInfo.gameType] = false;
			}
		}
	}

	/** Game start: loads textures, resets screen state and starts the in-game music. */
	@Override
	public final void onGameStart(int arg) {
		prepare();
		// Each texture object is created on first start and reused afterwards, but its image is
		// reloaded on every start.
		TiledBitmapTexture t1;
		(t1 = this.boostBadge != null ? this.boostBadge : (this.boostBadge = new TiledBitmapTexture()))
				.load("g_boost_quantity_badge.png");
		(t1 = this.iconImage != null ? this.iconImage : (this.iconImage = new TiledBitmapTexture()))
				.load("m_frame_popups.png");
		(t1 = this.backButton != null ? this.backButton : (this.backButton = new TiledBitmapTexture()))
				.load("m_innerframe_notitle.png");
		(t1 = this.actionButton != null ? this.actionButton : (this.actionButton = new TiledBitmapTexture()))
				.load("m_action_btn.png");
		this.active2 = false;
		if (RENRIRIO_Android_Main.game.margin != 0) {
			RENRIRIO_Android_Main.game.margin = 0;
		}

		// Packs width into the high 16 bits and height into the low 16. For example, 480x800 gives
		// 31457280 + 800 = 31458080. Height must be below 65536 or it spills into the width bits.
		this.cursorPos = (RENRIRIO_Android_Main.game.screenWidth << 16) + RENRIRIO_Android_Main.game.screenHeight;
		// Same packing: availableHeight goes in the high half and centerX in the low half.
		this.anchorPos = (RENRIRIO_Android_Main.game.availableHeight << 16) + RENRIRIO_Android_Main.game.centerX;
		// Action times in onTouchAction are measured from this point.
		RENRIRIO_Android_Main.game.cameraInfo.startClock = RENRIRIO_Android_Main.game.cameraInfo.moveCounter;
		this.lastTapTime = 0L;
		this.breakState = 0;
		RENRIRIO_Android_Main.game.togglePlayTime();
		RENRIRIO_Android_Main.game.getClass();

		if (arg == 1) {
			RENRIRIO_Android_Main.game.stepCounter++;
			// Every seventh start with arg 1 sets isEnabled, at counts 7, 14, and so on. Nothing
			// here clears it.
			if (RENRIRIO_Android_Main.game.stepCounter % 7 == 0) {
				this.isEnabled = true;
			}

			this.difficulty = 0;

			// True only in portrait; a square screen counts as landscape.
			this.drawFlag = RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight;

			resetTimers();
			this.active = false;
			this.confirmPending2 = false;
			this.hasMoves = RENRIRIO_Android_Main.game.cardPile2.canMove();

			this.isPaused = false;
			this.blocked = false;
			ExitScreen s4 = RENRIRIO_Android_Main.game.creditsScreen;
			s4.resetFlag = 0;
			s4.fadeAlpha = -1;

			// The music is only stopped and restarted when maxMoves changes to 2, so a repeated
			// start keeps the current track playing.
			if (RENRIRIO_Android_Main.game.maxMoves != 2) {
				if (RENRIRIO_Android_Main.game.effects != null) {
					RENRIRIO_Android_Main.game.effects.stop();
				}

				RENRIRIO_Android_Main.game.maxMoves = 2;
				if (RENRIRIO_Android_Main.game.effects != null) {
					RENRIRIO_Android_Main.game.effects.play("/ingame_music");
				}
			}
		}

		// adShowing and canUndo survive a start while input is locked.
		if (!RENRIRIO_Android_Main.game.cameraInfo.inputLocked) {
			this.adShowing = false;
			this.canUndo = false;
		}

		RENRIRIO_Android_Main.game.redrawNeeded = true;
		// The sprite object is created once and reloaded only while it is not loaded.
		if (RENRIRIO_Android_Main.game.flipArrowSprite == null || !RENRIRIO_Android_Main.game.flipArrowSprite.loaded) {
			if (RENRIRIO_Android_Main.game.flipArrowSprite == null) {
				RENRIRIO_Android_Main.game.flipArrowSprite = new TiledBitmapTexture();
			}

			RENRIRIO_Android_Main.game.flipArrowSprite.load("/g2_fliparrow.png");
		}

		if (RENRIRIO_Android_Main.game.scoreBoxSprite == null || !RENRIRIO_Android_Main.game.scoreBoxSprite.loaded) {
			if (RENRIRIO_Android_Main.game.scoreBoxSprite == null) {
				RENRIRIO_Android_Main.game.scoreBoxSprite = new TiledBitmapTexture();
			}

			RENRIRIO_Android_Main.game.scoreBoxSprite.load("/g2_scorebox_player.png");
		}

		RENRIRIO_Android_Main.game.getClass();
		restoreGame();

		RENRIRIO_Android_Main.game.cameraInfo.destroyed = true;
		if (!RENRIRIO_Android_Main.game.cameraInfo.paused && (RENRIRIO_Android_Main.game.selectedCount & 1) != 0) {
			markCardTouched();
		}

		RENRIRIO_Android_Main.game.cameraInfo.getClass();
		int i3 = 0;

		// The first 250 pile slots must exist and be non-null, or this throws.
		for(; i3 < 250; ++i3) {
			RENRIRIO_Android_Main.game.cameraInfo.piles[i3].getClass();
		}

		RENRIRIO_Android_Main.game.cameraInfo.getClass();
		RENRIRIO_Android_Main.game.animationPool.spawn(4, 4);
		this.resumeTime = (int)SystemClock.uptimeMillis();
		this.frameReady = false;
		// helpShown works once: it resets dealIndex and leaves frameReady false. Otherwise the
		// frame is ready immediately.
		if (this.helpShown) {
			this.dealIndex = -1;
			this.helpShown = false;

			if (arg == 1) {
				RENRIRIO_Android_Main.game.cameraInfo.applyResult(RENRIRIO_Android_Main.game.cameraInfo.computeBonusFlags());
			}
		} else {
			this.frameReady = true;
		}
	}

	@Override
	public final void refreshBoard() {
		RENRIRIO_Android_Main.game.togglePlayTime();
	}

	@Override
	public final void onTouchAction(int key) {
		// Any key resets the idle time, even one consumed by a popup.
		this.idleTime = 0;
		if (RENRIRIO_Android_Main.game.inputPopup.hasInput()) {
			RENRIRIO_Android_Main.game.inputPopup.handleKey(key);
		} else if (this.breakState == 0) {
	         ExitScreen screen = RENRIRIO_Android_Main.game.creditsScreen;
	         if (screen.resetFlag != 0) {
	            screen.onTouch(key);
	            // Once a popup or screen has taken a touch, the next key 2 is swallowed by the
	            // branch below rather than reaching the board.
	            this.confirmPending2 = true;
	         } else if (RENRIRIO_Android_Main.game.infoPopup.isShowing()) {
	            RENRIRIO_Android_Main.game.infoPopup.getClass();
	            this.confirmPending2 = true;
	         } else if (this.confirmPending2 && key == 2) {
	            this.confirmPending2 = false;
	         } else if (
	            !RENRIRIO_Android_Main.game.cameraInfo.dealtFlag
	               && RENRIRIO_Android_Main.game.creditsScreen.resetFlag == 0
	               && !RENRIRIO_Android_Main.game.isTransitioning
	               && !this.blocked2
	               && RENRIRIO_Android_Main.game.isDialogOpen
	               && !this.blocked
	               && !this.canUndo
	         ) {
	            // If finishGame does not end the game, the tap stops here. If it does, the tap
	            // continues through normal handling.
	            if (key == 0 && RENRIRIO_Android_Main.game.cameraInfo.canFinish && RENRIRIO_Android_Main.game.activeSprites.size() == 0 && !RENRIRIO_Android_Main.game.cameraInfo.paused) {
	               RENRIRIO_Android_Main.game.cameraInfo.finishGame();
	               if (!RENRIRIO_Android_Main.game.cameraInfo.ended) {
	                  return;
	               }
	            }

	            // While sprites are active, key 2 only performs the first one, and every key arms
	            // the key-2 swallow.
	            if (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
	               if (key == 2) {
	                  ((Action)RENRIRIO_Android_Main.game.activeSprites.get(0)).perform(1);
	               }

	               this.confirmPending2 = true;
	               return;
	            }
	            boolean busy = RENRIRIO_Android_Main.game.cameraInfo.inputLocked | this.animating2 | RENRIRIO_Android_Main.game.animating2;
	            if (busy) {
	            	return;
	            }

	            // A hold starts on key 0 only after bestMoveTime passes 300 while no fade is done.
	            if (key == 0 && !this.fadeDone && this.bestMoveTime > 300) {
	            	this.holdTriggered = true;
	            }

                // Counters are read before handleTap and compared after it, so the analytics type
                // comes from what the tap changed. The order of checks sets priority: move, deck
                // flip, useful tap, useless tap.
                if (!RENRIRIO_Android_Main.game.cameraInfo.paused) {
                  int prevScore = RENRIRIO_Android_Main.game.cameraInfo.currentScore(false);
                  int userTime0 = RENRIRIO_Android_Main.game.cameraInfo.startClock;
                  int uf0 = RENRIRIO_Android_Main.game.cameraInfo.undoLimit;
                  int mc0 = RENRIRIO_Android_Main.game.cameraInfo.moveCountScore;
                  int nof0 = RENRIRIO_Android_Main.game.cameraInfo.redoCount;
                  int ufl0 = RENRIRIO_Android_Main.game.cameraInfo.undoAllUsed;
                  int faceCards0 = RENRIRIO_Android_Main.game.cameraInfo.checkBeforeUndo();
                  RENRIRIO_Android_Main.game.cameraInfo.handleTap(key);
                  // The change in checkBeforeUndo is folded into moveCountScore before moveDelta
                  // is taken, so that change alone counts as a move_card.
                  int countDelta = RENRIRIO_Android_Main.game.cameraInfo.checkBeforeUndo() - faceCards0;
                  if (countDelta != 0) {
                     RENRIRIO_Android_Main.game.cameraInfo.moveCountScore += countDelta;
                  }
                  // The action number is one-based. undoCount is only incremented after an action
                  // is classified, so a tap that changes none of the counters keeps the same
                  // number.
                  int mAction = RENRIRIO_Android_Main.game.cameraInfo.undoCount + 1;
                  int mTime = 0;
                  // A startClock of 0 reports a time of 0. Otherwise the difference is divided by
                  // 1000 and truncated, e.g. 65000 - 5000 gives 60.
                  if (userTime0 != 0) {
                     mTime = (RENRIRIO_Android_Main.game.cameraInfo.moveCounter - userTime0) / 1000;
                  }

                  int score = RENRIRIO_Android_Main.game.cameraInfo.currentScore(false) - prevScore;
                  int moveDelta = RENRIRIO_Android_Main.game.cameraInfo.moveCountScore - mc0;

                  String ftype;
                  if (moveDelta != 0) {
                     ftype = "move_card";
                  } else {
                     moveDelta = RENRIRIO_Android_Main.game.cameraInfo.undoLimit - uf0;
                     if (moveDelta != 0) {
                        ftype = "flip_card_deck";
                     } else {
                        moveDelta = RENRIRIO_Android_Main.game.cameraInfo.redoCount - nof0;
                        if (moveDelta != 0) {
                           ftype = "tap_card_useful";
                        } else {
                           moveDelta = RENRIRIO_Android_Main.game.cameraInfo.undoAllUsed - ufl0;
                           if (moveDelta != 0) {
                              ftype = "tap_card_useless";
                              if (RENRIRIO_Android_Main.game.analytics != null) {
                                 AnalyticsEvent uselessEvent = EventLogBuffer.createSnapshot("game_action:completed");
                                 uselessEvent.putString("action_type", ftype);
                                 uselessEvent.putInt(mAction, "action_num");
                                 uselessEvent.putInt(mTime, "action_time");
                                 uselessEvent.putInt(score, "action_score");
                                 uselessEvent.send();
                              }

                              RENRIRIO_Android_Main.game.cameraInfo.undoCount++;
                              return;
                           }

                           // Nothing changed, so nothing is logged and undoCount is left as it is.
                           return;
                        }
                     }
                  }

                  if (RENRIRIO_Android_Main.game.analytics != null) {
                     AnalyticsEvent event = EventLogBuffer.createSnapshot("game_action:completed");
                     event.putString("action_type", ftype);
                     event.putInt(mAction, "action_num");
                     event.putInt(mTime, "action_time");
                     event.putInt(score, "action_score");
                     event.send();
                  }

                  RENRIRIO_Android_Main.game.cameraInfo.undoCount++;
               }
            }
         }
      }

}
