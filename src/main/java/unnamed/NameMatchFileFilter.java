/*
 * Accepts a file only when FileNameParser.parse returns a non-null result for its name; a null
 * file is rejected.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class NameMatchFileFilter implements FileFilter {
   public boolean accept(File file) {
      boolean matches = false;
      if (file == null) {
         return false;
      } else {
         String name = file.getName();
         name.getClass();
         return FileNameParser.parse(name) != null ? true : matches;
      }
   }
}
