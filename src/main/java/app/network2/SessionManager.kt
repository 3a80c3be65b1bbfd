/*
 * Holds the login session in a private SharedPreferences file and exposes it as flows through
 * FlowSharedPreferences, which runs on the default context of the given SharedAccess. Readers
 * collect tokenState or userState, which re-emit whenever a stored key changes. The suspend save
 * methods commit one key at a time, so collectors can see intermediate states between those
 * writes, and clear2 empties the file and then writes the default values back.
 */
package app.network2

import android.content.Context
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import com.lanrovo.lanrovo.auth.model.AuthUser
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class SessionManager(context: Context, private val dispatchers: SharedAccess) {
    private val preferences = FlowSharedPreferences(
        context.getSharedPreferences("loginreg_shared_pref_file_name", Context.MODE_PRIVATE),
        dispatchers.defaultContext
    )

    val loginToken = preferences.getString("login_token_key").asFlow()
    val refreshToken = preferences.getString("refresh_token").asFlow()

    /**
     * True once a non-blank login token is stored, so a whitespace-only token counts as logged
     * out.
     */
    val tokenState = loginToken.map { obj: String -> obj.isNotBlank() }
    /**
     * Unlike its neighbours this is the preference object, not a flow; callers read, set or
     * observe it themselves.
     */
    val hasRendedProject = preferences.getBoolean("has_rended_project", false)

    /**
     * Built in layers: identity fields first, then first and last names, then icon, colour and
     * avatar path, then the sub-user id; each combine re-emits when any of its sources changes.
     */
    val userState = run {
        val baseUser = combine(
            preferences.getString("login_token_key").asFlow(),
            preferences.getInt("login_UserId_key", 0).asFlow(),
            preferences.getString("user_name_key").asFlow(),
            preferences.getString("user_email_key").asFlow(),
            preferences.getString("refresh_token").asFlow(),
        ) { token, id, name, email, refresh ->
            AuthUser(token, id, name, email, refresh)
        }
        // The first baseUser source is ignored in the lambda; only the named user from the inner
        // combine is copied, so that source serves as one more trigger.
        val profileUser = combine(
            baseUser,
            combine(
                baseUser,
                preferences.getString("user_firstname_key").asFlow(),
                preferences.getString("user_lastname_key").asFlow(),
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
            preferences.getInt("icon_index", -1).asFlow(),
            preferences.getInt("color_index", -1).asFlow(),
            preferences.getString("avatar_file_path").asFlow(),
        ) { _, namedUser, icon, color, avatar ->
            namedUser.copy(
                userIconIndex = icon,
                userColorIndex = color,
                userAvatarFilePath = avatar
            )
        }
        // The sub-user id reads -1 when never saved, the same value clear2 writes.
        combine(profileUser, preferences.getInt("sub_user_id", -1).asFlow()) { user, id ->
            user.copy(subUserId = id)
        }
    }


    /**
     * Clears the whole file with a synchronous commit before anything else, then writes the
     * defaults back through set, which does not wait for the write; afterwards userState shows
     * user id 0 and sub-user, icon and colour of -1, while first and last names are absent.
     */
    fun clear2() {
        preferences.sharedPreferences.edit().clear().commit()
        preferences.getString("user_email_key").set("")
        preferences.getString("login_token_key").set("")
        preferences.getInt("login_UserId_key", 0).set(0)
        preferences.getString("user_name_key").set("")
        preferences.getString("refresh_token").set("")
        preferences.getInt("sub_user_id", 0).set(-1)
        preferences.getInt("icon_index", 0).set(-1)
        preferences.getInt("color_index", 0).set(-1)
        preferences.getString("avatar_file_path").set("")

    }

    /**
     * Commits each identity field in turn, storing a null name as the empty string; names and
     * avatar fields are not touched, so userState keeps their earlier values.
     */
    suspend fun saveUser(user: AuthUser) {
        preferences.getString("user_email_key").setAndCommit(user.email)
        preferences.getString("login_token_key").setAndCommit(user.token)
        preferences.getInt("login_UserId_key", 0).setAndCommit(user.userId)
        preferences.getString("user_name_key").setAndCommit(user.name ?: "")
        preferences.getString("refresh_token").setAndCommit(user.refreshToken)
        preferences.getInt("sub_user_id", 0).setAndCommit(user.subUserId)

    }

    /**
     * The login token is committed before the refresh token, so tokenState can turn true while the
     * old refresh token is still stored.
     */
    suspend fun saveTokens(token: String, refresh: String) {
        preferences.getString("login_token_key").setAndCommit(token)
        preferences.getString("refresh_token").setAndCommit(refresh)
    }

    /**
     * The profile name the server holds for the user (read back by userState).
     */
    suspend fun saveProfile(firstName: String, lastName: String) {
        preferences.getString("user_firstname_key").setAndCommit(firstName)
        preferences.getString("user_lastname_key").setAndCommit(lastName)
    }

    /**
     * The user's avatar: icon and colour indexes and the picture's path.
     */
    suspend fun saveAvatar(iconIndex: Int, colorIndex: Int, filePath: String) {
        preferences.getInt("icon_index", -1).setAndCommit(iconIndex)
        preferences.getInt("color_index", -1).setAndCommit(colorIndex)
        preferences.getString("avatar_file_path").setAndCommit(filePath)
    }
}
