package unnamed;

public class MultiComparator {
}
