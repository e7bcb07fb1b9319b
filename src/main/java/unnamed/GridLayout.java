package unnamed;

public class GridLayout {
}
