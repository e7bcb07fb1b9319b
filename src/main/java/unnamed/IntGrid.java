/*
 * Stores ints in rows of 768 kept in a list; for example, position 1000 lives at row 1, slot 232.
 */
package unnamed;

import java.util.ArrayList;

public final class IntGrid {
    public ArrayList rows;

    public final int getCell(int pos) {
        return ((int[]) this.rows.get(pos / 768))[pos % 768];
    }

    public final void setCell(int pos, int value) {
        ((int[]) this.rows.get(pos / 768))[pos % 768] = value;
    }
}
