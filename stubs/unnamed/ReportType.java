// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// The Facebook SDK's instrument report types.
package unnamed;

public enum ReportType {
    Unknown, Analysis, AnrReport, CrashReport, CrashShield, ThreadCheck
}
