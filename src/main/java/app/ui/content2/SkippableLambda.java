/*
 * A composable body that renders nothing, and every index runs the same code. It asks the composer
 * whether to execute and, if not, skips to the end of the group. TransitionSpecs wraps these
 * shared instances as composable lambdas.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SkippableLambda implements Function2 {
   /**
    * These are shared singletons, and because all indices behave alike they differ only in the
    * stored index.
    */
   public static final SkippableLambda ZERO = new SkippableLambda(0);
   public static final SkippableLambda ONE = new SkippableLambda(1);
   public static final SkippableLambda TWO = new SkippableLambda(2);
   public static final SkippableLambda THREE = new SkippableLambda(3);
   public final int index;

   public SkippableLambda(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.index) {
      case 0: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         // The first argument is true unless the low two bits of changed equal 2. For example,
         // changed 2 passes (false, 0) and changed 3 passes (true, 1).
         if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
