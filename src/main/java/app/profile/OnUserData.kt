package app.profile

import app.projects3.UserIdHolder

/**
 * Event wrapping a UserIdHolder. Its equality follows the held user's equality.
 */
data class OnUserData(
    val user: UserIdHolder,
) : ProfileEvent()
