/*
 * Runs one of three actions for a MyAIMediaFragment, chosen by id: creating a fresh Koin scope
 * with a newly generated id under a StringResolver type qualifier, returning the fragment's host,
 * or attaching the fragment to its lazily created alert config.
 */
package app.media.lambdas

import alertsimpl.DefaultAlertConfig
import com.lanrovo.redwood.media.myaimedia.MyAIMediaFragment
import diids.IdGenerator
import diqualifier.TypeQualifier
import resolvers.StringResolver

public class KoinResolveLambda(
  public val fragment: MyAIMediaFragment,
  public val id: Int
) : () -> Any? {
  public override fun invoke(): Any? = when (id) {
    0 -> {
      val koin = fragment.getKoin()
      val scopeId = IdGenerator.newId()
      val qualifier = TypeQualifier(StringResolver::class)
      val registry = koin.scopeRegistry
      registry.createScope(scopeId, qualifier, null, null)
    }

    1 -> fragment.requireHost()

    else -> {
      (fragment.adapterLazy.value as DefaultAlertConfig).attach(fragment)
      Unit
    }
  }
}
