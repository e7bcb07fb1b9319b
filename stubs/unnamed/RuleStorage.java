// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Facebook SDK: the folder of its on-device model files.
package unnamed;

import java.io.File;

public final class RuleStorage {
    public static File directory() {
        android.content.Context context = com.facebook.m.a();
        File dir = new File(context.getFilesDir(), "facebook_ml");
        dir.mkdirs();
        return dir;
    }
}
