package app.session

import app.network2.UserSessionManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import prefs.AppPreferences

/**
 * The session's load step ([kind] 24, the only one the app runs): fetches the signed-in user
 * (`v1/users/me`) and keeps the profile name, avatar, privacy, public-share and push settings it
 * answers. A failed or thrown request leaves what is stored as it is.
 */
class SessionLoadTask(
    val manager: UserSessionManager,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = manager.userApi.getMe()
            if (!response.isSuccessful) {
                return
            }
            val data = response.body()!!.data
            manager.settings.saveProfile(data.firstName ?: "", data.lastName ?: "")
            val avatar = data.avatar
            manager.settings.saveAvatar(avatar.iconIndex, avatar.colorIndex, avatar.filePath1x)
            AppPreferences.preferences.edit().putString("me_privacy", data.privacy).apply()
            AppPreferences.preferences.edit().putBoolean("me_public_share", data.publicShare).apply()
            val push = data.notifications.rend?.mobilePush
            if (push != null) {
                AppPreferences.preferences.edit().putBoolean("me_push_notif_enabled", push).commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
