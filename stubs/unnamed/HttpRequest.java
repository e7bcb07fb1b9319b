// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: one HTTP request (url, method, body, headers).
package unnamed;

import java.util.Map;

public final class HttpRequest {
    public final String url;
    public final int method;
    public final String body;
    public final Map headers;

    public HttpRequest(String url, int method, String body, Map headers) {
        this.url = url;
        this.method = method;
        this.body = body;
        this.headers = headers;
    }
}
