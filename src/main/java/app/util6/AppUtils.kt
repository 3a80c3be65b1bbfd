package app.util6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import com.google.android.gms.internal.measurement.ServiceUrls
import kotlinx.coroutines.flow.Flow

/**
 * Base URLs of the main video API, the recommendation and the AI image services (see
 * [ServiceUrls.serviceUrl]), and the web page of the user's media library ({lang} stands for the
 * language's path segment).
 */
object AppUtils {
    @JvmStatic
    fun getApiBaseUrl(): String = ServiceUrls.videoApi()

    @JvmStatic
    fun getRecommendationApiUrl(): String = ServiceUrls.recommendationApi()

    @JvmStatic
    fun getAiImageApiUrl(): String = ServiceUrls.serviceUrl("ai-image")

    @JvmField
    val mediaLibMobileAppUrl: String = "https://www.clipstudio.example/{lang}/profile/media-lib-mobile-app"

    /**
     * Collects a view model's one-time effects while the composable is shown and hands each to
     * [onEffect] (the latest one given), which may suspend (to wait for a dialog).
     */
    @Composable
    fun <T> HandleSideEffect(sideEffect: Flow<T>, onEffect: suspend (T) -> Unit) {
        val currentOnEffect = rememberUpdatedState(onEffect)
        LaunchedEffect(sideEffect) {
            sideEffect.collect { currentOnEffect.value(it) }
        }
    }
}
