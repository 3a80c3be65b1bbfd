/*
 * Keeps the editor's settings in a private shared-preferences file, wraps that file in a
 * PreferenceStore on the default dispatcher context, and publishes the settings as flows. The init
 * block must assign preferences first, because the sign-out watcher and both flows read it.
 * Whenever the user flow emits false, the whole store is cleared in the given scope. The limits
 * flow then falls back to zeros and the text-to-speech flag to true.
 */
package app.project.sync2

import android.content.Context
import app.network2.AppDispatchers
import app.network2.UserSessionManager
import preferences.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class EditorSettings(
    context: Context,
    dispatchers: AppDispatchers,
    scope: CoroutineScope,
    userSessionManager: UserSessionManager,
) {
    val preferences: PreferenceStore

    val limits: Flow<EditorLimits>

    val textToSpeechFirstTime: Flow<Boolean>

    /** The account's limits (VideoEditorViewModel's export options read them). */
    val settingsFlow: Flow<EditorLimits> get() = limits

    init {
        val rawPrefs = context.getSharedPreferences(
            "editor_preferences",
            Context.MODE_PRIVATE,
        )
        preferences = PreferenceStore(rawPrefs, dispatchers.defaultContext)

        userSessionManager.userFlow
            .map { it }
            .onEach { signedIn ->
                if (!signedIn) preferences.clear()
            }
            .launchIn(scope)

        // Emits only after all five sources have emitted, then again on any change; an unset key
        // reads as 0.
        limits = combine(
            preferences.intPreference(0, "minuteLimit").asFlow(),
            preferences.intPreference(0, "visualizerMinuteLimit").asFlow(),
            preferences.intPreference(0, "uploadMaxFileSize").asFlow(),
            preferences.intPreference(0, "hdMax").asFlow(),
            preferences.intPreference(0, "videoPreviewQuality").asFlow(),
        ) { minuteLimit, visualizerMinuteLimit, uploadMaxFileSize, hdMax, videoPreviewQuality ->
            EditorLimits(minuteLimit, visualizerMinuteLimit, uploadMaxFileSize, hdMax, videoPreviewQuality)
        }

        textToSpeechFirstTime = preferences.booleanPreference("textToSpeechFirstTime", true).asFlow()
    }
}
