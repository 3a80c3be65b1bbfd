/*
 * Holds an alpha animator whose start value depends on the given visibility, plus a derived state
 * computed from this frame.
 */
package app.ui.content2;

import app.core2.ListUtils;
import app.core2.ScaleAnimator;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.LoadedState;
import app.dispatch6.SwitchInvoker;

public final class PendingFrame {
   public final ScaleAnimator alpha;
   public final LoadedState visibleState;

   public PendingFrame(ProjectSaveContext visibility) {
      float defaultValue = NoEffect.defaultValue;
      float initialAlpha;
      // Only Visible starts at alpha 1; any other value, including null, starts at 0.
      if (visibility == ProjectSaveContext.Visible) {
         initialAlpha = 1.0F;
      } else {
         initialAlpha = 0.0F;
      }

      this.alpha = new ScaleAnimator(initialAlpha, ListUtils.converter, null, 12);
      this.visibleState = ComposeUpdater.derivedState(new SwitchInvoker(8, this));
   }
}
