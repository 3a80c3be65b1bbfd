package com.lanrovo.paywall.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.SubscriptionApi
import app.billing.SubscriptionMode
import app.flow3.SubscriptionRepository
import app.redwood.params.ForRenderArgs
import com.android.billingclient.api.ProductDetails
import com.lanrovo.videocore.premium.PurchaseState
import com.lanrovo.videocore.premium.TariffPlan
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The paywall's view model, which PremiumActivity's fragments share: the plans of the backend's
 * mobile pricing with their store prices, and the purchase of a plan for a period through Play
 * Billing. A purchase counts only once the backend holds the new subscription.
 */
class PremiumViewModel(
    savedStateHandle: SavedStateHandle,
    private val subscriptionApi: SubscriptionApi,
    private val billingManager: BillingManager,
    private val subscriptionRepository: SubscriptionRepository,
) : ViewModel() {

    /** The plans offered, and the store's base and offer price of each product id it knows. */
    data class ViewState(
        val isLoading: Boolean,
        val plans: List<TariffPlan>,
        val prices: Map<String, Pair<ProductDetails.PricingPhase, ProductDetails.PricingPhase?>>,
    )

    /** The paywall's one-shot events: each closes it. */
    enum class Event { NoPlans }

    // The launch arguments (PremiumActivity's extras)
    val projectId: Long? = savedStateHandle["project_id"]
    val forRender: ForRenderArgs? = savedStateHandle["for_render"]

    private val viewStateData = MutableLiveData(ViewState(true, emptyList(), emptyMap()))
    val viewState: LiveData<ViewState> = viewStateData

    private val purchaseStateFlow = MutableStateFlow<PurchaseState>(PurchaseState.Idle)
    val purchaseState: StateFlow<PurchaseState> = purchaseStateFlow.asStateFlow()

    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    // Ids of the subscriptions in force when the last purchase started
    private var subscriptionsBefore: Set<Int> = emptySet()

    init {
        viewModelScope.launch { loadPlans() }
        // The store reported a purchase, which the billing manager sends to the backend
        billingManager.purchaseFlow
            .onEach { if (purchaseStateFlow.value is PurchaseState.Launched) purchaseStateFlow.value = PurchaseState.Verifying }
            .launchIn(viewModelScope)
        // Purchased once the stored subscriptions (the backend's) hold one that was not there before
        subscriptionRepository.planFlow
            .onEach { plans ->
                val state = purchaseStateFlow.value
                if ((state is PurchaseState.Launched || state is PurchaseState.Verifying) &&
                    plans.any { it.id !in subscriptionsBefore }
                ) {
                    purchaseStateFlow.value = PurchaseState.Purchased
                }
            }
            .launchIn(viewModelScope)
    }

    /** The backend's plans, then the store's prices of their products; no plan closes the paywall. */
    suspend fun loadPlans() {
        val plans = runCatching { subscriptionApi.getPricing() }.getOrNull()
            ?.takeIf { it.isSuccessful }?.body()?.data?.tariffPlans.orEmpty()
        if (plans.isEmpty()) {
            viewStateData.value = ViewState(false, emptyList(), emptyMap())
            eventChannel.send(Event.NoPlans)
            return
        }
        // Without the store (no Play Store, or it failed) the plans stand without prices.
        val prices = billingManager.fetchAttemptResult(forRender).getOrDefault(emptyMap())
        viewStateData.value = ViewState(false, plans, prices)
    }

    /** The plan the backend offers for [plan], null when it offers none. */
    fun planOf(plan: SubscriptionPlan): TariffPlan? =
        viewState.value?.plans?.firstOrNull { it.id == plan.planId }

    /** Starts the store's purchase of [plan] for [period]; a plan the backend does not offer is not bought. */
    fun purchase(activity: FragmentActivity, plan: SubscriptionPlan, period: SubscriptionPeriod) {
        val tariffPlan = planOf(plan) ?: return
        val productId = when (period) {
            SubscriptionPeriod.Monthly -> tariffPlan.appleProductIds.monthly
            SubscriptionPeriod.Yearly -> tariffPlan.appleProductIds.yearly
        }
        viewModelScope.launch {
            subscriptionsBefore = subscriptionRepository.planFlow.first().map { it.id }.toSet()
            purchaseStateFlow.value = PurchaseState.Launched(productId)
            // Unknown consistency with the store counts as consistent, as the app's paywall has it.
            billingManager.launchPurchaseAttempt(activity, productId, true, projectId, forRender, SubscriptionMode.None)
        }
    }

    fun purchaseLiteMonthly(activity: FragmentActivity) = purchase(activity, SubscriptionPlan.Lite, SubscriptionPeriod.Monthly)
    fun purchaseLiteYearly(activity: FragmentActivity) = purchase(activity, SubscriptionPlan.Lite, SubscriptionPeriod.Yearly)
    fun purchasePremiumMonthly(activity: FragmentActivity) = purchase(activity, SubscriptionPlan.Premium, SubscriptionPeriod.Monthly)
    fun purchasePremiumYearly(activity: FragmentActivity) = purchase(activity, SubscriptionPlan.Premium, SubscriptionPeriod.Yearly)
    fun purchasePremiumXlMonthly(activity: FragmentActivity) = purchase(activity, SubscriptionPlan.PremiumXL, SubscriptionPeriod.Monthly)
    fun purchasePremiumXlYearly(activity: FragmentActivity) = purchase(activity, SubscriptionPlan.PremiumXL, SubscriptionPeriod.Yearly)
}
