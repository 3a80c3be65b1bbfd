package app.provider;

import mivovia.serializers2.IconProvider;
import kotlin.Lazy;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolder28 {
    /**
     * Each lazy builds independently. getFirst casts to e_2 and throws ClassCastException
     * otherwise.
     */
    public static final Lazy first =
            kotlin.LazyKt.lazy(new IconProvider(28));
    public static final Lazy second =
            kotlin.LazyKt.lazy(new IconProvider(29));


    public static final ImageVector getFirst() {
       return (ImageVector) first.getValue();
    }



}
