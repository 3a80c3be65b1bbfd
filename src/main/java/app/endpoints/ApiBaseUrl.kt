package app.endpoints

import com.google.android.gms.internal.measurement.b5_2

/** Base URL of the main video API (see [b5_2.r]). */
fun apiBaseUrl(): String = b5_2.r()
