/*
 * Replays one ExportScreensKt.ProgressOrPlaceholder call with a stored modifier, three booleans
 * and a click callback, using the composer passed to invoke.
 */
package welratro.voice;

import app.combinators.Modifier2;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;

import app.core.Unit;

import app.functions.Function0;
import app.functions.Function2;

public final class CheckLambda implements Function2 {
    public final Modifier2 modifier;
    public final boolean enabled;
    public final boolean checked;
    public final boolean selected;
    public final Function0 onClick;

    public CheckLambda(Modifier2 modifier, boolean enabled,
                                boolean checked, boolean selected,
                                Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        // The flags are always ComposeUpdater.H(1) and changedValue is not read, so every invoke
        // passes the same flag value.
        int updatedFlags = ComposeUpdater.H(1);
        ExportScreensKt.ProgressOrPlaceholder(this.modifier, this.enabled,
            this.checked, this.selected, this.onClick,
            composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
