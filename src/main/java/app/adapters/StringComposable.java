/*
 * Binds a Modifier2, a title string and an ActionCallback to one of two composables, and calls it
 * when invoked with a Composer. Kind 0 selects TitleButton and any other kind selects
 * ErrorWithRetry. Both receive the same text and action plus the mask from updateChangedFlags(7).
 */
package app.adapters;

import app.compose.TemplateUiKt;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui.modifier.Modifier2;
import app.ui2.GenAiScreens;

import lang.functions.ActionCallback;
import lang.functions.SuspendFunction2;

import lang.Unit;

public final class StringComposable implements SuspendFunction2 {

    /**
     * text and action sit in the same argument positions for both targets, so one constructor
     * serves either kind.
     */
    public final String text;
    public final ActionCallback action;
    public final Modifier2 modifier;
    public final int kind;

    public StringComposable(final Modifier2 modifier, final String title, final ActionCallback retry, final int changed, final int kind) {
        super();
        this.kind = kind;
        this.modifier = modifier;
        this.text = title;
        this.action = retry;
    }

    @Override
    public final Object invoke(final Object viewModel, final Object callback) {
        int kind = this.kind;
        Composer composer = (Composer) viewModel;
        switch (kind) {
            case 0:
                {
                    int flags = ComposeHelpers.updateChangedFlags(7);
                    TemplateUiKt.TitleButton(this.modifier, this.text, this.action, composer, flags);
                    break;
                }
            default:
                {
                    int flags = ComposeHelpers.updateChangedFlags(7);
                    GenAiScreens.ErrorWithRetry(this.modifier, this.text, this.action, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
