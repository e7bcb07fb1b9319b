/*
 * Delivers an Audience Network initialization failure later: when run, it turns the stored
 * Throwable into an error InitResult and passes that to the listener.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class InitErrorRunnable implements Runnable {
   public final AudienceNetworkAds.InitListener listener;
   public final Throwable error;

   public InitErrorRunnable(AudienceNetworkAds.InitListener listener, Throwable error) {
      this.listener = listener;
      this.error = error;
   }

   @Override
   public final void run() {
      AudienceNetworkAds.InitResult result = DynamicLoaderFactory.createErrorInitResult(this.error);
      this.listener.onInitialized(result);
   }
}
