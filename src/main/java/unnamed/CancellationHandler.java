/*
 * Reacts to a completion callback whose argument is a Throwable, where null means no error. An
 * instance from the one-argument constructor cancels the owner's scope on error, and one from the
 * two-argument constructor sends StateTokens.FAILED on the owner's channel. Both return
 * EmptyResult.INSTANCE.
 */
package unnamed;

public final class CancellationHandler implements UnaryCallback {
   public final int kind;
   public final ManagedSession owner;

   public CancellationHandler(ManagedSession owner) {
      this.kind = 0;
      this.owner = owner;
   }

   public CancellationHandler(ManagedSession owner, CompletionMarker marker) {
      this.kind = 1;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      EmptyResult result = EmptyResult.INSTANCE;
      ManagedSession owner = this.owner;
      Throwable error = (Throwable)value;
      switch(kind) {
         case 0:
            if (error != null) {
               Cancellation.cancel(owner.scope, null);
            }

            return result;
         default:
            if (error != null) {
               owner.channel.send(StateTokens.FAILED);
            }

            return result;
      }
   }
}
