// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: its network client. There is no Helpshift server here, so every request gets status 0 (not sent).
package unnamed;

public class NetworkClient {
    public static final class Response {
        public final int statusCode;

        public Response(int statusCode) {
            this.statusCode = statusCode;
        }
    }

    public static Response execute(HttpRequest request) {
        HelpshiftLogger.debug("Network", "not sent (no Helpshift server here): " + request.url, null);
        return new Response(0);
    }
}
