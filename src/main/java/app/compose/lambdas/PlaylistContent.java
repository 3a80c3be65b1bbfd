/*
 * Restartable composable body that replays a TemplateList call with the arguments captured at
 * construction. On each invoke it checks that the changed value is a non-null Integer, sets bit 0
 * of the stored changed bits and passes them through ComposeHelpers.updateChangedFlags, then
 * forwards changedFlags unchanged as the last argument.
 */
package app.compose.lambdas;

import app.core.Unit;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui.modifier.Modifier2;
import ui.layout.LazyListState;

import java.util.List;

public final class PlaylistContent implements app.callbacks.SuspendFunction2 {
    public final Modifier2 owner;
    public final List items;
    public final boolean autoPlay;
    public final app.callbacks.ValueCallback onNext;
    public final app.callbacks.ValueCallback onPrevious;
    public final boolean enabled;
    public final app.compose5.PaddingScope theme;
    public final LazyListState colors;
    /**
     * Changed bits from the original call; bit 0 is forced on when replayed.
     */
    public final int changed;
    /**
     * Passed through to TemplateList as it stands on every invoke.
     */
    public final int changedFlags;

    public PlaylistContent(Modifier2 owner, List items, boolean autoPlay, final app.callbacks.ValueCallback onNext, final app.callbacks.ValueCallback onPrevious, boolean enabled, final app.compose5.PaddingScope theme, final LazyListState colors, int changed, int changedFlags) {
        this.owner = owner;
        this.items = items;
        this.autoPlay = autoPlay;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.enabled = enabled;
        this.theme = theme;
        this.colors = colors;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int flags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        PlayerComposablesKt.TemplateList(this.owner, this.items, this.autoPlay, this.onNext, this.onPrevious, this.enabled, this.theme, this.colors, composer, flags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
