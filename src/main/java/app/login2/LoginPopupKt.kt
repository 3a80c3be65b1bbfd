@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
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


import login.LoginPopupState
import login.LoginPopupViewModel

import models.CardModel

import app.layout2.z5_2

import app.util3.j0_2

import recompose.RestartLambda

import rh.l

import screens.ActionContent

import singletons.SingletonContent


import editor.sheets.LoadingViews
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.platform.LocalContext

@JvmField
val singletonContent: e_2 = e_2(SingletonContent(5), false, 1002288206)

fun LoginPopupContent(
    model: LoginPopupViewModel?,
    popupToLoginScreen: Function0<Any?>,
    onBackAction: Function0<Any?>,
    openUrl: Function2<Any?, Any?, Any?>,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1565693149)
    val dirty = changed or 2 or (if (composer.changedInstance(popupToLoginScreen)) 32 else 16) or
        (if (composer.changedInstance(onBackAction)) 256 else 128) or (if (composer.changedInstance(openUrl)) 2048 else 1024)
    var viewModel = model
    // The body is skipped only when every tracked argument reports unchanged. 0x493 masks each
    // slot's "changed" bit, and 1170 means all of them are clear.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        composer.startDefaults()
        val dirtyWithDefaults: Int
        // The view model is resolved only when the caller left the default in place.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            dirtyWithDefaults = dirty and 0xe.inv()
        } else {
            // A default view model needs a ViewModelStoreOwner in composition; without one this
            // throws.
            val owner = w6.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = j0_2.w(owner)
            val koinScope = em0.b_2.a(composer)
            viewModel = l.E(LoginPopupViewModel::class, owner.viewModelStore, null, extras, null, koinScope, null) as LoginPopupViewModel
            dirtyWithDefaults = dirty and 0xe.inv()
        }
        composer.endDefaults()
        val state = FlowStates.collectValue(viewModel!!.state, composer) as LoginPopupState
        val context = composer.consume(LocalContext) as Context
        val effectHost = composer.consume(EffectHostLocal.LocalEffectHost) as EffectHost
        val effects = viewModel.effect
        // The effect handler is rebuilt when popupToLoginScreen, the effect host, the context or
        // openUrl changes. onBackAction is not a key, so a new value for it keeps the cached
        // handler.
        val keysChanged = ((dirtyWithDefaults and 0x70) == 32) or composer.changedInstance(effectHost) or composer.changedInstance(context) or
            ((dirtyWithDefaults and 0x1c00) == 2048)
        var handler = composer.rememberedValue()
        // k.a marks an empty slot, so the first composition always creates a handler.
        if (keysChanged || handler == Composer.Empty) {
            val created = LoginPopupEffectHandler(effectHost, popupToLoginScreen, context, openUrl, null)
            composer.updateRememberedValue(created)
            handler = created
        }
        ScreenHelpers.ObserveEffects(effects, null, null, null, handler as Function3<Any?, Any?, Any?, Any?>, composer, 0, 14)
        z5_2.a(
            null, composableLambda(composer, 874263263, true, ActionContent(onBackAction, 13, 0.toByte())), null, null, null, 0, 0L, 0L,
            null, composableLambda(composer, 287819892, true, ModelContent(3, viewModel)), composer, 805306416, 509
        )
        if (state.isLoading) {
            // The two branches use distinct group keys, so toggling loading does not reuse the
            // indicator's slot state.
            composer.startReplaceGroup(-217913373)
            LoadingViews.LoadingIndicator(false, null, composer, 0, 3)
        } else {
            composer.startReplaceGroup(-221614401)
        }
        composer.endReplaceGroup()
    } else {
        composer.skipToGroupEnd()
    }
    val updateScope = composer.endRestartGroup()
    if (updateScope != null) {
        // The restart lambda reruns this function with the original arguments and change flags.
        updateScope.updateScope(RestartLambda(viewModel, popupToLoginScreen, onBackAction, openUrl, changed, 7))
    }
}

fun SplashContentPreview(
    modifier: Modifier,
    onClick: Function0<Any?>,
    onOpen: Function2<Any?, Any?, Any?>,
    card: CardModel,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-958046138)
    // Modifier is compared by equality (g) and the other arguments by identity (i). Each argument
    // occupies its own bit pair.
    val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changedInstance(onClick)) 32 else 16) or
        (if (composer.changedInstance(onOpen)) 256 else 128) or (if (composer.changedInstance(card)) 2048 else 1024)
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        CardViews.ItemCard(
            (modifier.statusBarsPadding()).padding(horizontal = 16.dp), card,
            composableLambda(composer, -222187953, true, ActionsContent(onOpen, onClick, 1)), onClick, composer,
            ((dirty shl 6) and 0x1c00) or (((dirty shr 6) and 0x70) or 0x180)
        )
    } else {
        composer.skipToGroupEnd()
    }
    val updateScope = composer.endRestartGroup()
    if (updateScope != null) {
        updateScope.updateScope(RestartLambda(modifier, onClick, onOpen, card, changed, 8))
    }
}
