/*
 * Pairs a feature name with its credit count; it can be parcelled and mapped to JSON through
 * Moshi.
 */
package com.lanrovo.core.models.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class Feature(
    val feature: String,
    val credits: Int
) : Parcelable
