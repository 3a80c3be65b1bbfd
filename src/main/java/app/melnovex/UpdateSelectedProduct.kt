/*
 * Replaces any selection that UpdateProducts kept or preselected. All other fields stay the same,
 * and the second value is null.
 */
package app.melnovex

import app.refill.MelnoVexModel

data class UpdateSelectedProduct(
    val selectedProduct: MelnoVexModel
) : MelnoVexAction() {
    override fun reduce(previousState: MelnoVexListScreenState) = Pair(
        first = previousState.copy(selectedProduct = selectedProduct),
        second = null,
    )
}
