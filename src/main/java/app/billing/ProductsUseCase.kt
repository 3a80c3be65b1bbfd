package app.billing

import android.app.Activity
import app.melnovex.CallError
import app.melnovex.CallResult
import app.melnovex.ErrorDetails
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import purchase.InAppProductDto
import purchase.PurchaseOfferDto

/**
 * The store's one-time products (the feature packs), as MelnoVexTask calls them: their details
 * (name, description, price) for the packs' Google product ids, the purchase of one, and the
 * acknowledgement of a purchase the backend has credited. It speaks to Play Billing through a
 * client of its own (the subscriptions' BillingManager keeps its client for the plans), made by
 * [clientFactory] with this as its purchases' listener. The store can't be reached here: its calls
 * fail, no product has a price and no purchase comes (only code among the tests makes a store that
 * answers).
 */
class ProductsUseCase(clientFactory: (PurchasesUpdatedListener) -> BillingClient) : PurchasesUpdatedListener {

    val billingClient: BillingClient = clientFactory(this)

    /** The store's purchase updates: the response code and the purchases it reports. */
    private val updates = MutableSharedFlow<Pair<Int, List<Purchase>>>(extraBufferCapacity = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val purchaseUpdates: SharedFlow<Pair<Int, List<Purchase>>> = updates.asSharedFlow()

    private val details = mutableMapOf<String, ProductDetails>()

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        updates.tryEmit(billingResult.responseCode to purchases.orEmpty())
    }

    /** Connects to the store if not connected yet; the setup's result, or null when it never answers. */
    private suspend fun connect(): BillingResult? {
        if (billingClient.isReady) return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        return withTimeoutOrNull(CONNECT_TIMEOUT_MILLIS) {
            suspendCancellableCoroutine { continuation ->
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (continuation.isActive) continuation.resume(billingResult)
                    }

                    override fun onBillingServiceDisconnected() = Unit
                })
            }
        }
    }

    private fun failure(result: BillingResult?): CallError =
        CallError(ErrorDetails(result?.debugMessage?.takeIf { it.isNotEmpty() }), result?.responseCode?.toString() ?: "store unreachable")

    /** The one-time products of [ids] with their offer (price in the store's currency). */
    suspend fun products(ids: List<String>): CallResult<List<InAppProductDto>> {
        val setup = connect()
        if (setup?.responseCode != BillingClient.BillingResponseCode.OK) return CallResult(null, failure(setup))
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build() }
        ).build()
        val result = billingClient.queryProductDetails(params)
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return CallResult(null, failure(result.billingResult))
        val found = result.productDetailsList.orEmpty()
        found.forEach { details[it.productId] = it }
        return CallResult(found.mapNotNull { product ->
            val offer = product.oneTimePurchaseOfferDetails ?: return@mapNotNull null
            InAppProductDto(
                product.productId,
                product.name,
                PurchaseOfferDto(offer.priceAmountMicros / 1_000_000.0, offer.priceCurrencyCode, offer.formattedPrice),
                product.description,
            )
        })
    }

    /** Opens the store's purchase of [productId] (a product listed before); false when the store can't start it. */
    fun launchPurchase(activity: Activity, productId: String): Boolean {
        val product = details[productId] ?: return false
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build())
        ).build()
        return billingClient.launchBillingFlow(activity, params).responseCode == BillingClient.BillingResponseCode.OK
    }

    /** Acknowledges [purchase] with the store, once the backend has credited it. */
    suspend fun acknowledge(purchase: Purchase): CallResult<Unit> {
        val setup = connect()
        if (setup?.responseCode != BillingClient.BillingResponseCode.OK) return CallResult(null, failure(setup))
        val result = billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build())
        return if (result.responseCode == BillingClient.BillingResponseCode.OK) CallResult(Unit) else CallResult(null, failure(result))
    }

    private companion object {
        const val CONNECT_TIMEOUT_MILLIS = 5_000L
    }
}
