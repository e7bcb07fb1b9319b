package unnamed;

public class AnimMath {
}
