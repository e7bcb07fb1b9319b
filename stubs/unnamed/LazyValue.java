// Stand-in for kotlin.Lazy (renamed into unnamed).
package unnamed;

public interface LazyValue {
    Object getValue();

    boolean isInitialized();
}
