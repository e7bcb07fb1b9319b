package unnamed;

public class FixedMath {
}
