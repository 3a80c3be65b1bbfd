/*
 * Action carrying the current user session identity for the account page.
 */
package app.account.screen

import app.media3.UserIdentity

data class OnUserData(val user: UserIdentity) : MyAccountAction()
