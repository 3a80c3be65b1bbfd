/*
 * Holds a fixed set of execution requirements as an immutable value that is compared by content:
 * network type, four device-condition flags, content URI triggers and two trigger delays. The
 * network request stays wrapped in an ac.k object and is read back through getNetworkRequest. Both
 * equals and hashCode use that unwrapped request rather than the wrapper. The no-argument
 * constructor builds the empty configuration that DEFAULT shares, and the copy constructor passes
 * the other instance's objects straight through.
 */
package app.util3

import android.net.NetworkRequest

class Constraints(
    private val networkRequest: ac.k,
    val requiredNetworkType: NetworkType,
    val requiresCharging: Boolean,
    val requiresDeviceIdle: Boolean,
    val requiresBatteryNotLow: Boolean,
    val requiresStorageNotLow: Boolean,
    val contentTriggerUpdateDelayMillis: Long,
    val contentTriggerMaxDelayMillis: Long,
    val contentUriTriggers: Set<ContentUriTrigger?>
) {

    /**
     * This gives no network requirement, all four flags false, both delays -1 and no triggers.
     */
    constructor() : this(
        ac.k(null),
        NetworkType.NOT_REQUIRED,
        false,
        false,
        false,
        false,
        -1L,
        -1L,
        emptySet()
    )

    /**
     * The copy shares other's trigger set and ac.k object rather than duplicating them.
     */
    constructor(other: Constraints) : this(
        other.networkRequest,
        other.requiredNetworkType,
        other.requiresCharging,
        other.requiresDeviceIdle,
        other.requiresBatteryNotLow,
        other.requiresStorageNotLow,
        other.contentTriggerUpdateDelayMillis,
        other.contentTriggerMaxDelayMillis,
        other.contentUriTriggers
    )

    /**
     * This is true as soon as the set holds any element, including a null one, because the element
     * type admits null.
     */
    fun hasContentUriTriggers(): Boolean =
        contentUriTriggers.isNotEmpty()

    /**
     * If the wrapper holds null, the result is null. A non-null value that is not a NetworkRequest
     * makes this cast throw ClassCastException.
     */
    fun getNetworkRequest(): NetworkRequest? =
        networkRequest.a as NetworkRequest?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Constraints
        if (requiresCharging != other.requiresCharging) return false
        if (requiresDeviceIdle != other.requiresDeviceIdle) return false
        if (requiresBatteryNotLow != other.requiresBatteryNotLow) return false
        if (requiresStorageNotLow != other.requiresStorageNotLow) return false
        if (contentTriggerUpdateDelayMillis != other.contentTriggerUpdateDelayMillis) return false
        if (contentTriggerMaxDelayMillis != other.contentTriggerMaxDelayMillis) return false
        // The unwrapped requests are compared, so two different ac.k wrappers that hold equal
        // requests still count as equal.
        if (getNetworkRequest() != other.getNetworkRequest()) return false
        if (requiredNetworkType != other.requiredNetworkType) return false
        return contentUriTriggers == other.contentUriTriggers
    }

    override fun hashCode(): Int {
        var result = requiredNetworkType.hashCode()
        result = 31 * result + (if (requiresCharging) 1 else 0)
        result = 31 * result + (if (requiresDeviceIdle) 1 else 0)
        result = 31 * result + (if (requiresBatteryNotLow) 1 else 0)
        result = 31 * result + (if (requiresStorageNotLow) 1 else 0)
        // Folding the high half into the low half lets a delay of 5000 contribute 5000. A delay of
        // -1 contributes 0, because the xor leaves only the high bits set and toInt drops them.
        result = 31 * result + (contentTriggerUpdateDelayMillis xor (contentTriggerUpdateDelayMillis ushr 32)).toInt()
        result = 31 * result + (contentTriggerMaxDelayMillis xor (contentTriggerMaxDelayMillis ushr 32)).toInt()
        result = 31 * result + contentUriTriggers.hashCode()
        // A null request adds 0, which matches equals treating two null requests as equal.
        result = 31 * result + (getNetworkRequest()?.hashCode() ?: 0)
        return result
    }

    /**
     * The network request is not printed, so two instances that differ only in their request give
     * the same text.
     */
    override fun toString(): String =
        "Constraints{requiredNetworkType=" + requiredNetworkType + ", requiresCharging=" + requiresCharging +
            ", requiresDeviceIdle=" + requiresDeviceIdle + ", requiresBatteryNotLow=" + requiresBatteryNotLow +
            ", requiresStorageNotLow=" + requiresStorageNotLow + ", contentTriggerUpdateDelayMillis=" +
            contentTriggerUpdateDelayMillis + ", contentTriggerMaxDelayMillis=" + contentTriggerMaxDelayMillis +
            ", contentUriTriggers=" + contentUriTriggers + ", }"

    companion object {
        val DEFAULT = Constraints()
    }
}
