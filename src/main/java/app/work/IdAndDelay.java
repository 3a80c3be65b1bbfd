/*
 * Immutable pair of a work spec id and a delay in milliseconds, with no behavior of its own.
 */
package app.work;

public final class IdAndDelay {
   public final int workSpecId;
   public final long delayMillis;

   public IdAndDelay(int workSpecId, long delayMillis) {
      this.workSpecId = workSpecId;
      this.delayMillis = delayMillis;
   }
}
