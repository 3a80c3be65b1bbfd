/*
 * Shared three-argument Compose lambda that casts its entry, composer and int argument, draws
 * nothing, and returns Unit; DialogComposables wraps it as the default dialog content.
 */
package app.navigation4;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

public final class DialogComposableLambda implements Function3 {

    public static final DialogComposableLambda instance = new DialogComposableLambda();

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final NavBackStackEntry entry = (NavBackStackEntry)p1;
        final Composer composer = (Composer)p2;
        ((Number)p3).intValue();

        return Unit.INSTANCE;
    }
}
