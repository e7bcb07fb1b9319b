// Stand-in for kotlin's two-argument function type (Function2, renamed into unnamed) as context folds and map
// walks call it.
package unnamed;

public interface FoldOperation {
    Object invoke(Object first, Object second);
}
