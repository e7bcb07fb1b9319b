// Stand-in for com.google.android.material.button.b (Material Components, R8-renamed button, not served here): only the members the
// fragments use.
package com.google.android.material.button;

public class b {
    /** The size the button lays out with; r() applies it. */
    public int D;

    public void r() {
    }

    public void invalidate() {
    }
}
