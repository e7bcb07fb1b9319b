// Stand-in for Firebase Sessions' foreground listener (renamed into unnamed): pause and resume.
package unnamed;

public interface ForegroundListener2 {
    void onPaused();

    void onResumed();
}
