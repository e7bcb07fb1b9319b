/*
 * Sends a purchase's signature and signed data to a remote validation endpoint on a background
 * thread, then reports the outcome on the UI thread. run() posts a form-encoded body, reads the
 * whole response, and derives two flags: whether the purchase was validated and whether the caller
 * should retry. Any exception while connecting, writing or reading is swallowed, which leaves the
 * defaults of not validated and retry. The flags are wrapped in a PurchaseStateTask together with
 * this thread and posted through the active main activity instance; if that instance is null, an
 * error is logged and the result is dropped.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

import org.json.JSONObject;

public final class ServerValidationThread extends Thread {
    public final String signature;
    public final String signedData;
    /**
     * Not read by run() itself; the PurchaseStateTask can reach it through the reference to this
     * thread.
     */
    public final JSONObject payload;
    public final String extraData;
    public final StoreBillingManager billingManager;

    public ServerValidationThread(StoreBillingManager billingManager, String signature, String signedData, JSONObject payload, String extraData) {
        super();
        this.billingManager = billingManager;
        this.signature = signature;
        this.signedData = signedData;
        this.payload = payload;
        this.extraData = extraData;
    }

    public void run() {
        // Defaults that stand when the exchange fails: not validated, but worth retrying.
        boolean validated = false;
        boolean retry = true;

        try {
            URL url = new URL("https://validation.example/cgi-bin/shared/iap_validate.php");
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            if (conn != null) {
                try {
                    String data = "app_ver=4.86.0&signature=" + this.signature + "&signed_data=" + this.signedData;

                    byte[] bytes = data.getBytes();
                    Hashtable h = new Hashtable();
                    // Headers placed in the table by ConnectivityCheck.addHeaders are copied onto
                    // the connection before the fixed headers below are set.
                    ConnectivityCheck.addHeaders(h);
                    Enumeration headerKeys = h.keys();

                    while(headerKeys.hasMoreElements()) {
                        String headerName = (String)headerKeys.nextElement();
                        String headerValue = (String)h.get(headerName);
                        conn.setRequestProperty(headerName, headerValue);
                    }

                    h.clear();
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    conn.setRequestProperty("Iap-Provider", "google");
                    conn.setUseCaches(false);
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    // Fixed-length streaming must be set before connect() and must match the
                    // number of bytes written below; a mismatch makes the write fail.
                    conn.setFixedLengthStreamingMode(bytes.length);
                    conn.setRequestProperty("Content-Length", "" + bytes.length);
                    conn.connect();
                    OutputStream out = conn.getOutputStream();
                    out.write(bytes);
                    out.close();
                    // Reads in 1024-byte chunks until end of stream. The text is examined only
                    // after the last chunk, so a read that fails partway never sets the flags.
                    InputStream is = conn.getInputStream();
                    ByteArrayOutputStream ba = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];

                    while(true) {
                        int read = is.read(buffer);
                        if (read == -1) {
                            bytes = ba.toByteArray();
                            String response = new String(bytes);
                            // the response carries plain-text markers for success and for "do not retry"
                            if (response.indexOf("success=1~~~") >= 0) {
                                retry = false;
                                validated = true;
                            } else if (response.indexOf("retry=0~~~") >= 0) {
                                // Reached only when the success marker is absent. A response with
                                // neither marker keeps retry true and validated false.
                                retry = false;
                            }

                            break;
                        }

                        ba.write(buffer, 0, read);
                        Thread.yield();
                    }
                } catch (Exception ignored) {
                }

                // Runs after the inner catch, so it happens whether or not the exchange failed,
                // but it is skipped if opening the connection threw.
                conn.disconnect();
            }
        } catch (Exception ignored) {
        }

        // Read once into a local, so the null check and the runOnUiThread call use the same
        // instance.
        RENRIRIO_Android_Main gs60_android_main = RENRIRIO_Android_Main.activeInstance;
        if (gs60_android_main != null) {
            boolean purchaseVerified = validated;
            boolean shouldRetry = retry;
            gs60_android_main.runOnUiThread(new PurchaseStateTask(this, gs60_android_main, purchaseVerified, shouldRetry));
        } else {
            RENRIRIO_Android_Application.logError("MtMgr: SSV: Unable to dispatch callback because gs60_android_main is null");
        }

    }
}
