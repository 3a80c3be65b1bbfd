@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.lambda

import app.compose3.ActionFunctionReference
import colors.ColorSchemeExtensions
import com.lanrovo.jalvomex.R
import app.compose5.g2_2
import resources.IconResources
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import app.compose.lowered.IconKt
import androidx.compose.foundation.clickable
import app.compose.lowered.MaterialThemeKt

// Close-icon actions of the primary top app bars; kind selects the variant.
class TopBarCloseActionContent(
    @JvmField val onAction: ActionFunctionReference,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The first argument is cast to g2_2 only to check its type and is not used after that. The
     * third argument is an Int bit mask that controls whether the body runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as g2_2
        val composer = p2 as Composer
        val changed = p3 as Int

        // Kinds 0 and 1 are matched exactly, and every other value draws the padded variant. A
        // kind that has no branch of its own therefore still draws an icon.
        when (kind) {
            0 -> {
                // The body runs only when composer.S returns true. Its second argument is false
                // only when bits 0x11 of changed equal 16 exactly. For example, changed = 16 gives
                // false and changed = 17 gives true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = Modifier.clickable(onClick = onAction)
                    IconKt.Icon(IconResources.vectorIcon(R.drawable.ic_x, composer), "close", modifier, ColorSchemeExtensions.iconTint(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), composer, 48, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Emits a column layout node that hosts the icon
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val modifierCompanion = Modifier
                    val modifier = composer.materialize(modifierCompanion)
                    val nodeFactory = ComposeUiNode.Constructor
                    // composer.f0 and the closing composer.q(true) bracket the column node. The
                    // icon call must stay between them to land inside it. keyHash and locals are
                    // read before f0 opens the node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    val icon = IconResources.vectorIcon(R.drawable.ic_x, composer)
                    val clickModifier = modifierCompanion.clickable(onClick = onAction)
                    // Unlike kinds 0 and 2, this variant uses icon.a as the description and takes
                    // field q of y_2 directly as the tint, with no iconTint call.
                    IconKt.Icon(icon, icon.a, clickModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong(), composer, 0, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This differs from kind 0 only by the i0.c_2.H wrap, which has 8.0f in its
                    // third position, around the same click modifier.
                    val modifier = (Modifier.clickable(onClick = onAction)).padding(end = 8.0f.dp)
                    IconKt.Icon(IconResources.vectorIcon(R.drawable.ic_x, composer), "close", modifier, ColorSchemeExtensions.iconTint(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), composer, 48, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

        return Unit
    }
}
