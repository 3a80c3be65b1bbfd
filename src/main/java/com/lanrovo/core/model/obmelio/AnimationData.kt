/*
 * Pairs an image URL with a prompt so that it can travel as an Android Parcelable and through
 * kotlinx serialization.
 */
package com.lanrovo.core.model.obmelio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ai.generation.UriEncodedStringSerializer

@Parcelize
@Serializable
data class AnimationData(
    @Serializable(with = UriEncodedStringSerializer::class)
    val imageUrl: String,
    @Serializable(with = UriEncodedStringSerializer::class)
    val prompt: String,
) : Parcelable
