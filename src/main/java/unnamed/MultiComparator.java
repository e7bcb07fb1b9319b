package unnamed;

/** StringComparator under the name ScriptRunner calls it by. */
public final class MultiComparator extends StringComparator {
    public MultiComparator(int kind) {
        super(kind);
    }
}
