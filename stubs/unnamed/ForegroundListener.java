// Stand-in for Helpshift's app-lifecycle listener (renamed into unnamed).
package unnamed;

public interface ForegroundListener {
    void onBackground();

    void onForeground();
}
