/*
 * Wraps the empty SkippableLambda singletons as Compose composable lambdas once, when the class
 * loads. The lambda built from ONE is kept as enterTransition and the one built from THREE as
 * exitTransition.
 */
package app.ui.content2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TransitionSpecs {
   public static final ComposableLambda enterTransition;
   public static final ComposableLambda exitTransition;

   static {
      SkippableLambda two = SkippableLambda.TWO;
      // Each wrapper is created with false as the tracked flag of composableLambdaInstance and its
      // own integer key.
      ComposableLambdaKt.composableLambdaInstance(568924554, false, two);
      SkippableLambda one = SkippableLambda.ONE;
      enterTransition = ComposableLambdaKt.composableLambdaInstance(-492711772, false, one);
      SkippableLambda zero = SkippableLambda.ZERO;
      ComposableLambdaKt.composableLambdaInstance(-1548300991, false, zero);
      SkippableLambda three = SkippableLambda.THREE;
      exitTransition = ComposableLambdaKt.composableLambdaInstance(895267259, false, three);
   }
}
