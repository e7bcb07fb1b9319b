package unnamed;

public final class RussianSolitaire extends SolitaireVariant2 {
    public RussianSolitaire() { super(false); }
}
