package app.provider;

import mivovia.serializers2.IconProvider;
import kotlin.Lazy;

public abstract class IconHolder16 {
    /**
     * Provider runs once, on first read; afterwards the stored icon is returned.
     */
    public static final Lazy value =
            kotlin.LazyKt.lazy(new IconProvider(16));

}
