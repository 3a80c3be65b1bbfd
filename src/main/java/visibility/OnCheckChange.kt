/*
 * Event carrying the privacy option that should become the checked one.
 */
package visibility

import app.settings.items.PrivacyOption

data class OnCheckChange(
    val item: PrivacyOption
) : DefaultVisibilityEvent()
