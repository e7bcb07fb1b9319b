// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Facebook SDK: reads a crash report file.
package unnamed;

import java.io.File;

public final class ReportLoader {
    public static InstrumentReport load(File file) {
        InstrumentReport report = new InstrumentReport();
        report.fileName = file.getName();
        report.json = ReportFiles.readJson(file.getName());
        return report;
    }
}
