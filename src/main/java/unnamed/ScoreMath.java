package unnamed;

public class ScoreMath {
}
