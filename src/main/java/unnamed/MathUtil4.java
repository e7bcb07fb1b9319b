package unnamed;

public class MathUtil4 {
}
