package unnamed;

public class Equality {
}
