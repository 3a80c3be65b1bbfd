/*
 * Holds the debug screen's state and builds the text shared from it. buildShareInfo suspends until
 * the session flow emits once, then joins the user id, the version line and the device line with
 * newlines.
 */
package app.debug

import app.account2.UserSessionManager
import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.Build
import com.lanrovo.core.base.mvi.BaseMviViewModel
import app.util3.CoreHelpers
import kotlinx.coroutines.flow.first
import lambdas.LambdaGroup
import app.mediautil.CommonUtils

/**
 * The initial state reads the file_log_enabled preference once, at construction, and is false when
 * the preference is absent.
 */
class DebugInfoViewModel(
    val analyticsRepository: AnalyticsTracker,
    val preferencesRepository: UserSessionManager,
    val context: Context
) :
    BaseMviViewModel<AiContextType, LambdaGroup>(
        AiContextType(
            CoreHelpers.preferences.getBoolean("file_log_enabled", false)
        ), LambdaGroup(6)
    ) {

    // Text shared from the debug screen: user id, app and Android versions, device.
    suspend fun buildShareInfo(): String {
        // A null state or a null userId gives an empty first line, but the result still has three
        // lines.
        val userId = preferencesRepository.subscriptionState.first()?.userId?.toString() ?: ""

        val appVersion = CommonUtils.getAppVersionName(context)
        val androidVersion = Build.VERSION.RELEASE
        val versions = "Framecraft v$appVersion | Android $androidVersion"
        val device = "${Build.MANUFACTURER} ${Build.MODEL}"
        return "$userId\n$versions\n$device"
    }
}
