@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.mivovia.reference

import callbacks.ArgumentCallback
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.obmelio.ReferenceMedia
import app.ui3.d1_2
import images.ImageViews
import app.constraints.j_2
import app.ui6.j0_2
import app.ui6.j1
import app.ui6.q5_2
import app.ui6.v5_2
import p2.h0_2
import theme.ColorSchemes
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import app.compose.lowered.EffectsKt
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Builds the body of a reference image card: the image, an overlay while it is not uploaded, and a
 * remove button bound to the second reference.
 */
class ReferenceImageContent(
    val hasDrawnDelegate: MutableState<Unit>,
    val imageConstraintSet: j_2,
    val onRemove: () -> Unit,
    val updateConstraintSet: (ReferenceMedia) -> Unit,
    val referenceImage: ReferenceImage,
    val size: Float,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changedBits = (p2 as Number).toInt() and 3
        // When the low two bits of p2 equal 2 and composer.C() is true, the rest of the body is
        // skipped.
        if (changedBits == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // Runs on every pass that is not skipped. referenceImageItem passes its remeasureState
        // here, not a separate flag.
        hasDrawnDelegate.value = Unit
        val dragListener = imageConstraintSet
        // The hash is captured before the content is built and compared at the end. A difference
        // means the helpers changed during this pass.
        val helpersHashCode = dragListener.b
        dragListener.f()
        composer.startReplaceGroup(-687805965)
        val references = dragListener.d().r as j_2
        // Two references are taken in this order. The image box binds the first, and the remove
        // button binds the second.
        val imageRef = references.c()
        val removeRef = references.c()
        val cardShape = RoundedCornerShape(8f.dp)
        val modifier = Modifier
        val clipped: Modifier = modifier.clip(cardShape)
        val colorKey: MaterialTheme = MaterialTheme
        val background = ColorSchemes.cardBackground(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
        val rectangle: h0_2 = RectangleShape
        val withBackground: Modifier = clipped.background(Color(background.toULong()), rectangle)
        val empty = Composer.Empty
        // Each constraint lambda is stored only when the slot still holds the value named empty,
        // so later passes reuse the same instance.
        var imageConstraints = composer.rememberedValue()
        if (imageConstraints === empty) {
            imageConstraints = ConstraintLambda.wrapBounds
            composer.updateRememberedValue(imageConstraints)
        }
        val imageBox: Modifier = j_2.b(withBackground, imageRef, imageConstraints as (Any?) -> Unit)
        val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized: Modifier = composer.materialize(imageBox)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val imageModifier: Modifier = modifier.size(size.dp)
        val image = referenceImage
        val id = image.id
        val uri = image.uri
        val crop: d1_2 = ContentScale.Crop
        val media: ReferenceMedia = image
        ImageViews.asyncImage(imageModifier, uri, 0.0f, crop, id, null, null, composer, 3072, 228)
        // Progress overlay while the image is not uploaded yet
        if (!media.isUploaded) {
            composer.startReplaceGroup(-1556508266)
            q5_2.a(
                ((BoxScopeInstance.b()).background((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).background.copy(alpha = 0.6f), rectangle)).padding(12f.dp),
                (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong(), 0.0f, 0L, 0, 0.0f, composer, 0, 60
            )
        } else {
            composer.startReplaceGroup(-1558850037)
        }
        composer.endReplaceGroup()
        composer.endNode()
        // Remove button pinned to the top-start corner
        val removeModifier: Modifier = modifier.size(20f.dp)
        var removeConstraints = composer.rememberedValue()
        if (removeConstraints === empty) {
            removeConstraints = ConstraintLambda.zeroBounds
            composer.updateRememberedValue(removeConstraints)
        }
        val removeBox: Modifier = j_2.b(removeModifier, removeRef, removeConstraints as (Any?) -> Unit)
        val circle = CircleShape
        val colors: j1 = j0_2.c((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, composer, 14)
        val onRemoveMedia = updateConstraintSet
        // The click callback is rebuilt when updateConstraintSet or media changes, so a click
        // always passes the current media. referenceImageItem supplies removeReferenceMedia as
        // updateConstraintSet.
        val changed = composer.changed(onRemoveMedia) or composer.changedInstance(media)
        var onClick = composer.rememberedValue()
        if (changed || onClick === empty) {
            onClick = ArgumentCallback(onRemoveMedia, 24, media)
            composer.updateRememberedValue(onClick)
        }
        v5_2.g(onClick as () -> Unit, removeBox, false, colors, circle, removeButtonContent, composer, 1572864, 20)
        composer.endReplaceGroup()
        // onRemove holds the HelpersChangedCallback from referenceImageItem. It is handed to p_2.h
        // only when the helpers hash changed.
        if (dragListener.b != helpersHashCode) {
            EffectsKt.SideEffect(onRemove, composer, 0)
        }
        return Unit
    }
}
