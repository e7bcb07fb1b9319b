package unnamed;

public class ClampUtils {
}
