package app.ui6;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CachedLambdas {
    public static final ComposableLambda lambdaFirst;
    public static final ComposableLambda lambdaSecond;
    public static final ComposableLambda lambdaThird;
    public static final ComposableLambda lambdaFourth;
    static {
        LambdaDispatcher first = LambdaDispatcher.first;
        lambdaFirst = ComposableLambdaKt.composableLambdaInstance(-489887388, false, first);
        // Not in index order: second uses fourth, third uses second and fourth uses third.
        lambdaSecond = ComposableLambdaKt.composableLambdaInstance(1629163587, false, LambdaDispatcher.fourth);
        lambdaThird = ComposableLambdaKt.composableLambdaInstance(-546752734, false, LambdaDispatcher.second);
        lambdaFourth = ComposableLambdaKt.composableLambdaInstance(1572298241, false, LambdaDispatcher.third);
    }
}
