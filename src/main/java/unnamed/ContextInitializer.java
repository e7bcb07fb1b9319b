/*
 * Contract for a component that exposes its InitConfig and is initialized with an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextInitializer {
   InitConfig getConfig();

   void initialize(Context context);
}
