/*
 * Click action for one item. invoke first passes the item to callback. It then hands a
 * DismissSuspendLambda, built from playerState and onComplete, to a0_2.A together with scope.
 * Because the callback runs synchronously first, the selection has already been delivered before
 * the dismiss lambda is handed over.
 */
package ai.avatar.picker;

import app.welratro.model.WelraTroModel;
import app.ui.screens.DismissSuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lk0.a0_2;
import lk0.y_2;

import app.layout2.z6_2;

public final class PlayerLaunchAction implements Function0 {
    public final Function1 callback;
    public final WelraTroModel item;
    public final y_2 scope;
    public final z6_2 playerState;
    public final Function0 onComplete;

    public PlayerLaunchAction(Function1 callback, WelraTroModel item, y_2 scope, z6_2 playerState, Function0 onComplete) {
        this.callback = callback;
        this.item = item;
        this.scope = scope;
        this.playerState = playerState;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item);
        r0.e_2 style = AvatarPickerKt.defaultStyle;
        DismissSuspendLambda dismiss = new DismissSuspendLambda(this.playerState, this.onComplete, null, 3);
        a0_2.A(this.scope, null, null, dismiss, 3);
        return Unit.INSTANCE;
    }
}
