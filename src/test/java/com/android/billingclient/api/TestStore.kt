/*
 * Implements BillingClient so that calls are answered at once, on the calling thread. A product
 * query returns details built from products, and a launched flow immediately reports a new
 * purchase of bought to the listener given to the constructor. An acknowledgement is recorded
 * against the last launched id, so acknowledgePurchase depends on launchBillingFlow having run
 * first. The remaining calls either do nothing or report success with empty results.
 */
package com.android.billingclient.api

import android.app.Activity

/**
 * A Play store that answers (test code only: the app's store can't be reached here): it sells
 * [products] (one-time products: id to name and price in micros), and a purchase launched is
 * reported to [listener] as made (purchased, not yet acknowledged), of the product the test expects
 * to be bought ([bought]: the launch's parameters name it only through Play Billing's obfuscated
 * members). In Play Billing's package, as its product details are made from their JSON there.
 */
class TestStore(
    private val listener: PurchasesUpdatedListener,
    private val products: Map<String, Pair<String, Long>>,
    private val bought: String,
) : BillingClient() {

    /**
     * Ids in launch order; its size numbers each purchase's orderId and token.
     */
    val launched = mutableListOf<String>()
    /**
     * Gets an empty string if an acknowledgement comes before any launch.
     */
    val acknowledged = mutableListOf<String>()
    private var last: String? = null

    /**
     * A new OK result is built for each answer.
     */
    private fun ok() = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    /**
     * getValue throws for an unknown id, but it is only called with the keys of products. The
     * price is formatted from micros, so 4_990_000 gives "$4.99".
     */
    private fun details(id: String): ProductDetails {
        val (name, micros) = products.getValue(id)
        return ProductDetails(
            """{"productId":"$id","type":"inapp","title":"$name (Jalvomex)","name":"$name","description":"$name of AI credits",
               "skuDetailsToken":"token-$id","oneTimePurchaseOfferDetails":{"priceAmountMicros":$micros,"priceCurrencyCode":"USD",
               "formattedPrice":"$${"%.2f".format(micros / 1_000_000.0)}","offerIdToken":"offer-$id"}}"""
        )
    }

    /**
     * The params are ignored, and details of every product are returned.
     */
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        listener.onProductDetailsResponse(ok(), products.keys.map(::details))
    }

    /**
     * The params are ignored, and the purchase is always of bought.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val id = bought
        launched += id
        // The purchase is marked purchased (state 0) and not acknowledged, with an empty
        // signature. A second launch gives GPA.2 and token-2.
        val purchase = Purchase(
            """{"orderId":"GPA.${launched.size}","packageName":"${activity.packageName}","productId":"$id","purchaseTime":1,"purchaseState":0,
               "purchaseToken":"token-${launched.size}","quantity":1,"acknowledged":false}""",
            "",
        )
        last = id
        // Here listener is the constructor's listener, since this method takes no listener
        // parameter.
        listener.onPurchasesUpdated(ok(), listOf(purchase))
        return ok()
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        // Records the last launched id, whatever purchase the params name.
        acknowledged += last.orEmpty()
        listener.onAcknowledgePurchaseResponse(ok())
    }

    override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok())
    override fun isReady(): Boolean = true
    override fun getConnectionState(): Int = ConnectionState.CONNECTED
    override fun endConnection() = Unit
    override fun isFeatureSupported(feature: String): BillingResult = ok()
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener): BillingResult = ok()
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener): BillingResult = ok()
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener): BillingResult = ok()
    override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = Unit
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = Unit
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = Unit
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = Unit
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = Unit
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = Unit
    override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = Unit
    override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = Unit
    /**
     * Both overloads report success with no owned purchases.
     */
    override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) = l.onQueryPurchasesResponse(ok(), emptyList())
    override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = l.onQueryPurchasesResponse(ok(), emptyList())
    override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = Unit
}
