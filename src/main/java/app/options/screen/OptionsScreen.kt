/*
 * Builds an options screen around a MelnoVexViewModel. BackActionScreen takes the model from its
 * caller or resolves one from the owner store, reads viewState as a MelnoVexListScreenState, sends
 * model.effects to a cached BackEffectHandler and hands state, model and context to the three slot
 * lambdas of e6_2.a. ScreenContent shows the state's items with MelnoVexList, and ActionButtonRow
 * puts PrimaryButton on a bar. Each function folds its argument checks into a dirty bit set, lets
 * composer.S choose between its body and composer.V, and ends by storing a lambda that holds its
 * arguments for a re-run.
 */
package app.options.screen

import android.content.Context
import app.common.AppUtils
import app.effects.BackEffectHandler
import app.lambdas.ContentLambdas
import app.lambdas.ScreenLambdas
import app.lambdas.SlotLambdas
import app.melnovex.MelnoVexList
import app.melnovex.MelnoVexListScreenState
import app.melnovex.MelnoVexViewModel
import app.ui.button.PrimaryButton
import app.ui.card.DialogController
import app.ui.card.LocalDialogController
import app.ui.composables.ComposeSlotLambda2
import app.ui.progress.LoadingOverlay
import app.compose4.f_2
import app.compose4.g_2 as lambdas_g_2
import app.compose5.c_2
import app.compose5.j2_2
import app.compose5.s_2
import app.ui.modifier.d_2
import app.ui.modifier.n_2
import app.ui.modifier.q_2
import app.fragment.g_2
import k3.m0_2
import app.ui6.e6_2
import app.ui6.y_2
import app.ui6.z_2
import p2.x_2
import app.runtime.k
import app.runtime.o_2
import app.runtime.p_2

/**
 * Created once, so every ActionButtonRow call hands PrimaryButton the same content instance.
 */
val buttonContent = f_2(
    1506340508,
    ComposeSlotLambda2(18),
    false
)

fun ActionButtonRow(
    changed: Int,
    onAction: () -> Unit,
    modifier: q_2?,
    composer: o_2,
    enabled: Boolean,
) {
    composer.d0(791246231)
    // The modifier is always treated as defaulted
    val dirty = changed or 6 or
        (if (composer.g(enabled)) 32 else 16) or
        (if (composer.h(onAction)) 256 else 128)
    // In dirty, 6 fills the modifier slot, 32 or 16 come from g(enabled), and 256 or 128 come from
    // h(onAction). Mask 0x93 keeps bits 0, 1, 4 and 7; with changed 0 and both checks false it
    // yields 146, so S gets false.
    val resultModifier: q_2?
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        val primary = (composer.j(z_2.a) as y_2).p
        val shape = x_2.b
        val companion = n_2.g
        val bar = a0.x_2.g(companion, primary, shape)
        val measurePolicy = s_2.d(d_2.g, false)
        val compoundKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materializedModifier = i2.a_2.c(bar, composer)
        val nodeFactory = g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        p_2.E(g_2.f, measurePolicy, composer)
        p_2.E(g_2.e, localMap, composer)
        p_2.v(composer, compoundKeyHash, g_2.g)
        p_2.A(composer, g_2.h)
        p_2.E(g_2.d, materializedModifier, composer)
        // Mask 0x380 keeps onAction's bits 7 to 9, since it is the third argument here too, and
        // shift 9 moves enabled's bits 4 to 6 to bits 13 to 15, the fifth slot; 32 becomes 16384.
        PrimaryButton(
            c_2.D(c_2.y(j2_2.a), 16),
            null,
            onAction,
            null,
            enabled,
            buttonContent,
            composer,
            (dirty and 0x380) or 0x30000 or ((dirty shl 9) and 0xe000),
            10
        )
        composer.q(true)
        // The restart lambda gets n_2.g when the body ran, and the caller's modifier otherwise.
        resultModifier = companion
    } else {
        composer.V()
        resultModifier = modifier
    }
    // Lets the runtime re-run this function when its scope is invalidated
    val scopeUpdate = composer.s()
    if (scopeUpdate != null) {
        scopeUpdate.d = ButtonRowRestartLambda(resultModifier, enabled, onAction, changed, 0)
    }
}

