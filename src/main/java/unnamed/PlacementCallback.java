package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * What follows a deal-start placement (MenuCommandHandler.dispatchPendingStart, kind 6): shown or
 * not, command 24 shows the current screen again, as the path without a placement does.
 */
public final class PlacementCallback implements BooleanConsumer {
    public final int kind;

    public PlacementCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Boolean shown) {
        RENRIRIO_Android_Main.game.commands.handleCommand(24);
    }
}
