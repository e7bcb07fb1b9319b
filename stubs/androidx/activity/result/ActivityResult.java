// Stand-in for androidx.activity.result.ActivityResult (AndroidX, not served here): only the members the fragments use.
package androidx.activity.result;

public class ActivityResult {
}
