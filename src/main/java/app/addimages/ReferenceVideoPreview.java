package app.addimages;

import com.lanrovo.core.model.obmelio.ReferenceVideo;

import fj0.f0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReferenceVideoPreview implements uj0.e_2 {
    public final Modifier modifier;
    public final ReferenceVideo video;
    public final float size;
    public final uj0.c_2 onRemove;

    /**
     * changed is accepted but not stored, so the flags passed below are always built from 1.
     */
    public ReferenceVideoPreview(Modifier modifier, ReferenceVideo video, float size, uj0.c_2 onRemove, int changed) {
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
        return f0_2.a;
    }
}
