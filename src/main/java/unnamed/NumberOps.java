package unnamed;

public class NumberOps {
}
