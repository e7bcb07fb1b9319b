package unnamed;

import java.io.DataOutputStream;
import java.io.File;
import java.io.OutputStream;

/**
 * Writes a save into a temporary file. RENRIRIO_Android_Main.finishSave closes it and moves the
 * file to its name in the private files; a write error marks it failed, so the old save is kept.
 * durable asks finishSave to flush the file to the disk before the move.
 */
public final class SaveFileWriter extends DataOutputStream {
    public final File file;
    public final boolean durable;
    public boolean failed;

    public SaveFileWriter(OutputStream out, File file, boolean durable) {
        super(out);
        this.file = file;
        this.durable = durable;
        this.failed = false;
    }
}
