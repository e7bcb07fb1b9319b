// Stand-in for the Facebook SDK's lambda class com.facebook.e (not served here): a graph callback that hands the
// response to its target; kind tells the callers' uses apart.
package com.facebook;

public final class e implements o {
    public final o target;
    public final int kind;

    public e(o target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void a(y response) {
        target.a(response);
    }
}
