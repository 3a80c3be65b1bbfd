/*
 * Screen is a screen of a video project, read from and written to JSON by Moshi, whose getters
 * work out playback lengths from its own fields and its areas. calculatedDuration adds up the
 * video trims or uses the selected or stored duration. optimalDuration adds reading time for text
 * and, on full screen, transition seconds, then caps the sum at maxDuration. getHardcapDuration
 * caps a target at the stored duration. Only order, isSelected and categoryId can change after
 * construction, and the last two are marked transient.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import androidx.annotation.Keep
import app.compose.filterTextAreas
import app.compose.filterVideoAreas
import com.lanrovo.core.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.math.ceil
import timber.log.Timber

@Keep
@JsonClass(generateAdapter = true)
data class Screen(
    @Json(name = "characterBasedDuration")
    val characterBasedDuration: Boolean = false,
    @SerializeNulls @Json(name = "compositionName")
    val compositionName: String? = null,
    @Json(name = "duration")
    val duration: Double?,
    @Json(name = "extraVideoSecond")
    val extraVideoSecond: Int?,
    @SerializeNulls @Json(name = "gifBigPath")
    val gifBigPath: String?,
    @SerializeNulls @Json(name = "gifPath")
    val gifPath: String?,
    @SerializeNulls @Json(name = "gifThumbnailPath")
    val gifThumbnailPath: String?,
    @Json(name = "hidden")
    val hidden: Boolean = false,
    @Json(name = "iconAdjustable")
    val iconAdjustable: Int?,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "isDynamic")
    val isDynamic: Boolean?,
    @Json(name = "maxDuration")
    val maxDuration: Int?,
    @Json(name = "order")
    var order: Int?,
    @Json(name = "path")
    val path: String,
    @Json(name = "removable")
    val removable: Boolean?,
    @Json(name = "selectedDuration")
    val selectedDuration: Int?,
    @SerializeNulls @Json(name = "tags")
    val tags: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "type")
    val type: Int?,
    @Json(name = "areas")
    val areas: MutableList<Area>,
    @Json(name = "lowerThirdAdjustable")
    val lowerThirdAdjustable: Boolean?,
    @Json(name = "lowerThirdDuration")
    val lowerThirdDuration: Int?,
    @Json(name = "lowerThirdStart")
    val lowerThirdStart: Int?,
    val secondGenAddBtn: Boolean?,
    @Transient
    var isSelected: Boolean = false,
    @Json(name = "voiceOver")
    val voiceOver: ScreenVoiceover?,

    @Json(name = "isPremium")
    val isPremium: Boolean = false,

    @Json(name = "videoThumbnailPath")
    val videoThumbnailPath: String? = null,

    @Json(name = "stretchToAudio")
    val stretchToAudio: Boolean = false,
) {

    // Marked transient and outside the constructor, so it keeps 0 until a caller sets it.
    @Transient
    var categoryId: Int = 0

    val calculatedDuration: Double
        get() {
            // For character-based screens the selected length is used first, then the stored
            // duration, then zero.
            val duration = if (characterBasedDuration) {
                selectedDuration?.toDouble() ?: duration ?: 0.0
            } else {
                // Video trims plus extraVideoSecond, e.g. trims of 4.5 and 3.0 with 2 extra give
                // 9.5; with no video areas this falls back to duration, or zero if it is null.
                0.0 + (extraVideoSecond ?: 0) + (
                    this.filterVideoAreas().takeIf { it.isNotEmpty() }
                        ?.sumOf { it.videoCropParams?.trimmedDuration ?: 0.0 }
                        ?: duration ?: 0.0
                    )
            }
            return duration
        }

    // A null or zero duration counts as no limit: a target of 10 with duration 6 gives 6, and with
    // duration 0 gives 10.
    fun getHardcapDuration(targetDuration: Double): Double {
        return minOf(targetDuration, duration.takeIf { it != null && it != 0.0 } ?: Double.MAX_VALUE)
    }

    // Throws if no area has type "video" or if its videoCropParams is null; when hasEmbeddedVideo
    // returns true, this getter does not throw.
    val singleVideoAreaDuration: Double
        get() {
            return areas.first { it.type == "video" }.videoCropParams!!.trimmedDuration
        }

    // Only the first video area is checked, and it needs both crop params and a URI that resolves.
    fun hasEmbeddedVideo(): Boolean {
        return areas.find { it.type == "video"}?.let {
            it.videoCropParams != null && it.resolveUri() != null
        }
            ?: false
    }

    fun optimalDuration(isFullScreen : Boolean = false): Double {
        if (!characterBasedDuration) {
            // Screens that are not character-based ignore text and use the stored duration as it
            // is.
            return duration ?: 0.0
        }
        // With a voiceover the selected duration wins; if that is null, timing falls through to
        // the text rule.
        if (voiceOver != null) {
            selectedDuration?.let { return it.toDouble() }
        }
        // Adds the text lengths of all text areas, counting a null value as zero; 75 characters
        // give ceil(45/20) = 3 extra seconds, and 30 or fewer give 0.
        val chars = this.filterTextAreas().map {
            it.value?.length ?: 0
        }.sum()

        // One extra second per 20 characters beyond the first 30
        val baseTextDuration = maxOf(ceil((chars - 30F) / 20F), 0F)
        Timber.d("Text duration: $baseTextDuration")
        var transitionTime = 0
        if (isFullScreen) {
            val shownTextAreas =
                this.filterTextAreas().filter { !(it.value.isNullOrEmpty()) }
            // One second plus two for each further non-empty text area: three shown areas give 1 +
            // 2*2 = 5, and none still gives 1.
            transitionTime = when {
                shownTextAreas.size > 0 -> {
                    1 + (shownTextAreas.size - 1) * 2
                }
                else -> 1
            }
        }

        // Duration 5, text 3 and transition 5 make 13, which a maxDuration of 10 cuts to 10; a
        // null maxDuration means no cap.
        return minOf((duration ?: 0.0) + baseTextDuration + transitionTime, maxDuration?.toDouble() ?: Double.MAX_VALUE)
    }

    companion object
}
