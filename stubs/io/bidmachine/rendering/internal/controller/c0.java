// Stand-in for io.bidmachine.rendering.internal.controller.c0 (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.internal.controller;

public class c0 {
    public java.lang.Object b_3;
    public java.util.List o_2 = new java.util.ArrayList();
    public java.util.concurrent.CopyOnWriteArrayList p;
    public io.bidmachine.rendering.internal.state.e c_3;
    public java.lang.Object t() {
        return null;
    }
    public java.lang.Object d;
    public java.lang.Object q;
    public java.util.concurrent.CopyOnWriteArrayList r;
    public void d(java.lang.Object arg0) {
    }
    public java.lang.Object b(java.lang.Object arg0, io.bidmachine.rendering.internal.controller.i arg1) {
        return null;
    }
    public java.lang.Object a(java.lang.Object arg0) {
        return null;
    }
}
