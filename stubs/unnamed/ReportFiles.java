// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Facebook SDK: its instrument report files (crash and error reports) in the app's files folder.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportFiles {
    public static File getDirectory() {
        android.content.Context context = com.facebook.m.a();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "instrument");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    public static JSONObject readJson(String name) {
        File dir = getDirectory();
        if (dir == null) {
            return null;
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean deleteFile(String name) {
        File dir = getDirectory();
        return dir != null && new File(dir, name).delete();
    }

    /** A crash as a report file ("crash_log_<time>.json"). */
    public static void writeCrash(Throwable throwable) {
        File dir = getDirectory();
        if (dir == null) {
            return;
        }
        long now = System.currentTimeMillis() / 1000L;
        try (FileOutputStream out = new FileOutputStream(new File(dir, "crash_log_" + now + ".json"))) {
            JSONObject json = new JSONObject().put("timestamp", now).put("callstack", android.util.Log.getStackTraceString(throwable))
                .put("reason", String.valueOf(throwable));
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // a crash report that cannot be written is lost
        }
    }

    /** There is no Facebook server here: the reports stay on the device and the callback hears nothing. */
    public static void sendReports(String key, JSONArray reports, com.facebook.o callback) {
        android.util.Log.d("FacebookInstrument", reports.length() + " " + key + " not sent (no Facebook server)");
    }
}
