package app.endpoints

import com.google.android.gms.internal.measurement.ServiceUrls

/** Base URL of the main video API (see [ServiceUrls.videoApi]). */
fun apiBaseUrl(): String = ServiceUrls.videoApi()
