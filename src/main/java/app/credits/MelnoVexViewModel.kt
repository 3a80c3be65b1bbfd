package app.credits

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.aiservice.MelnoVexRepository
import app.billing.ProductsUseCase
import app.melnovex.MelnoVexAction
import app.melnovex.MelnoVexEffect
import app.melnovex.MelnoVexListScreenState
import app.melnovex.UpdateSelectedProduct
import app.paywall.analytics.AnalyticsTracker
import app.refill.MelnoVexModel
import app.refill.MelnoVexResult
import app.refill.PurchaseCompleted
import app.refill.PurchaseFailed
import app.refill.PurchaseIdle
import app.refill.PurchasePending
import app.refill.PurchaseStarted
import app.refill.PurchaseStatus
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The credits screen's view model (missing; written from its callers: the screen's
 * BackActionScreen in app/options/screen/OptionsScreen.kt, CreditStatusHandler, and the loading and
 * purchase moved out of MelnoVexTask into MelnoVexTasks). It shows the packs on sale with the
 * store's prices (the popular one picked first), the user's AI credits, and buys the picked pack:
 * the store's purchase goes to the backend, which adds the credits, then to the store's
 * acknowledgement; the outcome is said once (ShowRefillSuccess, ShowRefillError).
 */
class MelnoVexViewModel(
    val melnoVexRepository: MelnoVexRepository,
    val productsUseCase: ProductsUseCase,
    val analytics: AnalyticsTracker,
    private val userCredits: UserCreditsRepository,
) : ViewModel() {

    val state = MutableStateFlow(MelnoVexListScreenState.EMPTY)
    val viewState: StateFlow<MelnoVexListScreenState> = state.asStateFlow()

    /** The packs as MelnoVexTasks.loadCreditPacks publishes them. */
    val creditPacks = MutableStateFlow<List<MelnoVexModel>?>(null)

    private val purchaseStatus = MutableSharedFlow<PurchaseStatus>(extraBufferCapacity = 8)

    private val effectChannel = Channel<MelnoVexEffect>(Channel.BUFFERED)
    val effects: Flow<MelnoVexEffect> = effectChannel.receiveAsFlow()

    init {
        viewModelScope.launch { userCredits.credits(FEATURE).filterNotNull().collect { CreditStatusHandler(this@MelnoVexViewModel, 0)(it) } }
        viewModelScope.launch { creditPacks.filterNotNull().collect { CreditStatusHandler(this@MelnoVexViewModel, 1)(it) } }
        viewModelScope.launch { purchaseStatus.collect { CreditStatusHandler(this@MelnoVexViewModel, 2)(it) } }
        viewModelScope.launch { productsUseCase.purchaseUpdates.collect { (code, purchases) -> onPurchasesUpdated(code, purchases) } }
        viewModelScope.launch { userCredits.refresh(FEATURE) }
        viewModelScope.launch {
            dispatch(app.melnovex.ChangeLoadingState(true))
            MelnoVexTasks.loadCreditPacks(this@MelnoVexViewModel)
            dispatch(app.melnovex.ChangeLoadingState(false))
        }
    }

    fun dispatch(action: MelnoVexAction) {
        val (next, effect) = action.reduce(state.value)
        state.value = next
        if (effect != null) effectChannel.trySend(effect)
    }

    suspend fun emitEffect(effect: MelnoVexEffect) = effectChannel.send(effect)

    fun onProductItemSelected(model: MelnoVexModel) = dispatch(UpdateSelectedProduct(model))

    /** Buys the picked pack through the store. */
    fun onPurchaseClick(activity: Activity) {
        val product = state.value.selectedProduct ?: return
        purchaseStatus.tryEmit(PurchaseStarted)
        if (!productsUseCase.launchPurchase(activity, product.productId)) {
            purchaseStatus.tryEmit(PurchaseFailed(null))
        }
    }

    private suspend fun onPurchasesUpdated(code: Int, purchases: List<Purchase>) {
        if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            purchaseStatus.emit(PurchaseIdle)
            return
        }
        if (code != BillingClient.BillingResponseCode.OK) {
            purchaseStatus.emit(PurchaseFailed(null))
            return
        }
        for (purchase in purchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                purchaseStatus.emit(PurchasePending)
                continue
            }
            purchaseStatus.emit(when (val result = MelnoVexTasks.purchase(this, purchase)) {
                MelnoVexResult.Success -> PurchaseCompleted.also { userCredits.refresh(FEATURE) }
                is MelnoVexResult.Error -> PurchaseFailed(result.message)
                MelnoVexResult.Unknown -> PurchaseIdle
            })
        }
    }

    companion object {
        /** The credits the packs refill (their AI option). */
        const val FEATURE = UserCreditsRepository.AI_VIDEO
    }
}
