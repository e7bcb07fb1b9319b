package unnamed;

/** StringComparator under the name GameSyncManager calls it by. */
public final class ModeComparator extends StringComparator {
    public ModeComparator(int kind) {
        super(kind);
    }
}
