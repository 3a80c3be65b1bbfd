package config

import com.google.android.gms.internal.measurement.ServiceUrls

/** Base URL of the main video API (see [ServiceUrls.videoApi]). */
object AppUtils {
    @JvmStatic
    fun apiBaseUrl(): String = ServiceUrls.videoApi()
}
