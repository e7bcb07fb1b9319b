package unnamed;

import java.util.ArrayList;

/**
 * Game work run on the activity's UI thread. Kind 1: the coin store's layout (buy-chips screen,
 * CommandRunnable op 17) has been loaded, so the billing client is asked again for the prices of
 * the products it lists, plus the remove-ads product.
 */
public final class GameUiTask implements Runnable {
    public final GameState game;
    public final int kind;

    public GameUiTask(GameState game, int kind) {
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 1) {
            return;
        }
        StoreBillingManager billing = this.game.billing;
        if (billing == null || billing.billingClient == null || !billing.billingReady) {
            return;
        }
        ArrayList ids = new ArrayList();
        ids.add("com.renririo.chinese.solitaire.removeads");
        String[] products = this.game.customProductIds;
        for (int i = 0; products != null && i < products.length; i++) {
            if (products[i] != null && products[i].length() > 0 && !ids.contains(products[i])) {
                ids.add(products[i]);
            }
        }
        billing.productIds = ids;
        billing.queryProductDetails();
    }
}
