package unnamed;

public class GameUtil {
}
