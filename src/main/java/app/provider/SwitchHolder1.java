package app.provider;

import kotlin.Lazy;

public abstract class SwitchHolder1 {
    /**
     * The supplier runs once, on first read; later reads reuse its result.
     */
    public static final Lazy value =
            kotlin.LazyKt.lazy(new SwitchSupplier(1));

}
