package endpoints

import com.google.android.gms.internal.measurement.ServiceUrls

/** Base URLs of the media, draft-settings and recommendation services (see [ServiceUrls.serviceUrl]). */
object ApiUrls {
    @JvmStatic
    fun mediaBaseUrl(): String = ServiceUrls.mediaApi()

    @JvmStatic
    fun draftSettingsBaseUrl(): String = ServiceUrls.serviceUrl("draft-settings")

    @JvmStatic
    fun recommendationBaseUrl(): String = ServiceUrls.recommendationApi()
}
