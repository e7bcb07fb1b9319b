// Stand-in for com.facebook.ads.AudienceNetworkAds (Meta Audience Network SDK, not served here): only the members the fragments use.
package com.facebook.ads;

public interface AudienceNetworkAds {
    public static class InitListener {
        public void onInitialized(com.facebook.ads.AudienceNetworkAds.InitResult arg0) {
        }
    }
    public interface InitResult {
        boolean isSuccess();
        String getMessage();
    }
}
