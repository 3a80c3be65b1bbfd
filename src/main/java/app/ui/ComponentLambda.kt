@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui

import callbacks.ItemCallback
import cards.CatalogCards
import catalog.CatalogItem
import catalog.CatalogSelection
import catalog.CatalogUiState
import grids.CatalogGridContent
import nodes.NodeUpdates
import util.Indexes

import app.ui.layout.g2_2
import app.ui.layout.i2_2
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import app.compose.lowered.RowKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background

/**
 * Function3 whose kind is fixed by the constructor. Each constructor stores its arguments in
 * different fields.
 */
@Suppress("UNCHECKED_CAST")
class ComponentLambda : Function3<Any?, Any?, Any?, Unit> {
    @JvmField
    val action: Any?
    @JvmField
    val content: Any?
    @JvmField
    val index: Int
    @JvmField
    val kind: Int
    @JvmField
    val state: Any?
    @JvmField
    val target: Any?

    constructor(y: p2.c0_2, r: Int, w1: PaddingValues, q: Modifier, e: ComposableLambda) {
        kind = 0
        this.target = y
        this.index = r
        this.state = w1
        this.content = q
        this.action = e
    }
    /**
     * kind 1: index is handed to CatalogGridContent.
     */
    constructor(y: List<*>, v: k0.v_2, r: CatalogUiState, c: Function1<Any?, Unit>, r2: Int) {
        kind = 1
        target = y
        state = v
        content = r
        action = c
        index = r2
    }
    /**
     * kind 2: index is compared with the selection category's index.
     */
    constructor(y: CatalogItem, h: CatalogItem?, r: Int, i: CatalogSelection, c: Function1<Any?, Unit>) {
        kind = 2
        target = y
        index = r
        state = h
        content = i
        action = c
    }

    /**
     * The first argument is never read. arg1 is the composer and arg2 is changed.
     */
    override fun invoke(anonymous: Any?, arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                val brush = target as p2.c0_2
                val padding = state as PaddingValues
                val rowContent = action as ComposableLambda
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)
                ) {
                    val shape = RoundedCornerShape(index.dp)
                    val modifier = Modifier.background(brush, shape).padding(padding).then(content as Modifier)
                    val measurePolicy: g2_2 = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val materializerOf = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory)
                    else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val composeUiNode2 = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.setCompositeKeyHash(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            composeUiNode2
                        )
                    }
                    Updater<ComposeUiNode>(composer).set(materializerOf, ComposeUiNode.SetModifier)
                    rowContent.invoke(i2_2.a, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val items = target as Collection<*>
                val gridState = state as k0.v_2
                val catalogState = content as CatalogUiState
                val onItemClick = action as Function1<Any?, Unit>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)
                ) {
                    val modifier = Modifier.fillMaxWidth()
                    val contentPadding = PaddingValues(horizontal = 16.dp)
                    // An empty item list passes false here.
                    val hasItems = !items.isEmpty()
                    val arrangement = Arrangement.spacedBy(12.dp)
                    // Grid content is rebuilt when items, catalogState or onItemClick change.
                    val invalid = composer.changedInstance(items) or composer.changedInstance(catalogState) or composer.changed(onItemClick)
                    var gridContent = composer.rememberedValue()
                    if (invalid || gridContent === Composer.Empty) {
                        val created = CatalogGridContent(items, catalogState, onItemClick, index, 0)
                        composer.updateRememberedValue(created)
                        gridContent = created
                    }
                    com.google.android.gms.internal.play_billing.n1_2.f(
                        modifier,
                        gridState,
                        contentPadding,
                        arrangement,
                        null,
                        null,
                        hasItems,
                        null,
                        gridContent as Function1<Any?, Unit>,
                        composer,
                        24966,
                        360
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val item = target as CatalogItem
                val selected = state as CatalogItem?
                val selection = content as CatalogSelection
                val onItemClick = action as Function1<Any?, Unit>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                var isCurrent = false
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)
                ) {
                    // A null selection is never selected. Otherwise ids must match.
                    val isSelected = selected != null && item.id == selected.id
                    val n = Indexes.indexOf(selection.category)
                    // The card is current only when its index equals the index of the selected
                    // category.
                    if (index == n) {
                        isCurrent = true
                    }
                    val invalid = composer.changed(onItemClick) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    // onClick is rebuilt when onItemClick or item changes.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ItemCallback(onItemClick, 3, item)
                        composer.updateRememberedValue(onClick)
                    }
                    CatalogCards.CatalogCard(item, isSelected, isCurrent, onClick as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
