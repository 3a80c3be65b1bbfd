/*
 * Renders one of two card bodies into a Composer-driven node tree, chosen by which constructor
 * built the instance. The AI video type card lays out a padded column holding a clipped media box,
 * either a live player or a remote thumbnail with a play/pause toggle over it, and then a title
 * text. The export card lays out a single box holding a player preview, with a duration caption
 * placed by captionAlignment. Both paths check the change flags first and skip the group when told
 * not to run, and every node they open is closed before invoke returns Unit.
 */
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
import foundation.Arrangements
import foundation.BoxLayout
import foundation.BoxScopeImpl
import foundation.ColumnLayout
import foundation.Padding
import foundation.Sizes
import layout.ContentScales
import app.ui6.AppColors
import app.ui6.AppColorsKey
import app.ui6.AppTypographyKey
import app.ui6.TextComposable
import app.ui6.Typography
import node.NodeOps
import app.runtime.Composer
import runtime.EmptySlot
import runtime.Updater
import shape.RoundedCorners
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot

// Card body: mode 0 shows an export preview, mode 1 an AI video type.
class MivoViaCardContent : (Any?, Any?, Any?) -> Any? {

    /**
     * mode picks the branch in invoke, and payload and callback are stored untyped and cast back
     * there, so each constructor must pair the mode with the matching payload and callback types.
     */
    @JvmField val mode: Int; @JvmField val payload: Any; @JvmField val callback: Function<*>
    /**
     * Both card kinds carry the player, and usePlayer is passed along with it to the media views
     * in both branches.
     */
    @JvmField val usePlayer: Boolean; @JvmField val player: ExoPlayer

