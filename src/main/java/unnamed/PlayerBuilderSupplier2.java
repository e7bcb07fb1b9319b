/*
 * Supplies an object built from a bandwidth meter. Each get call invokes ExoPlayer.Builder.s when
 * variant is 0, or o for any other value, so a new result is produced every time and nothing is
 * cached.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class PlayerBuilderSupplier2 implements ObjectProvider {
   public final int variant;
   public final BandwidthMeter meter;

   public PlayerBuilderSupplier2(BandwidthMeter meter, int variant) {
      this.variant = variant;
      this.meter = meter;
   }

   @Override
   public final Object get() {
      int variant = this.variant;
      BandwidthMeter meter = this.meter;
      switch(variant) {
      case 0:
         return ExoPlayer.Builder.s(meter);
      default:
         return ExoPlayer.Builder.o(meter);
      }
   }
}
