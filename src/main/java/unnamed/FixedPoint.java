package unnamed;

public class FixedPoint {
}
