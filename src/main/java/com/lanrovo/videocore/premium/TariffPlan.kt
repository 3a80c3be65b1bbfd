/*
 * Holds one tariff plan's limits, flags, title, PriceData and feature list, with the property
 * names serving as the JSON keys.
 */
package com.lanrovo.videocore.premium

import com.lanrovo.core.models.subscription.UnlimitedAiImageModel
import com.lanrovo.core.models.subscription.UnlimitedMivoViaModel
import com.squareup.moshi.JsonClass

/**
 * The last two lists default to empty. A plan built without them, or read by Moshi's Kotlin
 * adapter without those keys, has empty lists instead of failing.
 */
@JsonClass(generateAdapter = true)
data class TariffPlan(
    val allowApi: Boolean,
    val appleProductIds: AppleProductIds,
    val fontLimit: Int,
    val hd1080Videos: Int,
    val hd720Videos: Int,
    val hdMax: Int,
    val hdType: String,
    val id: Int,
    val minuteLimit: Int,
    val noWatermark: Boolean,
    val priceData: PriceData,
    val storageSize: Int,
    val title: String,
    val totalFileCount: Int,
    val totalSubUsers: Int,
    val trackLimit: Int,
    val uploadMaxFilesize: Int,
    val videoUnlimited: Boolean,
    val videoUpdateLimit: Int,
    val videoUpdatePeriod: String,
    val visualizerDuration: Int,
    val features: List<Feature>,
    val unlimitedAiImageModels: List<UnlimitedAiImageModel> = emptyList(),
    val unlimitedMivoViaModels: List<UnlimitedMivoViaModel> = emptyList(),
)
