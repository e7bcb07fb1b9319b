// Stand-in for kotlinx.coroutines' CoroutineStart (renamed into unnamed).
package unnamed;

public enum CoroutineStart {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED
}
