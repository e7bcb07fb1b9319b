// Stand-in for androidx.activity's ActivityResultRegistryOwner (not served here).
package androidx.activity.result;

public interface ActivityResultRegistryOwner {
    ActivityResultRegistry getActivityResultRegistry();
}
