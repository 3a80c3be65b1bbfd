/*
 * Supplies a value for a MyAIMediaFragment when invoked: id 0 resolves AlertConfig from the
 * fragment's Koin scope, and any other id returns the fragment itself.
 */
package app.media.lambdas

import app.paywall.AlertConfig
import com.lanrovo.redwood.media.myaimedia.MyAIMediaFragment
import diutils.KoinUtils

public class FragmentKoinLambda(
  public val fragment: MyAIMediaFragment,
  public val id: Int
) : () -> Any? {
  public override fun invoke(): Any? = when (id) {
    0 -> KoinUtils.getKoinScope(fragment).get(AlertConfig::class, null, null)

    else -> fragment
  }
}
