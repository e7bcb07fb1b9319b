/*
 * Iterates the index ranges of the input text that lie between delimiter matches, using the
 * source's getNextMatch function and an optional limit on pieces. hasNext and next share a
 * three-state nextState: -1 means not yet computed, 0 means finished, and 1 means a range is ready
 * in nextRange. calcNext fills that state lazily, so either call can come first.
 */
package unnamed;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, KMutableListMarker {
    public final DelimitedSequence source;
    public int nextState;
    public int nextStart;
    public int searchIndex;
    public IndexRange nextRange;
    public int matchCount;

    public RegexMatchIterator(DelimitedSequence source) {
        this.source = source;
        this.nextState = -1;
        CharSequence imputText = source.input;
        int startIndex = ClampUtils.coerceIn(0, 0, imputText.length());
        this.nextStart = startIndex;
        this.searchIndex = startIndex;
    }

    public final void calcNext() {
        DelimitedSequence source = this.source;
        CharSequence imputText = source.input;
        // A searchIndex of -1 marks that the final tail range has already been produced.
        if (this.searchIndex < 0) {
            this.nextState = 0;
            this.nextRange = null;
            return;
        }
        int maxCount = source.limit;
        // With a limit n > 0, matchCount reaches n on the n-th call, which emits the rest of the
        // text as the last piece; so limit 2 gives at most two ranges, and a limit of 0 or less
        // sets no cap.
        if (maxCount <= 0 || ++this.matchCount < maxCount) {
            int index = this.searchIndex;
            // After an empty match at the very end, searchIndex moves past the text length and
            // only the tail range remains.
            if (index > imputText.length()) {
                this.nextRange = new IndexRange(this.nextStart, StringScanner.lastIndex(imputText), 1);
                this.searchIndex = -1;
            } else {
                ValuePair match = (ValuePair) source.getNextMatch.invoke(imputText, index);
                if (match == null) {
                    this.nextRange = new IndexRange(this.nextStart, StringScanner.lastIndex(imputText), 1);
                    this.searchIndex = -1;
                } else {
                    int matchStart = ((Number) match.first).intValue();
                    int matchLen = ((Number) match.second).intValue();
                    // For input "a,b" with a comma match at index 1 of length 1, this gives the
                    // range from nextStart 0 up to the match at 1, and the search continues from
                    // 2; the next call finds no match and emits 2 to the last index.
                    this.nextRange = ClampUtils.until(this.nextStart, matchStart);
                    this.nextStart = matchStart + matchLen;
                    // an empty match advances by one to avoid matching the same spot again
                    this.searchIndex = this.nextStart + (matchLen == 0 ? 1 : 0);
                }
            }
        } else {
            this.nextRange = new IndexRange(this.nextStart, StringScanner.lastIndex(imputText), 1);
            this.searchIndex = -1;
        }
        this.nextState = 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.nextState == -1) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public final Object next() {
        IndexRange range;
        if (this.nextState == -1) {
            calcNext();
        }
        if (this.nextState != 0) {
            range = this.nextRange;
            range.getClass();
            // Clearing nextRange and resetting nextState to -1 makes the next hasNext or next
            // compute the following range.
            this.nextRange = null;
            this.nextState = -1;
        } else {
            ExceptionThrower.throwNoSuchElement();
            range = null;
        }
        return range;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
