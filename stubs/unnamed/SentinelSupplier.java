// Stand-in for Guava's memoizing sentinel supplier (renamed into unnamed): a supplier that must never be asked.
package unnamed;

public final class SentinelSupplier implements ObjectProvider {
    public final int kind;

    public SentinelSupplier(int kind) {
        this.kind = kind;
    }

    public Object get() {
        throw new IllegalStateException();
    }
}
