package unnamed;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * Game screen that turns raw keys into board moves, dialog input and undo, and owns the skins and
 * panels freed on leave.
 */
public final class GameKeyHandler extends BaseScreen
{
    public SkinEntry overlayImage;
    public boolean confirmPending;
    public boolean undoPending;
    public SkinEntry boostBadge;
    public int savedKey;
    public boolean undoDone;
    public boolean canUndo;
    public boolean initialized;
    public boolean pileDirty;
    public int breakState;
    public int[] pileOrder;
    // bit i set: a particle with id pileOrder[i] is alive
    public int particleMask;
    public boolean keyPressed;
    public boolean creditsAllowed;
    public SkinEntry backButton;
    public boolean overlayActive;
    public SkinEntry iconImage;
    public SkinEntry actionButton;
    public boolean inputBlocked;
    public SkinEntry flipArrow;
    public SkinEntry deckImage;
    public SkinEntry background;
    public boolean animating2;
    public SkinEntry cardImage;
    public boolean loaded;
    public SkinEntry undoButton;
    public SkinEntry backImage;
    public SkinEntry innerImage;
    public SkinEntry decorImageA;
    public SkinEntry bgImage;
    public AnimatedPanel decorPanel;
    public SkinEntry decorImageC;
    public AnimatedPanel animator;
    public SkinEntry scoreImage;
    public AnimatedPanel scoreLayout;
    public SkinEntry infoButton;
    public AnimatedPanel headerBox;
    public SkinEntry buttonImage;
    public AnimatedPanel decorPanel2;
    public SkinEntry icon;

    public final void releaseResources()
    {
        if (this.boostBadge != null)
        {
            this.boostBadge.release();
        }
        if (this.iconImage != null)
        {
            this.iconImage.release();
        }
        if (this.backButton != null)
        {
            this.backButton.release();
        }
        if (this.actionButton != null)
        {
            this.actionButton.release();
        }
        if (this.flipArrow != null)
        {
            this.flipArrow.release();
        }
        if (this.deckImage != null)
        {
            this.deckImage.release();
        }
        if (this.decorImageA != null)
        {
            this.decorImageA.release();
        }
        if (this.bgImage != null)
        {
            this.bgImage.release();
        }
        if (this.decorImageC != null)
        {
            this.decorImageC.release();
        }
        if (this.scoreImage != null)
        {
            this.scoreImage.release();
        }
        if (this.infoButton != null)
        {
            this.infoButton.release();
        }
        if (this.buttonImage != null)
        {
            this.buttonImage.release();
        }
        if (this.icon != null)
        {
            this.icon.release();
        }
        if (this.background != null)
        {
            this.background.release();
        }
        if (this.deckImage != null)
        {
            this.deckImage.release();
        }
        if (this.backImage != null)
        {
            this.backImage.release();
        }
        if (this.innerImage != null)
        {
            this.innerImage.release();
        }
        if (this.cardImage != null)
        {
            this.cardImage.release();
        }
        if (this.undoButton != null)
        {
            this.undoButton.release();
        }
        if (this.overlayImage != null)
        {
            this.overlayImage.release();
        }
        // The loaded flag guards the sprite and sheet teardown, so calling this twice does not
        // clear or unload them again.
        if (this.loaded)
        {
            RENRIRIO_Android_Main.game.animPlayer.clearSprite(this.decorPanel);
            RENRIRIO_Android_Main.game.animPlayer.clearSprite(this.decorPanel2);
            RENRIRIO_Android_Main.game.animPlayer.clearSprite(this.animator);
            RENRIRIO_Android_Main.game.animPlayer.clearSprite(this.scoreLayout);
            RENRIRIO_Android_Main.game.animPlayer.clearSprite(this.headerBox);
            this.decorPanel = null;
            this.decorPanel2 = null;
            this.animator = null;
            this.scoreLayout = null;
            this.headerBox = null;
            RENRIRIO_Android_Main.game.animPlayer.unloadSheets(17);
            this.loaded = false;
        }
        for (int i = 0; i < 5; i++)
        {
            if ((this.particleMask >> i & 1) == 1)
            {
                ParticleSystem particlepool = RENRIRIO_Android_Main.game.animationPool;
                ParticleEffect particleeffect = particlepool.getParticleById(pileOrder[i]);
                if (particleeffect != null)
                {
                    particlepool.removeParticle(particleeffect);
                }
            }
            this.particleMask = 0;
            RENRIRIO_Android_Main.game.animationPool.removeParticlesInRange(11, 11);
        }

        RENRIRIO_Android_Main.game.menuScreen.releaseImages();
        RENRIRIO_Android_Main.game.creditsScreen.dismiss();
        RENRIRIO_Android_Main.game.soundQueue.clearAll();
    }

