/*
 * Fills lazy list and grid scopes from one captured list, and can also return an item by index.
 * Kinds 0 and 1 add skeleton placeholders, and 7 always adds four route entries. Kinds 2 and 3
 * look up an item by index. Kinds 4, 5, 6 and the default register one entry per item, with
 * content-type and item lambdas built over the same list; kinds 4 and 6 also pass key lambdas.
 */
package app.ui.composables

import app.screens2.SelectedCategoryState
import app.lambdas2.CaseDispatchLambda
import app.ui5.ItemLambda
import app.di9.ModuleLambda
import app.navgraph.RouteContent
import screenlists.ScreenList
import skeletons.skeletonItem

/**
 * Fills lazy grids, columns and rows from [items], or returns an item by index;
 * [kind] selects the variant.
 */
class ListContentLambda(val items: List<*>, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as n0.c_2
                // Placeholder count: more while the list is still empty
                n0.c_2.r(scope, if (items.isEmpty()) 10 else 4, exportSkeletonItem)
                return Unit
            }
            1 -> {
                val scope = p1 as n0.c_2
                // Uses the same count rule with skeletonItem: an empty list shows 10 placeholders,
                // and a list of 25 items shows 4.
                n0.c_2.r(scope, if (items.isEmpty()) 10 else 4, skeletonItem)
                return Unit
            }
            2 -> {
                val index = p1 as Int
                // Throws IndexOutOfBoundsException for an index outside items; kinds 2 and 3
                // behave identically.
                return items[index]
            }
            3 -> {
                val index = p1 as Int
                return items[index]
            }
            4 -> {
                val scope = p1 as n0.c_2
                val keySource = ModuleLambda(7)
                val size = items.size
                val key = ScreenList(keySource, 18, items)
                val contentType = SelectedCategoryState(items, 3)
                val itemContent = ItemLambda(0, items)
                // The key, content-type and item lambdas all capture the same items list, so for
                // any index they refer to the same element.
                scope.q(size, key, contentType, c2.f_2(-334987442, itemContent, true))
                return Unit
            }
            5 -> {
                val scope = p1 as k0.h_2
                val size = items.size
                val contentType = SelectedCategoryState(items, 5)
                val itemContent = ItemLambda(1, items)
                // k0.h_2 scopes receive null instead of a key lambda, and only a content type and
                // the item content are supplied.
                scope.r(size, null, contentType, c2.f_2(802480018, itemContent, true))
                return Unit
            }
            6 -> {
                val scope = p1 as n0.c_2
                val keySource = CaseDispatchLambda(2)
                val size = items.size
                val key = ScreenList(keySource, 24, items)
                val contentType = SelectedCategoryState(items, 7)
                val itemContent = ItemLambda(2, items)
                scope.q(size, key, contentType, c2.f_2(-334987442, itemContent, true))
                return Unit
            }
            7 -> {
                val scope = p1 as n0.c_2
                val content = RouteContent(18, items)
                // Ignores items.size and always adds 4 entries, each rendering RouteContent over
                // the whole list.
                n0.c_2.r(scope, 4, c2.f_2(1499550226, content, true))
                return Unit
            }
            else -> {
                val scope = p1 as k0.h_2
                val size = items.size
                val contentType = SelectedCategoryState(items, 14)
                val itemContent = ItemLambda(3, items)
                // Same shape as kind 5, but with its own content-type and item lambda variants
                // over the list.
                scope.r(size, null, contentType, c2.f_2(802480018, itemContent, true))
                return Unit
            }
        }
    }
}
