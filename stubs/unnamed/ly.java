// Stand-in for kotlin's CoroutineSingletons under its obfuscated name ly (not served).
package unnamed;

public enum ly {
    COROUTINE_SUSPENDED
}
