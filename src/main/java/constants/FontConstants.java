package constants;

import androidx.compose.runtime.internal.ComposableLambda;

import app.compose5.ServiceFactory;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FontConstants {

    /**
     * Both lambdas are built once, during class initialization, and the same instances are shared
     * by every caller.
     */
    public static final ComposableLambda first;
    public static final ComposableLambda second;

    static {

        ServiceFactory factory1 = new ServiceFactory(8);
        first = ComposableLambdaKt.composableLambdaInstance(1060931033, false, factory1);


        ServiceFactory factory2 = new ServiceFactory(9);
        second = ComposableLambdaKt.composableLambdaInstance(627709028, false, factory2);
    }


}
