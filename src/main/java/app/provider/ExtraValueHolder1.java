package app.provider;

import kotlin.Lazy;

public abstract class ExtraValueHolder1 {
    /**
     * Created lazily on first access, then reused for every later read.
     */
    public static final Lazy value =
            kotlin.LazyKt.lazy(new ExtraValueProvider(1));

}
