package auth

import api.UserAuthApi
import app.network2.SessionManager
import app.network2.UserSessionManager
import com.lanrovo.auth.utils.IncorrectPasswordException
import com.lanrovo.lanrovo.auth.model.AuthUser
import java.io.IOException

/**
 * Sign-in against the backend (v1/users/signin-standard): the request carries the device's id
 * (devicehash) and a csrf token the backend hands out for it (v1/users/csrf). The signed-in user is
 * stored as the session (SessionManager.saveUser) and the session's user is then read again from
 * the backend (v1/users/me), before the sign-in returns. A sign-up (v1/users/signup-standard)
 * stores no session: the user confirms the email and then signs in.
 */
class AuthRepository(
    val api: UserAuthApi,
    val sessionManager: SessionManager,
    val userSessionManager: UserSessionManager,
) {

    /**
     * Throws IncorrectPasswordException when the backend refuses the email and password (401),
     * IOException on any other failure.
     */
    suspend fun logIn(email: String, password: String): AuthUser {
        val deviceHash = userSessionManager.deviceId()
        val csrf = api.fetchCsrf(deviceHash).body()?.data ?: throw IOException("no csrf token")
        val response = api.signIn(deviceHash, csrf, email, password, null)
        if (response.code() == 401) throw IncorrectPasswordException.instance
        val user = response.body()?.data
        if (!response.isSuccessful || user == null) throw IOException("sign-in failed: ${response.code()}")
        sessionManager.saveUser(user)
        userSessionManager.refreshUser()
        return user
    }

    /** Only a 409 is a conflict; any other failure, a lost connection too, is SignUpFailure. */
    suspend fun signUp(firstName: String, lastName: String, email: String, password: String): SignUpResult = try {
        val deviceHash = userSessionManager.deviceId()
        val csrf = api.fetchCsrf(deviceHash).body()?.data ?: throw IOException("no csrf token")
        val response = api.signUp(deviceHash, csrf, firstName, lastName, email, password)
        when {
            response.isSuccessful -> SignUpSuccess(email)
            response.code() == 409 -> SignUpConflict
            else -> SignUpFailure
        }
    } catch (e: IOException) {
        SignUpFailure
    }
}
