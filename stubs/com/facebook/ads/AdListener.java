// Stand-in for Meta Audience Network's AdListener (not served here): only the members this project calls.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);
}
