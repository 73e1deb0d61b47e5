/*
 * Immutable start and end times in milliseconds plus an enabled flag; the constructor stores them
 * without any checks.
 */
package unnamed;

public final class TimeWindow {
   public final long startMillis;
   public final long endMillis;
   public final boolean enabled;

   public TimeWindow(long start, long end, boolean enabled) {
      this.startMillis = start;
      this.endMillis = end;
      this.enabled = enabled;
   }
}
