package unnamed;

public class IntMath {
}
