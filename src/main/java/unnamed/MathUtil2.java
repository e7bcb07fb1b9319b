package unnamed;

public class MathUtil2 {
}
