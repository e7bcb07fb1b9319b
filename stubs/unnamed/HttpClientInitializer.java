// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The lazy initializer behind LazyOkHttpFactory: invoke builds the OkHttp client.
package unnamed;

import okhttp3.OkHttpClient;

public class HttpClientInitializer implements Action2 {
    public Object invoke() {
        return new OkHttpClient();
    }
}
