/*
 * Drives the template detail screen. Construction seeds the mode list from the template's videos,
 * then starts two independent coroutines: one loads the rating and the other builds the preview
 * URL after the A/B flags are fetched. State changes go out through sendEvent, and one-shot
 * outcomes such as login status go out through sendAction. The base class starts from
 * TemplatesDetailScreenPageState.DEFAULT and is given reduceTemplatesDetailScreenState.
 */
package editor.sheets

import aj.VideoPreview
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.quararo.lanrovo.templatesseeall.detail.navigation.TemplatesDetailScreenRoute
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import p10.AbTestFlags
import px.AspectRatio
import px.Template
import app.dispatch8.reduceTemplatesDetailScreenState
import category.params.ProjectDataSource
import app.account2.UserSessionManager
import zi.TemplateVideoItem
import app.analytics.SourceInfo

class TemplatesDetailScreenPageViewModel(
    private val repository: ProjectDataSource,
    internal val template: Template,
    private val appConfig: UserSessionManager,
    private val abTestFlags: AbTestFlags,
    savedStateHandle: SavedStateHandle,
) : BaseMviViewModel<TemplatesDetailScreenPageState, ScreenIntent, ScreenAction>(
    TemplatesDetailScreenPageState.DEFAULT,
    ::reduceTemplatesDetailScreenState
) {
    val route = savedStateHandle.toRoute<TemplatesDetailScreenRoute>()

    init {
        // One mode item is created per template video, in the map's value order.
        val templateVideoList = template.videos.values.map { TemplateVideoItem(it) }
        sendEvent(SetTemplatesModeItem(items = templateVideoList))

        viewModelScope.launch {
            // The rating is requested only for multi-ratio templates. If the response or its
            // rating is null, nothing is sent and the state's rating stays null.
            if (!template.isSingleRatio) {
                repository.getTemplate(template.id)
                    .response?.rating?.let { rating ->
                        sendEvent(
                            SetTemplateRating(
                                rating = rating
                            )
                        )
                    }
            }
        }

        viewModelScope.launch {
            // The preview is sent only after this fetch returns, so it may arrive before or after
            // the rating.
            abTestFlags.fetch()

            // Prefer the portrait video's folder for the preview when the template has several ratios
            val videoFolder = if (!template.isSingleRatio) {
                // If no portrait video exists, the template's own folder is used instead.
                template.videos.values.find { it.aspectRatio == AspectRatio.PORTRAIT }?.videoFolder
                    ?: template.folder
            } else {
                template.folder
            }

            val videoPreviewUrl =
                "https://static.cdn.example/videos/$videoFolder/720_video.mp4"

            // When both portrait and widescreen videos exist, the result is true only if their
            // folders differ; for example, both in the same folder gives false. Otherwise it falls
            // back to whether the template itself is portrait.
            val hasPortraitVersion = if (!template.isSingleRatio) {
                val portraitVideo =
                    template.videos.values.find { it.aspectRatio == AspectRatio.PORTRAIT }
                val landscapeVideo =
                    template.videos.values.find { it.aspectRatio == AspectRatio.WIDE_SCREEN }
                if (portraitVideo != null && landscapeVideo != null) {
                    portraitVideo.videoFolder != landscapeVideo.videoFolder
                } else {
                    template.aspectRatio == AspectRatio.PORTRAIT
                }
            } else {
                template.aspectRatio == AspectRatio.PORTRAIT
            }

            sendEvent(
                SetVideoPreview(
                    preview = VideoPreview(
                        url = videoPreviewUrl,
                        hasPortraitVersion = hasPortraitVersion
                    )
                )
            )
        }
    }

    /**
     * Each call launches a coroutine that reads only the first emitted login value and emits
     * exactly one matching action.
     */
    fun checkLoginState() {
        viewModelScope.launch {
            if (appConfig.isLoggedIn.first()) {
                sendAction(OnUserLoggedIn)
            } else {
                sendAction(OnUserLoggedOut)
            }
        }
    }

    override fun onCleared() {
        Log.d("TemplatesDetailScreenPageViewModel", "onCleared")
        super.onCleared()
    }

    companion object {
        /**
         * The when is exhaustive over the enum, so a new source value will not compile until it is
         * mapped here.
         */
        fun mapSource(source: TemplateDetailScreenSource): SourceInfo {
            return when (source) {
                TemplateDetailScreenSource.TEMPLATES -> SourceInfo.TEMPLATES
                TemplateDetailScreenSource.FAVORITES -> SourceInfo.FAVORITES
                TemplateDetailScreenSource.REDWOOD -> SourceInfo.REDWOOD
            }
        }
    }
}
