package app.provider;

import kotlin.Lazy;

public abstract class ValueHolder7 {
    /**
     * Two independent lazies; reading one never initialises the other.
     */
    public static final Lazy first =
            kotlin.LazyKt.lazy(new ValueProvider(7));
    public static final Lazy second =
            kotlin.LazyKt.lazy(new ValueProvider(8));

}
