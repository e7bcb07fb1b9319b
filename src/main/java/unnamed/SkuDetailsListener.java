/*
 * Billing SKU-details response listener that carries a list given at construction; its response
 * callback leaves that list and the delivered results untouched.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final List skuDetails;

    public SkuDetailsListener(List list) {
        this.skuDetails = list;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
    }
}
