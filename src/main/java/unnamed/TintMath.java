package unnamed;

public class TintMath {
}
