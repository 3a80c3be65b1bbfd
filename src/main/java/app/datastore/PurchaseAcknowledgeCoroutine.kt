/*
 * Runs one of two suspend jobs chosen by mode. Mode 0 bumps the data store's version and writes
 * the data through the given WriteScope. If flag is set, it also pushes the data, its hash and the
 * new version into the cache. Mode 1 acknowledges a billing client purchase, refreshes purchases
 * on the IO dispatcher, and emits a PaymentRequest or a failure event on the billing manager.
 */
package app.datastore

import androidx.room.util.performSuspending
import app.billing.BillingManager
import app.billing.PaymentRequest
import app.billing.PurchaseEntity
import billing.PurchaseEvent
import app.billing.PurchaseQueryCoroutine
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logging.AppLog
import app.media3.VideoQuality
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class PurchaseAcknowledgeCoroutine private constructor(
    val mode: Int,
    val firstArg: Any?,     // mode 0: version counter;  mode 1: purchase
    val secondArg: Any?,    // mode 0: data to write;    mode 1: billing manager
    val thirdArg: Any?,     // mode 0: data store;       mode 1: value passed on with the stored purchase
    val flag: Boolean       // mode 0: update the cache; mode 1: update the stored purchase
) : suspend (Any?) -> Any? {

    /**
     * Selects mode 1 and passes extra ahead of flag, so extra lands in thirdArg.
     */
    constructor(purchase: Purchase, billingManager: BillingManager, flag: Boolean, extra: Int?) :
        this(1, purchase, billingManager, extra, flag)

    /**
     * Selects mode 0 and swaps data and dataStore, so data becomes secondArg.
     */
    constructor(versionRef: Ref.IntRef, dataStore: DataStore, data: Any?, updateCache: Boolean) :
        this(0, versionRef, data, dataStore, updateCache)

    override suspend fun invoke(p: Any?): Any? {
        if (mode == 0) {
            return invokeStateSync(p as WriteScope)
        } else {
            // The scope is only type-checked; acknowledge uses none of it.
            p as CoroutineScope
            return acknowledge()
        }
    }

    private suspend fun invokeStateSync(writeScope: WriteScope): Any {
        val dataStore = thirdArg as DataStore
        val versionRef = firstArg as Ref.IntRef
        val data = secondArg

        // The version is bumped before the write, so the cached Change carries the version of this
        // write.
        versionRef.element = (dataStore.coordinator().incrementVersion() as Number).toInt()
        writeScope.writeData(data)

        if (flag) {
            val cache = dataStore.cache
            // Null data hashes to 0.
            val hash = data?.hashCode() ?: 0
            cache.tryUpdate(Change(data, hash, versionRef.element))
        }

        return Unit
    }

    private suspend fun acknowledge(): Any {
        val purchase = firstArg as Purchase
        val billingManager = secondArg as BillingManager

        AppLog.debug("Trying to acknowledge purchase... ")

        // An already acknowledged purchase emits an empty PaymentRequest and returns before any
        // client call and before the final log.
        if (purchase.isAcknowledged) {
            billingManager.events.emit(
                PaymentRequest(null, null, null)
            )
            return Unit
        }

        val purchaseToken = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")

        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        val result = billingManager.billingClient.acknowledgePurchase(params)

        // A response code of 0 is the billing client's OK; any other code emits ACKNOWLEDGE_FAILED
        // and skips the refresh.
        if (result.responseCode != 0) {
            billingManager.events.emit(PurchaseEvent.ACKNOWLEDGE_FAILED)
        } else {
            withContext(
                billingManager.dispatchers.io,
                PurchaseQueryCoroutine(billingManager, null, 2)
            )

            // With flag set, the stored entity is read first, then a second database call runs for
            // the same token; the request is built from the entity's time and quality code plus
            // thirdArg.
            if (flag) {
                val entity = performSuspending(
                    billingManager.paymentGateway.db,
                    true,
                    false,
                    a0.s1_2(purchase.purchaseToken, 6)
                ) as PurchaseEntity

                performSuspending(
                    billingManager.paymentGateway.db,
                    false,
                    true,
                    a0.s1_2(purchase.purchaseToken, 4)
                )

                val paymentRequest = PaymentRequest(
                    entity.time,
                    VideoQuality.from(entity.qualityCode),
                    thirdArg as Int?
                )

                billingManager.events.emit(paymentRequest)
            } else {
                val paymentRequest2 = PaymentRequest(null, null, null)
                billingManager.events.emit(paymentRequest2)
            }
        }

        AppLog.debug("Acknowledge result code: ${result.responseCode}")

        return Unit
    }
}
