package app.editor.project

import app.network2.UserApi
import app.network2.UserSessionManager
import app.project.sync2.UserProjectMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's editor limits (ProjectEditorViewModel's user meta data): minutes a project may
 * last, minutes of a visualizer project, the largest upload, the preview quality and the best export
 * quality, as the account (v1/users/me) gives them, read again whenever the session changes. With no
 * one signed in, or no answer, every limit is 0.
 */
class UserProjectMetaDataProvider(private val userApi: UserApi, session: UserSessionManager) {

    val metaData: Flow<UserProjectMetaData> = session.userFlow.map { signedIn ->
        val me = if (signedIn) runCatching { userApi.getMe() }.getOrNull()?.takeIf { it.isSuccessful }?.body()?.data else null
        if (me == null) UserProjectMetaData(0, 0, 0, 0, 0)
        else UserProjectMetaData(me.minuteLimit, me.visualizerMinuteLimit, me.uploadMaxFileSize, me.videoPreviewQuality, me.hdMax)
    }
}
