/*
 * Opens an asset as a stream and wraps it in an AssetStream that records its length, path and this
 * loader. The asset is opened either directly by name or by seeking to a fixed offset inside a
 * container file. AssetConfig decides whether the read goes through the AssetManager (builtin) or
 * through the active activity's private files. On any exception it logs the asset, source, offset
 * and size, closes any stream it opened, and returns null.
 */
package unnamed;

import android.content.res.AssetManager;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.io.EOFException;
import java.io.InputStream;

public final class AssetFileLoader {
    public final AssetConfig config;
    public final int length;
    public final int offset;

    public AssetFileLoader(AssetConfig assetConfig, int i, int i2) {
        this.config = assetConfig;
        this.offset = i;
        this.length = i2;
    }

    public final AssetStream open(String str) {
        AssetConfig assetConfig = this.config;
        AssetManager assetManager = (AssetManager) assetConfig.assetManager;
        boolean z = assetConfig.builtin;
        String str2 = (String) assetConfig.containerPath;
        int i = this.length;
        int i2 = this.offset;
        InputStream inputStream = null;
        try {
            // With no container path, str names the asset itself. Otherwise the container is
            // opened and str is kept only as the recorded path.
            if (str2 == null) {
                if (z) {
                    inputStream = assetManager.open(str);
                } else {
                    inputStream = RENRIRIO_Android_Main.activeInstance.openFileInput(str);
                }
            } else {
                if (z) {
                    inputStream = assetManager.open(str2);
                } else {
                    inputStream = RENRIRIO_Android_Main.activeInstance.openFileInput(str2);
                }
                long j = (long) i2;
                // InputStream.skip may skip fewer bytes than asked, so it loops until the offset
                // is used up. A skip of zero or less counts as end of file: an offset of 100 into
                // a 60-byte container throws EOFException.
                while (j > 0) {
                    long skip = inputStream.skip(j);
                    if (skip > 0) {
                        j -= skip;
                    } else {
                        throw new EOFException("unable to seek to asset offset");
                    }
                }
            }
            if (inputStream != null) {
                // A positive configured length wins; a length of 0 or less falls back to whatever
                // available() reports.
                int i3 = i > 0 ? i : inputStream.available();
                AssetStream assetStream = new AssetStream();
                assetStream.stream = inputStream;
                assetStream.length = i3;
                assetStream.loader = this;
                assetStream.path = str;
                return assetStream;
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("AssetMgr: Exception *opening* asset ");
            sb.append(str);
            sb.append(" builtin ");
            sb.append(z);
            sb.append(" from ");
            ParamUtils.appendFourParts(sb, str2, " offset=", i2, " size=");
            sb.append(i);
            sb.append(" exception: ");
            sb.append(AssetLoader.stackTraceOf(e));
            RENRIRIO_Android_Application.logError(sb.toString());
        }
        // Reached only when no AssetStream was returned, so a stream opened before the failure is
        // closed quietly before returning null.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception unused) {
            }
        }
        return null;
    }
}
