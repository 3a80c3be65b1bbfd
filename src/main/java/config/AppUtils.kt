package config

import com.google.android.gms.internal.measurement.b5_2

/** Base URL of the main video API (see [b5_2.r]). */
object AppUtils {
    @JvmStatic
    fun apiBaseUrl(): String = b5_2.r()
}
