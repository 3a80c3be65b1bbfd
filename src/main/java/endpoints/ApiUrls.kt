package endpoints

import com.google.android.gms.internal.measurement.b5_2

/** Base URLs of the media, draft-settings and recommendation services (see [b5_2.serviceUrl]). */
object ApiUrls {
    @JvmStatic
    fun mediaBaseUrl(): String = b5_2.A()

    @JvmStatic
    fun draftSettingsBaseUrl(): String = b5_2.serviceUrl("draft-settings")

    @JvmStatic
    fun recommendationBaseUrl(): String = b5_2.u()
}
