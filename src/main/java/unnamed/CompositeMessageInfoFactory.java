/*
 * Delegates message-info creation to the first factory in the array that supports the message
 * type, so earlier entries take priority when several factories support the same type.
 * supportsMessageType answers whether any entry does. The factories field must be set before
 * either method is called.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
   public MessageInfoFactory[] factories;

   @Override
   public final MessageInfo createMessageInfo(Class messageType) {
      MessageInfoFactory[] factories = this.factories;
      int count = factories.length;

      for(int index = 0; index < count; ++index) {
         MessageInfoFactory factory = factories[index];
         if (factory.supportsMessageType(messageType)) {
            return factory.createMessageInfo(messageType);
         }
      }

      // Reached only when no entry matches; null is returned only if fail itself returns.
      Preconditions2.fail("No factory is available for message type: ".concat(messageType.getName()));
      return null;
   }

   @Override
   public final boolean supportsMessageType(Class messageType) {
      MessageInfoFactory[] factories = this.factories;
      int count = factories.length;

      for(int index = 0; index < count; ++index) {
         if (factories[index].supportsMessageType(messageType)) {
            return true;
         }
      }

      return false;
   }
}
