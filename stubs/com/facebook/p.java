// Stand-in for the Facebook SDK's lambda class com.facebook.p (not served here): a graph callback that hands the
// response to its target.
package com.facebook;

public final class p implements o {
    public final o target;

    public p(o target) {
        this.target = target;
    }

    @Override
    public void a(y response) {
        target.a(response);
    }
}
