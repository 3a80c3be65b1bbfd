package ai.avatar.picker;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;


public final class PlayerOverlayComposable implements Function2 {
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final boolean enabled;
    public final Function0 onClick;

    public PlayerOverlayComposable(Modifier modifier, float width, float height, boolean enabled, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(433);
        AvatarPickerKt.AspectRatioCard(this.modifier, this.width, this.height, this.enabled, this.onClick, composer1, updatedChanged);
        return Unit.INSTANCE;
    }
}
