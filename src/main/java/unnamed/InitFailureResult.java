/*
 * Init result that always reports failure. It builds its message from the stored throwable through
 * DynamicLoaderFactory.createErrorMessage on each getMessage call.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class InitFailureResult implements AudienceNetworkAds.InitResult {
  public final Throwable error;

  public InitFailureResult(Throwable error) {
    this.error = error;
  }

  @Override
  public boolean isSuccess() {
    return false;
  }

  @Override
  public String getMessage() {
    return DynamicLoaderFactory.createErrorMessage(error);
  }
}
