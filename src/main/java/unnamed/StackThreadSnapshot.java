/*
 * Describes one thread in a stack report: its name, importance and frame list, with equality,
 * hashing and text built from all three.
 */
package unnamed;

import java.util.List;

public final class StackThreadSnapshot extends ThreadInfo {
   public final String name;
   public final int importance;
   public final List frames;

   public StackThreadSnapshot(int importance, String name, List frames) {
      this.name = name;
      this.importance = importance;
      this.frames = frames;
   }

   @Override
   public final boolean equals(Object obj) {
      if(obj == this) {
         return true;
      } else {
         if(obj instanceof StackThreadSnapshot) {
            StackThreadSnapshot other = (StackThreadSnapshot) obj;
            String name = other.name;
            // name and frames must be non-null, because equals and hashCode call methods on them;
            // importance is compared by value.
            if(this.name.equals(name) && this.importance == other.importance && this.frames.equals(other.frames)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Each field is mixed in turn with the 1000003 multiplier, as ((name ^ 1000003) * 1000003 ^
      // importance) * 1000003 ^ frames, and int overflow wraps.
      int h = this.name.hashCode();
      h = (h ^ 1000003) * 1000003 ^ this.importance;
      return (h * 1000003) ^ this.frames.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("Thread{name=");
      sb.append(this.name);
      sb.append(", importance=");
      sb.append(this.importance);
      sb.append(", frames=");
      sb.append(this.frames);
      sb.append("}");
      return sb.toString();
   }
}
