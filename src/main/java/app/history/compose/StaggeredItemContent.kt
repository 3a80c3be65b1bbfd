@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.history.compose

import generation.GenerationItem


import n0.e_2


import kotlin.Function4

import app.core2.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.IntOffset

class StaggeredItemContent(
    val onOptionClick: (GenerationItem) -> Unit,
    val items: List<Any?>?,
    val selectable: Boolean,
    val onClick: (GenerationItem) -> Unit,
    val onLongClick: (GenerationItem) -> Unit
): Function4<e_2, GenerationItem, Composer, Int, Unit> {
    override fun invoke(
        scope: e_2,
        item: GenerationItem,
        composer: Composer,
        changed: Int
    ) {
        var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(item) else composer.changedInstance(item)) 32 else 16)
        }
        // 0x93 against 146 skips only when bits 2, 16 and 128 are set and bit 0 is clear. Bit 128
        // can come only from changed.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val fadeInSpec = d_2.q(0.0f, 400.0f, null, 5)
            // Both halves of the packed offset are 1.
            val offset = 1L
            val placementSpec = d_2.q(0.0f, 400.0f, IntOffset((offset and 0xffffffffL) or (offset shl 32)), 1)
            val fadeOutSpec = d_2.q(0.0f, 400.0f, null, 5)
            val animateItemModifier = m0.j_2(fadeInSpec, placementSpec, fadeOutSpec)
            // The item field (0x70) is passed on unchanged, so renderItem skips its own item check
            // when the field is 32. Its other fields start at zero and are checked there.
            val itemBits = dirty and 0x70
            val optionChanged =
                composer.changed(onOptionClick) or (itemBits == 32 || (dirty and 0x40) != 0 && composer.changedInstance(item))
            var optionLambda = composer.rememberedValue()
            val empty = Composer.Empty
            // Each per-item lambda is cached and reused until its callback or the item differs.
            // Without this, renderItem would see a new instance on every pass and never skip.
            if (optionChanged || optionLambda == empty) {
                optionLambda = { onOptionClick(item) }
                composer.updateRememberedValue(optionLambda)
            }
            val handleOptionClick = optionLambda as () -> Unit
            val clickChanged =
                composer.changed(onClick) or (itemBits == 32 || (dirty and 0x40) != 0 && composer.changedInstance(item))
            var clickLambda = composer.rememberedValue()
            if (clickChanged || clickLambda == empty) {
                clickLambda = { onClick(item) }
                composer.updateRememberedValue(clickLambda)
            }
            val handleClick = clickLambda as () -> Unit
            val longClickChanged =
                composer.changed(onLongClick) or (itemBits == 32 || (dirty and 0x40) != 0 && composer.changedInstance(item))
            var longClickLambda = composer.rememberedValue()
            if (longClickChanged || longClickLambda == empty) {
                longClickLambda = { onLongClick(item) }
                composer.updateRememberedValue(longClickLambda)
            }
            val handleLongClick = longClickLambda as () -> Unit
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
            composer.skipToGroupEnd()
        }
    }
}
