package unnamed;

public class CommonUtil {
}
