package unnamed;

public class ProportionUtil {
}
