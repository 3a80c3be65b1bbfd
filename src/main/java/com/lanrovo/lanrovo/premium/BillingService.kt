/*
 * Connects the Play Billing client to the backend premium API. It opens the billing connection at
 * construction and receives purchase results as the client's listener. Each purchase is sent to
 * the backend for verification. Progress and outcome are reported as BillingEvent values on a
 * shared flow. Products are built by matching backend tariff plans against store SKU details. Both
 * a purchase update and each ON_START end with a backend subscriptions request.
 */
package com.lanrovo.lanrovo.premium

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import billing.BillingEvent
import billing.PremiumApi
import billing.ProductInfo
import billing.ProductsResult
import billing.UserTariff
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import com.lanrovo.lanrovo.editor.VideoQuality
import dispatchers.AppDispatchers
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import purchases.PurchasesDao
import subscriptions.SubscriptionRepository
import timber.log.Timber
import user.UserManager

class BillingService(
    appContext: Context,
    private val coroutineScope: CoroutineScope,
    private val appDispatchers: AppDispatchers,
    private val premiumApi: PremiumApi,
    private val subscriptionRepository: SubscriptionRepository,
    private val userManager: UserManager,
    private val purchasesDao: PurchasesDao
) : PurchasesUpdatedListener, LifecycleObserver {

    /**
     * Four fixed store ids; getProducts builds its own id list from the backend rather than
     * reading this one.
     */
    private val productIds = listOf(
        "com.lanrovo.jalvomex.amateurplan.yearly", "com.lanrovo.jalvomex.liteplan.monthly",
        "com.lanrovo.jalvomex.amateurplan.monthly", "com.lanrovo.jalvomex.liteplan.yearly"
    )

    /**
     * With no replay, a collector only sees events emitted after it subscribes. One extra slot
     * with DROP_OLDEST means emit never suspends. If Loading and Loaded are emitted before a slow
     * collector takes Loading, only Loaded is kept.
     */
    private val events = MutableSharedFlow<BillingEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val eventsFlow = events.asSharedFlow()

    /**
     * Registering this object as listener routes every purchase result to onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(appContext)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    /**
     * Becomes true only when setup finishes with OK; any other setup result leaves it false.
     */
    private val isConnected = AtomicBoolean(false)

    init {
        // The connection is started once, when the service is built, so the client can be used
        // right after construction.
        billingClient.startConnection(object :
            BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // runBlocking holds the billing callback thread until the block on the io
                // dispatcher returns.
                runBlocking(appDispatchers.io()) {
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        isConnected.set(true)
                    }
                }
            }

            override fun onBillingServiceDisconnected() {

                runBlocking(appDispatchers.io()) {
                }
            }
        })
    }

    /**
     * The billing client calls this after a purchase flow, with the result code and the affected
     * purchases.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // The callback thread is blocked until verification, event emission and the subscriptions
        // request all finish.
        runBlocking(appDispatchers.io()) {
            when {
                // OK with a null purchase list does not match here and falls through to the else
                // branch.
                billingResult.responseCode == BillingResponseCode.OK && purchases != null -> {
                    Timber.d("Successful purchase")
                    // Purchases are verified one after another, each awaiting its backend call.
                    purchases.forEach {
                        handlePurchase(it)
                    }
                }
                billingResult.responseCode == BillingResponseCode.USER_CANCELED -> {
                    Timber.d("User cancelled")
                    events.emit(BillingEvent.Cancelled)
                }
                else -> {
                    // Every code other than OK-with-purchases and USER_CANCELED is reported to
                    // collectors as Cancelled too.
                    Timber.d("Response Code: ${billingResult.responseCode}")
                    events.emit(BillingEvent.Cancelled)
                }
            }
            // Runs after whichever branch was taken.
            queryPurchases()
        }



    }

    /**
     * Emits Loading first, then exactly one of Error or Loaded.
     */
    suspend fun getProducts(tariff: UserTariff?): Result<ProductsResult> = withContext(appDispatchers.io()) {
        events.emit(BillingEvent.Loading)
        val subscriptions = subscriptionRepository.getSubscriptions()

        // Lowest plan quality that is still offered for the current tariff
        val minQuality = when (tariff?.quality) {
            // A LOW or missing tariff gives 0, so no plan is filtered by limit; HD gives 720.
            VideoQuality.LOW -> 0
            VideoQuality.SD -> 360
            VideoQuality.HD -> 720
            VideoQuality.FULL_HD -> 1080
            null -> 0
        }

        val productsResponse = premiumApi.getProducts()
        if (!productsResponse.isSuccessful) {
            events.emit(BillingEvent.Error)
            return@withContext Result.failure(Exception())
        }

        // The !! throws if a successful response has no body.
        val tariffPlans = productsResponse.body()!!.data.tariffPlans

        // Each plan adds its monthly and yearly ids, so two plans give four ids.
        val productIds = mutableListOf<String>()
        tariffPlans.forEach {
            productIds += it.appleProductIds.monthly
            productIds += it.appleProductIds.yearly
        }

        val skuDetailsResult = querySkuDetails(
            productIds,
            BillingClient.SkuType.SUBS
        )

        // A null SKU list yields an empty product list, yet Loaded is still emitted.
        val productList = skuDetailsResult.skuDetailsList?.let { skuDetails ->
            tariffPlans
                .map {
                    // first throws if the store returned no SKU for a plan's id, which aborts the
                    // whole call.
                    val monthly =
                        skuDetails.first { sku -> sku.sku == it.appleProductIds.monthly }
                    val yearly =
                        skuDetails.first { sku -> sku.sku == it.appleProductIds.yearly }

                    ProductInfo(
                        id = it.id,
                        title = it.title,
                        projectsLimit = it.fontLimit,
                        monthlyPrice = monthly.price,
                        yearlyPrice = yearly.price,
                        currency = monthly.priceCurrencyCode,
                        monthlyProduct = monthly,
                        yearlyProduct = yearly,
                        hd720Price = it.hd720Videos,
                        hd1080Price = it.hd1080Videos,
                        trackLimit = it.trackLimit,
                        minuteLimit = it.minuteLimit,
                        watermark = it.noWatermark
                    )
                }
                .toMutableList()
                .apply {
                    // Drop plans the user is already subscribed to or that are below the tariff's quality
                    removeAll { subscriptionPurchase ->
                        val isSubscribed =
                            subscriptions.data?.any { it.tariffId == subscriptionPurchase.id } == true
                        // A plan is removed if any subscription has its id, or if its limit is
                        // below minQuality; with minQuality 720, a limit of 500 is removed.
                        isSubscribed || subscriptionPurchase.projectsLimit < minQuality
                    }
                }
        } ?: emptyList()

        events.emit(BillingEvent.Loaded)

        // The first list is always empty here; only the second carries products.
        Result.success(ProductsResult(emptyList(), productList))
    }

    /**
     * Fires only once this observer is added to a lifecycle, on every ON_START.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        Timber.d("BillingService on start")
        coroutineScope.launch {
            queryPurchases()
        }
    }

    /**
     * Queries the store for the given ids of one SKU type on the io dispatcher.
     */
    private suspend fun querySkuDetails(skuList: List<String>, skuType: String): SkuDetailsResult =
        withContext(appDispatchers.io()) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(skuType)
                .build()
            billingClient.querySkuDetails(params)
        }

    /**
     * Requests the user's subscriptions from the backend after purchase updates and on ON_START.
     */
    private suspend fun queryPurchases() {
        withContext(appDispatchers.io()) {
            premiumApi.getSubscriptions()
        }
    }

    /**
     * Confirms a purchase to the store using its purchase token.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase) {
        withContext(appDispatchers.io()) {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            )
        }
    }

    /**
     * Hands the whole purchase to the backend for verification on the io dispatcher.
     */
    private suspend fun handlePurchase(purchase: Purchase) {
        withContext(appDispatchers.io()) {
            premiumApi.verifyPurchase(purchase)
        }
    }

}