fun BackActionScreen(
    viewModel: MelnoVexViewModel?,
    onBackAction: () -> Unit,
    composer: o_2,
    changed: Int,
) {
    composer.d0(-993413302)
    // 2 fills the viewModel slot and onBackAction adds 32 or 16; mask 0x13 yields 18 only when bit
    // 0 is clear and 16 was added.
    val dirty = changed or 2 or (if (composer.h(onBackAction)) 32 else 16)
    val model: MelnoVexViewModel?
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        composer.X()
        val dirty2: Int
        // The caller's viewModel is kept only when bit 0 of changed is set and A() is false; it
        // must then be non-null, since model!! below throws on null.
        if ((changed and 1) != 0 && !composer.A()) {
            composer.V()
            // Both paths clear bits 1 to 3, the viewModel slot, leaving only onBackAction's bits
            // for the handler check.
            dirty2 = dirty and 0xe.inv()
            model = viewModel
        } else {
            // Resolves the view model from the current ViewModelStoreOwner
            val owner = w6.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = wn.a_2.g(owner)
            val scope = fk0.b_2.a(composer)
            model = qr.d_2.B(
                MelnoVexViewModel::class,
                owner.viewModelStore,
                null,
                extras,
                null,
                scope,
                null
            ) as MelnoVexViewModel
            dirty2 = dirty and 0xe.inv()
        }
        composer.r()
        val state = ei.b_2.e(model!!.viewState, composer) as MelnoVexListScreenState
        val context = composer.j(m0_2.b) as Context
        val dialogController = composer.j(LocalDialogController) as DialogController
        val effects = model.effects
        val invalid = ((dirty2 and 0x70) == 32) or composer.h(dialogController) or composer.h(context)
        var effectHandler = composer.N()
        // A BackEffectHandler is rebuilt and stored with m0 only when onBackAction's bits read 32,
        // h() flags the dialog controller or context, or the slot still holds k.a; otherwise the
        // stored one is reused.
        if (invalid || effectHandler === k.a) {
            val newHandler = BackEffectHandler(onBackAction, dialogController, context, null, 1)
            composer.m0(newHandler)
            effectHandler = newHandler
        }
        AppUtils.collectEffects(
            effects,
            null,
            null,
            null,
            effectHandler as suspend (Any?) -> Unit,
            composer,
            0,
            14
        )
        e6_2.a(
            null,
            lambdas_g_2.d(-262844922, ScreenLambdas(onBackAction, 17, state), composer),
            lambdas_g_2.d(499036389, SlotLambdas(state, model, context, 15), composer),
            null,
            null,
            0,
            0L,
            0L,
            null,
            lambdas_g_2.d(1344975067, ContentLambdas(state, 11, model), composer),
            composer,
            805306800,
            505
        )
        // LoadingOverlay follows the e6_2.a call only while state.isLoading; each branch opens b0
        // with its own key before the shared q(false).
        if (state.isLoading) {
            composer.b0(1845626144)
            LoadingOverlay(0, 1, null, composer)
        } else {
            composer.b0(1841723864)
        }
        composer.q(false)
    } else {
        composer.V()
        model = viewModel
    }
    val scopeUpdate = composer.s()
    if (scopeUpdate != null) {
        // The re-run receives model, so after resolution it gets the resolved instance rather than
        // the original argument.
        scopeUpdate.d = ScreenLambdas(model, onBackAction, changed, 18)
    }
}

fun ScreenContent(
    modifier: q_2,
    state: MelnoVexListScreenState,
    onAction: (Any?) -> Unit,
    composer: o_2,
    changed: Int,
) {
    composer.d0(-1469308554)
    val dirty = (if (composer.f(modifier)) 4 else 2) or changed or
        (if (composer.f(state)) 32 else 16) or
        (if (composer.h(onAction)) 256 else 128)
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        // MelnoVexList gets dirty and 0x380 unchanged, as onAction is the third argument in both
        // calls; the modifier is first extended with j2_2.c and c_2.F.
        MelnoVexList(
            c_2.F(modifier.x(j2_2.c), 16, 0.0F, 2),
            state.items,
            onAction,
            state.selectedItem,
            composer,
            dirty and 0x380
        )
    } else {
        composer.V()
    }
    val scopeUpdate = composer.s()
    if (scopeUpdate != null) {
        scopeUpdate.d = SlotLambdas(modifier, state, onAction, changed, 16)
    }
}
