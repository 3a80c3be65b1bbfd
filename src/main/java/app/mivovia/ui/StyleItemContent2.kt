/*
 * Draws a single style card inside a lazy grid item (branch 0) or a lazy list item (any other
 * branch). It first merges change flags for the item scope and index and skips the body when the
 * composer allows. Otherwise it wraps the card in a replaceable group, checks whether the style
 * matches the selected one by id, and reuses a remembered click action unless the callback or the
 * style changed. The two branches differ only in scope type, group key and the branch passed to
 * StyleItemAction.
 */
package app.mivovia.ui

import app.callbacks.ActionCallback
import app.callbacks.ComposeLambda3
import app.callbacks.ValueCallback
import app.dispatch3.LazyListHolder
import app.player4.ForwardingExoPlayer
import app.runtime.Composer
import app.runtime.ComposerEmpty
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.idOf
import pager.LazyGridItemScope

class StyleItemContent2(
    private val styles: List<GenAIStyleItem>,
    private val selectedStyle: GenAIStyleItem?,
    private val selection: ForwardingExoPlayer,
    private val onClick: ValueCallback,
    private val branch: Int,
) : ComposeLambda3 {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        when (branch) {
            0 -> {
                val itemScope = scope as LazyGridItemScope
                val position = (index as Number).toInt()
                val currentComposer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // Builds the change flags and skips the item when nothing it reads has changed.
                val flags = when {
                    // Bits 0x6 describe the scope argument; when the caller left them zero, the
                    // composer is asked and 4 (changed) or 2 (same) is recorded. Example: changed
                    // = 0 with an unchanged scope gives 2.
                    changedFlags and 0x6 == 0 -> changedFlags or (if (currentComposer.changed(itemScope))
                        4
                    else
                        2)
                    else -> changedFlags
                }.let {
                    when {
                        // Bits 0x30 do the same for the index, adding 32 or 16; in the example, an
                        // unchanged index turns 2 into 18 (0x12). The test reads the incoming
                        // changedFlags, whose 0x30 bits match those of it.
                        changedFlags and 0x30 == 0 -> it or (if (currentComposer.changedInt(position))
                            32
                        else
                            16)
                        else -> it
                    }
                }.let {
                    // The second argument is false only when the masked bits equal 0x92; for 18,
                    // 18 and 0x93 is 0x12, so it is true.
                    when (currentComposer.shouldExecute(
                                it and 0x1,
                                it and 0x93 != 0x92
                            )) {
                        true -> it
                        else -> {
                            // Skipping returns before the group is opened, so no matching
                            // endReplaceableGroup is owed.
                            currentComposer.skipToGroupEnd()
                            return Unit
                        }
                    }
                }
                // Indexing throws IndexOutOfBoundsException if position is not below styles.size.
                val style = styles[position]
                currentComposer.startReplaceableGroup(
                    1919267861
                )
                // With no selected style the right side is null, so the style's id is compared
                // against null.
                val isSelected = idOf(style) == selectedStyle?.let { idOf(it) }
                val composeAction = currentComposer.changed(onClick) or currentComposer.changedInstance(style)
                val value = currentComposer.rememberedValue
                val action = when {
                    // EMPTY marks a slot with nothing remembered yet, so the first composition
                    // always creates the action. Later compositions reuse the same callback object
                    // until onClick or the style instance changes.
                    composeAction || value === ComposerEmpty.EMPTY -> {
                        StyleItemAction(onClick, style, 0).also {
                            currentComposer.updateRememberedValue(it)
                        }
                    }
                    else -> value
                } as ActionCallback
                StyleCard(
                    null,
                    style,
                    isSelected,
                    selection,
                    action,
                    currentComposer,
                    0x1000
                )
                // Closes the group opened before the card; any early return between the two calls
                // would leave it open.
                currentComposer.endReplaceableGroup(false)
            }
            else -> {
                // Same steps as branch 0 for a lazy list item, using its own group key and
                // StyleItemAction branch 1.
                val itemScope = scope as LazyListHolder
                val position = (index as Number).toInt()
                val currentComposer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // Builds the change flags and skips the item when nothing it reads has changed.
                val flags = when {
                    changedFlags and 0x6 == 0 -> changedFlags or (if (currentComposer.changed(itemScope))
                        4
                    else
                        2)
                    else -> changedFlags
                }.let {
                    when {
                        changedFlags and 0x30 == 0 -> it or (if (currentComposer.changedInt(position))
                            32
                        else
                            16)
                        else -> it
                    }
                }.let {
                    when (currentComposer.shouldExecute(
                                it and 0x1,
                                it and 0x93 != 0x92
                            )) {
                        true -> it
                        else -> {
                            currentComposer.skipToGroupEnd()
                            return Unit
                        }
                    }
                }
                val style = styles[position]
                currentComposer.startReplaceableGroup(
                    1710893806
                )
                val isSelected = idOf(style) == selectedStyle?.let { idOf(it) }
                val composeAction = currentComposer.changed(onClick) or currentComposer.changedInstance(style)
                val value = currentComposer.rememberedValue
                val action = when {
                    composeAction || value === ComposerEmpty.EMPTY -> {
                        StyleItemAction(onClick, style, 1).also {
                            currentComposer.updateRememberedValue(it)
                        }
                    }
                    else -> value
                } as ActionCallback
                StyleCard(
                    null,
                    style,
                    isSelected,
                    selection,
                    action,
                    currentComposer,
                    0x1000
                )
                currentComposer.endReplaceableGroup(false)
            }
        }
        return Unit
    }
}
