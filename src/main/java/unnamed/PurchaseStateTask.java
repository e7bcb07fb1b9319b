/*
 * Runnable that, while holding the activity's startLock, turns the purchaseState in the validation
 * thread's payload into a result code. In its finally block it always reports that code to the
 * thread's billing manager. withOrderId picks the report: handlePurchaseResult with the purchase's
 * order id, or processPurchase with the Purchase object itself.
 */
package unnamed;

import com.android.billingclient.api.Purchase;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class PurchaseStateTask implements Runnable {
    public final ServerValidationThread thread;
    public final RENRIRIO_Android_Main activity;
    public final boolean verifyFirst;
    public final boolean withOrderId;

    @Override
    public final void run() {
        // Holding startLock serializes this task with any other code that locks the same object.
        synchronized (activity.startLock) {
            // Stays 3 when the game state, its billing or its commands is null, or when no branch
            // below matches.
            int result = 3;//error
            try {
                GameState localGameState = RENRIRIO_Android_Main.game;
                if ((localGameState != null) && (localGameState.billing != null) && (localGameState.commands != null)) {
                    final int purchaseState = thread.payload.getInt("purchaseState");
                    thread.payload.getString("productId");

                    // With verifyFirst true and state 0, the result becomes 1; with verifyFirst
                    // false and state 0, it stays 3.
                    if (verifyFirst && purchaseState == 0) {
                        result = 1;
                        // only checks that the logger is set
                        RENRIRIO_Android_Main.logger.getClass();
                    } else if (purchaseState == 1) {
                        result = 4;
                    } else if (!withOrderId) {
                        RENRIRIO_Android_Main.logger.getClass();
                    }
                }
            } catch (Exception e) {
                // The code reported below is whatever was set before the throw, or 3 if nothing
                // was.
                RENRIRIO_Android_Application.logError("MtMgr: SSV: exception: " + e.getMessage());
            } finally {
                // Runs on every path, including after an exception; the purchase is looked up in
                // purchases by extraData.
                if (withOrderId) {
                    //true = yes order id
                    String orderId = ((Purchase) thread.billingManager.purchases.get(thread.extraData)).getOrderId();
                    thread.billingManager.handlePurchaseResult(result, thread.extraData, orderId);
                } else {
                    //false = no order id
                    thread.billingManager.processPurchase(result, (Purchase) thread.billingManager.purchases.get(thread.extraData));
                }
            }
        }
    }

    public PurchaseStateTask(final ServerValidationThread thread, RENRIRIO_Android_Main activity, boolean verifyFirst, boolean withOrderId) {
        this.thread = thread;
        this.activity = activity;
        this.verifyFirst = verifyFirst;
        this.withOrderId = withOrderId;
    }
}
