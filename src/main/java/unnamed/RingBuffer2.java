/*
 * Keeps position, capacity and size counters over an untyped slots array that each method casts to
 * the array type it needs. readLong pops from a ring of longs, using capacity as an index mask.
 * expandFrames scales ByteRow slots into a grid. setPosition and trimSlots shrink capacity under
 * the object's lock.
 */
package unnamed;

import java.util.Arrays;

public final class RingBuffer2 {
   public int position;
   public int capacity;
   public int size;
   public Object slots;

   public ByteRow currentSlot() {
      return ((ByteRow[]) this.slots)[this.position];
   }

   /**
    * Repeats each row yScale times and each byte xScale times, writing rows bottom-up. With size 2
    * and yScale 2 the height is 4, and output row 3 comes from slot 0.
    */
   public byte[][] expandFrames(int xScale, int yScale) {
      int height = this.size * yScale;
      int width = this.capacity * xScale;
      byte[][] result = new byte[height][width];

      for (int y = 0; y < height; ++y) {
         int target = height - y - 1;
         byte[] row = ((ByteRow[]) this.slots)[y / yScale].bytes;
         int scaledLength = row.length * xScale;
         byte[] scaled = new byte[scaledLength];

         for (int x = 0; x < scaledLength; ++x) {
            scaled[x] = row[x / xScale];
         }

         result[target] = scaled;
      }

      return result;
   }

   public long readLong() {
       int count = this.size;
       if (count != 0) {
           long[] array = (long[]) this.slots;
           int pos = position;
           long val = array[pos];
           // capacity acts as a mask, so it must be one less than a power of two; with mask 7,
           // position 7 wraps to 0.
           position = (pos + 1) & capacity;
           size = count - 1;
           return val;
       }
       BufferErrors.throwEmpty();
       return 0;
   }

   public synchronized void setPosition(int newPosition) {
      // Trimming runs only when the position moves backwards.
      boolean shouldTrimSlots = newPosition < this.position;

      this.position = newPosition;
      if (shouldTrimSlots) {
         this.trimSlots();
      }

   }

   public synchronized void trimSlots() {
      // The new capacity is x.f(position, 65536) minus size, floored at 0. Slots from it up to the
      // old capacity are nulled, and capacity never grows here.
      int newCapacity = Math.max(0, io.bidmachine.media3.common.util.x.f(this.position, 65536) - this.size);
      if (newCapacity >= this.capacity) {
          return;
      }
      int oldCapacity = this.capacity;
      Arrays.fill((io.bidmachine.media3.exoplayer.upstream.a[]) this.slots, newCapacity, oldCapacity, null);
      this.capacity = newCapacity;
   }
}
