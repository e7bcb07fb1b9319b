package unnamed;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.HashMap;
import java.util.List;

/**
 * The billing client's answers to StoreBillingManager. Kind 0: the connection (billingReady while
 * it is set up). Kind 16: the purchases a restore found (Settings "Restore purchases"): each
 * purchase that is paid for is processed as a restore (code 2). A details query (the constructor
 * with a map): the product details of one batch go into the map and the details cache; after the
 * last batch the map becomes the store's price list and the query ends.
 */
public final class BillingCallback implements BillingClientStateListener, PurchasesResponseListener,
        ProductDetailsResponseListener {

    public final StoreBillingManager billing;
    public final int kind;
    public final HashMap detailsMap;
    public final boolean lastBatch;

    public BillingCallback(StoreBillingManager billing, int kind) {
        this.billing = billing;
        this.kind = kind;
        this.detailsMap = null;
        this.lastBatch = false;
    }

    public BillingCallback(StoreBillingManager billing, HashMap detailsMap, boolean lastBatch) {
        this.billing = billing;
        this.kind = 1;
        this.detailsMap = detailsMap;
        this.lastBatch = lastBatch;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        billing.billingReady = result.getResponseCode() == 0;
        if (!billing.billingReady) {
            RENRIRIO_Android_Application.logError("[IAP] billing setup failed: " + result.getResponseCode() + " " + result.getDebugMessage());
        } else if (RENRIRIO_Android_Main.game != null) {
            // the prices of the coin store's products (its layout loaded at start), as after op 17
            new GameUiTask(RENRIRIO_Android_Main.game, 1).run();
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        billing.billingReady = false;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != 0 || purchases == null) {
            RENRIRIO_Android_Application.logError("[IAP] restore failed: " + result.getResponseCode());
            return;
        }
        RENRIRIO_Android_Application.logWarning("[IAP] restore found " + purchases.size() + " purchase(s)");
        for (int i = 0; i < purchases.size(); i++) {
            Purchase purchase = purchases.get(i);
            if (purchase.getPurchaseState() == 1) {
                billing.purchases.put(purchase.getProducts().get(0), purchase);
                billing.processPurchase(2, purchase);
            }
        }
    }

    @Override
    public final void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
        if (result.getResponseCode() == 0 && details != null) {
            synchronized (detailsMap) {
                for (int i = 0; i < details.size(); i++) {
                    ProductDetails detail = details.get(i);
                    detailsMap.put(detail.getProductId(), detail);
                    billing.productDetailsCache.put(detail.getProductId(), detail);
                }
            }
        } else {
            RENRIRIO_Android_Application.logError("[IAP] product details query failed: " + result.getResponseCode());
        }
        if (lastBatch) {
            if (!detailsMap.isEmpty()) {
                billing.productDetails = detailsMap;
            }
            billing.queryingProducts = false;
        }
    }
}
