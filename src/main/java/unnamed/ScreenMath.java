package unnamed;

public class ScreenMath {
}
