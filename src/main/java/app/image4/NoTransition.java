/*
 * Applies a request's drawable to the target at once with no animation. r_2 requests go to
 * target.m and pc.f_2 requests go to target.n, each with the request's field a.
 */
package app.image4;

import kotlin.NoWhenBranchMatchedException;

import pc.l;
import pc.r_2;

public final class NoTransition implements Transition {
   public final TransitionTarget target;
   public final l request;

   public NoTransition(TransitionTarget target, l request) {
      this.target = target;
      this.request = request;
   }

   @Override
   public void run() {
      l request = this.request;
      TransitionTarget target = this.target;
      if(request instanceof r_2) {
         target.m(((r_2)request).a);
      } else {
         if(!(request instanceof pc.f_2)) {
            // Any other request type throws NoWhenBranchMatchedException, so a new request type
            // needs its own branch here.
            throw new NoWhenBranchMatchedException();
         }

         target.n(((pc.f_2)request).a);
      }

   }
}
