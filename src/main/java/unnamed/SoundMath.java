package unnamed;

public class SoundMath {
}
