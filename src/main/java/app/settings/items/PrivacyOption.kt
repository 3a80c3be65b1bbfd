package app.settings.items

import androidx.annotation.StringRes
import com.lanrovo.jalvomex.R

/**
 * The visibility a user's new videos get by default, under the value the backend and the
 * "me_privacy" preference hold.
 */
enum class PrivacyOption(val value: String, @StringRes val title: Int) {
    PRIVATE("private", R.string.settings_changeVisibility_private),
    UNLISTED("unlisted", R.string.settings_changeVisibility_unlisted);

    companion object {
        /** The options by their value. */
        val map: Map<String?, PrivacyOption> = entries.associateBy { it.value }
    }
}
