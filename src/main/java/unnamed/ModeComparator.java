package unnamed;

public class ModeComparator {
}
