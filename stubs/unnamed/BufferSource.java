// Stand-in for kotlinx-io's Source as Ktor reads it (renamed into unnamed): the closed flag. Its buffer accessor
// returns the project's BufferData and is left out until that class exists.
package unnamed;

public interface BufferSource {
    boolean isClosed();
}
