package unnamed;

public class Calc {
}
