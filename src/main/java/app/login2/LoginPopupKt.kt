/*
 * Renders the login popup and a card preview through explicit composer calls. Each function builds
 * a dirty bitmask from which arguments changed and runs its body only when composer.T allows it,
 * otherwise calling W. Afterwards it stores a RestartLambda holding the original arguments in the
 * update scope, so the function can be re-run with them.
 */
package app.login2

import android.content.Context

import actions.ActionsContent

import app.ui.actions.e_2

import cards.CardViews

import common.ScreenHelpers

import content.ModelContent

import flows.FlowStates

import handlers.LoginPopupEffectHandler

import host.EffectHost
import host.EffectHostLocal

import k3.l0_2

import login.LoginPopupState
import login.LoginPopupViewModel

import models.CardModel

import app.layout2.z5_2

import app.util3.j0_2

import recompose.RestartLambda

import rh.l

import screens.ActionContent

import singletons.SingletonContent

import app.coroutine2.k
import app.coroutine2.o_2

import editor.sheets.LoadingViews

/**
 * A single top-level content wrapper around SingletonContent(5) with a fixed key.
 */
@JvmField
val singletonContent: e_2 = e_2(SingletonContent(5), false, 1002288206)

fun LoginPopupContent(
    model: LoginPopupViewModel?,
    popupToLoginScreen: uj0.a_2,
    onBackAction: uj0.a_2,
    openUrl: uj0.e_2,
    composer: o_2,
    changed: Int,
) {
    composer.e0(-1565693149)
    // Each argument owns a three-bit slot marked "changed" or "same": popupToLoginScreen uses 32
    // or 16, onBackAction 256 or 128, and openUrl 2048 or 1024, while bit 2 is always set for
    // model. For example, if only openUrl changed, the result is changed | 2 | 16 | 128 | 2048.
    val dirty = changed or 2 or (if (composer.i(popupToLoginScreen)) 32 else 16) or
        (if (composer.i(onBackAction)) 256 else 128) or (if (composer.i(openUrl)) 2048 else 1024)
    var viewModel = model
    // The value 1170 equals 2 + 16 + 128 + 1024, every "same" bit with bit 0 clear. The body is
    // skipped only when all the masked bits match that pattern.
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.Y()
        val dirtyWithDefaults: Int
        // The view model is resolved only when the caller left the default in place.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.W()
            dirtyWithDefaults = dirty and 0xe.inv()
        } else if (viewModel == null) {
            val owner = w6.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = j0_2.w(owner)
            val koinScope = em0.b_2.a(composer)
            // Resolves the view model from the current ViewModelStoreOwner with the Koin scope,
            // and throws if no owner is provided.
            viewModel = l.E(LoginPopupViewModel::class, owner.viewModelStore, null, extras, null, koinScope, null) as LoginPopupViewModel
            dirtyWithDefaults = dirty and 0xe.inv()
        } else {
            dirtyWithDefaults = dirty and 0xe.inv()
        }
        composer.s()
        val state = FlowStates.collectValue(viewModel!!.state, composer) as LoginPopupState
        val context = composer.k(l0_2.b) as Context
        val effectHost = composer.k(EffectHostLocal.LocalEffectHost) as EffectHost
        val effects = viewModel.effect
        // Rebuilds the effect handler when popupToLoginScreen or openUrl is marked changed, when
        // effectHost or context changed, or when nothing has been remembered yet (k.a). Otherwise
        // the remembered handler is reused.
        val keysChanged = ((dirtyWithDefaults and 0x70) == 32) or composer.i(effectHost) or composer.i(context) or
            ((dirtyWithDefaults and 0x1c00) == 2048)
        var handler = composer.O()
        if (keysChanged || handler == k.a) {
            val created = LoginPopupEffectHandler(effectHost, popupToLoginScreen, context, openUrl, null)
            composer.n0(created)
            handler = created
        }
        ScreenHelpers.ObserveEffects(effects, null, null, null, handler as uj0.f_2, composer, 0, 14)
        z5_2.a(
            null, c2.f_2.d(874263263, ActionContent(onBackAction, 13, 0.toByte()), composer), null, null, null, 0, 0L, 0L,
            null, c2.f_2.d(287819892, ModelContent(3, viewModel), composer), composer, 805306416, 509
        )
        // Both branches open a group with a different key, so the composer can tell the loading
        // and non-loading structures apart; only the loading branch draws the indicator.
        if (state.isLoading) {
            composer.c0(-217913373)
            LoadingViews.LoadingIndicator(false, null, composer, 0, 3)
        } else {
            composer.c0(-221614401)
        }
        composer.r(false)
    } else {
        composer.W()
    }
    val updateScope = composer.t()
    if (updateScope != null) {
        updateScope.d = RestartLambda(viewModel, popupToLoginScreen, onBackAction, openUrl, changed, 7)
    }
}

fun SplashContentPreview(
    modifier: i2.q_2,
    onClick: uj0.a_2,
    onOpen: uj0.e_2,
    card: CardModel,
    composer: o_2,
    changed: Int,
) {
    composer.e0(-958046138)
    // Slots here are modifier 4 or 2 via g, onClick 32 or 16, onOpen 256 or 128, and card 2048 or
    // 1024.
    val dirty = (if (composer.g(modifier)) 4 else 2) or changed or (if (composer.i(onClick)) 32 else 16) or
        (if (composer.i(onOpen)) 256 else 128) or (if (composer.i(card)) 2048 else 1024)
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        // The flags are remapped to ItemCard's argument order. Shifting onClick's bits left by 6
        // (0x70 to 0x1c00) places them in its fourth slot. Shifting card's bits right by 6 (0x1c00
        // to 0x70) places them in its second slot, and 0x180 fills the slot for the content
        // lambda.
        CardViews.ItemCard(
            i0.c_2.F(i0.c_2.v(modifier), 16, 0.0F, 2), card,
            c2.f_2.d(-222187953, ActionsContent(onOpen, onClick, 1), composer), onClick, composer,
            ((dirty shl 6) and 0x1c00) or (((dirty shr 6) and 0x70) or 0x180)
        )
    } else {
        composer.W()
    }
    val updateScope = composer.t()
    if (updateScope != null) {
        updateScope.d = RestartLambda(modifier, onClick, onOpen, card, changed, 8)
    }
}
