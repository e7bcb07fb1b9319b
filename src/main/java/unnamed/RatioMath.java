package unnamed;

public class RatioMath {
}
