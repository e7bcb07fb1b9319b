/*
 * Holds a single Source, fixed at construction, on top of BaseEmptyClass.
 */
package unnamed;

public final class SourceHolder2 extends BaseEmptyClass {
    public final Source source;

    public SourceHolder2(Source source) {
        this.source = source;
    }
}
