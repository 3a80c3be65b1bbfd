@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.compose2

import app.items.ItemHandler
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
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
 * One class for two composable bodies, chosen by _instance: 0 draws the scrolling item row, 1
 * draws the brush button row. Each constructor puts its arguments into the shared fields in its
 * own order.
 */
class ComponentLambda private constructor(
    @JvmField val _instance: Int,
    @JvmField val item: Any?,
    @JvmField val format: Any?,
    @JvmField val size: Any?,
    @JvmField val state: Function<*>,
    @JvmField val position: Int
) : Function3<Any?, Any?, Any?, Any?> {

    constructor(
        items: List<*>,
        listState: k0.v_2,
        handler: ItemHandler,
        onItemClick: Function1<*, *>,
        position: Int
    ) : this(0, items, listState, handler, onItemClick, position)

    constructor(
        brush: p2.b0_2,
        position: Int,
        contentPadding: PaddingValues,
        modifier: Modifier,
        content: androidx.compose.runtime.internal.ComposableLambda
    ) : this(1, brush, contentPadding, modifier, content, position)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (_instance) {
            0 -> {
                // Content of ComponentWithLoading: a horizontally scrolling row of the items
                val items = item as List<*>
                val listState = format as k0.v_2
                val handler = size as ItemHandler
                val onItemClick = state as Function1<*, *>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val rowModifier = Modifier.fillMaxWidth()
                    val contentPadding = PaddingValues(horizontal = 16f.dp)
                    // An empty list cannot be scrolled.
                    val scrollEnabled = !items.isEmpty()
                    val arrangement = Arrangement.spacedBy(12f.dp)
                    // These inputs are compared with the values the composer saw last time, so a
                    // new row content is built only when one of them differs.
                    val invalid = composer.changedInstance(items) or composer.changedInstance(handler) or composer.changed(onItemClick)
                    var rowContent = composer.rememberedValue()
                    // rowContent is reused from the composer unless an input changed or the slot
                    // still holds u1.k.a. Keeping it lets the row skip recomposition when nothing
                    // changed.
                    if (invalid || rowContent === Composer.Empty) {
                        val created = ScopedLambda(items, handler, onItemClick, position, 0)
                        composer.updateRememberedValue(created)
                        rowContent = created
                    }
                    androidx.datastore.preferences.protobuf.i1.b(
                        rowModifier,
                        listState,
                        contentPadding,
                        arrangement,
                        null,
                        null,
                        scrollEnabled,
                        null,
                        rowContent as Function1<k0.h_2, Unit>,
                        composer,
                        24966,
                        360
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Button content: a row with a brush background in a rounded shape
                val brush = item as p2.b0_2
                val contentPadding = format as PaddingValues
                val modifier = size as Modifier
                val content = state as androidx.compose.runtime.internal.ComposableLambda
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // In this kind, position is the shape argument and not a list index.
                    val shape = RoundedCornerShape(position.dp)
                    // The background is applied before the padding and the caller's modifier last,
                    // so the padding falls inside the brush shape.
                    val rowModifier = Modifier.background(brush, shape).padding(contentPadding).then(modifier)
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(rowModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // The node is created when composer.S holds and reused otherwise.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when composer.S holds or the stored value
                    // differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ei.b_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    content.invoke(i0.h2_2.a, composer, 6)
                    // Pairs with the f0 call above and must follow the content.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
