@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.editor.alerts

import alertpages.EmptyItem
import alertpages.ItemContent
import solnevik.ResourceHolder
import androidx.compose.runtime.Composer
import cards.ItemCards
import com.google.android.gms.internal.measurement.b5_2
import kotlin.NoWhenBranchMatchedException
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.materialize

/**
 * Pager page content: draws page p2 of items. Empty pages use the empty-state lambdas and
 * ItemContent pages use the card lambdas.
 */
class PagerItemContent(
    @JvmField val items: List<ResourceHolder>,
    @JvmField val emptyLeading: () -> Unit,
    @JvmField val emptyTitle: (Any?) -> Unit,
    @JvmField val emptyBody: (Any?) -> Unit,
    @JvmField val itemLeading: () -> Unit,
    @JvmField val itemTrailing: () -> Unit,
    @JvmField val itemTitle: (Any?) -> Unit,
    @JvmField val itemSubtitle: (Any?) -> Unit,
    @JvmField val itemAction: (Any?) -> Unit,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // items[i] throws IndexOutOfBoundsException when the index is outside the list.
        val i = p2 as Int
        val composer = p3 as Composer

        // Layout node that fills the page and holds its content
        val fillModifier = Modifier.fillMaxSize()
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val modifier = composer.materialize(fillModifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        // A fresh node is created on first composition. On recomposition the existing node is
        // reused so the page keeps its layout node.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)

        when (val page = items[i]) {

            EmptyItem -> {
                // Each branch passes its own integer so the three branches stay distinct from each
                // other.
                composer.startReplaceGroup(848694111)
                b5_2.c(emptyLeading, emptyTitle, emptyBody, composer, 0)
                composer.endReplaceGroup()
            }

            is ItemContent -> {
                composer.startReplaceGroup(848702499)
                ItemCards.ItemCard(page, itemLeading, itemTrailing, itemTitle, null, itemSubtitle, itemAction, composer, 0)
                composer.endReplaceGroup()
            }

            else -> {
                composer.startReplaceGroup(848692000)
                composer.endReplaceGroup()
                // Any item that is neither EmptyItem nor ItemContent throws after its branch calls
                // above have run.
                throw NoWhenBranchMatchedException()
            }
        }

        composer.endNode()
        return  Unit
    }
}
