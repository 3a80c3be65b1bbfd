/*
 * Screen state: privacy options, the checked one or none, and a loading flag.
 */
package visibility

import app.dispatch2.UiState
import app.settings.items.PrivacyOption

data class DefaultVisibilityScreenState(
    val items: List<PrivacyOption>,
    val checkedItem: PrivacyOption?,
    val isLoading: Boolean
) : UiState
