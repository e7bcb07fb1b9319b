// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Facebook SDK: picks report files by kind (8 crash logs, 5 error reports).
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class ReportFileFilter implements FileFilter {
    public final int kind;

    public ReportFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        return name.startsWith(kind == 5 ? "error_log_" : "crash_log_") && name.endsWith(".json");
    }
}
