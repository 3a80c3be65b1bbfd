/*
 * Creates two shared ComposeLambda constants once, at class initialization, each wrapping a
 * KoinDefinition built with index 0 or 1 and given a fixed integer key.
 */
package app.anim.interp;

import app.ui.actions.ComposeLambda;

public abstract class Interpolators {
   public static final ComposeLambda FIRST_INTERPOLATOR;
   public static final ComposeLambda SECOND_INTERPOLATOR;

   static {
      KoinDefinition firstContent = new KoinDefinition(0);
      FIRST_INTERPOLATOR = new ComposeLambda(firstContent, false, -660579798);
      KoinDefinition secondContent = new KoinDefinition(1);
      SECOND_INTERPOLATOR = new ComposeLambda(secondContent, false, -1602397121);
   }
}
