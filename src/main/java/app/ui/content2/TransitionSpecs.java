package app.ui.content2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds two transition lambdas. enterTransition wraps SkippableLambda.ONE and exitTransition wraps
 * THREE, each under its own fixed int key.
 */
public abstract class TransitionSpecs {
   public static final ComposableLambda enterTransition;
   public static final ComposableLambda exitTransition;

   static {
      SkippableLambda two = SkippableLambda.TWO;
      new ComposableLambda(two, false, 568924554);
      SkippableLambda one = SkippableLambda.ONE;
      enterTransition = new ComposableLambda(one, false, -492711772);
      SkippableLambda zero = SkippableLambda.ZERO;
      new ComposableLambda(zero, false, -1548300991);
      SkippableLambda three = SkippableLambda.THREE;
      exitTransition = new ComposableLambda(three, false, 895267259);
   }
}
