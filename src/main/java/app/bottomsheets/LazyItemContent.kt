/*
 * Composable item lambda for one AIImageModelGroup. It casts its untyped arguments to a scope, the
 * composer and change flags, and works out whether the group's only model is the selected one. It
 * keeps an ItemCard click callback across calls and passes all of this to ProviderRow.
 */
package app.bottomsheets

import ai.generation.AIImageModel
import ai.generation.AIImageModelGroup
import app.coroutine2.k
import app.coroutine2.o_2
import app.coroutine2.u0_2

class LazyItemContent(
    val listState: AIImageModelGroup,
    val isSelected: Boolean,
    val selectedItem: AIImageModel?,
    val onClick: (Any?) -> Unit,
    val onLongClick: u0_2
) : (Any?, Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val listState = this.listState
        val models = listState.models
        p1 as k0.c_2
        val composer = p2 as o_2
        val changedBits = p3 as Int
        var hasSingleImage = false

        if (composer.T(changedBits and 1, (changedBits and 0x11) != 16)) {
            // hasSingleImage is true only for a group of exactly one model whose id equals the id
            // of a non-null selectedItem; empty groups, larger groups or a null selection leave it
            // false.
            if (models.size == 1) {
                val selectedId = selectedItem
                if (selectedId != null && (gj0.n_2.l0(models) as AIImageModel).id == selectedId.id) {
                    hasSingleImage = true
                }
            }
            var dirty = composer.i(listState)
            val onClick = this.onClick
            dirty = dirty or composer.g(onClick)
            val onLongClick = this.onLongClick
            dirty = dirty or composer.g(onLongClick)
            val isSelected = this.isSelected
            dirty = dirty or composer.h(isSelected)
            var cached = composer.O()
            // The stored ItemCard is reused unless an i, g or h check on its four inputs returns
            // true, or O still yields the k.a marker; only then is a new one built and passed to
            // n0.
            if (dirty || cached === k.a) {
                cached = ItemCard(listState, onClick, isSelected, onLongClick)
                composer.n0(cached)
            }
            val selectItem = cached as () -> Unit

            ProviderRow(listState, isSelected, hasSingleImage, selectItem, composer, 0)
        } else {
            composer.W()
        }
    }

}
