// Stand-in for kotlinx.coroutines' runBlocking as renamed into unnamed: no event loop runs here, so the block is
// not run and null is returned.
package unnamed;

public final class Assertions {
    public static Object runBlocking(Object block) {
        return null;
    }
}
