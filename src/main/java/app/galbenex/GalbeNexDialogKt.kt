@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.galbenex

import android.content.Context
import app.galbenex.dialog.ComposableLambdaCapture
import app.shared.composables.ContentRecomposeLambda
import app.shared.composables.TextContentLambda
import app.shared.content.StaticContentLambda
import app.shared.recompose.DialogRecomposeLambda
import app.ui.buttons.AppTextButton
import app.ui.buttons.OutlinedAppButton
import app.ui6.v5_2
import app.ui6.x6_2
import app.ui6.y6_2
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.RectangleShape
import app.compose.lowered.TextKt
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle

/** Content of the "try free templates" button. */
@JvmField
val freeTemplatesButtonContent = composableLambdaInstance(799354431, false, StaticContentLambda(19))

/** Content of the paywall button. */
@JvmField
val paywallButtonContent = composableLambdaInstance(1079489685, false, StaticContentLambda(20))

fun GalbeNexDialogContent(
    state: GalbeNexDialogState,
    onOpenPaywall: () -> Unit,
    onGenerateWithExtraScenes: () -> Unit,
    onTryFreeTemplates: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1060885674)
    val companion = Modifier
    // Each parameter gets a three-bit slot. The higher flag (4, 32, 256, 2048, 16384) is set when
    // f or h reports a change, the lower one (2, 16, 128, 1024, 8192) when not.
    val changed2 = changed or (if (composer.changed(companion)) 4 else 2) or (if (composer.changed(state)) 32 else 16) or
        (if (composer.changedInstance(onOpenPaywall)) 256 else 128) or (if (composer.changedInstance(onGenerateWithExtraScenes)) 2048 else 1024) or
        (if (composer.changedInstance(onTryFreeTemplates)) 16384 else 8192)
    // If every slot holds only its lower flag, the masked bits are 2+16+128+1024+8192 = 9362 and
    // the second argument is false. Bit 0 of changed is passed on its own.
    if (composer.shouldExecute((changed2 and 0x2493) != 9362, changed2 and 1)) {
        val context = composer.consume(LocalContext) as Context
        val background = (companion.clip((composer.consume(y6_2.a) as x6_2).e)).background(Color((v5_2.x(composer).B).toULong()), RectangleShape)
        val padding = 16f
        val paddedModifier = background.padding(padding.dp, 32f.dp)
        val alignment: Alignment.Horizontal = Alignment.CenterHorizontally
        val measurePolicy: i0.b0_2 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(padding.dp), alignment, composer, 54)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(paddedModifier)
        val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val generateButtonTitle = state.generateButtonTitle
        // A null from asString becomes "" so the text call always gets a string. The message below
        // is handled the same way.
        val titleText = state.title.asString(context) ?: ""
        val titleColor = v5_2.x(composer).b
        val titleStyle: TextStyle = v5_2.C(composer).d
        TextKt.Text(titleText, null, titleColor, null, 0L, null, null, null, 0L, null, f4.k(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 130042)
        val messageText = state.message.asString(context) ?: ""
        val messageColor = v5_2.x(composer).r
        val messageStyle: TextStyle = v5_2.C(composer).g
        TextKt.Text(messageText, null, messageColor, null, 0L, null, null, null, 0L, null, f4.k(3), 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 130042)
        // Without a generate title only the free-templates and paywall buttons remain; the empty
        // group keeps group structure stable.
        if (generateButtonTitle == null) {
            composer.startReplaceGroup(-694031141)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-694031140)
            OutlinedAppButton(
                (Modifier.fillMaxWidth()).padding(top = padding.dp),
                null,
                onGenerateWithExtraScenes,
                0,
                false,
                BorderStroke(1f.dp, Color((v5_2.x(composer).D).toULong())),
                composableLambda(composer, 322330716, true, TextContentLambda(generateButtonTitle, 12, context)),
                composer,
                ((changed2 shr 3) and 0x380) or 0x180006,
                26,
            )
            composer.endReplaceGroup()
        }
        if (state.isFreeTemplateOptionAvailable) {
            composer.startReplaceGroup(-693639796)
            OutlinedAppButton(
                (Modifier.fillMaxWidth()).padding(top = (if (generateButtonTitle != null) 0f else padding).dp),
                null,
                onTryFreeTemplates,
                0,
                false,
                BorderStroke(1f.dp, Color((v5_2.x(composer).D).toULong())),
                freeTemplatesButtonContent,
                composer,
                ((changed2 shr 6) and 0x380) or 0x180000,
                26,
            )
        } else {
            composer.startReplaceGroup(-697194194)
        }
        composer.endReplaceGroup()
        // onOpenPaywall's flags (256/128) already sit in the third-parameter slot, so they pass
        // through unshifted.
        AppTextButton(Modifier.fillMaxWidth(), null, onOpenPaywall, null, false, paywallButtonContent, composer, 0x30006 or (changed2 and 0x380), 26)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        // Registers a restart with the caller's changed, not changed2, so flags are recomputed on
        // the next run.
        scope.updateScope(ContentRecomposeLambda(state, onOpenPaywall, onGenerateWithExtraScenes, onTryFreeTemplates, changed, 6))
    }
}

fun GalbeNexDialog(
    modifier: Modifier?,
    state: GalbeNexDialogState,
    onDismissRequest: () -> Unit,
    onOpenPaywall: () -> Unit,
    onGenerateWithExtraScenes: () -> Unit,
    onTryFreeTemplates: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1894095916)
    // The 6 fills the modifier slot. state is not compared, so its bits come only from changed.
    val changed2 = changed or 6 or (if (composer.changedInstance(onDismissRequest)) 256 else 128) or
        (if (composer.changedInstance(onOpenPaywall)) 2048 else 1024) or
        (if (composer.changedInstance(onGenerateWithExtraScenes)) 16384 else 8192) or
        (if (composer.changedInstance(onTryFreeTemplates)) 131072 else 65536)
    // Given to the restart lambda: n_2.g after a full run, the incoming modifier when the body is
    // skipped.
    val modifier2: Modifier?
    if (composer.shouldExecute((0x12493 and changed2) != 74898, changed2 and 1)) {
        val companion = Modifier
        val composableLambdaThird = composableLambda(composer, 1750144946, true, ComposableLambdaCapture(state, onDismissRequest, onOpenPaywall, onGenerateWithExtraScenes, onTryFreeTemplates))
        p1.a_2.a(
            onDismissRequest,
            companion.padding(horizontal = 16f.dp),
            l4.w_2(3),
            composableLambdaThird,
            composer,
            ((changed2 shr 6) and 0xe) or 0xdb0,
            0,
        )
        modifier2 = companion
    } else {
        composer.skipToGroupEnd()
        modifier2 = modifier
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(DialogRecomposeLambda(
            modifier2,
            state,
            onDismissRequest,
            onOpenPaywall,
            onGenerateWithExtraScenes,
            onTryFreeTemplates,
            changed,
            2,
        ))
    }
}
