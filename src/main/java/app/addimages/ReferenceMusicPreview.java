package app.addimages;

import com.lanrovo.core.model.obmelio.ReferenceMusic;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition entry for ReferenceMusicItem. It carries the play and pause callbacks as well as
 * the remove callback.
 */
public final class ReferenceMusicPreview implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final ReferenceMusic music;
    public final float size;
    public final boolean playing;
    public final boolean loading;
    public final kotlin.jvm.functions.Function0 onPlay;
    public final kotlin.jvm.functions.Function0 onPause;
    public final kotlin.jvm.functions.Function1 onRemove;
    public final int changed;

    public ReferenceMusicPreview(Modifier modifier, ReferenceMusic music, float size, boolean playing, boolean loading, kotlin.jvm.functions.Function0 onPlay, kotlin.jvm.functions.Function0 onPause, kotlin.jvm.functions.Function1 onRemove, int changed) {
        this.modifier = modifier;
        this.music = music;
        this.size = size;
        this.playing = playing;
        this.loading = loading;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onRemove = onRemove;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit of changed is always set before it is passed on; this call takes no
        // defaults mask.
        int update = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ReferenceMediaKt.ReferenceMusicItem(this.modifier, this.music, this.size, this.playing, this.loading, this.onPlay, this.onPause, this.onRemove, composer, update);
        return Unit.INSTANCE;
    }
}
