@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.items

import app.ui.compose.ItemCard
import app.ui.compose.ItemCardList
import app.ui.compose.SelectableItem
import app.ui.itemcard.EnabledItemContent
import app.ui.items.model.ListEntry
import app.ui.items.model.ListOption
import app.ui.lambdas.ComposeContentLambda
import app.ui.listcontrol.ListController
import app.ui.listrecompose.ItemListRecompose
import app.ui.recompose.ListItemRecompose
import app.ui.slots.ControllerContent
import app.ui.statecontent.StateContent
import app.ui.text.TextResources
import app.ui.actions.e_2
import app.compose.ui.t0_2
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.LocalTypography
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.lowered.TextKt
import androidx.compose.ui.draw.clip

/**
 * This is built once at top level and shared by every ListItem.
 */
val itemContent = e_2(ComposeContentLambda(23), false, -1864326506)

fun ListItem(
    modifier: Modifier, onItemClick: Function1<Any?, Any?>, item: ListOption, enabled: Boolean,
    composer: Composer, changed: Int
) {
    composer.startRestartGroup(-1532539954)
    // Records which arguments changed since the last composition.
    var dirty: Int
    // Each argument has a three-bit field from bit 1: modifier 1-3, onItemClick 4-6, item 7-9,
    // enabled 10-12. A field the caller already set is kept. Otherwise the composer check sets its
    // upper or lower bit.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(onItemClick)) {
            32
        } else {
            16
        }
    }
    if ((changed and 0x180) == 0) {
        // item is compared by ordinal, so two entries with the same ordinal count as unchanged.
        dirty = dirty or if (composer.changed(item.ordinal)) {
            256
        } else {
            128
        }
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changed(enabled)) {
            2048
        } else {
            1024
        }
    }
    // The body is skipped only when bit 0 is clear and every field holds its lower value: 2 + 16 +
    // 128 + 1024 = 1170.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // The same 8f sets both the card's shape and the label's offset.
        val spacing = 8f
        val shape = RoundedCornerShape(spacing.dp)
        val base = Modifier
        val cardModifier = base.clip(shape)
        val trailingContent = composableLambda(composer, -766942413, true, EnabledItemContent(enabled, onItemClick))
        ItemCard(
            cardModifier, item, false, null, onItemClick, itemContent, !enabled, null, trailingContent, composer,
            ((dirty shr 3) and 0x70) or 0x6030180 or ((dirty shl 9) and 0xe000), 136
        )
        val labelModifier = (base.padding(top = spacing.dp)).padding(horizontal = 16f.dp)
        TextKt.Text(TextResources.stringOf(item.titleRes, composer), labelModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(LocalTypography).i, composer, 48, 0, 131068)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda keeps the original changed rather than dirty, so a rerun repeats the
        // checks.
        scope.updateScope(ListItemRecompose(modifier, onItemClick, item, enabled, changed))
    }
}

fun ItemList(
    modifier: Modifier, onItemClick: Function1<Any?, Any?>, items: Array<ListEntry>,
    hapticFeedback: Color, check: ListController, listState: Function1<Any?, Any?>,
    composer: Composer, changed: Int
) {
    composer.startRestartGroup(-160125523)
    // The modifier field is always 6, so it never causes a rerun. The other five fields come from
    // the composer checks.
    val dirty = changed or 6 or (if (composer.changedInstance(onItemClick)) 32 else 16) or
        (if (composer.changedInstance(items)) 256 else 128) or
        (if (composer.changed(hapticFeedback)) 2048 else 1024) or
        (if (composer.changedInstance(check)) 16384 else 8192) or
        (if (composer.changedInstance(listState)) 131072 else 65536)
    val usedModifier: Modifier
    // 74898 is the sum of each field's lower value (2 + 16 + 128 + 1024 + 8192 + 65536). When that
    // matches and bit 0 is clear, the body is skipped.
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        @Suppress("UNCHECKED_CAST")
        val entries = items as Array<SelectableItem>
        val controllerContent = composableLambda(composer, -2115108822, true, ControllerContent(check, 13, hapticFeedback))
        val stateContent = composableLambda(composer, 1745894793, true, StateContent(8, hapticFeedback))
        val actionContent = composableLambda(composer, 1311931112, true, t0_2(listState, 1))
        val base = Modifier
        ItemCardList(
            base, entries, null, onItemClick, controllerContent, stateContent, actionContent, composer,
            ((dirty shr 3) and 0x70) or 0x1b6006 or ((dirty shl 6) and 0x1c00), 4
        )
        usedModifier = base
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ItemListRecompose(usedModifier, onItemClick, items, hapticFeedback, check, listState, changed))
    }
}
