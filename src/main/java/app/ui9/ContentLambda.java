package app.ui9;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Captures every argument of ImageComposable.render and replays them with the composer on invoke.
 */
public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final int imageId;
    public final Modifier modifier;
    public final long tint;
    public final long background;
    public final kotlin.jvm.functions.Function3 onClick;
    public final kotlin.jvm.functions.Function2 content;
    public final ComposableLambda label;
    public final int changed;
    public final int changed1;

    public ContentLambda(int imageRes, Modifier modifier, long tint, long background, kotlin.jvm.functions.Function3 onClick, kotlin.jvm.functions.Function2 content, ComposableLambda label, int changed, int changed1) {

        this.imageId = imageRes;
        this.modifier = modifier;
        this.tint = tint;
        this.background = background;
        this.onClick = onClick;
        this.content = content;
        this.label = label;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The low bit of changed is forced on before H, while changed1 is forwarded unchanged. The
        // int argument is unboxed but not used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int flags1 = changed1;
        ImageComposable.render(imageId, modifier, tint, background, onClick, content, label, composer, flags, flags1);
        return kotlin.Unit.INSTANCE;
    }
}
