/*
 * Screen holds one screen of a project as Moshi JSON data: its timing settings, media paths, flags
 * and list of areas. optimalDuration builds a playing time from the base duration, adding time for
 * the text in its text areas when characterBasedDuration is set. The two video helpers look only
 * at the first area whose type is "video". categoryId and snapshot are declared in the class body
 * and marked transient, so they are not part of the constructor JSON fields.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel

import androidx.annotation.Keep
import com.lanrovo.lanrovo.edit.model.projectdatamodel.dataserializable.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.math.ceil
import kotlin.math.min
import util.textAreas

@JsonClass(generateAdapter = true)
@Keep
data class Screen(
    @Json(name = "characterBasedDuration") val characterBasedDuration: Boolean=false,
    @SerializeNulls @Json(name = "compositionName") val compositionName: String? = null,
    @Json(name = "duration") val duration: Double?,
    @Json(name = "extraVideoSecond") val extraVideoSecond: Int?,
    @SerializeNulls @Json(name = "gifBigPath") val gifBigPath: String?,
    @SerializeNulls @Json(name = "gifPath") val gifPath: String?,
    @SerializeNulls @Json(name = "gifThumbnailPath") val gifThumbnailPath: String?,
    @Json(name = "hidden") val hidden: Boolean = false,
    @Json(name = "iconAdjustable") val iconAdjustable: Int?,
    @Json(name = "id") val id: Long?,
    @Json(name = "isDynamic") val isDynamic: Boolean?,
    @Json(name = "maxDuration") val maxDuration: Int?,
    @Json(name = "order") var order: Int?,
    @Json(name = "path") val path: String,
    @Json(name = "removable") val removable: Boolean?,
    @Json(name = "selectedDuration") val selectedDuration: Int?,
    @SerializeNulls @Json(name = "tags") val tags: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "type") val type: Int?,
    @Json(name = "areas") val areas: List<Area>,
    @Json(name = "lowerThirdAdjustable") val lowerThirdAdjustable: Boolean?,
    @Json(name = "lowerThirdDuration") val lowerThirdDuration: Int?,
    @Json(name = "lowerThirdStart") val lowerThirdStart: Int?,
    val secondGenAddBtn: Boolean?,
    @Transient var isSelected: Boolean=false,
    @Json(name = "voiceOver") val voiceOver: ScreenVoiceover?

) {
    @Transient
    var categoryId: Int = 0

    @Transient
    var snapshot: String? = null

    /**
     * Duration of the screen; when it depends on text length, extra seconds are added
     * for the text, capped by maxDuration.
     */
    fun optimalDuration(forAudio: Boolean = false): Double {
        return if (characterBasedDuration) {
            // Only characters beyond the first 30, summed over all text areas, count, at one
            // second per started block of 20, and the result never drops below 0. For example, 75
            // characters give ceil(45 / 20) = 3, and 20 characters give 0.
            var extra = maxOf(
                ceil((
                    textAreas().map {
                        (it.value?.length ?: 0)
                    }.sum()-30).toFloat() / 20f
                ), 0f).also {
                    oh.a_2.b.a("Text duration: $it")
                }

            // For audio, each non-empty text area after the first adds 2 seconds, plus 1 more;
            // with no non-empty area it adds 1. For example, three non-empty areas add 5.
            if (forAudio) {
                extra = extra.plus(
                    textAreas()
                        .filter { (it.value?.length ?: 0) > 0 }
                        .size
                        .takeIf { it > 0 }
                        ?.minus(1)
                        ?.times(2)
                        ?.plus(1)
                        ?: 1
                )
            }

            // The result is capped by maxDuration, and a null maxDuration leaves it uncapped. For
            // example, duration 10 plus 3 extra with maxDuration 12 gives 12.
            min(extra + (duration ?: 0.0), maxDuration?.toDouble() ?: Double.MAX_VALUE)
        } else {
            // Without character-based timing, the stored duration is returned as it is, with null
            // read as 0, and forAudio has no effect.
            duration ?: 0.0
        }
    }

    fun hasEmbeddedVideo(): Boolean {
        // This is true only if the first video area has crop params and resolves a URI.
        return areas
            .find { it.type == "video" }
            ?.let { it.videoCropParams != null && it.resolveUri() != null }
            ?: false
    }

    fun getSingleVideoAreaDuration(): Double {
        // first throws when there is no video area, and !! throws when that area's crop params are
        // null. A true hasEmbeddedVideo result rules out both cases.
        return areas.first {
            it.type == "video"
        }.let {
            it.videoCropParams!!.totalTrimDuration
        }
    }

    companion object
}
