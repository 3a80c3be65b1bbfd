/*
 * Supplies a value on demand. Kind 0 resolves AlertConfig from the fragment's Koin scope on each
 * call. Any other kind returns the fragment itself.
 */
package app.paywall2

import app.genai.util.GenAiStyleUtils
import app.paywall.AlertConfig
import com.lanrovo.paywall.ui.PremiumHomeFragment
import uj0.ValueProvider

class PremiumHomeFragmentProvider(
  val fragment: PremiumHomeFragment,
  val kind: Int,
) : ValueProvider<Any> {
  override fun invoke(): Any {
    return when (kind) {
      0 -> {
        GenAiStyleUtils.getKoinScope(fragment).get(AlertConfig::class, null, null)
      }
      else -> {
        fragment
      }
    }
  }
}
