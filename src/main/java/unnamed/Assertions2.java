package unnamed;

public class Assertions2 {
}
