package app.util6

import com.google.android.gms.internal.measurement.b5_2

/** Base URLs of the main video API, the recommendation and the AI image services (see [b5_2.serviceUrl]). */
object AppUtils {
    @JvmStatic
    fun getApiBaseUrl(): String = b5_2.r()

    @JvmStatic
    fun getRecommendationApiUrl(): String = b5_2.u()

    @JvmStatic
    fun getAiImageApiUrl(): String = b5_2.serviceUrl("ai-image")
}
