package about

import androidx.annotation.StringRes
import com.lanrovo.jalvomex.R

/**
 * The pages of the About list, each with its title (missing from the tree; written from
 * app/mivovia/navigation/NavActions, which opens each on the site).
 */
enum class AboutItem(@StringRes val titleRes: Int) {
    About(R.string.settings_about),
    TermsAndConditions(R.string.auth_terms),
    PrivacyPolicy(R.string.auth_policy),
}
