@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.adapters

import app.compose5.ImageDefaults
import app.model.AspectRatio
import app.screens.Screens
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.lowered.RowKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

class ItemContentLambda(
    val modifier: Modifier,
    val variantKey: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * variantKey 0 builds a row of two thumbnails above a carousel; any other value shows
     * Screens.content.
     */
    override fun invoke(scope: Any?, item: Any?, composerArg: Any?, flagsArg: Any?) {
        when (variantKey) {
            0 -> {
                val index = item as Int
                val composer = composerArg as Composer
                var flags = flagsArg as Int
                // If neither bit of 0x30 is set, the index's changed state is computed: 32 means
                // changed, 16 means unchanged.
                if ((flags and 0x30) == 0) {
                    flags = flags or if (composer.changed(index)) 32 else 16
                }
                // 144 is 0x90. The body is skipped only when the masked bits equal exactly 0x10 |
                // 0x80 and the composer agrees.
                if (composer.shouldExecute((flags and 0x91) != 144, flags and 1)) {
                    val rowModifier = (modifier.then(Modifier.fillMaxWidth())).height(24f.dp)
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val currentCompositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A new node is created when inserting, otherwise the existing one is reused.
                    // The policy, locals, key hash and modifier are then set, and q(true) closes
                    // the node.
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(currentCompositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    ImageDefaults.thumbnail(null, 78f, 0.0f, 0, null, null, composer, 48, 61)
                    ImageDefaults.thumbnail(null, 48f, 0.0f, 0, null, null, composer, 48, 61)
                    composer.endNode()
                    val aspectRatio: AspectRatio
                    // Even indices are wide, odd ones portrait; index 3 gives PORTRAIT.
                    if (index % 2 == 0) {
                        aspectRatio = AspectRatio.WIDE_SCREEN
                    } else {
                        aspectRatio = AspectRatio.PORTRAIT
                    }
                    var rememberedValue = composer.rememberedValue()
                    val empty = Composer.Empty
                    // item width depends on the aspect ratio
                    if (rememberedValue == empty) {
                        // Stored only on the first composition of this slot: 120 for portrait, 168
                        // otherwise.
                        val f2 = if (aspectRatio == AspectRatio.PORTRAIT) 120f else 168f
                        val tabSlotWidth = Dp(f2)
                        composer.updateRememberedValue(tabSlotWidth)
                        rememberedValue = tabSlotWidth
                    }
                    val carouselItemDecoration = (rememberedValue as Dp).value
                    val listModifier = Modifier.padding(vertical = 12f.dp)
                    val spacing = Arrangement.spacedBy(8f.dp)
                    val changed = composer.changed(aspectRatio.ordinal)
                    var rememberedValue2 = composer.rememberedValue()
                    // The item builder is rebuilt whenever the aspect ratio's ordinal changes.
                    if (changed || rememberedValue2 == empty) {
                        val builder = ProgressLambda(aspectRatio, carouselItemDecoration, 0)
                        composer.updateRememberedValue(builder)
                        rememberedValue2 = builder
                    }
                    androidx.datastore.preferences.protobuf.i1.b(
                        listModifier,
                        null,
                        null,
                        spacing,
                        null,
                        null,
                        false,
                        null,
                        rememberedValue2 as (k0.h_2) -> Unit,
                        composer,
                        12607494,
                        366,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = composerArg as Composer
                Screens.content(modifier, composer, 0)
            }
        }
    }
}
