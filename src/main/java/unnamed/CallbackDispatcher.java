/*
 * Packages a deferred callback as a Runnable. A constructor captures a target, two arguments and a
 * boolean, and run() later casts them back to the types the chosen case expects and forwards them
 * to one static helper. The type code picks the helper: codes 0 to 8 each name one case, and every
 * other value falls through to the default branch. The fields are plain Objects, so a type code
 * paired with the wrong argument types only fails with a ClassCastException when run() executes,
 * not when the object is built.
 */
package unnamed;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ironsource.D3;
import com.ironsource.Va;

import java.util.Map;

public final class CallbackDispatcher implements Runnable {
   // selects which callback run() forwards to
   public final int type;
   /**
    * Receiver or listener for the chosen helper, cast to a different type in each case; it is
    * never passed through uncast.
    */
   public final Object target;
   public final Object first;
   public final Object second;
   public final boolean flag;

   /**
    * Fixes the type to 3, so run() forwards to the controller helper with the flag placed before
    * both strings.
    */
   public CallbackDispatcher(com.ironsource.sdk.controller.v.s controller, boolean flag, String first, String second) {
      this.type = 3;
      this.target = controller;
      this.flag = flag;
      this.first = first;
      this.second = second;
   }

   /**
    * Copies the fields into locals, then dispatches. The argument order differs per case: case 2
    * passes second before first, and cases 4 to 8 and the default pass the flag first rather than
    * last.
    */
   public void run() {
      int kind = this.type;
      Object second = this.second;
      Object first = this.first;
      Object target = this.target;
      boolean flag = this.flag;
      switch(kind) {
      case 0:
         EventServiceImpl.a((EventServiceImpl)target, (String)first, (Map)second, flag);
         break;
      case 1:
         Va.a.b((com.ironsource.p0)target, (String)first, (D3)second, flag);
         break;
      case 2:
         com.vungle.ads.internal.network.r.a((com.vungle.ads.internal.network.r)target,
               (com.vungle.ads.internal.network.q)second, (String)first, flag);
         break;
      case 3:
         com.ironsource.sdk.controller.v.s.l((com.ironsource.sdk.controller.v.s)target, flag, (String)first, (String)second);
         break;
      case 4:
         com.applovin.impl.x2.H(flag, (MaxAdExpirationListener)target, (MaxAd)first, (MaxAd)second);
         break;
      case 5:
         com.applovin.impl.x2.d(flag, (MaxRewardedAdListener)target, (MaxAd)first, (MaxReward)second);
         break;
      case 6:
         com.applovin.impl.x2.J(flag, (MaxNativeAdListener)target, (String)first, (MaxError)second);
         break;
      case 7:
         com.applovin.impl.x2.G(flag, (MaxAdListener)target, (MaxAd)first, (MaxError)second);
         break;
      case 8:
         com.applovin.impl.x2.K(flag, (MaxNativeAdListener)target, (MaxNativeAdView)first, (MaxAd)second);
         break;
      default:
         com.applovin.impl.x2.p(flag, (MaxAdListener)target, (String)first, (MaxError)second);
      }

   }

   public CallbackDispatcher(int type, Object target, Object first, Object second, boolean flag) {
      this.type = type;
      this.flag = flag;
      this.target = target;
      this.first = first;
      this.second = second;
   }

   /**
    * Fixes the type to 2. The request is stored in second, which run() passes before the string.
    */
   public CallbackDispatcher(com.vungle.ads.internal.network.r client, com.vungle.ads.internal.network.q request, String first, boolean flag) {
      this.type = 2;
      this.target = client;
      this.second = request;
      this.first = first;
      this.flag = flag;
   }

   /**
    * Same as the general five-argument constructor except that first is typed as String, and its
    * parameters come in a different order.
    */
   public CallbackDispatcher(Object target, String first, boolean flag, int type, Object second) {
      this.type = type;
      this.target = target;
      this.first = first;
      this.second = second;
      this.flag = flag;
   }
}
