package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The game's server connection (game.connection): GameSyncManager fills url, headers and postData, a
 * worker thread calls getStatusCode() (TaskRunner case 10), and the reply body waits in pendingBody
 * until the GL thread takes it. The statics answer the device's network type: 0 offline, 1 Wi-Fi or
 * Ethernet, 2 mobile data, 3 any other transport.
 */
public final class ConnectivityCheck {
    public String url;
    public String host;
    public boolean enabled;
    public boolean secure;
    public byte[] postData;
    public String pendingBody;
    public Hashtable headers = new Hashtable();

    /** The network type of the device, 0 when it has no connected network. */
    public static int networkState() {
        try {
            RENRIRIO_Android_Main main = RENRIRIO_Android_Main.activeInstance;
            if (main == null) {
                return 0;
            }
            ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_ETHERNET:
                    return 1;
                case ConnectivityManager.TYPE_MOBILE:
                    return 2;
                default:
                    return 3;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /** The headers every request of the game carries. */
    public static void addHeaders(Hashtable headers) {
        headers.put("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
        headers.put("Connection", "close");
    }

    /** Headers of a request sent over https. */
    public static void addSecureHeaders(Hashtable headers) {
        addHeaders(headers);
        headers.put("Cache-Control", "no-cache");
    }

    /** NetRequest's name for addSecureHeaders. */
    public static void check(Hashtable headers) {
        addSecureHeaders(headers);
    }

    /**
     * Sends postData to url with the headers and waits for the reply. Returns 0 for HTTP 200 (the
     * body is then in pendingBody), -7 for 404, -10 when the connection fails, -11 for a code in
     * -20..20, otherwise the HTTP code.
     */
    public int getStatusCode() throws Exception {
        this.pendingBody = null;
        HttpURLConnection conn = (HttpURLConnection) new URL(this.url).openConnection();
        try {
            conn.setConnectTimeout(45000);
            conn.setReadTimeout(30000);
            conn.setUseCaches(false);
            conn.setDoInput(true);
            for (Enumeration keys = this.headers.keys(); keys.hasMoreElements(); ) {
                String name = (String) keys.nextElement();
                conn.setRequestProperty(name, (String) this.headers.get(name));
            }
            byte[] body = this.postData;
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int code;
            try {
                code = conn.getResponseCode();
            } catch (Exception e) {
                return -10;
            }
            if (code == 404) {
                return -7;
            }
            if (code != 200) {
                return code >= -20 && code <= 20 ? -11 : code;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            in.close();
            this.pendingBody = bytes.toString("UTF-8");
            return 0;
        } finally {
            conn.disconnect();
        }
    }
}
