package unnamed;

/** Empty space in a script popup (PopupScript.addValueCommand, value 5): limit per mille of a text line high. */
public final class ValueCommand extends ConstraintNode {
    public ValueCommand(int type) {
        super(type);
    }

    @Override
    public final int apply(PileLayout layout, boolean draw, int x, int y, int width, int unit) {
        this.count = 0;
        return unit * this.limit / 1000;
    }
}
