package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Reads the game's files by name. A name may start with "/", which is dropped. A file downloaded
 * into the activity's private files (a plain name such as "dl_tutorial_v2.json") is read before
 * an APK asset of the same name, so downloads replace built-in art.
 */
public final class AssetLoader {
    /** Names in each APK asset folder, listed once per folder. */
    public static final HashMap assetFolders = new HashMap();

    public static String plainName(String name) {
        return name.startsWith("/") ? name.substring(1) : name;
    }

    /** The downloaded copy of a name, or null: downloads are flat names in the private files. */
    public static File downloadedFile(String path) {
        if (path.indexOf('/') >= 0) {
            return null;
        }
        File file = RENRIRIO_Android_Main.activeInstance.getFileStreamPath(path);
        return file.isFile() ? file : null;
    }

    public static boolean isBuiltin(String path) {
        int slash = path.lastIndexOf('/');
        String folder = slash < 0 ? "" : path.substring(0, slash);
        HashSet names;
        synchronized (assetFolders) {
            names = (HashSet) assetFolders.get(folder);
            if (names == null) {
                names = new HashSet();
                try {
                    String[] list = RENRIRIO_Android_Main.activeInstance.getAssets().list(folder);
                    if (list != null) {
                        for (int i = 0; i < list.length; i++) {
                            names.add(list[i]);
                        }
                    }
                } catch (Exception e) {
                    RENRIRIO_Android_Application.logError("AssetMgr: cannot list assets in '" + folder + "': " + e);
                }
                assetFolders.put(folder, names);
            }
        }
        return names.contains(slash < 0 ? path : path.substring(slash + 1));
    }

    public static boolean exists(String name) {
        String path = plainName(name);
        return downloadedFile(path) != null || isBuiltin(path);
    }

    /**
     * Reads a whole file. A missing or unreadable file gives a block whose data is null. With
     * nullTerminated the data gets one 0 byte after the file's bytes (not counted in length).
     */
    public static ByteBlock read(String name, boolean nullTerminated) {
        ByteBlock block = new ByteBlock();
        String path = plainName(name);
        AssetConfig config = new AssetConfig();
        if (downloadedFile(path) != null) {
            config.builtin = false;
        } else if (isBuiltin(path)) {
            config.builtin = true;
            config.assetManager = RENRIRIO_Android_Main.activeInstance.getAssets();
        } else {
            return block;
        }
        AssetStream asset = new AssetFileLoader(config, 0, 0).open(path);
        if (asset == null) {
            return block;
        }
        InputStream in = asset.stream;
        try {
            byte[] data = new byte[asset.length > 0 ? asset.length + 1 : 4096];
            int length = 0;
            while (true) {
                if (length == data.length) {
                    byte[] bigger = new byte[data.length * 2];
                    System.arraycopy(data, 0, bigger, 0, length);
                    data = bigger;
                }
                int n = in.read(data, length, data.length - length);
                if (n < 0) {
                    break;
                }
                length += n;
            }
            int size = nullTerminated ? length + 1 : length;
            if (data.length != size) {
                byte[] exact = new byte[size];
                System.arraycopy(data, 0, exact, 0, length);
                data = exact;
            } else if (nullTerminated) {
                data[length] = 0;
            }
            block.data = data;
            block.length = length;
        } catch (Exception e) {
            RENRIRIO_Android_Application.logError("AssetMgr: Exception *reading* asset " + path + " exception: " + stackTraceOf(e));
        }
        try {
            in.close();
        } catch (Exception ignored) {
        }
        return block;
    }

    /**
     * Moves a finished download into the private files under name, replacing an older copy.
     */
    public static boolean moveFile(File source, String name) {
        File target = RENRIRIO_Android_Main.activeInstance.getFileStreamPath(plainName(name));
        if (target.exists() && !target.delete()) {
            return false;
        }
        return source.renameTo(target);
    }

    public static String stackTraceOf(Throwable e) {
        StringWriter text = new StringWriter();
        e.printStackTrace(new PrintWriter(text));
        return text.toString();
    }
}
