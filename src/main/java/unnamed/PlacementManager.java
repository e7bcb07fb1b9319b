package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/** Shows the ad placement of a deal start (arcade_start, new_deal, restart_deal ...) through the ad manager. */
public final class PlacementManager {
    public final void showPlacement(String placement, BooleanConsumer callback) {
        RENRIRIO_Android_Main.game.adManager.showAdByInternalId(placement, callback);
    }
}
