package unnamed;

public class CoroutineDebugInfo {
}
