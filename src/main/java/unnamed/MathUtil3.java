package unnamed;

public class MathUtil3 {
}
