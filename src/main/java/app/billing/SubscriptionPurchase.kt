/*
 * Holds one subscription plan's prices, product IDs and usage limits, with value equality over its
 * constructor fields. equals and hashCode both read all 28 constructor properties in the same
 * order, so equal objects get equal hashes. The body fields (description, the three modes and the
 * two cached fields) are in neither, so changing them never changes equality or hash, and such
 * objects can stay in hash sets while those fields change. toString shows the modes but leaves out
 * description, the cached fields and every constructor field after videoUpdateLimit.
 */
package app.billing

/**
 * Only the weekly price, amount, ID and max amount are nullable, so a plan may have no weekly
 * option while monthly and yearly fields are always present.
 */
class SubscriptionPurchase(
    val id: Int,
    val title: String,
    val hdMax: Int,
    val weeklyPrice: String?,
    val monthlyPrice: String,
    val yearlyPrice: String,
    val currencyCode: String,
    val weeklyPriceAmountMicros: Long?,
    val weeklyId: String?,
    val monthlyPriceAmountMicros: Long,
    val monthlyId: String,
    val yearlyPriceAmountMicros: Long,
    val yearlyId: String,
    val hd720Videos: Int,
    val hd1080Videos: Int,
    val trackLimit: Int,
    val minuteLimit: Int,
    val noWatermark: Boolean,
    val videoUnlimited: Boolean,
    val storageSize: Int,
    val videoUpdateLimit: Int,
    val unlimitedAiLimit: Int,
    val weeklyMaxAmountMicros: Long?,
    val monthlyMaxAmountMicros: Long?,
    val yearlyMaxAmountMicros: Long?,
    val aiLimit: Int,
    val unlimitedAiImageModels: List<Any?>,
    val unlimitedMivoViaModels: List<Any?>
) {
    var description: String? = null
    /**
     * weeklyMode is a val fixed at None. monthlyMode and yearlyMode start with that same value but
     * are vars that can be reassigned later.
     */
    val weeklyMode: SubscriptionMode = SubscriptionMode.None
    var monthlyMode: SubscriptionMode = weeklyMode
    var yearlyMode: SubscriptionMode = weeklyMode
    /**
     * cachedState starts out pointing at the same empty list object as cachedFlow, and both are
     * typed Any? so either can later hold any value.
     */
    var cachedFlow: Any? = emptyList<Any?>()
    var cachedState: Any? = cachedFlow

    /**
     * After the identity and type checks, each field is compared with !=, which calls equals and
     * treats two nulls as equal. The two model lists are therefore compared by content and order,
     * not by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionPurchase) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (hdMax != other.hdMax) return false
        if (weeklyPrice != other.weeklyPrice) return false
        if (monthlyPrice != other.monthlyPrice) return false
        if (yearlyPrice != other.yearlyPrice) return false
        if (currencyCode != other.currencyCode) return false
        if (weeklyPriceAmountMicros != other.weeklyPriceAmountMicros) return false
        if (weeklyId != other.weeklyId) return false
        if (monthlyPriceAmountMicros != other.monthlyPriceAmountMicros) return false
        if (monthlyId != other.monthlyId) return false
        if (yearlyPriceAmountMicros != other.yearlyPriceAmountMicros) return false
        if (yearlyId != other.yearlyId) return false
        if (hd720Videos != other.hd720Videos) return false
        if (hd1080Videos != other.hd1080Videos) return false
        if (trackLimit != other.trackLimit) return false
        if (minuteLimit != other.minuteLimit) return false
        if (noWatermark != other.noWatermark) return false
        if (videoUnlimited != other.videoUnlimited) return false
        if (storageSize != other.storageSize) return false
        if (videoUpdateLimit != other.videoUpdateLimit) return false
        if (unlimitedAiLimit != other.unlimitedAiLimit) return false
        if (weeklyMaxAmountMicros != other.weeklyMaxAmountMicros) return false
        if (monthlyMaxAmountMicros != other.monthlyMaxAmountMicros) return false
        if (yearlyMaxAmountMicros != other.yearlyMaxAmountMicros) return false
        if (aiLimit != other.aiLimit) return false
        if (unlimitedAiImageModels != other.unlimitedAiImageModels) return false
        if (unlimitedMivoViaModels != other.unlimitedMivoViaModels) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is built as a running value times 31 plus the next field's hash, and Int
        // overflow simply wraps. For example, id 2 starts the result at 2, which becomes 62 plus
        // the title's hash on the next line.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + hdMax.hashCode()
        // A null nullable field adds 0 here, the same as a value whose own hash is 0. equals still
        // tells the two apart.
        result = 31 * result + (weeklyPrice?.hashCode() ?: 0)
        result = 31 * result + monthlyPrice.hashCode()
        result = 31 * result + yearlyPrice.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + (weeklyPriceAmountMicros?.hashCode() ?: 0)
        result = 31 * result + (weeklyId?.hashCode() ?: 0)
        result = 31 * result + monthlyPriceAmountMicros.hashCode()
        result = 31 * result + monthlyId.hashCode()
        result = 31 * result + yearlyPriceAmountMicros.hashCode()
        result = 31 * result + yearlyId.hashCode()
        result = 31 * result + hd720Videos.hashCode()
        result = 31 * result + hd1080Videos.hashCode()
        result = 31 * result + trackLimit.hashCode()
        result = 31 * result + minuteLimit.hashCode()
        result = 31 * result + noWatermark.hashCode()
        result = 31 * result + videoUnlimited.hashCode()
        result = 31 * result + storageSize.hashCode()
        result = 31 * result + videoUpdateLimit.hashCode()
        result = 31 * result + unlimitedAiLimit.hashCode()
        result = 31 * result + (weeklyMaxAmountMicros?.hashCode() ?: 0)
        result = 31 * result + (monthlyMaxAmountMicros?.hashCode() ?: 0)
        result = 31 * result + (yearlyMaxAmountMicros?.hashCode() ?: 0)
        result = 31 * result + aiLimit.hashCode()
        result = 31 * result + unlimitedAiImageModels.hashCode()
        result = 31 * result + unlimitedMivoViaModels.hashCode()
        return result
    }

    /**
     * Only title and currencyCode are wrapped in single quotes. The nullable weekly fields print
     * as "null" when they are absent.
     */
    override fun toString(): String = "SubscriptionPurchase(id=$id, title='$title', hdMax=$hdMax, weeklyPrice=$weeklyPrice, monthlyPrice=$monthlyPrice, yearlyPrice=$yearlyPrice, currencyCode='$currencyCode', weeklyPriceAmountMicros=$weeklyPriceAmountMicros, weeklyId=$weeklyId, monthlyPriceAmountMicros=$monthlyPriceAmountMicros, monthlyId=$monthlyId, yearlyPriceAmountMicros=$yearlyPriceAmountMicros, yearlyId=$yearlyId, hd720Videos=$hd720Videos, hd1080Videos=$hd1080Videos, trackLimit=$trackLimit, minuteLimit=$minuteLimit, noWatermark=$noWatermark, videoUnlimited=$videoUnlimited, storageSize=$storageSize, videoUpdateLimit=$videoUpdateLimit, weeklyMode=$weeklyMode, monthlyMode=$monthlyMode, yearlyMode=$yearlyMode)"

}
