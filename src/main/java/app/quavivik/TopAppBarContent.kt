/*
 * Draws a close icon from R.drawable.ic_x in a top app bar, with modifier supplying the click
 * action and kind choosing the layout. Kinds 0 and 1 render the icon with a clickable modifier,
 * tinted with the scheme's icon color and labelled "close"; kind 0 also adds padding. Any other
 * kind emits a column node and renders the icon inside it, labelled with the vector's name and
 * tinted with the scheme's content color. Each branch does its work only when shouldExecute allows
 * it, otherwise skips to the group end, and returns Completion.INSTANCE.
 */
package app.quavivik

import com.lanrovo.jalvomex.R

import app.welratro.WelraTroActionReference
import app.combinators.Alignments
import app.combinators.BillingViewModel
import app.combinators.ModifierChain
import app.core.Completion
import app.coroutine2.ComposeUpdater
import app.coroutine2.Composer
import app.dispatch.TextFieldHelper
import app.functions.ComposeFunction
import app.layout2.BoolLocal
import app.layout2.ColorScheme
import app.layout2.ResourceLabel
import app.node.NodeSetters
import app.resources.VectorResources
import app.theme.ThemeColors
import app.ui.layout.Arrangements
import app.ui.layout.ColumnLayoutUtil
import app.ui.layout.PaddingUtil

class TopAppBarContent(val modifier: WelraTroActionReference, val kind: Int) : ComposeFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val actionMenu = composer as Composer
        when (this.kind) {
            0 -> {
                val changedFlags = changed as Int
                // changed is cast to Int. Bit 0, together with whether the bits under 0x11 differ
                // from 16, goes to shouldExecute to decide between composing and skipping.
                if (actionMenu.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // The padding is chained onto the clickable modifier, so both apply to the
                    // rendered icon.
                    val elementSize = PaddingUtil.padding(
                        TextFieldHelper.clickable(BillingViewModel.INSTANCE, null, false, this.modifier, 15),
                        0.0F, 0.0F, 8, 0.0F, 11
                    )
                    val offset = VectorResources.vectorResource(R.drawable.ic_x, actionMenu)
                    // The tint comes from the color scheme provided through
                    // BoolLocal.localColorScheme at this point in the composition.
                    val initialText = ThemeColors.iconColor(actionMenu.consume(BoolLocal.localColorScheme) as ColorScheme)
                    ResourceLabel.render(
                        48, 0, initialText, elementSize, "close", actionMenu, offset
                    )
                } else {
                    actionMenu.skipToGroupEnd()
                }
                return Completion.INSTANCE
            }
            1 -> {
                val changedFlags = changed as Int
                if (actionMenu.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Same as kind 0 but without padding, so the clickable modifier is used as is.
                    val elementSize = TextFieldHelper.clickable(
                        BillingViewModel.INSTANCE, null, false, this.modifier, 15
                    )
                    val offset = VectorResources.vectorResource(R.drawable.ic_x, actionMenu)
                    val initialText = ThemeColors.iconColor(actionMenu.consume(BoolLocal.localColorScheme) as ColorScheme)
                    ResourceLabel.render(
                        48, 0, initialText, elementSize, "close", actionMenu, offset
                    )
                } else {
                    actionMenu.skipToGroupEnd()
                }
                return Completion.INSTANCE
            }
            else -> {
                val changedFlags = changed as Int
                if (actionMenu.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // The measure policy, key hash, locals and materialized modifier are all
                    // gathered before the node starts, because the setters below apply them to
                    // that node.
                    val size = ColumnLayoutUtil.columnMeasurePolicy(
                        Arrangements.TOP, Alignments.START, actionMenu, 0
                    )
                    val vector2 = actionMenu.compoundKeyHash.hashCode()
                    val locals = actionMenu.currentLocals()
                    val secondary = ModifierChain.materialize(BillingViewModel.INSTANCE, actionMenu)
                    // Emits the column node inline, then sets its policy, locals, key hash and modifier.
                    actionMenu.startReusableNode()
                    // While inserting, a new node is made from the factory; on later compositions
                    // the existing node is reused in place.
                    if (actionMenu.inserting) {
                        actionMenu.createNode(NodeSetters.factory)
                    } else {
                        actionMenu.useNode()
                    }
                    ComposeUpdater.set(size, actionMenu, NodeSetters.setMeasurePolicy)
                    ComposeUpdater.set(locals, actionMenu, NodeSetters.setLocals)
                    ComposeUpdater.setCompositeKeyHash(actionMenu, vector2, NodeSetters.setKeyHash)
                    ComposeUpdater.initialize(actionMenu, NodeSetters.initializer)
                    ComposeUpdater.set(secondary, actionMenu, NodeSetters.setModifier)
                    val offset = VectorResources.vectorResource(R.drawable.ic_x, actionMenu)
                    // Here the clickable modifier goes to the icon rather than to the column. The
                    // label is the vector's name instead of a fixed "close".
                    val initialText = TextFieldHelper.clickable(
                        BillingViewModel.INSTANCE, null, false, this.modifier, 15
                    )
                    val description = offset.name
                    val alignment = (actionMenu.consume(BoolLocal.localColorScheme) as ColorScheme).contentColor
                    ResourceLabel.render(
                        0, 0, alignment, initialText, description, actionMenu, offset
                    )
                    // This closes the node opened by startReusableNode, after its child icon has
                    // been emitted.
                    actionMenu.endNode(true)
                } else {
                    actionMenu.skipToGroupEnd()
                }
                return Completion.INSTANCE
            }
        }
    }
}