    /**
     * Sets mode 1, the AI video type card; callback is the zero-argument action handed to the
     * play/pause toggle.
     */
    constructor(
        model: AiVideTypeModel,
        usePlayer: Boolean,
        player: ExoPlayer,
        callback: () -> Unit
    ) { mode = 1; payload = model; this.callback = callback; this.usePlayer=usePlayer; this.player=player }
    /**
     * Sets mode 0, the export card; onPreviewClick receives the item when the preview's click
     * action runs, through the lambda remembered in invoke.
     */
    constructor(
        usePlayer: Boolean,
        player: ExoPlayer,
        item: UserExportModel,
        onPreviewClick: (UserExportModel) -> Unit
    ) { mode = 0; payload = item; callback = onPreviewClick; this.usePlayer=usePlayer; this.player=player }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(address: Any?, w: Any?, top: Any?): Any? {
        // Only modes 0 and 1 are ever set by the constructors, so the else branch handles exactly
        // the export card.
        when (mode) {
            1 -> {
                val model = payload as AiVideTypeModel
                val callback = callback as () -> Unit
                val composer = w as Composer
                val changed = top as Int
                // Both arguments come from top: bit 0, and whether the 0x11 bits differ from 16.
                // For top = 16 the second is false, and for top = 17 or 0 it is true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val base = ModifierRoot.empty
                    val columnModifier = Padding.padding(base, 16)
                    val horizontalAlignment = Alignments.columnAlignment
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(12), horizontalAlignment, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val columnMaterialized = ModifierMaterializer.materialize(columnModifier, composer)
                    val create = NodeOps.create
                    // Column node
                    composer.startReusableNode()
                    // When inserting, a fresh node is created; otherwise the existing node is
                    // reused and the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    // Measure policy, locals, key hash, attach hook and modifier are applied in
                    // this order, and the media box below follows the same order.
                    Updater.set(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = NodeOps.setLocals
                    Updater.set(setLocals, locals, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    Updater.setKeyHash(composer, keyHash, setKeyHash)
                    val onAttach = NodeOps.onAttach
                    Updater.attach(composer, onAttach)
                    val setModifier = NodeOps.setModifier
                    Updater.set(setModifier, columnMaterialized, composer)
                    // The media box fills the width at height 158 and clips to rounded corners of
                    // radius 4, so the cropped player or image takes that shape.
                    val boxModifier = Clipping.clip(Sizes.height(Sizes.fillWidth, 158), RoundedCorners.create(4))
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.playerAlignment, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocals()
                    val boxMaterialized = ModifierMaterializer.materialize(boxModifier, composer)
                    // Media box node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(setMeasurePolicy, boxPolicy, composer)
                    Updater.set(setLocals, boxLocals, composer)
                    i90.s(boxKeyHash, composer, setKeyHash, composer, onAttach)
                    Updater.set(setModifier, boxMaterialized, composer)
                    val usePlayer = this.usePlayer
                    val scale = ContentScales.crop
                    // The two branches use distinct replace group keys, and each group is closed
                    // with end(false) before the toggle is drawn.
                    if (usePlayer) {
                        composer.startReplaceGroup(1860873982)
                        VideoPlayerViews.videoPlayer(null, player, 0L, scale, 0, null, MivoViaLambdas.playerContent, composer, 1575936, 53)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1861158035)
                        ImageComposable.remoteImage(null, model.thumbnailUrl, 0.0f, scale, null, null, null, composer, 3072, 245)
                        composer.end(false)
                    }
                    val toggleModifier = Padding.padding(base, 8)
                    val toggleAlignment = Alignments.toggleAlignment
                    // The toggle is sized 28 and aligned by toggleAlignment after 8 padding inside
                    // the media box; it receives callback and the usePlayer flag.
                    AppUtils.playPauseToggle(0, callback, Sizes.size(BoxScopeImpl.instance.align(toggleModifier, toggleAlignment), 28), composer, usePlayer)
                    // Closes the media box node, so the title below becomes the column's second
                    // child, spaced 12 below the box.
                    composer.end(true)
                    val title = StringResources.resolve(model.title, composer)
                    val style = (composer.consume(AppTypographyKey.local) as Typography).body
                    TextComposable.text(
                        title, null, (composer.consume(AppColorsKey.local) as AppColors).textColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, style, composer, 0, 0, 131066
                    )
                    // Closes the column node opened first; every startReusableNode here needs a
                    // matching end(true), or the tree structure breaks.
                    composer.end(true)
                } else {
                    // Skips the rest of the current group without emitting any of its content.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val item = payload as UserExportModel
                val onPreviewClick = callback as (UserExportModel) -> Unit
                val composer = w as Composer
                val changed = top as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val alignment = Alignments.captionAlignment
                    // The same alignment sets the box's child alignment and is passed again to
                    // align the caption.
                    val measurePolicy = BoxLayout.measurePolicy(alignment, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val base = ModifierRoot.empty
                    val materialized = ModifierMaterializer.materialize(base, composer)
                    val create = NodeOps.create
                    // Box node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(NodeOps.setMeasurePolicy, measurePolicy, composer)
                    Updater.set(NodeOps.setLocals, locals, composer)
                    Updater.setKeyHash(composer, keyHash, NodeOps.setKeyHash)
                    Updater.attach(composer, NodeOps.onAttach)
                    Updater.set(NodeOps.setModifier, materialized, composer)
                    val fill = Sizes.fillSize
                    val aspectRatio = item.aspectRatio
                    val thumbnailPath = item.thumbnailPath
                    // or, unlike ||, does not short-circuit, so both change checks always run.
                    val argsChanged = composer.changed(onPreviewClick) or composer.changedInstance(item)
                    var clickAction = composer.rememberedValue()
                    // The click lambda is rebuilt only when the callback or item changed or
                    // nothing is remembered yet; otherwise the stored lambda is reused, so
                    // PlayerPreview receives the same instance across recompositions.
                    if (argsChanged || clickAction === EmptySlot.value) {
                        clickAction = { onPreviewClick(item) }
                        composer.updateRememberedValue(clickAction)
                    }
                    // fill makes the preview take the whole box, and the aspect ratio and
                    // thumbnail path come straight from the item.
                    ExportPreviewViews.PlayerPreview(fill, usePlayer, player, aspectRatio, thumbnailPath, clickAction as () -> Unit, composer, 6)
                    // Emitted after the preview, the caption is placed over it with 8 padding and
                    // shows the item's duration.
                    ExportPreviewViews.CaptionLabel(Padding.padding(BoxScopeImpl.instance.align(base, alignment), 8), item.duration, composer, 0)
                    // Closes the box node opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Both modes return Unit, as the function type requires a value.
        return Unit
    }

}
