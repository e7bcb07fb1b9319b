package unnamed;

/** StringComparator under the name MenuCommandHandler calls it by. */
public final class Comparators extends StringComparator {
    public Comparators(int kind) {
        super(kind);
    }
}
