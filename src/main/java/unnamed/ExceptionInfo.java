/*
 * Immutable value that describes an exception by type, optional reason, stack frames, optional
 * cause and overflow count. Equality, hashing and text cover all five fields.
 */
package unnamed;

import java.util.List;

public final class ExceptionInfo extends ExceptionCause {

   public final String type;
   public final String reason;
   public final List frames;
   public final ExceptionCause causedBy;
   public final int overflowCount;

   /**
    * No null checks are made; type and frames are dereferenced later by equals and hashCode, so
    * they must be non-null.
    */
   public ExceptionInfo(String type, String reason, List frames, ExceptionCause causedBy, 
           int overflowCount) {
      this.type = type;
      this.reason = reason;
      this.frames = frames;
      this.causedBy = causedBy;
      this.overflowCount = overflowCount;
   }

   /**
    * type, frames and overflowCount are compared directly. reason and causedBy may be null, and a
    * null matches only another null.
    */
   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (o instanceof ExceptionCause) {
         ExceptionInfo that = (ExceptionInfo) (ExceptionCause) o;
         if (this.type.equals(that.type) && 
             (this.reason == null
                ? that.reason == null
                : this.reason.equals(that.reason)) && 
             this.frames.equals(that.frames) && 
             (this.causedBy == null
                ? that.causedBy == null
                : this.causedBy.equals(that.causedBy)) && 
             this.overflowCount == that.overflowCount) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Folds the fields in order, multiplying by 1000003 and then XORing in each field, with null
      // fields adding 0. Starting from 1, the first step gives 1000003 ^ type.hashCode().
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= this.type.hashCode();
      h$ *= 1000003;
      h$ ^= (reason == null) ? 0 : reason.hashCode();
      h$ *= 1000003;
      h$ ^= frames.hashCode();
      h$ *= 1000003;
      h$ ^= (causedBy == null) ? 0 : causedBy.hashCode();
      h$ *= 1000003;
      h$ ^= overflowCount;
      return h$;
   }

   @Override
   public final String toString() {
      return "Exception{type="
           + type
           + ", reason="
           + reason
           + ", frames="
           + frames
           + ", causedBy="
           + causedBy
           + ", overflowCount="
           + overflowCount
           + "}";
   }
}
