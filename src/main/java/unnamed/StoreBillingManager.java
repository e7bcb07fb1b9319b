/*
 * Connects to the Play Billing client, queries one-time product details in batches, launches
 * purchase flows and turns purchases into in-game grants, analytics events and revenue events.
 * onPurchasesUpdated records each purchase and starts a ServerValidationThread for it.
 * processPurchase acknowledges the remove-ads product or consumes any other product.
 * handlePurchaseResult applies the outcome to the shared static game state: codes 1 and 2 grant,
 * and any other code only clears the store's waiting flags. The price getters read productDetails
 * and return null when the map or the product's entry is missing.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class StoreBillingManager implements PurchasesUpdatedListener {
    /**
     * Null until connect runs; startPurchase reports result 3 while it is null, and
     * queryProductDetails needs connect to have run first.
     */
    public BillingClient billingClient;
    /**
     * Looked up by product id in the price getters and in handlePurchaseResult; while it is null
     * every getter returns null and the revenue value is 0.0.
     */
    public HashMap productDetails;
    /**
     * Set at the start of each query and read by isBusy together with productsReady, which each
     * query clears.
     */
    public boolean queryingProducts;
    public boolean productsReady;
    /**
     * Ids sent by queryProductDetails, in list order.
     */
    public ArrayList productIds;
    /**
     * Details used to launch the billing flow; replaced by an empty map at the start of each
     * query.
     */
    public HashMap productDetailsCache;
    public boolean billingReady;
    public AnalyticsEvent pendingEvent;
    /**
     * Latest Purchase for each first product id, filled in onPurchasesUpdated.
     */
    public HashMap purchases;

    public StoreBillingManager() {
        this.purchases = new HashMap();
        this.productIds = new ArrayList();
        this.productDetailsCache = new HashMap();
    }

    /**
     * Builds the billing client with this manager as its purchase listener and connects it;
     * billingReady is set once the connection is up (BillingCallback kind 0).
     */
    public final void connect(Context context) {
        this.billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        this.billingClient.startConnection(new BillingCallback(this, 0));
    }

    /**
     * Applies a purchase outcome: i is the result code, str the product id, and str2 the order id,
     * which is used as the transaction and deduplication id. The remove-ads id, ids with the coin
     * prefix and ids with the rs_ prefix each get their own grant, and an id matching none of them
     * still reaches the final count and sync.
     */
    public final void handlePurchaseResult(int i, String str, String str2) {
        RENRIRIO_Android_Main.game.commands.getClass();
        // Cleared before any check, so code 3 results reset it too.
        RENRIRIO_Android_Main.game.storePanel.pending = false;
        int i3 = 0;
        // Find the store slot that offers the purchased product
        while (true) {
            GameState gameState = RENRIRIO_Android_Main.game;
            // Leaves i3 at -1 when no slot matches; only slots whose card state is 3 are compared,
            // the comparison ignores case, and it is false when either id is null.
            if (i3 >= gameState.assetCount) {
                i3 = -1;
                break;
            }
            if (gameState.cardStates[i3] == 3) {
                StoreBillingManager billingManager = gameState.billing;
                String slotProductId = gameState.slotProductIds[i3];
                billingManager.getClass();
                if (str != null && slotProductId != null ? str.equalsIgnoreCase(slotProductId) : false) {
                    break;
                }
            }
            i3++;
        }
        GameState gameState2 = RENRIRIO_Android_Main.game;
        gameState2.animating = false;
        // Example: startPurchase's fallback passes 3, so the method stops here after clearing only
        // the pending and animating flags.
        if (i != 1 && i != 2) {
            return;
        }
        gameState2.billing.getClass();
        // For code 2 the change is recorded, the payer flags are logged and play time is toggled,
        // but the ad-free flag, the payment event and the revenue event follow only for code 1.
        if (str == null ? false : "com.renririo.chinese.solitaire.removeads".equalsIgnoreCase(str)) {
            RENRIRIO_Android_Main.game.recordChangeAndRefresh(7, 1);
            RENRIRIO_Android_Main.logBoolEvent("is_no_ads", true);
            RENRIRIO_Android_Main.logBoolEvent("is_payer", true);
            RENRIRIO_Android_Main renriRio_Android_Main2 = RENRIRIO_Android_Main.activeInstance;
            // Remote config is fetched again unless startState is 1.
            if (renriRio_Android_Main2.startState != 1) {
                renriRio_Android_Main2.fetchRemoteConfig();
            }
            RENRIRIO_Android_Main.game.togglePlayTime();
            if (i == 1) {
                RENRIRIO_Android_Main.game.isAdFree = true;
            }
            if (i == 1) {
                String sku = new StringBuffer(1024).append("com.renririo.chinese.solitaire.removeads").toString();
                String m4 = new StringBuffer(1024).append("{\"no_ads\":1}").toString();
                String priceString2 = RENRIRIO_Android_Main.game.billing.getPriceString("com.renririo.chinese.solitaire.removeads");
                String priceCurrencyCode22 = RENRIRIO_Android_Main.game.billing.getPriceCurrencyCode2("com.renririo.chinese.solitaire.removeads");
                String str4 = null;
                ProductDetails productDetail2;
                HashMap hashMap2 = RENRIRIO_Android_Main.game.billing.productDetails;
                // The currency symbol for the default locale is taken from the offer's ISO 4217
                // code; it stays null when details are missing.
                if (hashMap2 != null && (productDetail2 = (ProductDetails) hashMap2.get("com.renririo.chinese.solitaire.removeads")) != null) {
                    str4 = Currency.getInstance(productDetail2.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()).getSymbol();
                }
                String priceAmount2 = RENRIRIO_Android_Main.game.billing.getPriceAmount("com.renririo.chinese.solitaire.removeads");
                // The payment event needs an analytics buffer; the revenue event below is sent
                // either way.
                if (RENRIRIO_Android_Main.game.analytics != null) {
                    AnalyticsEvent c2 = MathUtil4.createEvent("payment:complete", "feature", "store", "reason", "by_user");
                    c2.putString("reward", m4);
                    c2.putString("price", priceString2);
                    c2.putString("currency", priceCurrencyCode22);
                    c2.putString("sale_mechanic", "no_ads");
                    c2.putString("sku", sku);
                    c2.putString("transaction_id", str2);
                    c2.putString("local_currency_code", priceCurrencyCode22);
                    c2.putString("local_currency_symbol", str4);
                    c2.putString("local_revenue_gross", priceAmount2);
                    c2.putString("local_country", ((UserProperties) RENRIRIO_Android_Main.game.analytics.pendingEvents).getString("user_country_code"));
                    c2.send();
                }
                ProductDetails productDetail;
                HashMap hashMap3 = RENRIRIO_Android_Main.game.billing.productDetails;
                // Price in currency units: 1990000 micros gives 1.99, and without loaded details
                // the revenue is 0.0.
                double priceAmountMicros2 = hashMap3 != null && (productDetail = (ProductDetails) hashMap3.get("com.renririo.chinese.solitaire.removeads")) != null ? productDetail.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000.0d : 0.0d;
                RENRIRIO_Android_Application.instance.getClass();
                AdjustEvent adjustEvent2 = new AdjustEvent("ADJUST_EVENT_TOKEN");
                adjustEvent2.setRevenue(priceAmountMicros2, priceCurrencyCode22);
                // The order id is both the deduplication id and a callback parameter of the
                // revenue event.
                adjustEvent2.setDeduplicationId(str2);
                adjustEvent2.addCallbackParameter("transaction_id", str2);
                Adjust.trackEvent(adjustEvent2);
            }
        } else {
            RENRIRIO_Android_Main.game.billing.getClass();
            // Coin pack product ids share this prefix
            if (str == null ? false
                    : 36 >= str.length() ? "com.renririo.chinese.solitaire.coin_".contains(str)
                    : str.contains("com.renririo.chinese.solitaire.coin_")) {
                // Reached when the id passes the coin test: ids of at most 36 characters, the
                // prefix's length, pass only if the prefix text contains them, and longer ids must
                // contain the prefix. This branch runs for both code 1 and code 2.
                RENRIRIO_Android_Main.game.recordChangeAndRefresh(52, 1);
                RENRIRIO_Android_Main.logBoolEvent("is_payer", true);
                RENRIRIO_Android_Main renriRio_Android_Main = RENRIRIO_Android_Main.activeInstance;
                if (renriRio_Android_Main.startState != 1) {
                    renriRio_Android_Main.fetchRemoteConfig();
                }
                // The coin amount is computed from the id and the prefix length 36; it drives the
                // animation margin, the increment of counter 0 and the reward event.
                int parseDecimalPrefix = MenuCommandHandler.parseDecimalPrefix(36, str);
                // Starts a 2000 ms animation timed from the uptime clock cast to int.
                RENRIRIO_Android_Main.game.animStartMillis = (int) SystemClock.uptimeMillis();
                GameState gameState3 = RENRIRIO_Android_Main.game;
                gameState3.margin = parseDecimalPrefix;
                gameState3.xpAnimDurationMs = 2000;
                String sku = new StringBuffer(1024).append(str).toString();
                RENRIRIO_Android_Main.game.counters.addCounter(0, parseDecimalPrefix);
                String m3 = new StringBuffer(1024).append("{\"coins\":").append(parseDecimalPrefix).append("}").toString();
                // A zero amount skips only the reward event; the payment and revenue events still
                // go out.
                if (parseDecimalPrefix != 0 && RENRIRIO_Android_Main.game.analytics != null) {
                    AnalyticsEvent createSnapshot = EventLogBuffer.createSnapshot("reward:collected");
                    createSnapshot.putString("feature", "store");
                    createSnapshot.putLong(0L, "is_for_ads");
                    createSnapshot.putString("reward_reason", sku);
                    createSnapshot.putString("reward", m3);
                    createSnapshot.send();
                }
                String priceString = RENRIRIO_Android_Main.game.billing.getPriceString(str);
                String priceCurrencyCode2 = RENRIRIO_Android_Main.game.billing.getPriceCurrencyCode2(str);
                String str3 = null;
                ProductDetails productDetail;
                HashMap hashMap = RENRIRIO_Android_Main.game.billing.productDetails;
                if (hashMap != null && (productDetail = (ProductDetails) hashMap.get(str)) != null) {
                    str3 = Currency.getInstance(productDetail.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()).getSymbol();
                }
                String priceAmount = RENRIRIO_Android_Main.game.billing.getPriceAmount(str);
                GameState gameState4 = RENRIRIO_Android_Main.game;
                boolean sceneActive = gameState4.storePanel.active;
                EventLogBuffer eventLogBuffer = gameState4.analytics;
                // The payment reason is not_enough_coins while the store panel is active and
                // by_user otherwise; apart from that the two events are identical.
                if (sceneActive) {
                    if (eventLogBuffer != null) {
                        AnalyticsEvent analyticsEvent = MathUtil4.createEvent("payment:complete", "feature", "store", "reason", "not_enough_coins");
                        analyticsEvent.putString("reward", m3);
                        analyticsEvent.putString("price", priceString);
                        analyticsEvent.putString("currency", priceCurrencyCode2);
                        analyticsEvent.putString("sale_mechanic", "coins");
                        analyticsEvent.putString("sku", sku);
                        analyticsEvent.putString("transaction_id", str2);
                        analyticsEvent.putString("local_currency_code", priceCurrencyCode2);
                        analyticsEvent.putString("local_currency_symbol", str3);
                        analyticsEvent.putString("local_revenue_gross", priceAmount);
                        analyticsEvent.putString("local_country", ((UserProperties) RENRIRIO_Android_Main.game.analytics.pendingEvents).getString("user_country_code"));
                        analyticsEvent.send();
                    }
                } else if (eventLogBuffer != null) {
                    AnalyticsEvent analyticsEvent2 = MathUtil4.createEvent("payment:complete", "feature", "store", "reason", "by_user");
                    analyticsEvent2.putString("reward", m3);
                    analyticsEvent2.putString("price", priceString);
                    analyticsEvent2.putString("currency", priceCurrencyCode2);
                    analyticsEvent2.putString("sale_mechanic", "coins");
                    analyticsEvent2.putString("sku", sku);
                    analyticsEvent2.putString("transaction_id", str2);
                    analyticsEvent2.putString("local_currency_code", priceCurrencyCode2);
                    analyticsEvent2.putString("local_currency_symbol", str3);
                    analyticsEvent2.putString("local_revenue_gross", priceAmount);
                    analyticsEvent2.putString("local_country", ((UserProperties) RENRIRIO_Android_Main.game.analytics.pendingEvents).getString("user_country_code"));
                    analyticsEvent2.send();
                }
                ProductDetails productDetail3;
                HashMap hashMap4 = RENRIRIO_Android_Main.game.billing.productDetails;
                // Same micros-to-units conversion as in the remove-ads branch.
                double priceAmountMicros = hashMap4 != null && (productDetail3 = (ProductDetails) hashMap4.get(str)) != null ? productDetail3.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000.0d : 0.0d;
                RENRIRIO_Android_Application.instance.getClass();
                AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
                adjustEvent.setRevenue(priceAmountMicros, priceCurrencyCode2);
                adjustEvent.setDeduplicationId(str2);
                adjustEvent.addCallbackParameter("transaction_id", str2);
                Adjust.trackEvent(adjustEvent);
            } else {
                RENRIRIO_Android_Main.game.billing.getClass();
                // Same length rule as the coin test, with 34 as the prefix length; an id matching
                // none of the three kinds grants nothing.
                if (str == null ? false
                        : 34 >= str.length() ? "com.renririo.chinese.solitaire.rs_".contains(str)
                        : str.contains("com.renririo.chinese.solitaire.rs_")) {
                    // The parsed number is both the flag that is set and the argument for the
                    // asset download queue.
                    int parseDecimalPrefix2 = MenuCommandHandler.parseDecimalPrefix(34, str);
                    RENRIRIO_Android_Main.game.setFlag(parseDecimalPrefix2);
                    RENRIRIO_Android_Main.game.queueAssetDownloads(parseDecimalPrefix2);
                    RENRIRIO_Android_Main.activeInstance.logEvent("IAP_Purchase_Other", null);
                }
            }
        }
        // Only code 1 with a store slot found by the loop above increments purchaseCount.
        if (i == 1 && i3 != -1) {
            GameState gameState5 = RENRIRIO_Android_Main.game;
            gameState5.purchaseCount++;
            int assetId = gameState5.assetIds[i3];
        }
        GameState gameState6 = RENRIRIO_Android_Main.game;
        // Every granting result, code 1 or 2, ends here by marking a pending action and syncing
        // user data with argument 1.
        gameState6.pendingAction3 = true;
        gameState6.syncManager.syncUserData(1);
    }

    /**
     * Acts only on purchases in the library's PURCHASED state (1) and uses only the first product
     * id.
     */
    public final void processPurchase(int i, Purchase purchase) {
        String str = purchase.getProducts().get(0);
        if (purchase.getPurchaseState() == 1) {
            String orderId = purchase.getOrderId();
            RENRIRIO_Android_Main.game.commands.getClass();
            RENRIRIO_Android_Main.game.billing.getClass();
            // The remove-ads product is acknowledged rather than consumed, so it stays owned; with
            // code 2 it is granted here even when it is already acknowledged.
            if (str != null ? "com.renririo.chinese.solitaire.removeads".equalsIgnoreCase(str) : false) {
                if (i == 2) {
                    handlePurchaseResult(i, str, orderId);
                }
                if (!purchase.isAcknowledged()) {
                    this.billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new PurchaseAckListener(this, i, str, orderId));
                    return;
                }
                return;
            }
            // Any other product is consumed so it can be bought again, and the listener receives
            // the same code, id and order id; purchases that are already acknowledged are skipped.
            if (!purchase.isAcknowledged()) {
                this.billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new PurchaseAckListener(this, i, str, orderId));
            }
        }
    }

    public final void startPurchase(String str) {
        // In maintenance mode a dialog is shown with the accessToken field, and no flow starts or
        // store field changes.
        if (RENRIRIO_Android_Main.game.maintenance) {
            GameState gameState = RENRIRIO_Android_Main.game;
            gameState.showDialog(gameState.accessToken);
            return;
        }
        RENRIRIO_Android_Main.game.commands.getClass();
        GameState gameState2 = RENRIRIO_Android_Main.game;
        // These fields and animating are set before the flow starts; handlePurchaseResult clears
        // animating later.
        gameState2.pageIndex = 8192;
        gameState2.columnCount = 8192;
        gameState2.rowCount = 8192;
        gameState2.scaleYBig = 8192;
        gameState2.animating = true;
        if (this.billingClient != null) {
            try {
                // Details come only from productDetailsCache, not from productDetails, and a
                // missing entry falls through to result 3.
                ProductDetails productDetails = (ProductDetails) this.productDetailsCache.get(str);
                if (productDetails != null) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
                    this.billingClient.launchBillingFlow(RENRIRIO_Android_Main.activeInstance, BillingFlowParams.newBuilder().setProductDetailsParamsList(arrayList).build());
                    return;
                }
            } catch (Exception e) {
            }
        }
        // Reached when there is no client, no cached details or an exception; result 3 clears the
        // pending and animating flags and grants nothing.
        handlePurchaseResult(3, str, "");
    }

    /**
     * Returns the one-time offer's currency code, or null when productDetails is null or has no
     * entry for the id.
     */
    public final String getPriceCurrencyCode2(String str) {
        ProductDetails productDetail;
        if (this.productDetails != null && (productDetail = (ProductDetails) this.productDetails.get(str)) != null) {
            return productDetail.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
        }
        return null;
    }

    public final String getPriceAmount(String str) {
        ProductDetails productDetail;
        if (this.productDetails != null && (productDetail = (ProductDetails) this.productDetails.get(str)) != null) {
            long priceAmountMicros = productDetail.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
            // Truncates to two decimals: 1990000 micros gives 1 and 199 % 100 = 99, so "1.99", and
            // 1995000 also gives "1.99".
            return String.format("%d.%02d", priceAmountMicros / 1000000, (priceAmountMicros / 10000) % 100);
        }
        return null;
    }

    /**
     * Returns the library's formatted price text, with the same null cases as the other getters.
     */
    public final String getFormattedPrice2(String str) {
        ProductDetails productDetail;
        if (this.productDetails != null && (productDetail = (ProductDetails) this.productDetails.get(str)) != null) {
            return productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice();
        }
        return null;
    }

    /**
     * Formats the same way as getPriceAmount; handlePurchaseResult sends this value as price and
     * the other as local_revenue_gross.
     */
    public final String getPriceString(String str) {
        ProductDetails productDetail;
        if (this.productDetails != null && (productDetail = (ProductDetails) this.productDetails.get(str)) != null) {
            long priceAmountMicros = productDetail.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
            return String.format("%d.%02d", priceAmountMicros / 1000000, (priceAmountMicros / 10000) % 100);
        }
        return null;
    }

    public final void queryProductDetails() {
        this.queryingProducts = true;
        this.productsReady = false;
        HashMap hashMap = new HashMap();
        // A fresh cache is installed before any request, while every batch's callback shares one
        // hashMap, and only the final batch is passed lastBatch true.
        this.productDetailsCache = new HashMap();
        int i = 0;
        // Query the products in batches of at most 999 ids
        while (this.productIds.size() > i) {
            ArrayList arrayList = new ArrayList();
            // The inner loop also advances i, so 2500 ids give batches of 999, 999 and 502 ids.
            for (int i2 = 0; i2 < 999 && i < this.productIds.size(); i++, i2++) {
                arrayList.add(QueryProductDetailsParams.Product.newBuilder().setProductId((String) this.productIds.get(i)).setProductType("inapp").build());
            }
            boolean lastBatch = i >= this.productIds.size();
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(arrayList).build();
            BillingClient billingClient = this.billingClient;
            billingClient.queryProductDetailsAsync(params, new BillingCallback(this, hashMap, lastBatch));
        }
    }

    /**
     * True while either the querying flag or the ready flag is set.
     */
    public final boolean isBusy() {
        return this.queryingProducts || this.productsReady;
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        // Code 0 is the library's OK response; a null list is handled like a failure.
        if (billingResult.getResponseCode() != 0 || list == null) {
            // Code 1, user cancellation, only shows a short toast; any other failure reports
            // result 3 with an id that matches no product.
            if (billingResult.getResponseCode() == 1) {
                Toast.makeText(RENRIRIO_Android_Main.activeInstance, "Purchase canceled", 0).show();
                return;
            } else {
                handlePurchaseResult(3, "bogus_item_id", "");
                return;
            }
        }
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            Purchase purchase = (Purchase) it.next();
            String originalJson = purchase.getOriginalJson();
            String signature = purchase.getSignature();
            // Stays null when the original JSON fails to parse, and the thread is still started.
            JSONObject jSONObject = null;
            try {
                jSONObject = new JSONObject(purchase.getOriginalJson());
            } catch (Exception e) {
            }
            String str = purchase.getProducts().get(0);
            // A later purchase with the same first product id replaces this entry.
            this.purchases.put(str, purchase);
            // Each purchase gets its own daemon thread at priority 3, below the default of 5, so
            // validation runs off this callback.
            Thread thread = new ServerValidationThread(this, signature, originalJson, jSONObject, str);
            thread.setName("APP_performServerSideValidation");
            thread.setPriority(3);
            thread.setDaemon(true);
            thread.start();
        }
    }
}
