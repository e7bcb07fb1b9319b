/*
 * Holds the settings of one HTTP request: URL and request code, headers, body bytes and timeouts.
 * Callers fill it through setUrl, addHeader and setBody. startAsync then stores the payload and
 * timeouts and submits a TaskRunner for this request to a static pool of four threads.
 */
package unnamed;

import java.net.URL;
import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

// Per-request HTTP state; requests run on a shared thread pool.

public final class NetRequest {

    public static final ThreadPoolExecutor executor;

    public static final AtomicInteger threadIdCounter = new AtomicInteger(0);

    static {
        LinkedBlockingQueue workQueue = new LinkedBlockingQueue();
        BasicThreadFactory threadFactory = new BasicThreadFactory(1);

        TimeUnit seconds = TimeUnit.SECONDS;
        int maxPoolSize = 4;

        // Core and maximum size are both 4 and the queue is unbounded, so at most four requests
        // run at once and the rest wait. Because core threads may time out, idle threads end after
        // 30 seconds.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(maxPoolSize, maxPoolSize, 30, seconds, workQueue, threadFactory);
        pool.allowCoreThreadTimeOut(true);

        executor = pool;
    }

    // Hashtable — request headers.
    public final Hashtable headers;
    public String payload;
    public int requestCode;
    // 1-based request number across all instances.
    public final int requestNumber;
    // Populated by setUrl.
    public URL url;
    public int connectTimeout;
    public int readTimeout;
    // Captured request body. getBytes on setBody.
    public byte[] bodyBytes;

    public NetRequest() {

        // Hashtable map; created eagerly.
        this.headers = new Hashtable();
        // requestNumber: next 1-based ID from instanceCount.
        this.requestNumber = ++instanceCount;
    }

    public final void startAsync(int timeoutMs, int retryMs, String payload) {
        this.payload = payload;
        this.connectTimeout = timeoutMs;
        this.readTimeout = retryMs;

        TaskRunner runnable = new TaskRunner(this, 11);
        // All fields are written before execute, which makes them visible to the pool thread that
        // runs the task.
        executor.execute(runnable);
    }

    /** Sets the request code and the request URL. */
    public final void setUrl(int id, String url) {
        this.requestCode = id;
        // A malformed URL is logged and url keeps whatever value it held before.
        try {
            this.url = new URL(url);
        } catch (Exception ex) {
            MathUtil4.logException(ex, new StringBuilder("Net_Async(").append(this.url).append(") id: ")
                    .append(this.requestNumber).append(" Error in \"new URL(url)\" (url == \"").append(url)
                    .append("\") Exception: "));
        }

        boolean isHttps = url.startsWith("https://");
        // bodyBytes is cleared on every call, so setBody must come after setUrl.
        this.bodyBytes = null;
        if (isHttps) {
            ConnectivityCheck.check(this.headers);
        }
    }

    public final void addHeader(String key, String value) {
        // Hashtable rejects null keys and values with NullPointerException, and a repeated key
        // replaces the earlier value.
        this.headers.put(key, value);
    }

    /** Stores the request body as bytes. */
    public final void setBody(String body) {
        try {
            // Encodes with the platform default charset. Any exception, such as one from a null
            // body, is ignored and bodyBytes keeps its previous value.
            this.bodyBytes = body.getBytes();
        } catch (Exception e) {
        }
    }

    /**
     * Shared counter, incremented by each constructor.
     */
    public static int instanceCount;
}
