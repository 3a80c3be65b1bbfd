/*
 * Holds a project's template data in a JSON shape read and written by a Moshi-generated adapter,
 * and derives two checks from it: whether any screen area has a local URI, and whether the project
 * uses a single voiceover.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import androidx.annotation.Keep
import com.lanrovo.core.models.recommendationmodel.TemplateAudioListWrapper
import com.lanrovo.videoeditor.data.models.EditingMode
import com.lanrovo.videoeditor.data.models.Sound
import com.lanrovo.videoeditor.data.models.watermark.Watermark
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import projectstatus.ProjectStatus
import kotlin.jvm.Transient

/**
 * The two kotlin.jvm.Transient fields are left out of the JSON, so after parsing they keep their
 * defaults: null id and TRIAL status.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ProjectData(

    @Transient
    val projectId: Long? = null,

    @Transient
    val projectState: ProjectStatus = ProjectStatus.TRIAL,

    @Json(name = "currentScreenId")
    val currentScreenId: Long?,
    @Json(name = "duration")
    val duration: Double,
    @Json(name = "editingMode")
    val editingMode: EditingMode? = EditingMode.Advanced,
    @Json(name = "editingModes")
    val editingModes: List<EditingMode> = listOf(),
    @Json(name = "equalizer")
    val equalizer: Boolean,
    @Json(name = "extendableScreens")
    val extendableScreens: Boolean,
    @Json(name = "fonts")
    val fonts: Fonts?,
    @Json(name = "isLego")
    val isLego: Boolean,
    @Json(name = "muteMusic")
    val muteMusic: Boolean?,
    @Json(name = "hasSfx")
    val hasSfx: Boolean?,
    @Json(name = "muteSfx")
    val muteSfx: Boolean?,
    @Json(name = "orientation")
    val orientation: String?,
    @Json(name = "projectColors")
    val projectColors: List<String>?,
    @Json(name = "screens")
    val screens: List<Screen>,
    @Json(name = "sounds")
    val sounds: List<Sound>,
    @Json(name = "styles")
    val styles: Styles,
    @Json(name = "templateId")
    val templateId: Int,
    @Json(name = "templateVersion")
    val templateVersion: Int,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "voiceOver")
    val voiceOver: Voiceover = Voiceover(),
    @Json(name = "volume")
    val volume: Volume?,
    @Json(name = "fps")
    val fps: Int,
    @Json(name = "watermark")
    val watermark: Watermark?,
    @Json(name = "maxQuality")
    val maxQuality: Int = 1080,
    @Json(name = "maxDuration")
    val maxDurationMinutes: Int? = null,
    @Json(name = "multilineAudios")
    val multilineAudios: List<TemplateAudioListWrapper>? = null,
) {

    // Scans screens in order and their areas in order, and stops at the first area whose localUri
    // is set; with no screens, or no such area, the answer is false.
    fun containsLocalUris(): Boolean {

        if (screens.isEmpty()) return false
        screens.forEach { screen ->
            if (screen.areas.isEmpty()) {
                // This skips only to the next screen, while the return inside the inner lambda
                // exits the whole function, because forEach is inline.
                return@forEach
            }
            screen.areas.forEach { area ->
                if (area.localUri != null) {
                    return true
                }
            }
        }

        return false
    }

    // True for every non-Lego project, and for a Lego project only in Simple mode; for example,
    // Lego in Advanced mode, or with a null mode, gives false.
    val isSingleVoiceover get() = !isLego || editingMode == EditingMode.Simple
}
