package viewmodel

import androidx.lifecycle.ViewModel
import app.media3.UserIdentity
import app.network2.UserSessionManager
import kotlinx.coroutines.flow.Flow

/**
 * The user of the session for screens that tell who is using the app (the logs screen's issue
 * report).
 */
class UserViewModel(sessionManager: UserSessionManager) : ViewModel() {

    /** The signed-in user, or the anonymous one (no user id) while no one is signed in. */
    val user: Flow<UserIdentity?> = sessionManager.userSession
}
