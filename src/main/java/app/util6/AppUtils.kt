package app.util6

import com.google.android.gms.internal.measurement.b5_2

/**
 * Base URLs of the main video API, the recommendation and the AI image services (see
 * [b5_2.serviceUrl]), and the web page of the user's media library ({lang} stands for the
 * language's path segment).
 */
object AppUtils {
    @JvmStatic
    fun getApiBaseUrl(): String = b5_2.r()

    @JvmStatic
    fun getRecommendationApiUrl(): String = b5_2.u()

    @JvmStatic
    fun getAiImageApiUrl(): String = b5_2.serviceUrl("ai-image")

    @JvmField
    val mediaLibMobileAppUrl: String = "https://www.clipstudio.example/{lang}/profile/media-lib-mobile-app"
}
