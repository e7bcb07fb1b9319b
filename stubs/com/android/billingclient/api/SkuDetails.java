// Stand-in for Play Billing's SkuDetails (not served here): the older product-details type, named by a listener
// of this project; nothing here produces one.
package com.android.billingclient.api;

public final class SkuDetails {
}
