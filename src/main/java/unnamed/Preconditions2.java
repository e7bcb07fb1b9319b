package unnamed;

public class Preconditions2 {
}
