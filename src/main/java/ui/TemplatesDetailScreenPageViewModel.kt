package ui

import app.paywall.analytics.PaywallAnalyticsSource
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.templates7.TemplatesModeBottomSheetItem
import com.quararo.lanrovo.templatesseeall.detail.navigation.TemplatesDetailScreenRoute
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.model.AspectRatio
import app.model.TemplateModel
import app.templates3.TemplateRatingRepository
import app.network2.UserSessionManager
import app.settings2.AppSettings
import videopreview.VideoPreview
import app.myvideos2.ShowPaywall
import com.google.android.gms.internal.measurement.b5_2

@HiltViewModel
class TemplatesDetailScreenPageViewModel @Inject constructor(
    private val templateRatingRepository: TemplateRatingRepository,
    val templateDetail: TemplateModel,
    private val userSessionManager: UserSessionManager,
    private val appSettings: AppSettings,
    savedStateHandle: SavedStateHandle,
) : BaseMviViewModel<TemplatesDetailScreenPageState, TemplatesDetailScreenPageEffect, TemplatesDetailScreenPageAction>(initState = TemplatesDetailScreenPageState.DEFAULT) {

    val route = savedStateHandle.toRoute<TemplatesDetailScreenRoute>()

    init {
        // Runs during construction, before either coroutine, producing one sheet item per
        // duration; an empty durations map gives an empty list.
        dispatch(
            SetBottomSheetState(
                templateDetail.durations.values.map { duration ->
                    TemplatesModeBottomSheetItem(
                        duration = duration,
                    )
                }
            )
        )

        // Presets skip the rating lookup; a missing rating leaves the state unchanged instead of
        // clearing it.
        scope.launch {
            if (!templateDetail.isPreset) {
                val rating = templateRatingRepository.getTemplateRating(templateDetail.modelId)
                rating.data?.rating?.let {
                    dispatch(SetTemplateRating(it))
                }
            }
        }

        scope.launch {
            appSettings.load()

            // Non-preset templates prefer the video of their portrait variant
            val path = buildString {
                append(b5_2.staticUrl("https://videostatic.cdn.example/videos/"))
                // Example: a non-preset with a portrait duration whose cfUid is "p1" yields
                // ".../videos/p1/720_video.mp4"; without a portrait duration, the template's own
                // cfUid is kept.
                var baseImagePath = templateDetail.cfUid
                if (!templateDetail.isPreset) {
                    baseImagePath = templateDetail.durations.values.find {
                        it.aspectRatio == AspectRatio.PORTRAIT
                    }?.cfUid ?: baseImagePath
                }
                append(baseImagePath)
                append("/720_video.mp4")
            }

            // With both variants present, swiping is offered only when their videos differ
            val canSwipe = if (!templateDetail.isPreset) {
                // With several durations of one aspect ratio, find takes the first in map order.
                val portraitVideo = templateDetail.durations.values.find { it.aspectRatio == AspectRatio.PORTRAIT }
                val wideScreenVideo = templateDetail.durations.values.find { it.aspectRatio == AspectRatio.WIDE_SCREEN }

                if (portraitVideo != null && wideScreenVideo != null) {
                    portraitVideo.cfUid != wideScreenVideo.cfUid
                } else {
                    // With either variant missing, only the template's own aspect ratio decides.
                    templateDetail.aspectRatio == AspectRatio.PORTRAIT
                }
            } else {
                // Presets never compare variants; only a portrait template can swipe.
                templateDetail.aspectRatio == AspectRatio.PORTRAIT
            }

            // Dispatched only after appSettings.load() returns in this coroutine.
            dispatch(
                SetVideoPreview(
                    VideoPreview(
                        path = path,
                        canSwipe = canSwipe
                    )
                )
            )
        }
    }

    fun checkUserAccess() {
        scope.launch {
            // Takes one value: first() suspends until the flow emits, then stops collecting.
            val user = userSessionManager.userFlow.first()
            // true starts creation; false shows the paywall instead.
            if (user) {
                emitEffect(StartCreation)
            } else {
                emitEffect(ShowPaywall)
            }
        }
    }

    override fun onCleared() {
        Log.d("TemplatesDetailScreenPageViewModel", "onCleared")
        super.onCleared()
    }

    companion object {
        fun mapSource(source: TemplateDetailScreenSource): PaywallAnalyticsSource {
            // As an expression, this when must be exhaustive, so a new source value fails
            // compilation until it is mapped.
            return when (source) {
                TemplateDetailScreenSource.REDWOOD -> PaywallAnalyticsSource.REDWOOD
                TemplateDetailScreenSource.TEMPLATES -> PaywallAnalyticsSource.TEMPLATES
                TemplateDetailScreenSource.FAVORITES -> PaywallAnalyticsSource.FAVORITES
            }
        }
    }
}
