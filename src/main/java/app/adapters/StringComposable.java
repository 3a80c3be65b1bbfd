package app.adapters;

import app.compose.TemplateUiKt;
import androidx.compose.runtime.Composer;
import app.ui2.GenAiScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Kind 0 calls TitleButton, and any other kind calls ErrorWithRetry. Both get the same modifier,
 * text and action, plus a fixed changed mask of 7.
 */
public final class StringComposable implements Function2 {

    public final String text;
    public final Function0 action;
    public final Modifier modifier;
    public final int kind;

    public StringComposable(final Modifier modifier, final String title, final Function0 retry, final int changed, final int kind) {
        super();
        this.kind = kind;
        this.modifier = modifier;
        this.text = title;
        this.action = retry;
    }

    /**
     * callback is not read, and the result is always Unit.
     */
    @Override
    public final Object invoke(final Object viewModel, final Object callback) {
        int kind = this.kind;
        Composer composer = (Composer) viewModel;
        switch (kind) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                    TemplateUiKt.TitleButton(this.modifier, this.text, this.action, composer, flags);
                    break;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                    GenAiScreens.ErrorWithRetry(this.modifier, this.text, this.action, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
