// Stand-in for kotlinx.serialization.json's AbstractJsonLexer (internal there, renamed into unnamed): the reader
// state, the members JsonStringReader supplies, and small string readers over getSource().
package unnamed;

import kotlinx.serialization.SerializationException;

public abstract class JsonReaderBase {
    public int position;
    public String peeked;

    public abstract CharSequence getSource();

    public abstract int skipWhitespace();

    public abstract boolean canReadValue();

    public abstract String readKeyString();

    public abstract byte nextToken();

    public abstract void expectToken(char expected);

    public abstract String peekValueForKey(String key, boolean consume);

    public abstract int positionOrEnd(int position);

    public static boolean isValueStart(char c) {
        return c != '}' && c != ']' && c != ':' && c != ',';
    }

    /**
     * Ignores hint and mask and throws a plain SerializationException that holds only the offset
     * and message, whereas kotlinx.serialization throws its JsonDecodingException subclass and
     * adds the hint and an excerpt of the input.
     */
    public static void failWithDefaults(JsonReaderBase reader, String message, int position, String hint, int mask) {
        throw new SerializationException("Unexpected JSON token at offset " + position + ": " + message);
    }

    public void failExpected(char expected) {
        failWithDefaults(this, "Expected '" + expected + "'", position, null, 4);
    }

    /** Reads an unquoted value up to the next structural character or whitespace. */
    public String readLenientString() {
        CharSequence source = getSource();
        int start = skipWhitespace();
        int end = start;
        while (end >= 0 && end < source.length() && CharClasses.tokenOf(source.charAt(end)) == 0) end++;
        position = end;
        return source.subSequence(start, end).toString();
    }

    /** Reads a quoted string from start (just past the opening quote), resolving escapes from current on. */
    public String readEscapedString(String source, int start, int current) {
        StringBuilder sb = new StringBuilder(source.substring(start, current));
        int i = current;
        while (i < source.length() && source.charAt(i) != '"') {
            char c = source.charAt(i++);
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            if (i >= source.length()) break;
            char e = source.charAt(i++);
            switch (e) {
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'n': sb.append('\n'); break;
                case 'r': sb.append('\r'); break;
                case 't': sb.append('\t'); break;
                case 'u':
                    if (i + 4 > source.length()) failWithDefaults(this, "Unexpected EOF in unicode escape", i, null, 4);
                    sb.append((char) Integer.parseInt(source.substring(i, i + 4), 16));
                    i += 4;
                    break;
                default: sb.append(e);
            }
        }
        if (i >= source.length()) failWithDefaults(this, "Unexpected EOF in string", i, null, 4);
        position = i + 1;
        return sb.toString();
    }

    /** Reads the next string value, quoted or not. */
    public String readString(boolean consume) {
        int start = skipWhitespace();
        CharSequence source = getSource();
        if (start >= 0 && start < source.length() && source.charAt(start) == '"') return readKeyString();
        return readLenientString();
    }
}
