// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// Kotlin's switch map over ReportType (ordinal -> case label of CoreUtils.createReport).
package unnamed;

public final class ReportTypeMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[ReportType.values().length];

    static {
        $EnumSwitchMapping$0[ReportType.Analysis.ordinal()] = 1;
        $EnumSwitchMapping$0[ReportType.AnrReport.ordinal()] = 2;
        $EnumSwitchMapping$0[ReportType.CrashReport.ordinal()] = 3;
        $EnumSwitchMapping$0[ReportType.CrashShield.ordinal()] = 4;
        $EnumSwitchMapping$0[ReportType.ThreadCheck.ordinal()] = 5;
    }
}
