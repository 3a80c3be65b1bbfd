package app.provider;

import kotlin.Lazy;

public abstract class ValueHolder6 {
    /**
     * Built on the first getValue call; later reads return the same object.
     */
    public static final Lazy value =
            kotlin.LazyKt.lazy(new ValueProvider(6));

}
