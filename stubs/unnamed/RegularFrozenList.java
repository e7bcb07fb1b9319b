// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Guava's RegularImmutableList: the empty list.
package unnamed;

public final class RegularFrozenList extends FrozenList {
    public static final RegularFrozenList EMPTY = new RegularFrozenList();

    public RegularFrozenList() {
        super(new java.util.ArrayList());
    }
}
