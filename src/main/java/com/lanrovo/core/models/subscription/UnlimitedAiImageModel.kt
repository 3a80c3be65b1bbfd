/*
 * Holds an AI image model id and its resolutions, a nullable list defaulting to empty; it is
 * Parcelable and Moshi-serializable.
 */
package com.lanrovo.core.models.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class UnlimitedAiImageModel(
    val aiImageModelId: Int,
    val resolutions: List<UnlimitedAiImageResolution>? = emptyList(),
) : Parcelable
