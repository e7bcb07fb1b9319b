package unnamed;

public class LayoutUtil {
}
