package app.ui6;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs WrapperLayout.draw with captured arguments; only composerArg is used, changedArg is
 * ignored.
 */
public final class ContentWrapper implements Function2 {
    public final Function1 $actions;
    public final ComposableLambda $background;
    public final boolean $enabled;
    public final boolean $isLoading;
    public final Modifier $modifier;
    public final boolean $showSnackbarOnError;

    public final int $size;
    public final WrapperState $state;

    public ContentWrapper(WrapperState contentState, Modifier modifier, boolean removeOnScroll, boolean isError, boolean showDismissAction, Function1 snackbarDismissAction, ComposableLambda snackbarDismissText, int bgColor) {
        this.$state = contentState;
        this.$modifier = modifier;
        this.$enabled = removeOnScroll;
        this.$showSnackbarOnError = isError;
        this.$isLoading = showDismissAction;
        this.$actions = snackbarDismissAction;
        this.$background = snackbarDismissText;
        this.$size = bgColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is forced on before the flags are adjusted, e.g. 6 becomes 7 and 7 stays 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$size | 1);
        WrapperLayout.draw(this.$state, this.$modifier, this.$enabled, this.$showSnackbarOnError, this.$isLoading, this.$actions, this.$background, composer, flags);
        return Unit.INSTANCE;
    }
}
