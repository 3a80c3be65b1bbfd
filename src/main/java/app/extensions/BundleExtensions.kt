package app.extensions

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The Parcelable under [key], of [type], on every Android version. */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, type: Class<T>): T? = BundleCompat.getParcelable(this, key, type)
