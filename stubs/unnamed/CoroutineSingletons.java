// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (renamed into unnamed).
package unnamed;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
