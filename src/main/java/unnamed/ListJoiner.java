package unnamed;

public class ListJoiner {
}
