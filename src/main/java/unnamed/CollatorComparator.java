package unnamed;

public class CollatorComparator {
}
