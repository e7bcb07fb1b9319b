// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class DataWriter {
    public DataWriter(int arg0) {
    }
    public boolean enabled;
    public Object fileLogger;

    // Added for IndentingWriter and UnsignedWriter: DataWriter(writer) is also kotlinx-serialization's JSON composer
    // over a text writer (a CardLayout). print/printQuoted write through it; the layout hooks write compact JSON (no
    // newlines or spaces; IndentingWriter overrides them), writingFirst marks the first item after an opening.
    public Object writer;
    public boolean writingFirst;

    public DataWriter(CardLayout writer) {
        this.writer = writer;
    }

    public void indent() {
        this.writingFirst = true;
    }

    public void outdent() {
    }

    public void writeIndentedNewline() {
    }

    public void newlineIfPending() {
        this.writingFirst = false;
    }

    public void writeSpace() {
    }

    public void print(char c) {
        print(String.valueOf(c));
    }

    public void print(String text) {
        ((CardLayout) this.writer).write(text);
    }

    /** The text as a JSON string literal, quoted and escaped. */
    public void printQuoted(String text) {
        print(org.json.JSONObject.quote(text));
    }

    public void printByte(byte value) {
        print(String.valueOf(value));
    }

    public void printShort(short value) {
        print(String.valueOf(value));
    }

    public void printInt(int value) {
        print(String.valueOf(value));
    }

    public void printLong(long value) {
        print(String.valueOf(value));
    }
}
