package moremenu

import app.more.MoreItem

/**
 * The groups of rows the More tab shows, one below the other: the sign-in prompt for a signed-out
 * user; the account rows (a sub-user's account has no subscriptions of its own); the rows everyone
 * has; sign out.
 */
enum class MenuSection(val items: Array<MoreItem>) {
    SING_IN(arrayOf(MoreItem.SIGN_IN)),
    ACCOUNT(arrayOf(MoreItem.MY_ACCOUNT, MoreItem.MY_SUBSCRIPTIONS)),
    SUB_USER_ACCOUNT(arrayOf(MoreItem.MY_ACCOUNT)),
    GENERAL(
        arrayOf(
            MoreItem.LANGUAGE,
            MoreItem.HELP_AND_SUPPORT,
            MoreItem.CONTACT_US,
            MoreItem.RATE_APP,
            MoreItem.SHARE_APP,
            MoreItem.ABOUT,
        ),
    ),
    SIGN_OUT(arrayOf(MoreItem.SIGN_OUT)),
}
