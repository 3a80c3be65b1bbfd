package app.tasks

import app.media3.UserIdentity
import app.more.OnSignEvent
import app.more.SignViewModel
import com.lanrovo.lanrovo.auth.model.AuthUser
import kotlin.coroutines.Continuation

/**
 * Turns each pair of the session's user and signed-in flag into the More tab's [OnSignEvent]; a
 * user signed in as a sub-user of a team account counts as a sub-user. [completion] is the
 * coroutine the collection runs in, when the caller has one.
 */
class StateCollector(
    private val viewModel: SignViewModel,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (UserIdentity, Boolean) -> Unit {

    override suspend fun invoke(user: UserIdentity, isSignIn: Boolean) {
        val isSubUser = user is AuthUser && user.subUserId != -1
        viewModel.sendEvent(OnSignEvent(isSignIn, isSubUser))
    }
}
