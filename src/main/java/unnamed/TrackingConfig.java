/*
 * Stores a tracking entry's name, two lists and value; a zero type or mode makes the constructor
 * throw a NullPointerException through throw null.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackingConfig {
   public final String name;
   public final ArrayList first;
   public final ArrayList second;
   public final String value;

   public TrackingConfig(String name, int type, int mode, String info, ArrayList first, ArrayList second, String extra, String detail, String value) {
      if(type == 0) {
         throw null;
      } else if(mode == 0) {
         throw null;
      } else {
         this.name = name;
         this.first = first;
         this.second = second;
         this.value = value;
      }
   }
}
