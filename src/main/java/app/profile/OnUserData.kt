/*
 * Profile event that carries a user identity, imported under the alias UserIdHolder.
 */
package app.profile

import app.media3.UserIdentity as UserIdHolder

data class OnUserData(
    val user: UserIdHolder,
) : ProfileEvent()
