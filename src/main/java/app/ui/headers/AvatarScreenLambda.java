package app.ui.headers;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.u_2;

import ai.generation.Avatar;

import kotlin.Function;
import kotlin.Unit;


import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.util6.AppUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Defers a composable call. Kind 0 draws showAvatarHeader, and any other kind runs
 * HandleSideEffect. The slots are cast differently per kind, so each caller must pass the types
 * its kind expects.
 */
public final class AvatarScreenLambda implements Function2 {
    public final int kind;
    public final Object state;
    public final Object name;
    public final Object avatar;
    public final Object callbackA;
    public final Function callbackB;
    public final int defaults;
    public final int flags;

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
                    Modifier modifier = (Modifier) this.state;
                    String title = (String) this.name;
                    Avatar sharedProject = (Avatar) this.avatar;
                    Function0<Unit> firstCallback = (Function0<Unit>) this.callbackA;
                    Function0<Unit> secondCallback = (Function0<Unit>) this.callbackB;
                    // The changed argument of invoke is ignored. The stored flags go through
                    // updateChangedFlags with bit 0 set, and defaults pass through unchanged.
                    HeaderComposablesKt.showAvatarHeader(modifier, title, sharedProject, firstCallback, secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
                    break;
                }
            default:
                {
                    Flow titleState = (Flow) this.state;
                    d0_2 navController = (d0_2) this.name;
                    u_2 alertController = (u_2) this.avatar;
                    CoroutineContext preferenceSession = (CoroutineContext) this.callbackA;
                    Function3 redirectToCreateWorkspace = (Function3) this.callbackB;
                    // Same flag handling as kind 0.
                    AppUtils.HandleSideEffect(titleState, navController, alertController, preferenceSession, redirectToCreateWorkspace, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
