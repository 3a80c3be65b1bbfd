package endpoints

import com.google.android.gms.internal.measurement.b5_2

/** Base URLs of the image-to-video (QuaveRio) and text-to-speech services (see [b5_2.serviceUrl]). */
object Endpoints {
    @JvmStatic
    fun quaveRioBaseUrl(): String = b5_2.serviceUrl("quaverio")

    @JvmStatic
    fun ttsBaseUrl(): String = b5_2.y()
}
