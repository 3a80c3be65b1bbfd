/*
 * Screen state that each MelnoVexAction copies field by field. EMPTY is the starting value, with
 * no products, no selection, no credits and loading off.
 */
package app.melnovex

import app.credits.model.CreditsResult
import app.dispatch2.UiState
import app.refill.MelnoVexModel

data class MelnoVexListScreenState(
    val products: List<MelnoVexModel>,
    val selectedProduct: MelnoVexModel?,
    val isLoading: Boolean,
    val userCreditState: CreditsResult?
) : UiState {
    companion object {
        val EMPTY = MelnoVexListScreenState(
            products = emptyList(),
            selectedProduct = null,
            isLoading = false,
            userCreditState = null
        )
    }
}
