/*
 * Resolves a navigator from the fragment's Koin scope through a no-argument function, picking
 * which one by an index.
 */
package app.tts.ui

import app.genai.ui.KoinAccess
import app.navigation.api.AuthNavigation
import app.navigation.api.PaywallNavigator
import com.lanrovo.feature.tts.TTSFragment

internal class TtsViewModelProvider(
    private val fragment: TTSFragment,
    private val viewModelIndex: Int
) : () -> Any {
    /**
     * An index of 0 yields AuthNavigation, and any other value yields PaywallNavigator.
     */
    override operator fun invoke(): Any = when (viewModelIndex) {
        0 -> KoinAccess.scopeOf(fragment).get(AuthNavigation::class, null, null)
        else -> KoinAccess.scopeOf(fragment).get(PaywallNavigator::class, null, null)
    }
}
