@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.adapters

import app.compose5.ImageDefaults
import app.model.AspectRatio
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.ui.materialize

class CardContentLambda(
    val shape: AspectRatio,
    val elevation: Float,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, item: Any?, composerArg: Any?, flagsArg: Any?) {
        val composer = composerArg as Composer
        val flags = flagsArg as Int
        // 128 is 0x80. Drawing is skipped only when the masked bits equal exactly 0x80 and the
        // composer agrees.
        if (composer.shouldExecute((flags and 0x81) != 128, flags and 1)) {
            val modifier = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val currentCompositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val companion = Modifier
            val materializedModifier = composer.materialize(companion)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A new node is created on insert, otherwise the existing one is reused. The policy,
            // locals, key hash and modifier are then set before q(true).
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(currentCompositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // The first thumbnail is sized by shape.value's aspect ratio. elevation is passed as
            // the second argument to both thumbnails.
            val ratioModifier = companion.aspectRatio(shape.value)
            val size = elevation
            ImageDefaults.thumbnail(ratioModifier, size, 0.0f, 0, null, null, composer, 48, 60)
            ImageDefaults.thumbnail(
                companion.height(16f.dp),
                size,
                0.0f,
                0,
                null,
                PaddingValues(top = 8f.dp),
                composer,
                196662,
                28,
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
