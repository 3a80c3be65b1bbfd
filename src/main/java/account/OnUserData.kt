/*
 * Event carrying the user identity holder for the account screen.
 */
package account

import app.projects3.UserIdHolder

data class OnUserData(val user: UserIdHolder) : MediaState()
