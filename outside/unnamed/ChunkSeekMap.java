/*
 * Answers seek queries from a fixed table of chunks kept in two parallel arrays, one of offsets
 * and one of sizes. The constructor stores the caller's arrays as they are, without copying them.
 * Every lookup runs a floor binary search over one array and reads the other array at the same
 * index.
 */
package unnamed;

public final class ChunkSeekMap implements SeekMap {
   public final long[] offsets;
   public final long[] sizes;
   public final int chunkCount;
   public final long durationUs;
   public final long totalBytes;

   public ChunkSeekMap(long[] offsets, long[] sizes, long durationUs, long totalBytes, int chunkCount) {
      this.offsets = offsets;
      this.sizes = sizes;
      this.durationUs = durationUs;
      this.totalBytes = totalBytes;
      this.chunkCount = chunkCount;
   }

   @Override
   public final int getChunkCount() {
      return this.chunkCount;
   }

   @Override
   public final long getTotalBytes() {
      return this.totalBytes;
   }

   @Override
   public final boolean isSeekable() {
      return true;
   }

   @Override
   public final long getTimeUs(long position) {
      long[] values = this.sizes;
      // Finds an index in the sizes array with the floor search for position, then returns the
      // offset stored at that same index.
      int index = AudioConstants.binarySearchFloor(values, position, true);
      values = this.offsets;
      int slot = (int)index;
      return values[slot];
   }

   @Override
   public final long getDurationUs() {
      return this.durationUs;
   }

   @Override
   public final SeekPoints getSeekPoints(long timeUs) {
      long[] values = this.offsets;
      int index = AudioConstants.binarySearchFloor(values, timeUs, true);
      long[] points = this.offsets;
      SeekPoint point = new SeekPoint(points[index], this.sizes[index]);
      // When the found offset lies strictly before timeUs and a later chunk exists, the result
      // brackets the request with the following chunk; an exact match or the last chunk gives a
      // pair of identical points.
      if(points[index] < timeUs && index != this.offsets.length - 1) {
         points = this.offsets;
         ++index;
         SeekPoint next = new SeekPoint(points[index], this.sizes[index]);
         return new SeekPoints(point, next);
      } else {
         return new SeekPoints(point, point);
      }
   }
}
