/*
 * Cross-fades from the target's current drawable to the request's drawable. It builds an ic.a_2
 * from the start and end drawables, the request's scale, the duration and a flag, then hands it to
 * the target: through m for r_2 requests and through n for pc.f_2 requests.
 */
package app.image4;

import android.graphics.drawable.Drawable;

import kotlin.NoWhenBranchMatchedException;

import pc.l;
import pc.r_2;

public final class CrossFadeTransition implements Transition {
   public final int duration;
   public final TransitionTarget target;
   public final l request;

   public CrossFadeTransition(TransitionTarget target, l request, int duration) {
      this.target = target;
      this.request = request;
      this.duration = duration;
      // This repeats the factory's check, so instances built without the factory are also guarded.
      if(duration <= 0) {
         throw new IllegalArgumentException("durationMillis must be > 0.".toString());
      }
   }

   @Override
   public void run() {
      TransitionTarget target = this.target;
      Drawable start = target.getDrawable();
      l request = this.request;
      Drawable end = request.a();
      qc.g_2 scale = request.b().x;
      boolean isSuccess = request instanceof r_2;
      // The flag is true for every non-r_2 request, and for r_2 requests only when their g field
      // is false.
      boolean crossfadeFlag = !isSuccess || !((r_2)request).g;

      ic.a_2 drawable = new ic.a_2(start, end, scale, this.duration, crossfadeFlag);
      if(isSuccess) {
         target.m(drawable);
      } else if(request instanceof pc.f_2) {
         target.n(drawable);
      } else {
         // Any request type other than r_2 or pc.f_2 throws, after the drawable has already been
         // built.
         throw new NoWhenBranchMatchedException();
      }
   }
}
