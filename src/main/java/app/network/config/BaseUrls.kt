package app.network.config

import com.google.android.gms.internal.measurement.ServiceUrls

/** Base URLs of the media and text-to-speech services (see [ServiceUrls.serviceUrl]). */
object BaseUrls {
    @JvmStatic
    fun mediaBaseUrl(): String = ServiceUrls.mediaApi()

    @JvmStatic
    fun ttsBaseUrl(): String = ServiceUrls.ttsApi()
}
