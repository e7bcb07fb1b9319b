package unnamed;

public class ScaleUtil {
}
