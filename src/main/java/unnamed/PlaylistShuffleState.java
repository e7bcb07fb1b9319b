/*
 * An immutable value holding a start index, an end index, a count and a ShuffleOrder. It performs
 * no checks, so any combination of indices is accepted.
 */
package unnamed;

import com.google.android.exoplayer2.source.ShuffleOrder;

public final class PlaylistShuffleState {
   public final int startIndex;
   public final int endIndex;
   public final int count;
   public final ShuffleOrder shuffleOrder;

   public PlaylistShuffleState(int startIndex, int endIndex, int count, ShuffleOrder shuffleOrder) {
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.count = count;
      this.shuffleOrder = shuffleOrder;
   }
}
