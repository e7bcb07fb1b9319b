// Stand-in for kotlinx.coroutines' debug-info type (renamed into unnamed); only its class literal is used here.
package unnamed;

public final class CoroutineDebugInfo {
}
