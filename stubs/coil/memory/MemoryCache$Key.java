// Stand-in for coil.memory.MemoryCache$Key (Coil, not served here): only the members the fragments use.
package coil.memory;

public class MemoryCache$Key {
}
