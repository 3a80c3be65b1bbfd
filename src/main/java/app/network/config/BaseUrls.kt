package app.network.config

import com.google.android.gms.internal.measurement.b5_2

/** Base URLs of the media and text-to-speech services (see [b5_2.serviceUrl]). */
object BaseUrls {
    @JvmStatic
    fun mediaBaseUrl(): String = b5_2.A()

    @JvmStatic
    fun ttsBaseUrl(): String = b5_2.y()
}
