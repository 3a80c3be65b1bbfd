/*
 * Builds a dialog that offers up to three actions, and the wrapper that hosts it. GalbeNexDialog
 * passes onDismissRequest, padding and a lambda capturing the state and all four callbacks to a
 * dialog-hosting call. GalbeNexDialogContent shows the title and message from GalbeNexDialogState,
 * then an optional outlined generate button, an optional free-templates button, and always a text
 * button for the paywall. Both functions fold the change status of their arguments into a bit mask
 * and run their body only when that mask passes a check. Both then store a lambda holding the same
 * arguments on the scope the composer returns.
 */
package app.galbenex

import android.content.Context
import app.galbenex.dialog.ComposableLambdaCapture
import app.shared.composables.ContentRecomposeLambda
import app.shared.composables.TextContentLambda
import app.shared.content.StaticContentLambda
import app.shared.recompose.DialogRecomposeLambda
import app.ui.buttons.AppTextButton
import app.ui.buttons.OutlinedAppButton
import app.ui.modifier.n_2
import app.ui.modifier.q_2
import app.ui6.v5_2
import app.ui6.x6_2
import app.ui6.y6_2
import app.runtime.o_2
import app.di.definitions2.p0_2

/** Content of the "try free templates" button. */
@JvmField
val freeTemplatesButtonContent = c2.f_2(799354431, StaticContentLambda(19), false)

/** Content of the paywall button. */
@JvmField
val paywallButtonContent = c2.f_2(1079489685, StaticContentLambda(20), false)

/**
 * The title and message are resolved with the Context read from the composer, and a null result
 * becomes an empty string.
 */
