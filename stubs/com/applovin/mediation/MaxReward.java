// Stand-in for the AppLovin MAX SDK's MaxReward (not served here): a reward's label and amount.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
