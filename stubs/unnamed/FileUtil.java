// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Datadog: file checks that report a SecurityException to the internal logger instead of throwing.
package unnamed;

import java.io.File;

public final class FileUtil {
    public static boolean existsSafely(File file, ExecutorContext logger) {
        try {
            return file.exists();
        } catch (SecurityException e) {
            logger.logInternal(5, ReportCategory.MAINTAINER, new ErrorMessage("Security exception reading " + file, 0), e, false, null);
            return false;
        }
    }

    public static long lengthSafely(File file, ExecutorContext logger) {
        try {
            return file.length();
        } catch (SecurityException e) {
            logger.logInternal(5, ReportCategory.MAINTAINER, new ErrorMessage("Security exception reading " + file, 0), e, false, null);
            return 0L;
        }
    }
}
