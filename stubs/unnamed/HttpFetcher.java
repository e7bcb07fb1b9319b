// Stand-in for a Ktor engine's fetch owner (renamed into unnamed): the resumable fetch.
package unnamed;

import java.io.IOException;

public interface HttpFetcher {
    Object fetch(Object request, HttpFetchContinuation continuation) throws IOException;
}
