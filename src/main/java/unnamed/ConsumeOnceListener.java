/*
 * Bundles a fragment, an event name and a request code with an EventDispatcher, and lets
 * dispatchOnce post one DispatchTask to that dispatcher; the consumed flag, set on the first call,
 * makes each later call log an error instead of posting.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listener that makes sure its event is consumed only once.
 */
public final class ConsumeOnceListener {
    public final int requestCode;
    public final Fragment fragment;
    public final String eventName;
    public final AtomicBoolean consumed = new AtomicBoolean(false);
    public final EventDispatcher bus;
    
    public ConsumeOnceListener(final Fragment fragment, final EventDispatcher eventBus, final String eventName, int requestCode) {
        this.requestCode = requestCode;
        this.fragment = fragment;
        this.eventName = eventName;
        this.bus = eventBus;
    }
    
    /**
     * Dispatches the event at most once
     */
    public final void dispatchOnce() {
        // Object's hash code, as none is overridden here; it tags both the posted task and the log
        // line.
        int hashCode = hashCode();
        if (!consumed.get()) {
            consumed.set(true);
            DispatchTask task = new DispatchTask(hashCode, 2, this);
            bus.post(task);
        } else {
            LogUtil.error("ConsumeOnceListener", "Skipping consume of event in callback: " + hashCode, null);
        }
    }
}
