package unnamed;

public class DistanceUtil {
}
