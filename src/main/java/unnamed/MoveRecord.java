package unnamed;

public final class MoveRecord {
}
