/*
 * Holds the display values for one subscription. Dates and gateway arrive as ready-made strings,
 * and texts arrive as ResourceText or UiText, with the TTS and AI credit texts nullable. The
 * add-on, model-name and model-quality collections use mutable Java types, and the quality map
 * keeps insertion order.
 */
package app.subscription

import text.ResourceText
import text.UiText
import java.util.ArrayList
import java.util.LinkedHashMap

data class SubscriptionItemUiData(
    val id: Int,
    val title: String,
    val tariffId: Int,
    val isClosed: Boolean,
    val inGracePeriod: Boolean,
    val recurringText: ResourceText,
    val startDate: String,
    val endDate: String,
    val gateway: String,
    val addOns: ArrayList<Addon>,
    val videoLimitInfo: ResourceText,
    val ttsCreditsInfo: UiText?,
    val aiCreditsInfo: UiText?,
    val unlimitedImageModelNames: ArrayList<UiText>,
    val unlimitedVideoModelQualities: LinkedHashMap<LimitedImageModel, List<LimitedImageModelQuality>>,
)
