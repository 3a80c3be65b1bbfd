/*
 * Wraps a private shared-preferences store of editor settings and exposes its values as flows. The
 * store is wiped each time the session flow emits. The five integer limits are merged into a
 * single UserProjectMetaData stream. The text-to-speech first-time flag defaults to true until it
 * is stored.
 */
package app.editor.project

import android.content.Context
import app.core.DefaultStorageModule
import app.core.SessionManager
import app.core.StorageModule
import app.prefs.IdStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class EditorPreferences(
    context: Context, demo: StorageModule,
    scope: CoroutineScope,
    sessionManager: SessionManager,
) {

    val settings = IdStore(
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE),
        (demo as DefaultStorageModule).codec
    )

    init {
        sessionManager.flow
            .map { it?.id }
            .onEach { settings.clear() }
            .launchIn(scope)
    }

    /**
     * Each preference defaults to 0; combine emits only after all five flows have emitted, and
     * then again whenever any of them changes.
     */
    val limits = combine(
        settings.intPreference(0, "minuteLimit").asFlow(),
        settings.intPreference(0, "visualizerMinuteLimit").asFlow(),
        settings.intPreference(0, "uploadMaxFileSize").asFlow(),
        settings.intPreference(0, "hdMax").asFlow(),
        settings.intPreference(0, "videoPreviewQuality").asFlow(),
    ) { minute, visualizerMinute, maxFileSizeUpload, hdMax, qualityMax ->
        UserProjectMetaData(minute, visualizerMinute, maxFileSizeUpload, hdMax, qualityMax)
    }

    val textToSpeechFirstTime: Flow<Boolean> = settings
        .booleanPreference("textToSpeechFirstTime", true)
        .asFlow()

    companion object {
        private const val PREFERENCES_NAME = "editor_preferences"
    }
}
