package session

import kotlinx.coroutines.flow.Flow

/**
 * The session as the AI video's customize screen's view model takes it (missing from the tree; the
 * view model keeps it for its handlers): whether someone is signed in.
 */
interface IUserSession {
    val isLoggedIn: Flow<Boolean>
}
