package unnamed;

public class Scaling {
}
