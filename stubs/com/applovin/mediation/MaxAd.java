// Stand-in for the AppLovin MAX SDK's MaxAd (not served here): only the members this project calls. No ad ever
// loads here, so nothing implements it in the stand-ins.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getPlacement();

    MaxAdFormat getFormat();

    double getRevenue();
}
