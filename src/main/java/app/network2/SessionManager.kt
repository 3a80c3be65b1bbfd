package app.network2

import android.content.Context
import com.lanrovo.lanrovo.auth.model.AuthUser
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import prefs.PreferenceStore

class SessionManager(context: Context, private val dispatchers: SharedAccess) {
    private val preferences = PreferenceStore(
        context.getSharedPreferences("loginreg_shared_pref_file_name", Context.MODE_PRIVATE),
        dispatchers.defaultContext
    )

    val loginToken = preferences.stringPref("login_token_key").asFlow()
    val refreshToken = preferences.stringPref("refresh_token").asFlow()

    /**
     * Logged in means the stored token has a non-blank character.
     */
    val tokenState = loginToken.map { obj: String -> obj.isNotBlank() }
    val hasRendedProject = preferences.boolPref("has_rended_project", false)

    /**
     * Re-emits the user whenever any of the preferences below changes.
     */
    val userState = run {
        val baseUser = combine(
            preferences.stringPref("login_token_key").asFlow(),
            preferences.intPref(0, "login_UserId_key").asFlow(),
            preferences.stringPref("user_name_key").asFlow(),
            preferences.stringPref("user_email_key").asFlow(),
            preferences.stringPref("refresh_token").asFlow(),
        ) { token, id, name, email, refresh ->
            AuthUser(token, id, name, email, refresh)
        }
        // baseUser feeds this twice. The first value is ignored, and only the named copy is kept.
        val profileUser = combine(
            baseUser,
            combine(
                baseUser,
                preferences.stringPref("user_firstname_key").asFlow(),
                preferences.stringPref("user_lastname_key").asFlow(),
            ) { user, first, last ->
                AuthUser(
                    user.token,
                    user.userId,
                    user.name,
                    user.email,
                    user.refreshToken,
                    first,
                    last
                )
            },
            preferences.intPref(-1, "icon_index").asFlow(),
            preferences.intPref(-1, "color_index").asFlow(),
            preferences.stringPref("avatar_file_path").asFlow(),
        ) { _, namedUser, icon, color, avatar ->
            namedUser.copy(
                userIconIndex = icon,
                userColorIndex = color,
                userAvatarFilePath = avatar
            )
        }
        // sub_user_id reads -1 when unset, like the icon and color indexes.
        combine(profileUser, preferences.intPref(-1, "sub_user_id").asFlow()) { user, id ->
            user.copy(subUserId = id)
        }
    }


    /**
     * The clear is committed synchronously before defaults are written back. Ids and indexes
     * become -1, and the user id becomes 0. First and last names and has_rended_project stay
     * removed.
     */
    fun clear2() {
        preferences.sharedPreferences.edit().clear().commit()
        preferences.stringPref("user_email_key").setValue("")
        preferences.stringPref("login_token_key").setValue("")
        preferences.intPref(0, "login_UserId_key").setValue(0)
        preferences.stringPref("user_name_key").setValue("")
        preferences.stringPref("refresh_token").setValue("")
        preferences.intPref(0, "sub_user_id").setValue(-1)
        preferences.intPref(0, "icon_index").setValue(-1)
        preferences.intPref(0, "color_index").setValue(-1)
        preferences.stringPref("avatar_file_path").setValue("")

    }

    /**
     * Writes only identity, tokens and sub-user id. Names, icon, color and avatar keep their
     * stored values. A null name is stored as "".
     */
    suspend fun saveUser(user: AuthUser) {
        preferences.stringPref("user_email_key").setValueSuspend(user.email)
        preferences.stringPref("login_token_key").setValueSuspend(user.token)
        preferences.intPref(0, "login_UserId_key").setValueSuspend(user.userId)
        preferences.stringPref("user_name_key").setValueSuspend(user.name ?: "")
        preferences.stringPref("refresh_token").setValueSuspend(user.refreshToken)
        preferences.intPref(0, "sub_user_id").setValueSuspend(user.subUserId)

    }

    /**
     * Two separate writes, not one transaction.
     */
    suspend fun saveTokens(token: String, refresh: String) {
        preferences.stringPref("login_token_key").setValueSuspend(token)
        preferences.stringPref("refresh_token").setValueSuspend(refresh)
    }
}
