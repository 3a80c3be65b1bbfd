package app.subscription

import app.ai.model.FallbackResolver
import app.ai.model.ModelResolver
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Variant 0 requests ModelResolver; any other value requests FallbackResolver, both with the
 * qualifier.
 */
internal class LazyProvider(private val scope: Scope, private val qualifier: Qualifier, private val variant: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (variant) {
        0 -> scope.get(ModelResolver::class, null, qualifier)
        else -> scope.get(FallbackResolver::class, null, qualifier)
    }
}
