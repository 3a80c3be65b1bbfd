package app.ui.content2;

import androidx.compose.runtime.Composer;
import app.compose.lambdas.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Content for one ItemState. Kinds 0 and 1 both draw activeContent through ItemIcon; any other
 * kind draws inactiveContent.
 */
public final class ItemLambda implements Function2 {
   public final int kind;
   public final ItemState state;

   public ItemLambda(ItemState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      boolean shouldRun;
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         shouldRun = composer.shouldExecute((changed & 3) != 2, changed & 1);
         if (!shouldRun) {
            composer.skipToGroupEnd();
         } else {
            NoEffect.ItemIcon(this.state.activeContent, null, composer, 0);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         shouldRun = composer.shouldExecute((changed & 3) != 2, changed & 1);
         if (!shouldRun) {
            composer.skipToGroupEnd();
         } else {
            NoEffect.ItemIcon(this.state.activeContent, null, composer, 0);
         }

         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         shouldRun = composer.shouldExecute((changed & 3) != 2, changed & 1);
         if (!shouldRun) {
            composer.skipToGroupEnd();
         } else {
            ComposableLambda content = this.state.inactiveContent;
            // The group keys are fixed literals. The second group is opened and closed with
            // nothing inside, so both groups are emitted on every run.
            composer.startReplaceGroup(1536015819);
            content.invoke(composer, 0);
            composer.endReplaceGroup();
            composer.startReplaceGroup(1536015521);
            composer.endReplaceGroup();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
