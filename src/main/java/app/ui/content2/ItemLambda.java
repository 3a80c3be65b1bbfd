/*
 * Renders one item's content for ListContentLambda. Kinds 0 and 1 show the item's activeContent
 * through NoEffect.ItemIcon. Any other kind composes the item's inactiveContent directly inside
 * its own group. Every kind first asks the composer whether to run and calls skipGroup when it
 * should not.
 */
package app.ui.content2;

import app.coroutine2.Composer;
import app.ui.actions.ComposableLambda;

import lang.Unit;

import functions.Function2;

public final class ItemLambda implements Function2 {
   /**
    * ListContentLambda sets this to 0 for row items, 1 for column items and 2 for label items.
    * Kinds 0 and 1 run identical code.
    */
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
         // For example, changed 2 passes (0, false) to shouldRun and changed 3 passes (1, true).
         shouldRun = composer.shouldRun(changed & 1, (changed & 3) != 2);
         if (!shouldRun) {
            composer.skipGroup();
         } else {
            NoEffect.ItemIcon(this.state.activeContent, null, composer, 0);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         shouldRun = composer.shouldRun(changed & 1, (changed & 3) != 2);
         if (!shouldRun) {
            composer.skipGroup();
         } else {
            NoEffect.ItemIcon(this.state.activeContent, null, composer, 0);
         }

         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         shouldRun = composer.shouldRun(changed & 1, (changed & 3) != 2);
         if (!shouldRun) {
            composer.skipGroup();
         } else {
            ComposableLambda content = this.state.inactiveContent;
            // The inactive content is composed inside one keyed group, which is followed by a
            // second, empty keyed group.
            composer.startGroup(1536015819);
            content.invoke(composer, 0);
            composer.endGroup(false);
            composer.startGroup(1536015521);
            composer.endGroup(false);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
