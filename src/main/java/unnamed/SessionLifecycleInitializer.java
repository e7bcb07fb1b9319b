/*
 * On construction, it makes sure the app is initialized and then checks its application context.
 * If that context is an Application, it registers the foreground tracker for activity lifecycle
 * callbacks and launches a SessionTask on a scope built from the background dispatcher. For any
 * other context type it only logs an error and starts nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class SessionLifecycleInitializer {
   public final FirebaseApp app;
   public final SessionSettings settings;

   public SessionLifecycleInitializer(FirebaseApp app, SessionSettings settings, CoroutineContextElement backgroundDispatcher, ForegroundTracker foregroundTracker) {
      this.app = app;
      this.settings = settings;
      Log.d("FirebaseSessions", "Initializing Firebase Sessions 3.0.7.");
      app.ensureInitialized();
      Context context = app.context.getApplicationContext();
      if (context instanceof Application) {
         ((Application)context).registerActivityLifecycleCallbacks(foregroundTracker);
         // The task is launched only after the lifecycle callbacks have been registered.
         Launcher.launch(CoroutineUtils.createScope(backgroundDispatcher), null, null, new SessionTask(this, foregroundTracker, null, 4), 3);
      } else {
         Log.e("FirebaseSessions", "Failed to register lifecycle callbacks, unexpected context " + context.getClass() + ".");
      }

   }
}
