package app.more

import com.lanrovo.jalvomex.R

/**
 * The rows of the More tab, each with its title. The navigation suite turns a tapped row into its
 * action by the row's ordinal (HandleMoreScreenActions), so the order here is the order of those
 * actions.
 */
enum class MoreItem(val title: Int) {
    SIGN_IN(R.string.home_sign_in),
    MY_ACCOUNT(R.string.settings_my_account),
    MY_SUBSCRIPTIONS(R.string.settings_mySubscriptions),
    LANGUAGE(R.string.change_language),
    HELP_AND_SUPPORT(R.string.settings_helpAndSupport),
    CONTACT_US(R.string.more_contact_us),
    RATE_APP(R.string.more_rate_app),
    SHARE_APP(R.string.more_share_app),
    ABOUT(R.string.settings_about),
    SIGN_OUT(R.string.settings_signOut),
}
