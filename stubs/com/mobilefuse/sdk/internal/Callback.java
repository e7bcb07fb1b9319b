// Stand-in for the MobileFuse SDK's Callback (not served here): only the members this project calls.
package com.mobilefuse.sdk.internal;

public interface Callback {
    void call(Object value);
}
