/*
 * An IllegalArgumentException whose message Calc.concat builds from the index, the length and two
 * fixed texts.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(Calc.concat(index, length, "Unpaired surrogate at index ", " of "));
    }
}
