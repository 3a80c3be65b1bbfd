/*
 * Function2 that, each time it is invoked with a composer, passes the stored modifier, width,
 * height, enabled flag and onClick to AvatarPickerKt.AspectRatioCard. The flags passed on are
 * always p_2.H(433), whatever changed value arrives. The int given to the constructor is not
 * stored.
 */
package ai.avatar.picker;

import app.combinators.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.coroutine2.o_2;
import app.coroutine2.p_2;

public final class PlayerOverlayComposable implements Function2 {
    public final q_2 modifier;
    public final float width;
    public final float height;
    public final boolean enabled;
    public final Function0 onClick;

    public PlayerOverlayComposable(q_2 modifier, float width, float height, boolean enabled, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        o_2 composer1 = (o_2) composer;
        int updatedChanged = p_2.H(433);
        AvatarPickerKt.AspectRatioCard(this.modifier, this.width, this.height, this.enabled, this.onClick, composer1, updatedChanged);
        return Unit.INSTANCE;
    }
}
