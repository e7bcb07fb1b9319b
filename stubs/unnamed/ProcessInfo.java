// Stand-in for Crashlytics' ProcessDetails as its encoder sees it (renamed into unnamed, not served).
package unnamed;

public class ProcessInfo {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
}
