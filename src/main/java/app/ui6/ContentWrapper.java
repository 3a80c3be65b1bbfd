/*
 * Restart block that replays a WrapperLayout.draw call with the arguments it captured. invoke
 * casts the first argument to the composer, ignores the second, and rebuilds the change flags from
 * the stored value before drawing.
 */
package app.ui6;

import app.compose4.ComposableLambda;
import app.functions.SuspendFunction2;
import app.functions.ValueCallback;
import app.lang.Unit;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui.modifier.Modifier2;

public final class ContentWrapper implements SuspendFunction2 {
    public final ValueCallback $actions;
    public final ComposableLambda $background;
    public final boolean $enabled;
    public final boolean $isLoading;
    public final Modifier2 $modifier;
    public final boolean $showSnackbarOnError;

    public final int $size;
    public final WrapperState $state;

    /**
     * Arguments are stored by position: removeOnScroll goes into $enabled, isError into
     * $showSnackbarOnError, showDismissAction into $isLoading, snackbarDismissText into
     * $background, and bgColor into $size, which is used as the flags value.
     */
    public ContentWrapper(WrapperState contentState, Modifier2 modifier, boolean removeOnScroll, boolean isError, boolean showDismissAction, ValueCallback snackbarDismissAction, ComposableLambda snackbarDismissText, int bgColor) {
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
        // Bit 0 is forced on before conversion; for example, a stored 6 becomes 7.
        int flags = ComposeHelpers.updateChangedFlags(this.$size | 1);
        WrapperLayout.draw(this.$state, this.$modifier, this.$enabled, this.$showSnackbarOnError, this.$isLoading, this.$actions, this.$background, composer, flags);
        return Unit.INSTANCE;
    }
}
