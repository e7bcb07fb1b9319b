// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// The Facebook SDK's instrument report (crash, ANR, analysis ...) as CoreUtils builds and parses it.
package unnamed;

import org.json.JSONArray;

public final class ReportData {
    public ReportType type;
    public String appVersion;
    public String reason;
    public String callstack;
    public long timestamp;
    public String fileName;
    public JSONArray featureNames;
}
