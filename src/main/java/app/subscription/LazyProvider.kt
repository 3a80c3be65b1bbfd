/*
 * Used as the initializer of lazy delegates: variant 0 passes the ModelResolver class and the
 * qualifier to scope.f, and any other variant passes FallbackResolver instead, returning whatever
 * comes back.
 */
package app.subscription

import app.ai.model.FallbackResolver
import app.ai.model.ModelResolver

internal class LazyProvider(private val scope: tm0.a_2, private val qualifier: qm0.b_2, private val variant: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (variant) {
        0 -> scope.f(ModelResolver::class, null, qualifier)
        else -> scope.f(FallbackResolver::class, null, qualifier)
    }
}
