package app.compose.lambdas;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import ui.layout.LazyListState;

import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Captures the TemplateList arguments for a later replay with a composer.
 */
public final class PlaylistContent implements kotlin.jvm.functions.Function2 {
    public final Modifier owner;
    public final List items;
    public final boolean autoPlay;
    public final kotlin.jvm.functions.Function1 onNext;
    public final kotlin.jvm.functions.Function1 onPrevious;
    public final boolean enabled;
    public final app.compose5.PaddingScope theme;
    public final LazyListState colors;
    public final int changed;
    public final int changedFlags;

    public PlaylistContent(Modifier owner, List items, boolean autoPlay, final kotlin.jvm.functions.Function1 onNext, final kotlin.jvm.functions.Function1 onPrevious, boolean enabled, final app.compose5.PaddingScope theme, final LazyListState colors, int changed, int changedFlags) {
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
        // The incoming value is only type-checked. Stored changed gets bit 1 and is adjusted,
        // while changedFlags passes straight through as the last argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PlayerComposablesKt.TemplateList(this.owner, this.items, this.autoPlay, this.onNext, this.onPrevious, this.enabled, this.theme, this.colors, composer, flags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
