package unnamed;

public class GridMath {
}
