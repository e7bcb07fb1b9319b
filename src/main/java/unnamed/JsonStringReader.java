/*
 * Reads JSON tokens from an in-memory string by moving the position index inherited from
 * JsonReaderBase. Each scanning method first skips space, newline, carriage return and tab.
 * Position -1 marks exhausted input and makes skipWhitespace and canReadValue stop at once.
 * readKeyString returns a plain substring for keys without backslashes and passes escaped keys to
 * readEscapedString. peekValueForKey looks ahead and then restores position and peeked.
 */
package unnamed;

public class JsonStringReader extends JsonReaderBase {
    @Override
    public final CharSequence getSource() {
        return this.source;
    }

    public final String source;

    public JsonStringReader(String source) {
        super();
        this.source = source;
    }

    /**
     * Returns the index of the first non-whitespace character, or the string length if none is
     * left; a position of -1 is returned unchanged.
     */
    @Override
    public int skipWhitespace() {
        int currentIndex = this.position;
        if (currentIndex == -1) {
            return currentIndex;
        }
        while (currentIndex < this.source.length()) {
            char c = this.source.charAt(currentIndex);
            if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
                this.position = currentIndex;
                return currentIndex;
            }
            currentIndex++;
        }
        this.position = currentIndex;
        return currentIndex;
    }

    /**
     * Leaves position on the first non-whitespace character and reports whether it can start a
     * value. At end of input, position becomes the length and the result is false.
     */
    @Override
    public boolean canReadValue() {
        if (this.position == -1) {
            return false;
        } else {
            int index = this.position;

            while (index < this.source.length()) {
                char current = this.source.charAt(index);
                if (current != ' ' && current != '\n' && current != '\r' && current != '\t') {
                    this.position = index;
                    return JsonReaderBase.isValueStart(current);
                }

                ++index;
            }

            this.position = index;
            return false;
        }
    }

    /**
     * Consumes the opening quote and searches for the closing one. For the key "ab" at position 0,
     * start is 1, end is 3, the result is ab and position becomes 4.
     */
    @Override
    public final String readKeyString() {
        this.expectToken('"');
        int start = this.position;
        int end = StringUtil.indexOf(this.source, '"', start, 4);
        // With no closing quote, the lenient read runs first, so the error names the character
        // where it stopped, or EOF.
        if (end == -1) {
            readLenientString();
            int current = this.position;
            JsonReaderBase.failWithDefaults(this, "Expected quotation mark '\"', but had '" + (current != this.source.length() && current >= 0 ? String.valueOf(this.source.charAt(current)) : "EOF") + "' instead", current, null, 4);
            throw null;
        }
        // A backslash anywhere before the closing quote hands the key to readEscapedString.
        for (int i = start; i < end; i++) {
            if (this.source.charAt(i) == '\\') {
                return this.readEscapedString(this.source, this.position, i);
            }
        }
        this.position = end + 1;
        return this.source.substring(start, end);
    }

    /**
     * Consumes the next non-whitespace character and maps it through CharClasses.tokenOf. At end
     * of input, or from position -1, position becomes the length and 10 is returned.
     */
    @Override
    public byte nextToken() {
        int index = this.position;

        while (index != -1 && index < this.source.length()) {
            int endIndex = index + 1;
            char ch = this.source.charAt(index);
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                this.position = endIndex;
                return CharClasses.tokenOf(ch);
            }
            index = endIndex;
        }

        this.position = this.source.length();
        return 10;
    }

    /**
     * The next non-whitespace character must equal expected; on a mismatch, position is already
     * past that character when failExpected runs. Running out of input sets position to -1 before
     * failing.
     */
    @Override
    public void expectToken(char expected) {
        int pos = this.position;
        if (pos == -1) {
            this.failExpected(expected);
            throw null;
        }

        while (pos < this.source.length()) {
            int newPos = pos + 1;
            char current = this.source.charAt(pos);
            if (current != ' ' && current != '\n' && current != '\r' && current != '\t') {
                this.position = newPos;
                if (current == expected) {
                    return;
                }

                this.failExpected(expected);
                throw null;
            }

            pos = newPos;
        }

        this.position = -1;
        this.failExpected(expected);
        throw null;
    }

    /**
     * Returns the string after a token of type 5 when the next token is type 6 and its string
     * equals key; otherwise returns null. The finally block restores position and clears peeked,
     * so the reader never moves.
     */
    @Override
    public final String peekValueForKey(String key, boolean consume) {
        int index = this.position;

        String found;
        try {
            if (this.nextToken() == 6 && Equality.areEqual(this.readString(consume), key)) {
                this.peeked = null;
                String result = null;
                if (this.nextToken() == 5) {
                    result = this.readString(consume);
                }

                found = result;
                return found;
            }

            found = null;
        } finally {
            this.position = index;
            this.peeked = null;
        }

        return found;
    }

    /**
     * An index past the end maps to -1. With a length of 5, 4 stays 4 and 5 becomes -1.
     */
    @Override
    public final int positionOrEnd(int curr) {
        return curr < this.source.length() ? curr : -1;
    }
}
