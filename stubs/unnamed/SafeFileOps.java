// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// File operations that report a security failure instead of throwing; the context names where failures would be reported
// (nothing is reported here).
package unnamed;

import java.io.File;

public class SafeFileOps {
    public static boolean existsSafe(File file, Object context) {
        try {
            return file.exists();
        } catch (SecurityException e) {
            return false;
        }
    }

    public static boolean isDirectorySafe(File file, Object context) {
        try {
            return file.isDirectory();
        } catch (SecurityException e) {
            return false;
        }
    }

    public static boolean mkdirsSafe(File file, Object context) {
        try {
            return file.mkdirs();
        } catch (SecurityException e) {
            return false;
        }
    }

    public static File[] listFilesSafe(File file, Object context) {
        try {
            return file.listFiles();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Runs the operation on the file; a security failure gives the fallback. */
    public static Object runSafe(File file, Object fallback, Object context, BoundFunction operation) {
        try {
            return operation.invoke(file);
        } catch (SecurityException e) {
            return fallback;
        }
    }
}
