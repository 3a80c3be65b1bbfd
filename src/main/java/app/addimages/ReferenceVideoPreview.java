package app.addimages;

import com.lanrovo.core.model.obmelio.ReferenceVideo;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReferenceVideoPreview implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final ReferenceVideo video;
    public final float size;
    public final kotlin.jvm.functions.Function1 onRemove;

    /**
     * changed is accepted but not stored, so the flags passed below are always built from 1.
     */
    public ReferenceVideoPreview(Modifier modifier, ReferenceVideo video, float size, kotlin.jvm.functions.Function1 onRemove, int changed) {
        this.modifier = modifier;
        this.video = video;
        this.size = size;
        this.onRemove = onRemove;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int update = RecomposeScopeImplKt.updateChangedFlags(1);
        ReferenceMediaKt.ReferenceVideoItem(this.modifier, this.video, this.size, this.onRemove, composer, update);
        return Unit.INSTANCE;
    }
}
