package unnamed;

/**
 * The in-app message panel (game.inbox). Home shows it on entry unless an update is pending and
 * hides it on leaving; menu command -32 opens it; the pause and post-game screens reset it; leaving
 * a table whose messages were read clears it. While it is open over the table (canMove) the table's
 * clocks stand still. The panel's contents come from no code in this tree, so it never has any.
 */
public final class InboxPanel {
    public boolean visible, opened, updatePending;
    public int messageCount;

    public final void show() {
        visible = true;
    }

    public final void hide() {
        visible = false;
        opened = false;
    }

    public final void open() {
        visible = true;
        opened = true;
    }

    public final boolean hasUpdate() {
        return updatePending;
    }

    /** Back to the closed state (the panel stays shown or hidden). */
    public final void reset() {
        opened = false;
    }

    public final void clear() {
        messageCount = 0;
        updatePending = false;
        opened = false;
    }

    /** True while the panel is open with messages, which holds the table's clocks. */
    public final boolean canMove() {
        return opened && messageCount > 0;
    }
}
