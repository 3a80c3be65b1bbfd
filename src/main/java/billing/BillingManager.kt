/*
 * Wraps the Play Billing client for subscriptions. It connects at construction and reloads owned
 * subscriptions after a successful setup and on each lifecycle start. All purchase updates go into
 * one shared flow as (result, purchases) pairs. launchPurchase records a pending attempt and opens
 * the store's purchase flow; each non-null session state clears that attempt.
 */
package billing

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.account2.ExamSource
import app.account2.UserSessionManager
import app.analytics.Analytics
import app.logging.Logger2
import app.purchase.PurchaseUseCase
import app.template.PurchaseConfig
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingManager(
    context: Context,
    private val scope: CoroutineScope,
    private val appConfig: ExamSource,
    private val repository: ProjectSaveContext,
    private val analytics: Analytics,
    private val pricingSource: UserSessionManager,
    private val purchaseUseCase: PurchaseUseCase
) : PurchasesUpdatedListener, DefaultLifecycleObserver {
    /**
     * Set by launchPurchase before the product query and reset to null whenever the session state
     * emits a non-null value.
     */
    var pendingAttempt: PurchaseAttempt? = null
    /**
     * Product ids of the monthly and yearly subscription plans.
     */
    private val subscriptionSkuIds = listOf(
        "com.lanrovo.jalvomex.amateurplan.yearly",
        "com.lanrovo.jalvomex.liteplan.monthly",
        "com.lanrovo.jalvomex.amateurplan.monthly",
        "com.lanrovo.jalvomex.liteplan.yearly",
        "com.lanrovo.jalvomex.subscriptions.lite.monthly",
        "com.lanrovo.jalvomex.subscriptions.lite.yearly",
        "com.lanrovo.jalvomex.subscriptions.amateur.monthly",
        "com.lanrovo.jalvomex.subscriptions.amateur.yearly"
    )
    /**
     * There is no replay, so an update emitted while nobody is collecting is lost. While
     * collectors exist, one buffered value lets emit return early, and further emits suspend.
     */
    private val purchaseEvents = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    /**
     * The log runs once for each collector that receives an event, not once per emission.
     */
    val purchaseFlow = purchaseEvents.asSharedFlow().onEach { Logger2.d("Purchase event received") }

    init {
        pricingSource.state
            .filterNotNull()
            .onEach { pendingAttempt = null }
            .flowOn(appConfig.getMain())
            .launchIn(scope)
    }

    /**
     * Registers this instance as the listener, so store callbacks and reloadSubscriptions both
     * arrive in onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .setListener(this)
        .build()
    private val startedFlag = AtomicBoolean(false)

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below billingClient
     * and startedFlag or it would see them uninitialized.
     */
    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only an OK setup marks the client as started and triggers the first reload.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    startedFlag.set(true)
                    scope.launch { reloadSubscriptions() }
                }
            }

            override fun onBillingServiceDisconnected() {
                startedFlag.set(false)
            }
        })
    }


    /**
     * Queries owned subscriptions and passes the result to onPurchasesUpdated, so reloaded
     * purchases reach collectors the same way as live updates.
     */
    private suspend fun reloadSubscriptions() {
        withContext(appConfig.getMain()) {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            val result = billingClient.queryPurchasesAsync(params)
            onPurchasesUpdated(result.billingResult, result.purchasesList)
        }
    }

    /**
     * Returns null if the product list is absent or lacks skuId. It throws if the product has no
     * offers or no base phase. Otherwise it pairs the base phase with a cheaper offer phase, or
     * with null. Example: a base of 9,990,000 micros and a cheapest offer phase of 4,990,000 gives
     * (base, offer), unless isEuMunchyOffer is true.
     */
    private fun findPricingPhases(
        productDetailsResult: ProductDetailsResult,
        skuId: String,
        isEuMunchyOffer: Boolean
    ): Pair<ProductDetails.PricingPhase, ProductDetails.PricingPhase?>? {
        val productDetails = productDetailsResult.productDetailsList ?: return null
        val details = productDetails.firstOrNull { it.productId == skuId } ?: return null
        // If every offer has an id, first below throws NoSuchElementException rather than this
        // IllegalStateException.
        val subscriptionOfferDetails = details.subscriptionOfferDetails ?: throw IllegalStateException(
            "Base pricing phase not found for product: ${details.productId}"
        )
        // The base plan is the offer without an offer id.
        val pricingPhase = subscriptionOfferDetails.first {
            it.offerId == null
        }.pricingPhases?.pricingPhaseList?.firstOrNull() ?: throw IllegalStateException(
            "Base pricing phase not found for product: ${details.productId}"
        )
        // Only the first offer that has an id is considered, and its cheapest phase by micros
        // becomes the candidate.
        val munchyPhases = subscriptionOfferDetails.firstOrNull {
            it.offerId != null
        }?.pricingPhases
        val phases = munchyPhases?.pricingPhaseList
        val pricingPhase2: ProductDetails.PricingPhase? = if (munchyPhases != null && phases != null)
            phases.minByOrNull { it.priceAmountMicros }
        else
            null
        var pricingPhase3 = pricingPhase2
        // An offer phase only counts when it is cheaper than the base phase.
        if (pricingPhase3 == null || pricingPhase3.priceAmountMicros >= pricingPhase.priceAmountMicros) {
            pricingPhase3 = null
        }
        // isEuMunchyOffer hides the offer price even when it is cheaper.
        if (pricingPhase3 != null && !isEuMunchyOffer) {
            return Pair(pricingPhase, pricingPhase3)
        }
        return Pair(pricingPhase, null)
    }

    /**
     * Emits from a new coroutine, so the billing callback returns without waiting on collectors.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        scope.launch {
            purchaseEvents.emit(billingResult to list)
        }
    }


    /**
     * Any exception from the use case, cancellation included, comes back as a failed Result
     * instead of propagating.
     */
    suspend fun processPurchase(config: PurchaseConfig): Result<Any?> {
        val dispatcher = appConfig.getMain()
        return withContext(dispatcher) {
            runCatching { purchaseUseCase(config) }
        }
    }

    fun launchPurchase(
        activity: FragmentActivity,
        skuId: String,
        isConsistentForGoogle: Boolean,
        projectId: Long?,
        forRender: PurchaseConfig?,
        upgradeMode: UpgradeMode
    ) {
        scope.launch(appConfig.getMain()) {
            // Recorded before the query, so the attempt stays pending even when no billing flow
            // opens.
            pendingAttempt = PurchaseAttempt(skuId, isConsistentForGoogle, projectId, forRender, upgradeMode)
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(skuId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            val result = billingClient.queryProductDetails(
                QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
            )
            // Ends silently when the store returns no details or the product has no offers; the
            // first listed offer's token is used.
            val details = result.productDetailsList?.firstOrNull() ?: return@launch
            val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return@launch
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(offerToken)
                .build()
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams))
                .build()
            // Posts launchBillingFlow to the activity's UI thread.
            activity.runOnUiThread { billingClient.launchBillingFlow(activity, flowParams) }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        Logger2.d("BillingService on start")
        scope.launch { reloadSubscriptions() }
    }
}
