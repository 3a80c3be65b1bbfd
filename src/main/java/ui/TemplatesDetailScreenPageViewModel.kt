package ui

import app.paywall.analytics.PaywallAnalyticsSource
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.templates7.TemplatesModeBottomSheetItem
import com.quararo.lanrovo.templatesseeall.detail.navigation.TemplatesDetailScreenRoute
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.model.AspectRatio
import app.model.TemplateModel
import app.network.templates.TemplateApi as TemplateRatingRepository
import app.model.RatingModel
import app.paywall.analytics.PaywallAnalyticsData
import app.model.DurationModel
import app.network2.UserSessionManager
import videopreview.VideoPreview
import com.google.android.gms.internal.measurement.ServiceUrls

class TemplatesDetailScreenPageViewModel @Inject constructor(
    private val templateRatingRepository: TemplateRatingRepository,
    val templateDetail: TemplateModel,
    private val userSessionManager: UserSessionManager,
    savedStateHandle: SavedStateHandle,
) : BaseMviViewModel<TemplatesDetailScreenPageState, TemplatesDetailScreenPageAction, TemplatesDetailScreenPageEffect>(TemplatesDetailScreenPageState.DEFAULT, TemplatesDetailScreenPageReducer) {

    internal val route = savedStateHandle.toRoute<TemplatesDetailScreenRoute>()

    init {
        // Runs during construction, before either coroutine, producing one sheet item per
        // duration; an empty durations map gives an empty list.
        sendEvent(
            SetBottomSheetState(
                templateDetail.durations.values.map { duration ->
                    TemplatesModeBottomSheetItem(
                        item = duration,
                    )
                }
            )
        )

        // Presets skip the rating lookup; a missing rating leaves the state unchanged instead of
        // clearing it.
        viewModelScope.launch {
            if (!templateDetail.isPreset) {
                val rating = runCatching { templateRatingRepository.getTemplateRating(templateDetail.id.value).body() }.getOrNull()
                rating?.data?.rating?.let {
                    sendEvent(SetTemplateRating(RatingModel(it.averageRating, it.ratings, it.templateId)))
                }
            }
        }

        viewModelScope.launch {
            // Non-preset templates prefer the video of their portrait variant
            val path = buildString {
                append(ServiceUrls.staticUrl("https://videostatic.cdn.example/videos/"))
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
            sendEvent(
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
        viewModelScope.launch {
            // Takes one value: first() suspends until the flow emits, then stops collecting.
            val user = userSessionManager.settings.tokenState.first()
            // true starts creation; false asks the user to sign in first.
            if (user) {
                startCreation()
            } else {
                sendEffect(OpenSignIn)
            }
        }
    }

    /**
     * The project from the one version there is (or the template itself); with several versions,
     * the user picks one first (the mode sheet).
     */
    private fun startCreation() {
        val items = state.value.modeBottomSheetState.items
        if (items.size > 1) {
            sendEvent(ChangeShowModes(true))
        } else {
            sendEffect(CreateProject(analyticsData(), items.firstOrNull()?.item))
        }
    }

    /** "Use" on the page: a signed-in user starts the project. */
    fun createProjectClick() = checkUserAccess()

    fun onDurationPickerDismissed() {
        sendEvent(ChangeShowModes(false))
    }

    /** The version picked in the mode sheet: the project from it. */
    fun onItemSelected(item: Any?) {
        sendEvent(ChangeShowModes(false))
        sendEffect(CreateProject(analyticsData(), (item as TemplatesModeBottomSheetItem).item))
    }

    /** Rating needs a signed-in user. */
    fun showRatingDialogClick() {
        viewModelScope.launch {
            sendEffect(if (userSessionManager.settings.tokenState.first()) ShowRatingDialog else OpenSignIn)
        }
    }

    /** The user's rating goes to the backend, and the template's rating is read again. */
    fun onRatingSubmitted(rating: Int) {
        viewModelScope.launch {
            // The client answers a failed call with a response of its own (code 999), so an
            // unsuccessful answer is a failure as much as a thrown one.
            val saved = runCatching { templateRatingRepository.rateTemplate(templateDetail.id.value, rating.toDouble()) }
            if (saved.getOrNull()?.isSuccessful != true) {
                Log.e("TemplatesDetailScreenPageViewModel", "Rating not saved: ${saved.getOrNull()?.code()}", saved.exceptionOrNull())
                return@launch
            }
            val updated = runCatching { templateRatingRepository.getTemplateRating(templateDetail.id.value).body() }.getOrNull()
            updated?.data?.rating?.let { sendEvent(SetTemplateRating(RatingModel(it.averageRating, it.ratings, it.templateId))) }
        }
    }

    /** The paywall's analytics: where the details were opened from. */
    private fun analyticsData() = PaywallAnalyticsData(mapSource(route.source))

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
