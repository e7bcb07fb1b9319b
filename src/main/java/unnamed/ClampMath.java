package unnamed;

public class ClampMath {
}
