package videoplayer

import com.google.android.gms.internal.measurement.ServiceUrls

/** Base URL of the AI service behind AiApiService (see [ServiceUrls.serviceUrl]). */
object VideoPlayer {
    @JvmStatic
    fun baseUrl(): String = ServiceUrls.serviceUrl("ai")
}
