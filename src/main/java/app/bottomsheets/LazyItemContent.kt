@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.bottomsheets

import ai.generation.AIImageModel
import ai.generation.AIImageModelGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Item content for one AIImageModelGroup. It composes ProviderRow with a click handler built by
 * ItemCard.
 */
class LazyItemContent(
    val listState: AIImageModelGroup,
    val isSelected: Boolean,
    val selectedItem: AIImageModel?,
    val onClick: (Any?) -> Unit,
    val onLongClick: MutableState<Any?>
) : (Any?, Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val listState = this.listState
        val models = listState.models
        p1 as k0.c_2
        val composer = p2 as Composer
        val changedBits = p3 as Int
        var hasSingleImage = false

        if (composer.shouldExecute((changedBits and 0x11) != 16, changedBits and 1)) {
            // hasSingleImage becomes true only when the group holds exactly one model,
            // selectedItem is non-null and the ids match. Otherwise it stays false.
            if (models.size == 1) {
                val selectedId = selectedItem
                if (selectedId != null && (models.first() as AIImageModel).id == selectedId.id) {
                    hasSingleImage = true
                }
            }
            var dirty = composer.changedInstance(listState)
            val onClick = this.onClick
            dirty = dirty or composer.changed(onClick)
            val onLongClick = this.onLongClick
            dirty = dirty or composer.changed(onLongClick)
            val isSelected = this.isSelected
            // isSelected is part of the check because ItemCard captures it. selectedItem is left
            // out since it is not passed to ItemCard.
            dirty = dirty or composer.changed(isSelected)
            var cached = composer.rememberedValue()
            if (dirty || cached === Composer.Empty) {
                cached = ItemCard(listState, onClick, isSelected, onLongClick)
                composer.updateRememberedValue(cached)
            }
            val selectItem = cached as () -> Unit

            ProviderRow(listState, isSelected, hasSingleImage, selectItem, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

}
