/*
 * Record of a purchase tied to a project, with its price in micros, currency and an integer
 * quality.
 */
package app.billing

data class PurchaseEntity(
    val purchaseToken: String?,
    val projectId: Long,
    val isVerifiedFromBackend: Boolean,
    val skuId: String,
    val priceAmountMicros: Long,
    val currencyCode: String,
    val quality: Int,
)
