package app.account.screen

import app.dispatch2.MviEffect

/**
 * Where a tapped row or the card's edit button of the account page leads.
 */
sealed class MyAccountEffect : MviEffect

/** The user's name: the edit-name page. */
data object OpenEditName : MyAccountEffect()

/** The password row: the change-password page. */
data object OpenChangePassword : MyAccountEffect()

/** The default visibility row: the page that picks the new videos' visibility. */
data object OpenDefaultVisibility : MyAccountEffect()

/** The delete-account row. */
data object OpenDeleteAccount : MyAccountEffect()
