/*
 * Holds two frame layouts in the order given, with no lookup or checking; either is null if the
 * caller passes null.
 */
package app.templates.binding;

import android.widget.FrameLayout;

public final class FramePairBinding implements bb.a_2 {
   public final FrameLayout firstFrame;
   public final FrameLayout secondFrame;

   public FramePairBinding(FrameLayout firstFrame, FrameLayout secondFrame) {
      this.firstFrame = firstFrame;
      this.secondFrame = secondFrame;
   }
}
