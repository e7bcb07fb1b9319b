// Stand-in for kotlinx-io's Source as Ktor reads it (renamed into unnamed): the closed flag and its buffer.
package unnamed;

public interface BufferSource {
    boolean isClosed();

    BufferData getBuffer();
}
