package config

import com.google.android.gms.internal.measurement.b5_2

/** Base URL of the content service behind ContentApi (see [b5_2.serviceUrl]). */
object ApiConfig {
    @JvmStatic
    fun baseUrl(): String = b5_2.serviceUrl("content")
}
