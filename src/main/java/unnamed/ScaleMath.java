package unnamed;

public class ScaleMath {
}
