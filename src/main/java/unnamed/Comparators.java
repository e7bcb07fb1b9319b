package unnamed;

public class Comparators {
}
