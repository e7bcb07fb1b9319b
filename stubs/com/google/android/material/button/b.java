// Stand-in for com.google.android.material.button.b (Material Components, not served here): only the members the fragments use.
package com.google.android.material.button;

public class b {
    public boolean D;
    public void r() {
    }
    public void invalidate() {
    }
}
