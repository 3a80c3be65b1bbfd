/*
 * Holds one subscription plan decoded from JSON, keeping its limits, counts, dates and status as
 * constructor fields with dates and status left as raw strings. In the body, hasCreditsOrVideos
 * and isClosed are computed once at construction. maxResolution and isPremium are getters that
 * read hdMax and noWatermark, and fps always returns zero.
 */
package com.lanrovo.core.models.subscription

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import app.billing.RecurrencePeriod

@JsonClass(generateAdapter = true)
@Parcelize
data class SubscriptionData(
    @Json(name = "creditRate")
    val creditRate: Int,

    @Json(name = "credits")
    val credits: Double,

    @Json(name = "endDate")
    val endDate: String,

    @Json(name = "fontLimit")
    val fontLimit: Int,

    @Json(name = "gateway")
    val gateway: String,

    @Json(name = "hd1080Videos")
    val hd1080Videos: Int,

    @Json(name = "hd720Videos")
    val hd720Videos: Int,

    @Json(name = "hdMax")
    val hdMax: Int,

    @Json(name = "id")
    val id: Int,

    @Json(name = "noWatermark")
    val noWatermark: Boolean,

    @Json(name = "orderNumber")
    val orderNumber: String,

    @Json(name = "recurring")
    val recurring: String? = null,

    @Json(name = "recurrencePeriod")
    val recurrencePeriod: RecurrencePeriod? = null,

    @Json(name = "startDate")
    val startDate: String,

    @Json(name = "status")
    val status: String,

    @Json(name = "tariffId")
    val tariffId: Int,

    @Json(name = "title")
    val title: String,

    @Json(name = "type")
    val type: String,

    @Json(name = "videoLimitUpdateCount")
    val videoLimitUpdateCount: Int,

    @Json(name = "videoUnlimited")
    val videoUnlimited: Boolean,

    @Json(name = "videoUpdatePeriod")
    val videoUpdatePeriod: String,

    @Json(name = "nextBillingDate")
    val nextBillingDate: String,

    @Json(name = "addOns")
    val addOns: List<AddOnItem>,

    @Json(name = "inGracePeriod")
    val inGracePeriod: Boolean = false,

    @Json(name = "features")
    val features: List<Feature> = emptyList(),

    @Json(name = "unlimitedAiImageModels")
    val unlimitedAiImageModels: List<UnlimitedAiImageModel> = emptyList(),

    @Json(name = "unlimitedAiImageModelsWithResolutions")
    val unlimitedAiImageModelsWithResolutions: List<UnlimitedAiImageModel> = emptyList(),

    @Json(name = "unlimitedMivoViaModels")
    val unlimitedMivoViaModels: List<UnlimitedMivoViaModel> = emptyList()
) : Parcelable {

    // True when videos are unlimited or some credits are left
    val hasCreditsOrVideos = videoUnlimited || credits > 0.0

    // This is an exact, case-sensitive match: status "close" gives true, while "closed" or "Close"
    // gives false.
    val isClosed = status == "close"

    /** The highest export height the plan allows (the export options' maxResolution). */
    val maxResolution: Int get() = hdMax

    /** A plan that exports without the watermark (the export options' premium plan). */
    val isPremium: Boolean get() = noWatermark

    /** The frame rate the plan exports at; plans name none. */
    val fps: Float get() = 0f
}
