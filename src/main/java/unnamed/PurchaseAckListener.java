package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * The answer to acknowledging (remove-ads) or consuming (everything else) a purchase: once the
 * store has it, the purchase is settled with its code (a remove-ads restore, code 2, was already
 * granted before the acknowledgement). A failure settles it as code 3, which grants nothing.
 */
public final class PurchaseAckListener implements AcknowledgePurchaseResponseListener, ConsumeResponseListener {

    public final StoreBillingManager billing;
    public final int code;
    public final String productId;
    public final String orderId;

    public PurchaseAckListener(StoreBillingManager billing, int code, String productId, String orderId) {
        this.billing = billing;
        this.code = code;
        this.productId = productId;
        this.orderId = orderId;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        if (result.getResponseCode() != 0) {
            billing.handlePurchaseResult(3, productId, orderId);
        } else if (code != 2) {
            billing.handlePurchaseResult(code, productId, orderId);
        }
    }

    @Override
    public final void onConsumeResponse(BillingResult result, String purchaseToken) {
        billing.handlePurchaseResult(result.getResponseCode() == 0 ? code : 3, productId, orderId);
    }
}
