package app.provider;

import kotlin.Lazy;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class ValueHolder21 {
    /**
     * Each lazy initialises on its own first read; reading second never builds first.
     */
    public static final Lazy first =
            kotlin.LazyKt.lazy(new ValueProvider(21));
    public static final Lazy second =
            kotlin.LazyKt.lazy(new ValueProvider(22));


    public static final ImageVector getSecond() {
       return (ImageVector) second.getValue();
    }



}
