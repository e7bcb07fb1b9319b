/*
 * Supplies an object by passing the stored media source factory to one of four static
 * ExoPlayer.Builder helpers chosen by type: codes 0 to 2 each pick one helper, and any other value
 * uses the last. Every get() call invokes the helper again, so nothing is cached.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

public final class ExoPlayerBuilderSupplier3 implements ObjectProvider {
   // selects which ExoPlayer.Builder factory get() calls
   public final int type;
   public final MediaSource.Factory factory;

   public ExoPlayerBuilderSupplier3(MediaSource.Factory factory, int type) {
      this.type = type;
      this.factory = factory;
   }

   public final Object get() {
      int kind = this.type;
      MediaSource.Factory factory = this.factory;
      Object result;
      switch(kind) {
      case 0:
         result = ExoPlayer.Builder.r(factory);
         break;
      case 1:
         result = ExoPlayer.Builder.c(factory);
         break;
      case 2:
         result = ExoPlayer.Builder.e(factory);
         break;
      default:
         result = ExoPlayer.Builder.l(factory);
      }

      return result;
   }
}
