/*
 * Turns a list of values into lazy-list entries: invoking the object with a LazyListBuilder
 * registers one entry per element, choosing a content-type helper and a ListItemContent variant by
 * kind. The rendering callback and the list go unchanged to ListItemContent, which is wrapped in a
 * ComposableLambda before being passed to builder.items. Kind 3 with an empty list adds a single
 * placeholder entry instead.
 */
package app.list

import app.adapters.IndexProbe
import app.quatavik.chat.ChatComponentsKt
import app.compose4.ComposableLambda
import app.dispatch3.LazyListBuilder
import app.listing.ListContentType

/**
 * Implements a function of LazyListBuilder, so an instance can be passed wherever a builder block
 * is expected; kind is read again on each invocation.
 */
class LazyListContent(
    val kind: Int,
    content: (Any?) -> Unit,
    items: List<Any?>
) : (LazyListBuilder) -> Unit {

    val items: List<Any?> = items

    val content: (Any?) -> Unit = content

    override fun invoke(builder: LazyListBuilder) {
        // Kinds 0 to 3 pass their own number to ListItemContent and differ only in the IndexProbe
        // argument; any other kind, negatives included, uses ListContentType and variant 4.
        when (kind) {
            0 -> {
                val count = items.size
                val keyFn = IndexProbe(items, 7)
                val itemFn = ListItemContent(0, content, items)
                builder.items(
                    count = count,
                    key = null,
                    contentType = keyFn,
                    content = ComposableLambda(802480018, itemFn, true)
                )
            }

            1 -> {
                val count = items.size
                val keyFn = IndexProbe(items, 9)
                val itemFn = ListItemContent(1, content, items)
                builder.items(
                    count = count,
                    key = null,
                    contentType = keyFn,
                    content = ComposableLambda(802480018, itemFn, true)
                )
            }

            2 -> {
                val count = items.size
                val keyFn = IndexProbe(items, 12)
                val itemFn = ListItemContent(2, content, items)
                builder.items(
                    count = count,
                    key = null,
                    contentType = keyFn,
                    content = ComposableLambda(802480018, itemFn, true)
                )
            }

            3 -> {
                // Only kind 3 checks for emptiness; the other kinds call builder.items with count
                // 0 when the list is empty.
                if (items.isEmpty()) {
                    // Nothing to list: show the placeholder item instead
                    LazyListBuilder.addItem(builder, 4, ChatComponentsKt.emptyContent)
                } else {
                    val count = items.size
                    val keyFn = IndexProbe(items, 28)
                    val itemFn = ListItemContent(3, content, items)
                    builder.items(
                        count = count,
                        key = null,
                        contentType = keyFn,
                        content = ComposableLambda(802480018, itemFn, true)
                    )
                }
            }

            else -> {
                val count = items.size
                val keyFn = ListContentType(items, 15)
                val itemFn = ListItemContent(4, content, items)
                builder.items(
                    count = count,
                    key = null,
                    contentType = keyFn,
                    content = ComposableLambda(802480018, itemFn, true)
                )
            }
        }
    }
}
