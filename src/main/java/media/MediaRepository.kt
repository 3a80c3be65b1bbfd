package media

import app.network2.SessionManager
import com.lanrovo.lanrovo.auth.model.AuthUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The AI video generator's media (missing from the tree; written from `JalroBexViewModel` and
 * `MivoViaModeCoroutine`, which read [userSession] and [limitState]): the signed-in user (null when
 * nobody is) and whether more reference media may be added.
 */
class MediaRepository(sessionManager: SessionManager) {
    val userSession: Flow<AuthUser?> = sessionManager.userState.map { user -> user.takeIf { it.token.isNotBlank() } }

    val limitState = LimitState()

    /** Whether another reference may be added; nothing in the build adds references yet. */
    class LimitState {
        val canAdd: StateFlow<Boolean> = MutableStateFlow(true)
    }
}
