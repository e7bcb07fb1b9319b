/*
 * Immutable pairing of a user agent string with a list of used dates; both fields drive equality,
 * hashing and text.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {
   public final String userAgent;
   public final ArrayList usedDates;

   /**
    * A null userAgent throws NullPointerException. usedDates is stored as given and must be
    * non-null for equals and hashCode.
    */
   public HeartBeatResult(String userAgent, ArrayList usedDates) {
      if (userAgent != null) {
         this.userAgent = userAgent;
         this.usedDates = usedDates;
      } else {
         throw new NullPointerException("Null userAgent");
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof HeartBeatResult) {
            HeartBeatResult other = (HeartBeatResult)o;
            String otherAgent = other.userAgent;
            if (this.userAgent.equals(otherAgent)) {
               ArrayList otherDates = other.usedDates;
               if (this.usedDates.equals(otherDates)) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Computes (userAgent hash ^ 1000003) * 1000003 and XORs in the list hash, in int
      // arithmetic. For example, hashes 0 and 5 give (1000003 * 1000003) ^ 5, wrapped to int.
      return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
   }

   @Override
   public final String toString() {
      return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
   }
}
