package unnamed;

public class LayoutMath {
}
