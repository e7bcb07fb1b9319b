// Stand-in for Play Billing's BillingClient (not served here). There is no Play store here, so it answers unpaid:
// the connection succeeds, product details load for the ids asked for (price 0 in currency XXX, "no currency", and a
// placeholder price text made from the id's last segment), a purchase flow ends USER_CANCELED, and a purchases query
// finds nothing. Answers come asynchronously on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    /**
     * Play Billing keeps these codes, with the same values, in the nested
     * BillingClient.BillingResponseCode; this stub has them on BillingClient itself.
     */
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_DISCONNECTED = -1;

    /**
     * Tests only: when true, a purchase flow ends bought (a purchase of the flow's first product) and a purchases
     * query lists the purchases bought so. Nothing in the app sets it.
     */
    public static boolean testPaid;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;
    private final ArrayList<Purchase> owned = new ArrayList<>();
    private int nextOrder = 1;

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Setup always finishes OK here, unlike Play Billing, where it can finish with an error code
     * such as BILLING_UNAVAILABLE.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        connected = true;
        handler.post(new Runnable() {
            public void run() {
                stateListener.onBillingSetupFinished(new BillingResult(OK, ""));
            }
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener l) {
        final ArrayList<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.products) {
            String id = p.productId;
            String text = "[" + id.substring(id.lastIndexOf('.') + 1) + "]";
            details.add(new ProductDetails(id, p.productType,
                    new ProductDetails.OneTimePurchaseOfferDetails(text, 0L, "XXX")));
        }
        post(new Runnable() {
            public void run() {
                l.onProductDetailsResponse(result(), connected ? details : new ArrayList<ProductDetails>());
            }
        });
    }

    /** Starts a purchase flow; its end goes to the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return result();
        }
        if (!testPaid || params.products.isEmpty()) {
            post(new Runnable() {
                public void run() {
                    listener.onPurchasesUpdated(new BillingResult(USER_CANCELED, "Purchase canceled"), null);
                }
            });
            return new BillingResult(OK, "");
        }
        final ArrayList<Purchase> bought = new ArrayList<>();
        try {
            String productId = params.products.get(0).productDetails.getProductId();
            int order = nextOrder++;
            JSONObject json = new JSONObject()
                    .put("orderId", "TEST." + order)
                    .put("packageName", context.getPackageName())
                    .put("productId", productId)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", "test-token-" + order)
                    .put("acknowledged", false);
            bought.add(new Purchase(json.toString(), ""));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        owned.addAll(bought);
        post(new Runnable() {
            public void run() {
                listener.onPurchasesUpdated(new BillingResult(OK, ""), bought);
            }
        });
        return new BillingResult(OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener l) {
        // The params' product type is ignored, so every owned purchase is listed, whereas Play
        // Billing returns only purchases of the type asked for.
        final ArrayList<Purchase> list = new ArrayList<>(owned);
        post(new Runnable() {
            public void run() {
                l.onQueryPurchasesResponse(result(), list);
            }
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener l) {
        Purchase p = find(params.purchaseToken);
        if (p != null) {
            p.acknowledged = true;
        }
        post(new Runnable() {
            public void run() {
                l.onAcknowledgePurchaseResponse(result());
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener l) {
        owned.remove(find(params.purchaseToken));
        post(new Runnable() {
            public void run() {
                l.onConsumeResponse(result(), params.purchaseToken);
            }
        });
    }

    private Purchase find(String token) {
        for (Purchase p : owned) {
            if (p.getPurchaseToken().equals(token)) {
                return p;
            }
        }
        return null;
    }

    private BillingResult result() {
        return connected ? new BillingResult(OK, "") : new BillingResult(SERVICE_DISCONNECTED, "Not connected");
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even with no listener and without enablePendingPurchases, where Play Billing's
         * builder throws IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
