/*
 * Wraps the Play Billing client for subscription products: it connects on creation and reconnects
 * after a disconnect, reads prices for a fixed set of subscription ids, and starts purchase flows.
 * launchPurchaseAttempt records a PurchaseAttempt in pendingAttempt, and the store's answer comes
 * back through onPurchasesUpdated, which passes the first completed purchase to handlePurchase.
 * syncPurchases re-reads owned subscriptions and passes each completed one to handlePurchase. It
 * runs whenever backend.userFlow emits true and on every lifecycle onStart. Billing work runs on
 * appDispatchers.ioContext inside coroutines started in the given scope.
 */
package app.billing

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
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
import app.flow3.StreamComponents
import androidx.fragment.app.FragmentActivity as HostActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog
import app.network2.SharedAccess
import app.network2.UserSessionManager
import app.redwood.params.ForRenderArgs
import app.dalvevia.GifDecoderWrapper

/**
 * Acts as its own PurchasesUpdatedListener, so the client built below reports every purchase
 * result to onPurchasesUpdated.
 */
class BillingManager(
    context: Context,
    val scope: CoroutineScope,
    val appDispatchers: SharedAccess,
    val userApi: SubscriptionApi,
    val eventLogger: StreamComponents,
    val backend: UserSessionManager,
    val launcher: GifDecoderWrapper,

    ) : PurchasesUpdatedListener, DefaultLifecycleObserver {

    /**
     * The purchase last started through [launchPurchaseAttempt]
     */
    var pendingAttempt: PurchaseAttempt? = null

    /**
     * Products available for the [BillingClient] to sell
     */
    val productIds = listOf(
        "com.lanrovo.jalvomex.amateurplan.yearly",
        "com.lanrovo.jalvomex.liteplan.monthly",
        "com.lanrovo.jalvomex.amateurplan.monthly",
        "com.lanrovo.jalvomex.liteplan.yearly",
        "com.lanrovo.jalvomex.subscriptions.lite.monthly",
        "com.lanrovo.jalvomex.subscriptions.lite.yearly",
        "com.lanrovo.jalvomex.subscriptions.amateur.monthly",
        "com.lanrovo.jalvomex.subscriptions.amateur.yearly",
    )

    /**
     * Emits each time a purchase starts being handled
     */
    val purchaseSyncRequests = MutableSharedFlow<PurchaseSyncRequest>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * The empty onEach passes each request on unchanged. With replay 0, a request emitted while
     * nobody collects is lost. With one buffer slot, a second emit suspends until a slow collector
     * takes the first.
     */
    val purchaseFlow = purchaseSyncRequests
        .asSharedFlow()
        .onEach { }

    /**
     * filter keeps only true values, so signing out never starts a sync. flowOn moves the upstream
     * onEach, and with it syncPurchases, onto the IO context.
     */
    init {
        // Syncs purchases whenever the user is signed in
        backend.userFlow
            .filter { it }
            .onEach { syncPurchases() }
            .flowOn(appDispatchers.ioContext)
            .launchIn(scope)
    }

    /**
     * The client used to query products and start [BillingFlowParams]
     */
    val billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .setListener(this@BillingManager)
        .build()

    /**
     * Set while a reconnect to the billing service is in progress
     */
    val connecting: AtomicBoolean

    init {
        // compareAndSet lets only the first disconnect callback start a new connection until
        // onBillingSetupFinished clears the flag.
        val connectionListener = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Cleared for any result code, errors included, so a later disconnect may try
                // again.
                connecting.set(false)
            }

            override fun onBillingServiceDisconnected() {
                if (connecting.compareAndSet(false, true)) {
                    billingClient.startConnection(this)
                }
            }
        }
        // Assigned before startConnection because the listener's callbacks read it once the client
        // reports back.
        connecting = AtomicBoolean(false)
        billingClient.startConnection(connectionListener)
    }


    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // Only an OK response is acted on, and only the first purchase in PURCHASED state is
        // handled, while pending ones are skipped. For example, [PENDING, PURCHASED A, PURCHASED
        // B] handles A alone, and a null list handles nothing.
        scope.launch {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val globalPurchase = purchases
                    ?.firstOrNull {
                        it.purchaseState == Purchase.PurchaseState.PURCHASED
                    }
                if (globalPurchase != null) {
                    handlePurchase(globalPurchase)
                }
            }
        }
    }


    /**
     * Maps each product id the store returns to its base pricing phase and an optional cheaper
     * discount phase. All ids are sent as subscriptions in one request, and ids missing from the
     * answer are left out of the map. A non-null forRender drops every discount phase. Exceptions
     * from the query or from findBasePricing become a failed Result.
     */
    suspend fun fetchAttemptResult(forRender: ForRenderArgs?):
            Result<Map<String, Pair<ProductDetails.PricingPhase, ProductDetails.PricingPhase?>>> =
        withContext(appDispatchers.ioContext) {
            runCatching {
                val productDetails = billingClient.queryProductDetails(
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(productIds.map { productId ->
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        })
                        .build()
                )
                productIds.mapNotNull { productId ->
                    findBasePricing(productDetails, productId, forRender != null)?.let { productId to it }
                }.toMap()
            }
        }

    /**
     * Returns null only when productId is absent. It throws IllegalStateException when there are
     * no offers or the base offer has no phases, and first throws NoSuchElementException when no
     * offer has a null offerId.
     */
    fun findBasePricing(
        productDetails: ProductDetailsResult,
        productId: String,
        defaultPricingPhase: Boolean
    ): Pair<ProductDetails.PricingPhase, ProductDetails.PricingPhase?>? {
        val product = productDetails.productDetailsList?.firstOrNull {
            it.productId == productId
        } ?: return null

        val offers = product.subscriptionOfferDetails

        // The base offer is the one whose offerId is null, and its first phase is taken as the
        // regular price.
        val basePricingPhase = offers
            ?.first { o ->
                o.offerId == null
            }
            ?.pricingPhases
            ?.pricingPhaseList?.firstOrNull()
            ?: throw IllegalStateException("Base pricing phase not found for product: ${product.productId}")

        // The cheapest phase of the first discount offer, kept only if it undercuts the base price
        val offerPricePhase = offers
            ?.firstOrNull { offer -> offer.offerId != null }
            ?.pricingPhases?.pricingPhaseList?.minByOrNull {
                // Example: a base price of 9990000 micros with discount phases 0 and 4990000 keeps
                // 0. A cheapest phase of 9990000 is not strictly lower, so it becomes null.
                it.priceAmountMicros
            }
            ?.takeIf { offer -> offer.priceAmountMicros < basePricingPhase.priceAmountMicros }

        // When defaultPricingPhase is true, the second value is always null.
        return basePricingPhase to offerPricePhase?.takeIf { !defaultPricingPhase }
    }


    /**
     * Returns at once, and the work runs on the IO context. The token of the first offer in the
     * product's list is used, so that offer is the one sold. The flow's outcome is not read here
     * and arrives in onPurchasesUpdated.
     */
    fun launchPurchaseAttempt(activity: HostActivity, skuId: String, isConsistentForGoogle: Boolean, projectID: Long?,
                              forRender: ForRenderArgs?, upgradeMode: SubscriptionMode) {
        scope.launch(appDispatchers.ioContext) {
            // Replaced before the query, so it holds this attempt even when no flow is started
            // below.
            pendingAttempt = PurchaseAttempt(skuId, isConsistentForGoogle, projectID, forRender, upgradeMode)

            val productDetails = billingClient.queryProductDetails(
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(skuId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        )
                    )
                    .build()
            )
            // A missing product or offer token ends the attempt silently, and the caller gets no
            // signal.
            val details = productDetails.productDetailsList?.firstOrNull() ?: return@launch
            val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return@launch

            billingClient.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(details)
                                .setOfferToken(offerToken)
                                .build()
                        )
                    )
                    .build()
            )
        }
    }

    /**
     * Unlike onPurchasesUpdated, this hands every owned subscription in PURCHASED state to
     * handlePurchase in list order and skips pending ones.
     */
    suspend fun syncPurchases() {
        withContext(appDispatchers.ioContext) {
            val result = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
            result.purchasesList
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .forEach { handlePurchase(it) }
        }
    }

    /**
     * Called on each ON_START of a lifecycle this object observes, and starts a fresh sync each
     * time.
     */
    override fun onStart(owner: LifecycleOwner) {
        AppLog.debug("BillingService on start")
        scope.launch {
            syncPurchases()
        }

    }

}
