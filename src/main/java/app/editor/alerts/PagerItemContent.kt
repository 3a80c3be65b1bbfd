/*
 * Renders one pager page from a page index and the composer. It first emits a layout node that
 * fills the page, then picks that page's content from items by index. An EmptyItem shows the
 * empty-state layout built from the three empty lambdas. An ItemContent becomes an ItemCard wired
 * to the item lambdas.
 */
package app.editor.alerts

import alertpages.EmptyItem
import alertpages.ItemContent
import solnevik.ResourceHolder
import androidx.compose.runtime.Composer
import cards.ItemCards
import com.google.android.gms.internal.measurement.b5_2
import app.compose5.j2_2
import app.compose5.m_2
import app.compose5.z_2
import app.ui.modifier.a_2
import app.ui.modifier.d_2
import app.fragment.g_2
import kotlin.NoWhenBranchMatchedException
import app.runtime.p_2

/**
 * Holds the page list and every slot lambda; invoke reads only its index and composer arguments
 * and ignores the first and fourth.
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
        val i = p2 as Int
        val composer = p3 as Composer

        // Layout node that fills the page and holds its content
        val fillModifier = j2_2.c
        val measurePolicy = z_2.a(m_2.c, d_2.S, composer, 0)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val modifier = a_2.c(fillModifier, composer)
        val factory = g_2.b
        // A new node is created only while content is being inserted; on recomposition the
        // existing node is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        p_2.E(g_2.f, measurePolicy, composer)
        p_2.E(g_2.e, localMap, composer)
        p_2.v(composer, compositeKeyHash, g_2.g)
        p_2.A(composer, g_2.h)
        p_2.E(g_2.d, modifier, composer)

        // The index must lie within items, or the lookup throws IndexOutOfBoundsException after
        // the layout node is emitted but before any page content.
        when (val page = items[i]) {

            EmptyItem -> {
                composer.b0(848694111)
                b5_2.c(emptyLeading, emptyTitle, emptyBody, composer, 0)
                composer.q(false)
            }

            is ItemContent -> {
                composer.b0(848702499)
                ItemCards.ItemCard(page, itemLeading, itemTrailing, itemTitle, null, itemSubtitle, itemAction, composer, 0)
                composer.q(false)
            }

            else -> {
                // Any other ResourceHolder type ends in NoWhenBranchMatchedException.
                composer.b0(848692000)
                composer.q(false)
                throw NoWhenBranchMatchedException()
            }
        }

        composer.q(true)
        return  Unit
    }
}
