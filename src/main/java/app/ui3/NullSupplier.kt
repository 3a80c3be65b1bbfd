/*
 * Zero-argument function that returns null for every kind. The two shared instances differ only in
 * kind, not in result.
 */
package app.ui3

import kotlin.jvm.internal.Lambda

class NullSupplier(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> null
            else -> null
        }
    }

    companion object {
        @JvmField
        val NULL_SUPPLIER = NullSupplier(0, 0)

        @JvmField
        val NULL_SUPPLIER_ALT = NullSupplier(0, 1)
    }
}
