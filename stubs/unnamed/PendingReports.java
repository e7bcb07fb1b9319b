// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Facebook SDK: crash reports left from the last run; none are sent here (no Facebook server), they are only counted.
package unnamed;

import java.io.File;

public final class PendingReports {
    public static void process() {
        File dir = ReportFiles.getDirectory();
        File[] files = dir == null ? null : dir.listFiles(new ReportFileFilter(8));
        android.util.Log.d("FacebookInstrument", (files == null ? 0 : files.length) + " crash report(s) kept on the device");
    }
}
