/*
 * Value object describing one fixed backpressure setup: a capacity of 1024, the default threshold
 * and item-drop policies, and IGNORE_NEWEST mitigation. It has no fields, so every instance equals
 * every other and all share one hash code.
 */
package unnamed;

public final class BackpressureStrategy {

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof BackpressureStrategy)) {
         return false;
      }
      return true;
   }

   public int hashCode() {
      int result = Integer.hashCode(1024) * 31;
      result = (ThresholdPolicy.DEFAULT.hashCode() + result) * 31;
      result = (ItemDropPolicy.DEFAULT.hashCode() + result) * 31;
      // Combines the capacity, both default policies and a final term hashed from 2, multiplying
      // by 31 at each step.
      return HashHelper.hashOf(2) + result;
   }

   public String toString() {
      ThresholdPolicy thresholdPolicy = ThresholdPolicy.DEFAULT;
      ItemDropPolicy itemDropPolicy = ItemDropPolicy.DEFAULT;
      StringBuilder builder = new StringBuilder("BackPressureStrategy(capacity=1024, onThresholdReached=");
      builder.append(thresholdPolicy);
      builder.append(", onItemDropped=");
      builder.append(itemDropPolicy);
      builder.append(", backpressureMitigation=");
      builder.append("IGNORE_NEWEST");
      builder.append(")");
      return builder.toString();
   }
}
