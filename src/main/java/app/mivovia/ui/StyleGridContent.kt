/*
 * Fills a lazy grid or a lazy list with one item per style, each drawn by StyleItemContent2 with
 * the same style list, selection and click callback. Branch 0 expects a LazyGridScope and pairs it
 * with item branch 0; any other branch expects a LazyListBuilder and pairs it with item branch 1,
 * so the receiver's type must match the branch.
 */
package app.mivovia.ui

import app.adapters.CallbackAdapter
import app.adapters.IndexProbe
import app.callbacks.ValueCallback
import app.compose4.ComposableLambda
import app.coroutine.LambdaDispatcher
import app.dispatch3.LazyListBuilder
import app.player4.ForwardingExoPlayer
import com.lanrovo.core.model.genai.GenAIStyleItem
import pager.LazyGridScope

class StyleGridContent(
    private val styles: List<GenAIStyleItem>,
    private val selectedStyle: GenAIStyleItem?,
    private val selection: ForwardingExoPlayer,
    private val onClick: ValueCallback,
    private val branch: Int,
) : ValueCallback {
    override fun invoke(t: Any?): Any? {
        when (branch) {
            0 -> {
                val gridScope = t as LazyGridScope

                // The item count is styles.size, so every index the item content receives is a
                // valid position in styles.
                gridScope.addInterval(
                    styles.size,
                    CallbackAdapter(LambdaDispatcher(18), 3, styles),
                    IndexProbe(styles, 5),
                    ComposableLambda(
                        -1117249557,
                        StyleItemContent2(
                            styles = styles,
                            selectedStyle = selectedStyle,
                            selection = selection,
                            onClick = onClick,
                            branch = 0
                        ),
                        true
                    )
                )

                // An empty list adds an interval of zero items, so this placeholder becomes the
                // grid's only content; the list branch has no such fallback.
                if (styles.isEmpty()) {
                    gridScope.addItem(content = EmptyStylesPlaceholder)
                }
            }
            else -> {
                val listScope = t as LazyListBuilder

                listScope.addItems(
                    styles.size,
                    CallbackAdapter(LambdaDispatcher(19), 4, styles),
                    IndexProbe(styles, 6),
                    ComposableLambda(
                        802480018,
                        StyleItemContent2(
                            styles = styles,
                            selectedStyle = selectedStyle,
                            selection = selection,
                            onClick = onClick,
                            branch = 1
                        ),
                        true
                    )
                )
            }
        }
        return Unit
    }
}