    @Override
    public final void onEnter()
    {
        animating2 = false;
        
        // The music restarts only when maxMoves is not already 2. Setting it to 2 keeps repeated
        // entries from restarting the track.
        if ((!RENRIRIO_Android_Main.game.cameraInfo.paused || RENRIRIO_Android_Main.game.cameraInfo.ended)
            && RENRIRIO_Android_Main.game.maxMoves != 2) 
        {
            if (RENRIRIO_Android_Main.game.effects != null) {
                RENRIRIO_Android_Main.game.effects.stop();
            }
            RENRIRIO_Android_Main.game.maxMoves = 2;
            
            if (RENRIRIO_Android_Main.game.effects != null) {
                RENRIRIO_Android_Main.game.effects.play("/ingame_music");
            }
            
        }

        // Credits are shown only on an odd selectedCount. creditsPending is set first, so they are
        // not queued again while pending.
        if (!RENRIRIO_Android_Main.game.creditsPending && !RENRIRIO_Android_Main.game.cameraInfo.resumed && !overlayActive && creditsAllowed
                && (RENRIRIO_Android_Main.game.selectedCount & 1) == 1
                && RENRIRIO_Android_Main.game.creditsScreen.state == 0)
        {
            RENRIRIO_Android_Main.game.creditsPending = true;
            RENRIRIO_Android_Main.game.creditsScreen.show(15);
        }
        RENRIRIO_Android_Main.game.togglePlayTime();
        return;
    }

