package app.melnovex

import app.refill.MelnoVexModel

data class UpdateProducts(
    val products: List<MelnoVexModel>
) : MelnoVexAction() {
    /**
     * Replaces the whole list; with no prior selection and no popular product, selectedProduct
     * stays null.
     */
    override fun reduce(previousState: MelnoVexListScreenState) = Pair(
        first = previousState.copy(
            products = products,
            // Keeps the current selection, else preselects the first popular product.
            selectedProduct = previousState.selectedProduct ?: products.firstOrNull { it.isPopular }
        ),
        second = null,
    )
}
