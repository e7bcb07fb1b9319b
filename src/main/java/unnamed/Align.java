package unnamed;

public class Align {
}
