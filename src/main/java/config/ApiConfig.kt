package config

import com.google.android.gms.internal.measurement.ServiceUrls

/** Base URL of the content service behind ContentApi (see [ServiceUrls.serviceUrl]). */
object ApiConfig {
    @JvmStatic
    fun baseUrl(): String = ServiceUrls.serviceUrl("content")
}
