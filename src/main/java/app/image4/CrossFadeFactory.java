/*
 * Picks how an image result is shown on a target. Requests that are not r_2, and r_2 requests
 * whose c is MEMORY_CACHE, get a NoTransition that sets the drawable at once. All other r_2
 * requests get a CrossFadeTransition with the configured duration. Equality and hashing depend
 * only on the duration.
 */
package app.image4;

import pc.l;
import pc.r_2;

public final class CrossFadeFactory implements TransitionFactory {
   public final int durationMillis;

   public CrossFadeFactory(int durationMillis) {
      this.durationMillis = durationMillis;
      // Zero and negative durations are rejected here, so create never hands CrossFadeTransition a
      // value its constructor would reject.
      if(durationMillis <= 0) {
         throw new IllegalArgumentException("durationMillis must be > 0.".toString());
      }
   }

   @Override
   public Transition create(TransitionTarget target, l request) {
      if(!(request instanceof r_2)) {
         return new NoTransition(target, request);
      } else {
         return ((r_2)request).c == gc.f_2.MEMORY_CACHE?new NoTransition(target, request):new CrossFadeTransition(target, request, this.durationMillis);
      }
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = true;
      boolean result;
      if(this != other) {
         if(other instanceof CrossFadeFactory) {
            if(this.durationMillis == ((CrossFadeFactory)other).durationMillis) {
               return equal;
            }

            result = false;
         } else {
            result = false;
         }
      } else {
         result = equal;
      }

      return result;
   }

   @Override
   public int hashCode() {
      int duration = this.durationMillis;
      // The hash is duration * 31 + 1237, since Boolean.hashCode(false) is 1237. For example, a
      // duration of 300 gives 9300 + 1237 = 10537.
      return Boolean.hashCode(false) + duration * 31;
   }
}
