/*
 * Holds the position, animation flags, five tiled textures and up to four message strings for a
 * what's-new popup. showWhatsNew fills an empty message list with three premium or three
 * non-premium lines, may zero pendingCount, and always resets the game's whatsNewStep.
 * releaseResources frees each texture that is set, nulls the four message slots and, if an
 * achievement sprite is pending, clears it.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * State of the "what's new" messages and the textures shown with them.
 */
public final class WhatsNewState {
    /** The popup greets a new player (title newUserTitle) rather than a returning one. */
    public boolean newUser;

    public int pendingCount;
    public TiledBitmapTexture pile1;
    public TiledBitmapTexture pile2;
    public TiledBitmapTexture pile3;
    public TiledBitmapTexture pile4;
    public TiledBitmapTexture pile5;
    public int x, y, width, height, scale;
    public boolean isPremium;
    public boolean closing;
    public boolean firstSwing;
    public boolean swinging;
    public int offsetY, startTime, phaseStart, frameCount;
    public FrameState achievementTask;
    public boolean achievementPending;
    public int messageCount;
    public String[] messages = new String[4];

    public final void showWhatsNew() {
        String[] messages = this.messages;
        int addedCount = 0;
        int count = this.messageCount;

        // Lines are added only when the list is empty; a non-zero messageCount skips straight to
        // resetting whatsNewStep, so a second call does not add the lines again.
        if (count == 0) {
            // Each block writes at the current count, then raises count and messageCount together;
            // the count < 4 guard keeps the index inside the four-slot array.
            if ( this.isPremium && count < 4) {
                int index = count;
                messages[index] = "Free starter Themes!";
                addedCount++;
                this.messageCount = count = index + 1;
            }

            if ( this.isPremium && count < 4) {
                int index = count;
                messages[index] = "New Animated Achievement Stickers! ";
                addedCount++;
                this.messageCount = count = index + 1;
            }

            if ( this.isPremium && count < 4) {
                int index = count;
                messages[index] = "Exclusive Team and Solo Leaderboards!";
                addedCount++;
                this.messageCount = count = index + 1;
            }

            // Premium and non-premium blocks exclude each other, so starting from zero exactly
            // three lines are added either way, leaving count at 3.
            if (!this.isPremium && count < 4) {
                int index = count;
                messages[index] = "Klondike rule change: You can now pull cards down from the Foundation!";
                addedCount++;
                this.messageCount = count = index + 1;
            }

            if (!this.isPremium && count < 4) {
                int index = count;
                messages[index] = "NEW fast card speed option in Settings!";
                addedCount++;
                this.messageCount = count = index + 1;
            }

            if (!this.isPremium && count < 4) {
                messages[count] = "Updated tutorials!";
                addedCount++;
                this.messageCount = count = count + 1;
            }

            if (count == 0 || addedCount == 0) {
                this.pendingCount = 0;
            }

            // Premium players on a game with whatsNewSuppressed set get pendingCount 0 even though
            // the messages were filled.
            if ( this.isPremium && RENRIRIO_Android_Main.game.whatsNewSuppressed) {
                this.pendingCount = 0;
            }
        }

        RENRIRIO_Android_Main.game.whatsNewStep = 0;
    }

    public final void releaseResources() {
        if (this.pile1 != null) {
            this.pile1.release();
        }
        if (this.pile2 != null) {
            this.pile2.release();
        }
        if (this.pile3 != null) {
            this.pile3.release();
        }
        if (this.pile4 != null) {
            this.pile4.release();
        }
        if (this.pile5 != null) {
            this.pile5.release();
        }
        for (int i = 0; i < 4; i++) {
            this.messages[i] = null;
        }
        // The flag is cleared before clearSprite, so a second release does not clear the
        // achievement sprite again.
        if (this.achievementPending) {
            this.achievementPending = false;
            SpriteAnimator.clearSprite(this.achievementTask);
        }
    }
}
