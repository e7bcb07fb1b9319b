// Stand-in for kotlinx-io's Source.close helper (renamed into unnamed): closes a closeable source.
package unnamed;

public final class SourceCloser {
    public static void close(BufferSource source) {
        if (source instanceof AutoCloseable) {
            try {
                ((AutoCloseable) source).close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
