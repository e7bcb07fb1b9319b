/*
 * Immutable holder of a BigDecimal purchase amount, its Currency, a Bundle of parameters and a
 * logger of type u, with no behavior of its own.
 */
package unnamed;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

public final class PurchaseEvent {
   public final com.facebook.appevents.u logger;
   public final BigDecimal amount;
   public final Currency currency;
   public final Bundle params;

   public PurchaseEvent(BigDecimal amount, Currency currency, Bundle params,
            com.facebook.appevents.u logger) {
      this.amount = amount;
      this.currency = currency;
      this.params = params;
      this.logger = logger;
   }

}