fun GalbeNexDialogContent(
    state: GalbeNexDialogState,
    onOpenPaywall: () -> Unit,
    onGenerateWithExtraScenes: () -> Unit,
    onTryFreeTemplates: () -> Unit,
    composer: o_2,
    changed: Int,
) {
    composer.d0(1060885674)
    val companion = n_2.g
    // Each argument adds a pair of bits to changed2: the higher bit when the composer reports a
    // change, the lower one otherwise. For example, onOpenPaywall adds 256 or 128, and
    // onTryFreeTemplates adds 16384 or 8192.
    val changed2 = changed or (if (composer.f(companion)) 4 else 2) or (if (composer.f(state)) 32 else 16) or
        (if (composer.h(onOpenPaywall)) 256 else 128) or (if (composer.h(onGenerateWithExtraScenes)) 2048 else 1024) or
        (if (composer.h(onTryFreeTemplates)) 16384 else 8192)
    // When this check fails, the whole body is skipped and composer.V() runs instead.
    if (composer.S(changed2 and 1, (changed2 and 0x2493) != 9362)) {
        val context = composer.j(k3.m0_2.b) as Context
        val background = a0.x_2.g(
            m2.g_2.b(companion, (composer.j(y6_2.a) as x6_2).e),
            v5_2.x(composer).B,
            p2.x_2.b,
        )
        // The value 16 is used three times: as the padding argument, as the spacing given to the
        // measure policy, and as the top offset of the first outlined button.
        val padding = 16f
        val paddedModifier = i0.c_2.E(background, padding, 32f)
        val alignment: i2.g_2 = i2.d_2.T
        val measurePolicy: i0.b0_2 = i0.z_2.a(i0.m_2.g(padding), alignment, composer, 54)
        val compositeKeyHash = composer.T.hashCode()
        val localMap: u1.i1 = composer.l()
        val materialized = i2.a_2.c(paddedModifier, composer)
        val factory: j3.f_2 = j3.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        u1.p_2.E(j3.g_2.f, measurePolicy, composer)
        u1.p_2.E(j3.g_2.e, localMap, composer)
        u1.p_2.v(composer, compositeKeyHash, j3.g_2.g)
        u1.p_2.A(composer, j3.g_2.h)
        u1.p_2.E(j3.g_2.d, materialized, composer)
        // The generate title is read once because it decides two things: whether the generate
        // button exists, and the top offset of the free-templates button.
        val generateButtonTitle = state.generateButtonTitle
        val titleText = state.title.asString(context) ?: ""
        val titleColor = v5_2.x(composer).b
        val titleStyle: p0_2 = v5_2.C(composer).d
        p1.qa_2.b(titleText, null, titleColor, null, 0L, null, null, 0L, null, f4.k(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130042)
        val messageText = state.message.asString(context) ?: ""
        val messageColor = v5_2.x(composer).r
        val messageStyle: p0_2 = v5_2.C(composer).g
        p1.qa_2.b(messageText, null, messageColor, null, 0L, null, null, 0L, null, f4.k(3), 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 130042)
        // Both branches open a group with its own key and close it, so the two cases differ only
        // in what they emit.
        if (generateButtonTitle == null) {
            composer.b0(-694031141)
            composer.q(false)
        } else {
            composer.b0(-694031140)
            // The value (changed2 shr 3) and 0x380 moves the onGenerateWithExtraScenes bits from
            // 2048/1024 down to 256/128 for the button call.
            OutlinedAppButton(
                i0.c_2.H(i0.j2_2.a, 0.0f, padding, 0.0f, 0.0f, 13),
                null,
                onGenerateWithExtraScenes,
                0,
                false,
                a0.x_2.a(1f, v5_2.x(composer).D),
                c2.g_2.d(322330716, TextContentLambda(generateButtonTitle, 12, context), composer),
                composer,
                ((changed2 shr 3) and 0x380) or 0x180006,
                26,
            )
            composer.q(false)
        }
        if (state.isFreeTemplateOptionAvailable) {
            composer.b0(-693639796)
            // The top offset is 0 when the generate button is shown and 16 otherwise, so only the
            // first button below the message gets the gap. The mask (changed2 shr 6) moves
            // onTryFreeTemplates' 16384/8192 to 256/128.
            OutlinedAppButton(
                i0.c_2.H(i0.j2_2.a, 0.0f, if (generateButtonTitle != null) 0f else padding, 0.0f, 0.0f, 13),
                null,
                onTryFreeTemplates,
                0,
                false,
                a0.x_2.a(1f, v5_2.x(composer).D),
                freeTemplatesButtonContent,
                composer,
                ((changed2 shr 6) and 0x380) or 0x180000,
                26,
            )
        } else {
            // When free templates are unavailable, a group with a different key is opened, and it
            // is closed by the shared call after the if.
            composer.b0(-697194194)
        }
        composer.q(false)
        // The paywall button is always shown. The mask changed2 and 0x380 keeps onOpenPaywall's
        // 256/128 bits where they are.
        AppTextButton(i0.j2_2.a, null, onOpenPaywall, null, false, paywallButtonContent, composer, 0x30006 or (changed2 and 0x380), 26)
        composer.q(true)
    } else {
        composer.V()
    }
    // The stored lambda gets the original changed value, not changed2.
    val scope: u1.m1? = composer.s()
    if (scope != null) {
        scope.d = ContentRecomposeLambda(state, onOpenPaywall, onGenerateWithExtraScenes, onTryFreeTemplates, changed, 6)
    }
}

/**
 * The modifier argument is not used when the body runs; it is only handed back to the scope lambda
 * when the body is skipped.
 */
fun GalbeNexDialog(
    modifier: q_2?,
    state: GalbeNexDialogState,
    onDismissRequest: () -> Unit,
    onOpenPaywall: () -> Unit,
    onGenerateWithExtraScenes: () -> Unit,
    onTryFreeTemplates: () -> Unit,
    composer: o_2,
    changed: Int,
) {
    composer.d0(1894095916)
    // The first slot is forced to 6 regardless of the modifier. onDismissRequest adds 256/128,
    // onOpenPaywall 2048/1024, onGenerateWithExtraScenes 16384/8192 and onTryFreeTemplates
    // 131072/65536.
    val changed2 = changed or 6 or (if (composer.h(onDismissRequest)) 256 else 128) or
        (if (composer.h(onOpenPaywall)) 2048 else 1024) or
        (if (composer.h(onGenerateWithExtraScenes)) 16384 else 8192) or
        (if (composer.h(onTryFreeTemplates)) 131072 else 65536)
    val modifier2: q_2?
    if (composer.S(changed2 and 1, (0x12493 and changed2) != 74898)) {
        val companion = n_2.g
        val composableLambdaThird = c2.g_2.d(
            1750144946,
            ComposableLambdaCapture(state, onDismissRequest, onOpenPaywall, onGenerateWithExtraScenes, onTryFreeTemplates),
            composer,
        )
        // The value (changed2 shr 6) and 0xe moves onDismissRequest's 256/128 bits down to 4/2,
        // the lowest slot of the dialog call.
        p1.a_2.a(
            onDismissRequest,
            i0.c_2.F(companion, 16f, 0.0f, 2),
            l4.w_2(3),
            composableLambdaThird,
            composer,
            ((changed2 shr 6) and 0xe) or 0xdb0,
            0,
        )
        // On the path that runs the body, the scope lambda receives the companion modifier instead
        // of the argument.
        modifier2 = companion
    } else {
        composer.V()
        modifier2 = modifier
    }
    val scope: u1.m1? = composer.s()
    if (scope != null) {
        scope.d = DialogRecomposeLambda(
            modifier2,
            state,
            onDismissRequest,
            onOpenPaywall,
            onGenerateWithExtraScenes,
            onTryFreeTemplates,
            changed,
            2,
        )
    }
}
