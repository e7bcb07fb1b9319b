/*
 * Continuation for a suspended HTTP fetch. Its fields keep the request, connection, reader and
 * partial results between suspensions, and each resume re-enters the fetcher with this object.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class HttpFetchContinuation extends jx{
    public HttpRequestData request;
    public int stateFlags;
    public Object result;
    public GmtDate fetchState;
    public CoroutineContextElement response;
    public ResponseReader reader;
    public HttpURLConnection connection;
    public final HttpFetcher fetcher;
    public HttpFetchContinuation(HttpFetcher fetcher, jx con){
        super(con);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        // mark the continuation as resumed
        this.stateFlags |= 0x80000000;
        // Re-enters fetch with a null first argument and this continuation, and returns whatever
        // that call yields for this resume.
        return fetcher.fetch(null, this);
    }
}
