package unnamed;

public final class CardLayout {
}
