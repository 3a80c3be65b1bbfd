/*
 * Effect carrying a UserIdentity as its only value.
 */
package app.editname2

import app.media3.UserIdentity

data class OnUserData(val user: UserIdentity) : EffectBase()
