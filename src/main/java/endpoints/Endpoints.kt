package endpoints

import com.google.android.gms.internal.measurement.ServiceUrls

/** Base URLs of the image-to-video (QuaveRio) and text-to-speech services (see [ServiceUrls.serviceUrl]). */
object Endpoints {
    @JvmStatic
    fun quaveRioBaseUrl(): String = ServiceUrls.serviceUrl("quaverio")

    @JvmStatic
    fun ttsBaseUrl(): String = ServiceUrls.ttsApi()
}
