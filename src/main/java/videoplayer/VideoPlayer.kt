package videoplayer

import com.google.android.gms.internal.measurement.b5_2

/** Base URL of the AI service behind AiApiService (see [b5_2.serviceUrl]). */
object VideoPlayer {
    @JvmStatic
    fun baseUrl(): String = b5_2.serviceUrl("ai")
}
