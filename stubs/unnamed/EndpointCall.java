// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: a call to one endpoint through the network client.
package unnamed;

public final class EndpointCall {
    public final NetworkClient client;
    public final String url;
    public final int method;

    public EndpointCall(NetworkClient client, String url, int method) {
        this.client = client;
        this.url = url;
        this.method = method;
    }
}
