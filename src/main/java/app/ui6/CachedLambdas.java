/*
 * Builds four ComposableLambda wrappers once in the static initializer, each with its own fixed
 * key and a false flag, around a LambdaDispatcher singleton. The pairing does not follow the
 * names: lambdaSecond wraps fourth (index 3), lambdaThird wraps second and lambdaFourth wraps
 * third.
 */
package app.ui6;

import app.compose4.ComposableLambda;

public abstract class CachedLambdas {
    public static final ComposableLambda lambdaFirst;
    public static final ComposableLambda lambdaSecond;
    public static final ComposableLambda lambdaThird;
    public static final ComposableLambda lambdaFourth;
    static {
        LambdaDispatcher first = LambdaDispatcher.first;
        lambdaFirst = new ComposableLambda(-489887388, first, false);
        lambdaSecond = new ComposableLambda(1629163587, LambdaDispatcher.fourth, false);
        lambdaThird = new ComposableLambda(-546752734, LambdaDispatcher.second, false);
        lambdaFourth = new ComposableLambda(1572298241, LambdaDispatcher.third, false);
    }
}
