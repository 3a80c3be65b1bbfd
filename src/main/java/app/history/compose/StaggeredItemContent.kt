/*
 * Connects the staggered grid to renderItem for one GenerationItem. renderList builds a single
 * instance holding the per-item callbacks, the selection list and selectable. For each item, b
 * binds those callbacks to that item as no-argument lambdas and builds an animation modifier from
 * three timing specs. The lambdas are stored through composer.O and composer.n0 and rebuilt only
 * when a callback or item check reports a change.
 */
package app.history.compose

import generation.GenerationItem

import app.ui.density.j_2

import n0.e_2

import app.coroutine2.k
import app.coroutine2.o_2

import uj0.g_2

import app.core2.d_2

class StaggeredItemContent(
    val onOptionClick: (GenerationItem) -> Unit,
    val items: List<Any?>?,
    val selectable: Boolean,
    val onClick: (GenerationItem) -> Unit,
    val onLongClick: (GenerationItem) -> Unit
): g_2<e_2, GenerationItem, o_2, Int, Unit> {
    override fun b(
        scope: e_2,
        item: GenerationItem,
        composer: o_2,
        changed: Int
    ) {
        var dirty = if ((changed and 6) == 0) (if (composer.g(scope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(item) else composer.i(item)) 32 else 16)
        }
        // 0x93 keeps bit 0 and the lower flags at bits 1, 4 and 7, and 146 is 0x92. Only that
        // exact pattern passes false. Bit 7 is never added here, so it comes only from the
        // caller's changed.
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            val fadeInSpec = d_2.q(0.0f, 400.0f, null, 5)
            // Both halves of the packed offset are 1.
            val offset = 1L
            // (1 and 0xffffffff) or (1 shl 32) gives 4294967297, or 0x100000001.
            val placementSpec = d_2.q(0.0f, 400.0f, j_2((offset and 0xffffffffL) or (offset shl 32)), 1)
            val fadeOutSpec = d_2.q(0.0f, 400.0f, null, 5)
            val animateItemModifier = m0.j_2(fadeInSpec, placementSpec, fadeOutSpec)
            val itemBits = dirty and 0x70
            // itemBits == 32 means the item slot holds its upper value. When 0x40 is set,
            // composer.i(item) decides instead. Either of these, or a true check on the callback,
            // rebuilds the lambda. Otherwise the stored one is reused and still calls back with
            // the item it captured.
            val optionChanged =
                composer.g(onOptionClick) or (itemBits == 32 || (dirty and 0x40) != 0 && composer.i(item))
            var optionLambda = composer.O()
            val empty = k.a
            if (optionChanged || optionLambda == empty) {
                optionLambda = { onOptionClick(item) }
                composer.n0(optionLambda)
            }
            val handleOptionClick = optionLambda as () -> Unit
            val clickChanged =
                composer.g(onClick) or (itemBits == 32 || (dirty and 0x40) != 0 && composer.i(item))
            var clickLambda = composer.O()
            if (clickChanged || clickLambda == empty) {
                clickLambda = { onClick(item) }
                composer.n0(clickLambda)
            }
            val handleClick = clickLambda as () -> Unit
            val longClickChanged =
                composer.g(onLongClick) or (itemBits == 32 || (dirty and 0x40) != 0 && composer.i(item))
            var longClickLambda = composer.O()
            if (longClickChanged || longClickLambda == empty) {
                longClickLambda = { onLongClick(item) }
                composer.n0(longClickLambda)
            }
            val handleLongClick = longClickLambda as () -> Unit
            // itemBits lands in renderItem's item slot at the same bits 4–6. The other slots start
            // at zero, so renderItem checks those arguments itself.
            renderItem(
                animateItemModifier,
                item,
                handleOptionClick,
                items,
                selectable,
                handleClick,
                handleLongClick,
                composer,
                itemBits,
            )
        } else {
            composer.W()
        }
    }
}
