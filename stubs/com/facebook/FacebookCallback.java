// Stand-in for the Facebook SDK's login callback interface (not served here): how a login ends.
package com.facebook;

public interface FacebookCallback {
    void onSuccess(Object result);

    void onCancel();

    void onError(FacebookException error);
}
