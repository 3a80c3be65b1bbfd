/*
 * Runs an MVI view model whose reducer starts from a stored file-logging flag. It also builds a
 * three-line text header from the current user id, the app version with the Android release, and
 * the device maker and model.
 */
package app.support2

import android.content.Context
import android.os.Build
import app.media3.UserIdentity
import app.network2.UserSessionManager
import appinfo.AppInfo
import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.core.base.mvi.BaseMviViewModel
import logs.LogStore
import shared.ViewModelLambda

class DebugLogViewModel(
    val logStore: LogStore,
    val infoSource: UserSessionManager,
    val appContext: Context
) : BaseMviViewModel<DebugLogState, DebugLogIntent, DebugLogAction>(
    DebugLogReducer(readFileLogEnabled()), ViewModelLambda(16)
) {
    suspend fun buildLogHeader(): String {
        val user = pi0.o_2.z(infoSource.currentUser) as UserIdentity?
        val userId = user?.id?.toString() ?: ""
            val versionName = AppInfo.getVersionName(appContext)
            val device = "${Build.MANUFACTURER} ${Build.MODEL}"
            val os = "Android ${Build.VERSION.RELEASE}"
            return "$userId\nFramecraft v$versionName | $os\n$device"
    }

    companion object {
        private fun readFileLogEnabled(): Boolean {
            // A missing key yields false.
            return z3_2.c.getBoolean("file_log_enabled", false)
        }
    }
}
