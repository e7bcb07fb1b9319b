// Stand-in for io.bidmachine.rendering.internal.controller.c0 (BidMachine SDK, R8-renamed ad controller, not served here): only the
// members the fragments use.
package io.bidmachine.rendering.internal.controller;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c0 {
    /** The log tag. */
    public Object b_3;
    public io.bidmachine.rendering.internal.state.e c_3;
    /** Told when the controller has loaded. */
    public Listener d;
    public List o_2 = new ArrayList();
    public CopyOnWriteArrayList p = new CopyOnWriteArrayList();
    public CopyOnWriteArrayList q = new CopyOnWriteArrayList();
    public CopyOnWriteArrayList r = new CopyOnWriteArrayList();
    public Phase phase = new Phase();

    /** The current ad phase. */
    public Phase t() {
        return phase;
    }

    /** Fails the load with the error. */
    public void d(Object error) {
    }

    /** The ad forms made for the given ad parts; none can be made here. */
    public ArrayList b(ArrayList parts, i callback) {
        return new ArrayList();
    }

    /** The view made for an element; none is made here. */
    public Object a(Object element) {
        return null;
    }

    public interface Listener {
        void b(c0 controller);
    }

    public static class Phase {
        public final Parts b = new Parts();
    }

    /** The ad parts (d), extra parts (e) and items (f) of a phase. */
    public static class Parts {
        public final ArrayList d = new ArrayList();
        public final ArrayList e = new ArrayList();
        public final ArrayList f = new ArrayList();
    }
}
