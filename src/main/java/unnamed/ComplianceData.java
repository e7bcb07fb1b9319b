/*
 * Value object that wraps an ExternalPrivacyContext, with the product-id origin fixed at
 * EVENT_OVERRIDE instead of stored.
 */
package unnamed;

public final class ComplianceData extends EventData {
   public final ExternalPrivacyContext privacyContext;

   public ComplianceData(ExternalPrivacyContext privacyContext) {
      this.privacyContext = privacyContext;
   }

   @Override
   public final boolean equals(Object obj) {
      if(obj != this) {
         if(obj instanceof ComplianceData) {
            ComplianceData other = (ComplianceData) obj;
            // The origin is the same constant on every instance, so equality rests on
            // privacyContext alone; that field must be non-null.
            if(this.privacyContext.equals(other.privacyContext) && ProductIdOrigin.EVENT_OVERRIDE.equals(ProductIdOrigin.EVENT_OVERRIDE)) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int i = this.privacyContext.hashCode();
      // Mixes privacyContext's hash with the constant's hash using the 1000003 multiplier, so
      // equal objects hash alike.
      return (i ^ 1000003) * 1000003 ^ ProductIdOrigin.EVENT_OVERRIDE.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("ComplianceData{privacyContext=");
      sb.append(this.privacyContext);
      sb.append(", productIdOrigin=");
      sb.append(ProductIdOrigin.EVENT_OVERRIDE);
      sb.append("}");
      return sb.toString();
   }
}
