package unnamed;

public class StringComparator {
}
