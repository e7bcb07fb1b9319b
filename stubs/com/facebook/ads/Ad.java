// Stand-in for Meta Audience Network's Ad (not served here): only the members this project calls.
package com.facebook.ads;

public interface Ad {
}
