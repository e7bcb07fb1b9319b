// Stand-in for kotlinx.coroutines.ThreadContextElement (renamed into unnamed): an element that sets thread state while
// a coroutine runs and restores it afterwards.
package unnamed;

public interface ThreadContextElement extends ContextElement {
    Object updateThreadContext(CoroutineContextElement context);

    void restoreThreadContext(CoroutineContextElement context, Object oldState);
}
