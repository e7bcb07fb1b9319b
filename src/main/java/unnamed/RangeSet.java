/*
 * Holds six integer bounds in mutable fields. The no-argument constructor sets origin to 0 and
 * every other bound to Integer.MAX_VALUE. The other constructor takes all six in the order origin,
 * lowerBound, upperBound, limitA, limitB, limitC.
 */
package unnamed;

public final class RangeSet {
    public int limitA;
    public int limitB;
    public int limitC;
    public int lowerBound;
    public int origin;
    public int upperBound;

    public RangeSet() {
        this.origin = 0;
        this.lowerBound = Integer.MAX_VALUE;
        this.upperBound = Integer.MAX_VALUE;
        this.limitA = Integer.MAX_VALUE;
        this.limitB = Integer.MAX_VALUE;
        this.limitC = Integer.MAX_VALUE;
    }

    public RangeSet(int origin2, int lowerBound2, int upperBound2, int limitA2, int limitB2, int limitC2) {
        this.origin = origin2;
        this.lowerBound = lowerBound2;
        this.upperBound = upperBound2;
        this.limitA = limitA2;
        this.limitB = limitB2;
        this.limitC = limitC2;
    }
}
