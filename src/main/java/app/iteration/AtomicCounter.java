/*
 * Holds one AtomicInteger that starts at zero, usable from several threads without locking.
 */
package app.iteration;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter {
   public final AtomicInteger counter;

   public AtomicCounter() {
      this.counter = new AtomicInteger(0);
   }
}
