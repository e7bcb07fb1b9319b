// Stand-in for an R8-merged lambda class (renamed into unnamed, not served): here it carries a proto field tag.
package unnamed;

public final class SwitchedFunction {
    public final int tag;

    public SwitchedFunction(int tag) { this.tag = tag; }
}