    @Override
    public final void onLeave(final int reason)
    {
        // Reason 3 leaves the screen without releasing anything.
        if (reason == 3)
        {
            return;
        }

        if (reason == 1 || reason == 2)
        {
            if (reason == 1)
            {
                if (this.pileDirty)
                {
                    this.pileDirty = false;
                    RENRIRIO_Android_Main.game.cardPile2.clear();
                }
                // Up to two queued sounds can be played here: one more when input is locked, and
                // one whenever any remains.
                if (RENRIRIO_Android_Main.game.cameraInfo.inputLocked
                        && RENRIRIO_Android_Main.game.soundQueue.hasPending())
                {
                    RENRIRIO_Android_Main.game.soundQueue.playNext();
                }
                if (RENRIRIO_Android_Main.game.soundQueue.hasPending())
                {
                    RENRIRIO_Android_Main.game.soundQueue.playNext();
                }
            }
        }

        releaseResources();
        RENRIRIO_Android_Main.game.cameraInfo.tickAnimation(true);
        
        // Reason 0 releases resources but leaves play time and cell rows 0 and 3 untouched.
        if (reason != 0)
        {
            RENRIRIO_Android_Main.game.togglePlayTime();
            RENRIRIO_Android_Main.game.clearCellsRow(0);
            RENRIRIO_Android_Main.game.clearCellsRow(3);
        }
        if (reason == 2)
        {
            while (RENRIRIO_Android_Main.game.activeSprites.size() != 0)
            {
                if (RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                {
                    RENRIRIO_Android_Main.game.hasBorder = true;
                    RENRIRIO_Android_Main.game.activeSprites.remove(0);
                }
            }
            // One bit per game type is set here. Java masks the shift count to five bits, so
            // gameType must stay below 32 or it shares a bit with a lower type.
            RENRIRIO_Android_Main.game.pendingMask = RENRIRIO_Android_Main.game.pendingMask | 1 << RENRIRIO_Android_Main.game.cameraInfo.gameType;
            RENRIRIO_Android_Main.game.visited[RENRIRIO_Android_Main.game.cameraInfo.gameType] = true;
        }
        // The save runs for every reason except 3 whenever the current game type is visited, not
        // only when it was marked just above.
        if (RENRIRIO_Android_Main.game.visited[RENRIRIO_Android_Main.game.cameraInfo.gameType])
        {
            RENRIRIO_Android_Main.game.saveGlobal();
        }
        if (reason == 1)
        {
            if (!RENRIRIO_Android_Main.game.replacePending)
            {
                RENRIRIO_Android_Main.game.savedMark = RENRIRIO_Android_Main.game.currentMark;
            }
            else
            {
                // cameraInfo is dropped here, so nothing after this point may use it.
                if (RENRIRIO_Android_Main.game.cameraInfo != null)
                {
                    RENRIRIO_Android_Main.game.cameraInfo = null;
                }
                RENRIRIO_Android_Main.game.replacePending = false;
            }
            RENRIRIO_Android_Main.game.menuScreen.clearPauseState();
        }
        return;
    }

    @Override
    public final void onAction(final int key)
    {
        boolean resumed = RENRIRIO_Android_Main.game.cameraInfo.resumed;

        if (resumed || this.breakState != 0)
        {
            return;
        }
        int keyAction = key;

        // Key 2 is replaced by the current dialog's code unless input is blocked, and every later
        // check sees the replaced value.
        if (key == 2 && !this.inputBlocked)
        {
            keyAction = RENRIRIO_Android_Main.game.currentDialog;
        }
        if (this.animating2 || RENRIRIO_Android_Main.game.animating2)
        {
            return;
        }
        // This is set before the remaining early returns, so a key that ends up ignored still
        // counts as pressed.
        this.keyPressed = true;

        // Key 51000 is always ignored, whether or not the board is paused.
        if (keyAction == 51000 && RENRIRIO_Android_Main.game.cameraInfo.paused 
        		|| RENRIRIO_Android_Main.game.isTransitioning ||
        		this.inputBlocked || keyAction == 51000)
        {
            return;
        }
        
        if(keyAction == 6)
            keyAction = 4;

        boolean pMenuKey = false;
        boolean recvHandleUndo = false;

        // Keys 51001 and 1050 mean undo once the current game type is marked visited, and act as
        // the menu key before that.
        if(keyAction == 51001 || keyAction == 1050){
             if(RENRIRIO_Android_Main.game.visited[RENRIRIO_Android_Main.game.cameraInfo.gameType])
                  {
                      recvHandleUndo = true;
                  }else{
                      pMenuKey = true;
                  }
        }
        boolean selYes = false;
        if(keyAction >= 1302 && keyAction <= 1304){
            return;
        }

        if(keyAction == 3 || keyAction == 1051){
            selYes = true;
        }

        if(keyAction == 1){
            pMenuKey = true;
        }

        if (resumed &&  RENRIRIO_Android_Main.game.cameraInfo.destroyed)
        {
            if(keyAction == 1 || keyAction == 56 || keyAction == 53 || keyAction == 51001 || keyAction == 1050)
            {
                if (RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                {
                    ((Action)RENRIRIO_Android_Main.game.activeSprites.get(0)).processKey(keyAction);
                    return;
                }
                RENRIRIO_Android_Main.game.cameraInfo.handleKey(4);
                return;
            }
            if(keyAction == 2 || keyAction == 3 || keyAction == 1051)
            {
                handleConfirmKey();
                return;
            }
            if(keyAction == 10 || keyAction == 50)
            {
                if (RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                {
                    ((Action)RENRIRIO_Android_Main.game.activeSprites.get(0)).processKey(keyAction);
                    return;
                }
            }
            
        } else {
            // A paused board with no pending actions, or an ended game, finishes on any key.
            if (RENRIRIO_Android_Main.game.cameraInfo.paused
                    && (RENRIRIO_Android_Main.game.activeSprites.size() == 0 || RENRIRIO_Android_Main.game.cameraInfo.ended)
                    && !RENRIRIO_Android_Main.game.cameraInfo.resumed)
            {
                RENRIRIO_Android_Main.game.cameraInfo.finishGame();
                return;
            }
            
        // While the board animates, a key only advances the animation by one tick and is otherwise
        // dropped.
        if(RENRIRIO_Android_Main.game.cameraInfo.isAnimating())
        {
            RENRIRIO_Android_Main.game.cameraInfo.tickAnimation(false);
            return;
        }

        if(RENRIRIO_Android_Main.game.activeSprites.size() != 0 || overlayActive)
        {
            int actionKind = -1;
            if (RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                actionKind = ((Action)RENRIRIO_Android_Main.game.activeSprites.get(0)).kind;

            // On a locked board with faceDownFlag set, an undo key is turned into a confirm, so it
            // reaches the front action as a confirm rather than undoing.
            if (recvHandleUndo && RENRIRIO_Android_Main.game.cameraInfo.inputLocked && RENRIRIO_Android_Main.game.cameraInfo.faceDownFlag)
            {
                recvHandleUndo = false;
                selYes = true;
            }
            if (actionKind != -1)
            {
            	// A kind-1 action consumes a confirm only when the mapped key is 2. It then drains
            	// the whole sprite list, and the confirm goes no further.
            	if(actionKind == 1 && selYes)
                {
                    if (keyAction == 2)
                    {
                        ((Action)RENRIRIO_Android_Main.game.activeSprites.get(0)).processKey(keyAction);
                        while(RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                        {
                            if(RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                            {
                                RENRIRIO_Android_Main.game.hasBorder = true;
                                RENRIRIO_Android_Main.game.activeSprites.remove(0);
                            }
                        }
                    }
                } else if(actionKind != 2 || keyAction != 11 && keyAction != 56)
                {
                    ((Action)RENRIRIO_Android_Main.game.activeSprites.get(0)).processKey(keyAction);
                }
                if(actionKind == 5)
                {
                    if(RENRIRIO_Android_Main.game.activeSprites.size() == 0)
                    {
                        while(RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                        {
                            if(RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                            {
                                RENRIRIO_Android_Main.game.hasBorder = true;
                                RENRIRIO_Android_Main.game.activeSprites.remove(0);
                            }
                        }
                        // The front kind-5 action emptied the list itself, so the result is
                        // applied once with the board's bonus flags. If the list is not empty, the
                        // new front action is marked kind 5 so this check runs on the next key.
                        RENRIRIO_Android_Main.game.cameraInfo.applyResult(RENRIRIO_Android_Main.game.cameraInfo.computeBonusFlags());
                    } else
                    {
                        ((Action)RENRIRIO_Android_Main.game.activeSprites.get(0)).kind = 5;
                    }
                }
            }
            // hasBorder is set whenever an action was removed, and that forces an animation step.
            if(RENRIRIO_Android_Main.game.hasBorder)
            {
                RENRIRIO_Android_Main.game.advanceAnimation(0);
                
            }
            if(RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                return;

            // A locked board treats any key that is not undo or confirm as the menu key, so the
            // lock always lets the player reach the menu.
            if (RENRIRIO_Android_Main.game.cameraInfo.inputLocked && !recvHandleUndo && !selYes && !pMenuKey)
            {
                pMenuKey = true;
            }
            if (!recvHandleUndo && (!selYes && !pMenuKey || !RENRIRIO_Android_Main.game.cameraInfo.inputLocked))
            {
                return;
            }
        }
        
        if(!RENRIRIO_Android_Main.game.cameraInfo.inputLocked || recvHandleUndo && !RENRIRIO_Android_Main.game.cameraInfo.faceDownFlag)
        {
            if(recvHandleUndo || selYes)
            {
                // When a move is in progress, undo or confirm only cancels the selection.
                if(RENRIRIO_Android_Main.game.cameraInfo.moveMode != 0)
                {
                    RENRIRIO_Android_Main.game.cameraInfo.resetSelection();
                    return;
                }
                if(recvHandleUndo)
                {
                    handleUndo();
                    // After an undo, undo stays available and the undo-done flag is reset.
                    this.canUndo = true;
                    this.undoDone = false;
                    return;
                }
            }
            TableGame board2 = RENRIRIO_Android_Main.game.cameraInfo;
            int keyResult = 0;
            // The four direction keys map onto board codes 2, 3, 0 and 1. Any other key reaches
            // the board only as menu code 4.
            switch(keyAction)
            {
            case 10:
                board2.handleKey(2);
                break;

            case 11:
                board2.handleKey(3);
                break;

            case 12:
                board2.handleKey(0);
                break;

            case 13:
                board2.handleKey(1);
                break;

            default:
                if(pMenuKey)
                    keyResult = board2.handleKey(4);
                break;
            }
            
            // Bits 0x10, 2 and 0x40 each suppress all feedback. Otherwise 0x80 means a rejected
            // move, which plays the bad-move sound unless bit 1 is also set, and without 0x80 bit
            // 0x20 triggers pickRandomSlot.
            if((keyResult & 0x10) == 0 && (keyResult & 2) == 0 && (keyResult & 0x40) == 0)
            {
                if((keyResult & 0x80) != 0)
                {
                    if((keyResult & 1) == 0)
                    {
                        try
                        {
                            GameState game = RENRIRIO_Android_Main.game;
                            if(game.cameraInfo == null || !game.cameraInfo.silentMode)
                            {
                                game.effects.playEffect(game.moveBadSound, 40);
                            }
                        }
                        catch (Exception e)
                        {
                            // sound errors are ignored
                        }
                    }
                }else 
                {
                    try
                    {
                        if((keyResult & 0x20) != 0)
                            RENRIRIO_Android_Main.game.pickRandomSlot();
                    }
                    catch (Exception e)
                    {
                        // errors here are ignored
                    }
                }
            }

            // The animation always advances once after the board handled a key, whatever the
            // result bits were.
            RENRIRIO_Android_Main.game.advanceAnimation(0);
            
            return;
        }
    }
    }
}
