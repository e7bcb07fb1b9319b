package unnamed;

/**
 * Where AssetFileLoader opens files: the APK assets (builtin, through assetManager) or the
 * activity's private files, optionally inside a container file at containerPath.
 */
public final class AssetConfig {
    public Object assetManager;
    public boolean builtin;
    public Object containerPath;
}
