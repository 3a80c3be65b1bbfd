@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.player.actions

import androidx.media3.exoplayer.ExoPlayer
import app.mivovia.MivoViaLambdas
import app.common.AppUtils
import app.export.ExportPreviewViews
import app.ui9.ImageComposable
import app.model.UserExportModel
import app.player.VideoPlayerViews
import app.strings.StringResources
import com.google.android.gms.internal.ads.i90
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import draw.Clipping
import foundation.BoxLayout
import foundation.BoxScopeImpl
import foundation.ColumnLayout
import foundation.Padding
import layout.ContentScales
import app.ui6.AppColors
import app.ui6.AppColorsKey
import app.ui6.AppTypographyKey
import composables2.TextComposable
import app.ui6.Typography
import node.NodeOps
import androidx.compose.runtime.Composer
import shape.RoundedCorners
import ui.Alignments
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.size

// Card body: mode 0 shows an export preview, mode 1 an AI video type.
class MivoViaCardContent : (Any?, Any?, Any?) -> Any? {

    /**
     * Which cast invoke applies to payload and callback depends on mode; the constructors are the
     * only place that pairs them.
     */
    @JvmField val mode: Int; @JvmField val payload: Any; @JvmField val callback: Function<*>
    @JvmField val usePlayer: Boolean; @JvmField val player: ExoPlayer

    constructor(
        model: AiVideTypeModel,
        usePlayer: Boolean,
        player: ExoPlayer,
        callback: () -> Unit
    ) { mode = 1; payload = model; this.callback = callback; this.usePlayer=usePlayer; this.player=player }
    constructor(
        usePlayer: Boolean,
        player: ExoPlayer,
        item: UserExportModel,
        onPreviewClick: (UserExportModel) -> Unit
    ) { mode = 0; payload = item; callback = onPreviewClick; this.usePlayer=usePlayer; this.player=player }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(address: Any?, w: Any?, top: Any?): Any? {
        // Any mode other than 1 falls through to the export preview branch.
        when (mode) {
            1 -> {
                val model = payload as AiVideTypeModel
                val callback = callback as () -> Unit
                val composer = w as Composer
                val changed = top as Int
                // Runs the body unless the bits of changed and 0x11 equal exactly 16 (bit 4 set,
                // bit 0 clear); in that case the previous output is kept via skipToGroupEnd.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val base = Modifier
                    val columnModifier = Padding.padding(base, 16)
                    val horizontalAlignment = Alignment.Start
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(12.dp), horizontalAlignment, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val create = NodeOps.create
                    // Column node
                    composer.startReusableNode()
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused and only its properties are updated below.
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    // The node is configured in a fixed order: measure policy, locals, key hash,
                    // attach, then modifier. The media box and the export box repeat this order.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(locals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    val onAttach = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    androidx.compose.runtime.Updater<ComposeUiNode>(composer).reconcile(onAttach)
                    val setModifier = ComposeUiNode.SetModifier
                    androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    // Full width, 158 high, with the player or thumbnail clipped to corners of
                    // radius 4.
                    val boxModifier = Clipping.clip((Modifier.fillMaxWidth()).height(158.dp), RoundedCorners.create(4))
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.playerAlignment, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(boxModifier)
                    // Media box node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    i90.s(boxKeyHash, composer, setKeyHash, composer, onAttach)
                    androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                    val usePlayer = this.usePlayer
                    val scale = ContentScales.crop
                    if (usePlayer) {
                        // Each branch uses its own group key, so switching usePlayer replaces the
                        // slots of the other branch instead of reusing them.
                        composer.startReplaceGroup(1860873982)
                        VideoPlayerViews.videoPlayer(null, player, 0L, scale, 0, null, MivoViaLambdas.playerContent, composer, 1575936, 53)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1861158035)
                        ImageComposable.remoteImage(null, model.thumbnailUrl, 0.0f, scale, null, null, null, composer, 3072, 245)
                        composer.endReplaceGroup()
                    }
                    val toggleModifier = Padding.padding(base, 8)
                    val toggleAlignment = Alignments.toggleAlignment
                    // The toggle is emitted before the media box is closed, so it sits inside that
                    // box and is aligned over the media.
                    AppUtils.playPauseToggle(0, callback, (BoxScopeImpl.instance.align(toggleModifier, toggleAlignment)).size(28.dp), composer, usePlayer)
                    // Closes the media box node opened above.
                    composer.endNode()
                    val title = StringResources.resolve(model.title, composer)
                    val style = (composer.consume(AppTypographyKey.local) as Typography).body
                    TextComposable.text(
                        title, null, (composer.consume(AppColorsKey.local) as AppColors).textColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, style, composer, 0, 0, 131066
                    )
                    // Closes the column node; every startReusableNode needs its matching end(true)
                    // or the slot table goes out of balance.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val item = payload as UserExportModel
                val onPreviewClick = callback as (UserExportModel) -> Unit
                val composer = w as Composer
                val changed = top as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val alignment = Alignments.captionAlignment
                    val measurePolicy = BoxLayout.measurePolicy(alignment, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val base = Modifier
                    val materialized = composer.materialize(base)
                    val create = NodeOps.create
                    // Box node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    androidx.compose.runtime.Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val fill = Modifier.fillMaxSize()
                    val aspectRatio = item.aspectRatio
                    val thumbnailPath = item.thumbnailPath
                    // The click lambda is rebuilt only when the callback or the item instance
                    // changed, or when the slot is still empty on first composition; otherwise the
                    // remembered instance is reused, so PlayerPreview receives the same lambda
                    // across recompositions.
                    val argsChanged = composer.changed(onPreviewClick) or composer.changedInstance(item)
                    var clickAction = composer.rememberedValue()
                    if (argsChanged || clickAction === Composer.Empty) {
                        clickAction = { onPreviewClick(item) }
                        composer.updateRememberedValue(clickAction)
                    }
                    ExportPreviewViews.PlayerPreview(fill, usePlayer, player, aspectRatio, thumbnailPath, clickAction as () -> Unit, composer, 6)
                    // The caption is aligned with the same alignment as the box policy and padded
                    // by 8.
                    ExportPreviewViews.CaptionLabel(Padding.padding(BoxScopeImpl.instance.align(base, alignment), 8), item.duration, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Always returns Unit, whichever mode ran.
        return Unit
    }

}
