/*
 * Holds the parts of one HTTP response in final fields and prints only the status code in
 * toString. The constructor rejects a null headers, request, origin or timing argument by calling
 * getClass on each, while statusCode and body may be null. cookies does not come from any
 * argument; it is always the result of CookieUtils.parse(null).
 */
package unnamed;

public final class HttpResponseData {
    public final RequestInfo request;
    public final GmtDate cookies;
    public final StatusCode statusCode;
    public final Object origin;
    public final CoroutineContextElement timing;
    public final GmtDate headers;
    public final HeadersWrapper body;

    @Override
    public final String toString() {
        return "HttpResponseData=(statusCode=" + this.statusCode + ")";
    }

    public HttpResponseData(StatusCode statusCode, GmtDate headers, HeadersWrapper body, RequestInfo request, BufferSource origin, CoroutineContextElement timing) {
        // Each getClass call throws NullPointerException at once for a null argument, before any
        // field is assigned.
        headers.getClass();
        request.getClass();
        origin.getClass();
        timing.getClass();
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
        this.request = request;
        this.origin = origin;
        this.timing = timing;
        this.cookies = CookieUtils.parse(null);
    }
}
