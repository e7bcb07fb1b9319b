package unnamed;

/** StringComparator under the name SplashScreen calls it by. */
public final class SwitchComparator extends StringComparator {
    public SwitchComparator(int kind) {
        super(kind);
    }
}
