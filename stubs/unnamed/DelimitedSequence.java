// Stand-in for kotlin.text's DelimitedRangesSequence (renamed into unnamed): the input, the limit and the matcher
// function.
package unnamed;

import kotlin.jvm.functions.Function2;

public class DelimitedSequence {
    public final CharSequence input;
    public final int limit;
    public final Function2 getNextMatch;

    public DelimitedSequence(CharSequence input, int limit, Function2 getNextMatch) {
        this.input = input;
        this.limit = limit;
        this.getNextMatch = getNextMatch;
    }
}
