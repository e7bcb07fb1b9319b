// Stand-in for kotlinx.serialization.json's Json instance as the pretty-print writer reads it (renamed into
// unnamed): the configured indent.
package unnamed;

public class FormatSettings {
    public final Options options;

    public FormatSettings(Options options) {
        this.options = options;
    }

    public static final class Options {
        public final String indent;

        public Options(String indent) {
            this.indent = indent;
        }
    }
}
