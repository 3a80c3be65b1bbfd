/*
 * Maps one incoming value to view-model dispatches and effects. The kind fixed at construction
 * decides how the value is read: 0 as a credits result, 1 as a product list, and anything else as
 * a purchase status. Each branch casts the value without a check, so a value of the wrong type
 * throws ClassCastException. For purchase statuses the loading flag is always dispatched first. A
 * completed or failed status then ends with a single success or error effect.
 */
package app.credits

import app.credits.model.CreditsResult
import app.refill.PurchaseCompleted
import app.refill.PurchaseFailed
import app.refill.PurchaseIdle
import app.refill.PurchasePending
import app.refill.PurchaseStarted
import app.refill.PurchaseStatus
import app.refill.MelnoVexOptionType
import app.refill.MelnoVexModel
import app.melnovex.ChangeLoadingState
import app.melnovex.MelnoVexListScreenState
import app.melnovex.ShowRefillError
import app.melnovex.ShowRefillSuccess
import app.melnovex.UpdateProducts
import app.melnovex.UpdateUserCreditsState

class CreditStatusHandler(
    private val owner: MelnoVexViewModel,
    private val kind: Int,
) {
    /**
     * Must run in a coroutine because it is a suspend operator. Callers can invoke the handler
     * directly, as handler(value).
     */
    suspend operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as CreditsResult
                owner.dispatch(UpdateUserCreditsState(result))
            }
            1 -> {
                @Suppress("UNCHECKED_CAST") val products = value as List<MelnoVexModel>
                owner.dispatch(UpdateProducts(products))
            }
            else -> {
                val status = value as PurchaseStatus
                // The flag is true only for started and pending statuses. Every other status
                // dispatches false and so turns the loading indicator off.
                val isLoading = status is PurchaseStarted || status is PurchasePending
                owner.dispatch(ChangeLoadingState(isLoading))
                // Started and pending statuses stop here, after loading has been set to true.
                if (status == PurchaseStarted || status == PurchasePending) {
                    owner.dispatch(ChangeLoadingState(true))
                    return
                }
                if (status == PurchaseCompleted) {
                    // Reads the credit count of the selected product's AI option from the current
                    // screen state. It is null when there is no selection or no AI option, and the
                    // event is still logged with that null.
                    val productId = (owner.state.value as MelnoVexListScreenState)
                        .selectedProduct
                        ?.options
                        ?.get(MelnoVexOptionType.AI)
                        ?.credits
                    owner.analytics.logEvent(
                        "refill_ai_credits",
                        mapOf(Pair("ai_credits", productId)),
                    )
                    owner.emitEffect(ShowRefillSuccess)
                    return
                }
                if (status is PurchaseFailed) {
                    owner.emitEffect(ShowRefillError)
                    return
                }
                if (status == PurchaseIdle || status == PurchasePending) {
                    return
                }
                // Any status not matched above ends in NoWhenBranchMatchedException.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
