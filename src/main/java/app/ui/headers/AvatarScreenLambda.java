/*
 * Function2 that, when invoked with a Composer, repeats one of two calls using five captured
 * values and two ints. Kind 0 casts the values to a modifier, title, Avatar and two Function0
 * callbacks for HeaderComposablesKt.showAvatarHeader. Any other kind casts them to the types
 * AppUtils.HandleSideEffect expects, starting with a Flow. Both ignore the second argument and
 * return Unit.
 */
package app.ui.headers;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.u_2;

import com.lanrovo.core.models.Avatar;

import fj0.Function;
import fj0.Unit;

import app.combinators.Modifier2;

import jj0.h_2;

import app.stock.Flow;

import app.coroutine2.Composer;
import app.coroutine2.ComposeUpdater;

import uj0.Function0;
import uj0.Function2;
import uj0.f_2;

import app.util6.AppUtils;

public final class AvatarScreenLambda implements Function2 {
    public final int kind;
    public final Object state;
    public final Object name;
    public final Object avatar;
    public final Object callbackA;
    /**
     * Typed Function, so kind 0 casts it to Function0 and the other kind to f_2; callers must pass
     * the type that matches kind.
     */
    public final Function callbackB;
    public final int defaults;
    public final int flags;

    /**
     * The parameter order puts flags before defaults and kind last, unlike the field order.
     */
    public AvatarScreenLambda(Object state, Object name, Object avatar, Object callbackA, Function callbackB, int flags, int defaults, int kind) {
        this.kind = kind;
        this.state = state;
        this.name = name;
        this.avatar = avatar;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override // uj0.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                {
                    Modifier2 modifier = (Modifier2) this.state;
                    String title = (String) this.name;
                    Avatar sharedProject = (Avatar) this.avatar;
                    Function0<Unit> firstCallback = (Function0<Unit>) this.callbackA;
                    Function0<Unit> secondCallback = (Function0<Unit>) this.callbackB;
                    // flags gets its lowest bit set before updateChangedFlags, and defaults goes
                    // through unchanged as the last argument in both branches.
                    HeaderComposablesKt.showAvatarHeader(modifier, title, sharedProject, firstCallback, secondCallback, composer, ComposeUpdater.updateChangedFlags(this.flags | 1), this.defaults);
                    break;
                }
            default:
                {
                    Flow titleState = (Flow) this.state;
                    d0_2 navController = (d0_2) this.name;
                    u_2 alertController = (u_2) this.avatar;
                    h_2 preferenceSession = (h_2) this.callbackA;
                    f_2 redirectToCreateWorkspace = (f_2) this.callbackB;
                    AppUtils.HandleSideEffect(titleState, navController, alertController, preferenceSession, redirectToCreateWorkspace, composer, ComposeUpdater.updateChangedFlags(this.flags | 1), this.defaults);
                    break;
                }
        }
        return Unit.a;
    }
}
