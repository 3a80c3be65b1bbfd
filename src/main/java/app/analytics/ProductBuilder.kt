/*
 * Holds two nullable strings tagged by an integer kind and turns them into a Product, a thrown
 * InstantParseException or a parenthesized string. build checks second and then first before
 * handing the whole builder to Product. toInstant always throws, using first as the message and
 * second as the input. toString formats only kind 3.
 */
package app.analytics

import app.billing.result.Product
import app.coroutine.Joiner
import app.dispatch4.Duration3
import app.dispatch4.Instant
import app.dispatch4.InstantConvertible
import app.dispatch4.InstantParseException

class ProductBuilder : InstantConvertible {
    // Role of this instance: 2 holds a parse error, 3 renders as "first(second)"
    @JvmField
    val kind: Int

    @JvmField
    var first: String? = null

    @JvmField
    var second: String? = null

    public constructor() {
        // Both strings start null, so build throws until first and second are set.
        kind = 1
    }

    public constructor(kind: Int, first: String?, second: String?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Records a parse failure: the error text goes in first and the offending input in second,
     * which toInstant reads back.
     */
    public constructor(error: String, input: String?) {
        kind = 2
        first = error
        second = input
    }

    @Throws(IllegalArgumentException::class)
    fun build(): Product {
        // This check runs before the null checks, so the value "first_party" is rejected even when
        // first is still null.
        if ("first_party" == second) {
            throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
        }
        if (first == null) {
            throw IllegalArgumentException("Product id must be provided.")
        }
        if (second == null) {
            throw IllegalArgumentException("Product type must be provided.")
        }
        return Product(this)
    }

    override fun toInstant(): Instant {
        // The input is cut by Duration3.truncate with 64 before it is quoted in the message.
        throw InstantParseException(first + " when parsing an Instant from \"" + Duration3.truncate(64, second) + "\"")
    }

    override fun toString(): String {
        when (kind) {
            3 -> return Joiner.join(StringBuilder().append(first).append("("), second, ")")
            else -> return super.toString()
        }
    }
}
