/*
 * Supplies OkHttp calls while deferring the client to a SynchronizedLazy built from the given
 * initializer, so the client is fetched from it only when a call is requested.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class LazyOkHttpFactory implements Call.Factory
{
    public final SynchronizedLazy lazyClient;

        public LazyOkHttpFactory(HttpClientInitializer lambdaExpressionStub)
        {
            SynchronizedLazy lazy = new SynchronizedLazy(lambdaExpressionStub);
            this.lazyClient = lazy;
        }

    // Call.Factory.newCall
    @Override
    public final Call newCall(Request request)
    {
        // A null request throws NullPointerException here, before the lazy client is touched.
        request.getClass();
        Object okHttpLazyClient = this.lazyClient.getValue();
        return ((OkHttpClient)okHttpLazyClient).newCall(request);
    }
}
