/*
 * Wraps one integer value; it can be parcelled and mapped to a one-key JSON object.
 */
package com.lanrovo.core.models.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class MivoViaQuality(val value: Int) : Parcelable
