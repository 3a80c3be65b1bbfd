/*
 * Holds a whole editing project as read by a Moshi-generated adapter: screens, sounds, styles,
 * fonts, audio flags and template details. Keys missing from the JSON fall back to the constructor
 * defaults. Two derived checks read the parsed screens and editing mode.
 */
package com.lanrovo.videoeditor.model.projectdatamodel

import androidx.annotation.Keep
import com.lanrovo.videoeditor.model.EditingMode
import com.lanrovo.videoeditor.model.Sound
import com.lanrovo.videoeditor.model.watermark.Watermark
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ProjectData(
    @Transient val projectId: Long? = null,
    @Json(name = "currentScreenId") val currentScreenId: Long?,
    @Json(name = "duration") val duration: Double,
    @Json(name = "editingMode") val editingMode: EditingMode? = EditingMode.Advanced,
    @Json(name = "editingModes") val editingModes: List<EditingMode> = emptyList(),
    @Json(name = "equalizer") val equalizer: Boolean,
    @Json(name = "extendableScreens") val extendableScreens: Boolean,
    @Json(name = "fonts") val fonts: Fonts?,
    @Json(name = "isLego") val isLego: Boolean,
    @Json(name = "muteMusic") val muteMusic: Boolean?,
    @Json(name = "hasSfx") val hasSfx: Boolean?,
    @Json(name = "muteSfx") val muteSfx: Boolean?,
    @Json(name = "orientation") val orientation: String?,
    @Json(name = "projectColors") val projectColors: List<String>?,
    @Json(name = "screens") val screens: List<Screen>,
    @Json(name = "sounds") val sounds: List<Sound>,
    @Json(name = "styles") val styles: Styles,
    @Json(name = "templateId") val templateId: Int,
    @Json(name = "templateVersion") val templateVersion: Int,
    @Json(name = "title") val title: String = "",
    @Json(name = "voiceOver") val voiceOver: VoiceOver = VoiceOver(),
    @Json(name = "volume") val volume: Volume?,
    @Json(name = "fps") val fps: Int,
    @Json(name = "watermark") val watermark: Watermark?,
    @Json(name = "maxQuality") val maxQuality: Int = 1080
) {
    /**
     * True as soon as one area on any screen has a non-null localUri; an empty screen list gives
     * false.
     */
    fun containsLocalUris() = screens.any {
        it.areas.any { areas -> areas.localUri != null }
    }

    /**
     * A non-Lego project is always single voiceover, while a Lego one is only in Simple mode, so
     * isLego true with Advanced or a null mode gives false.
     */
    val isSingleVoiceover get() = !this.isLego || this.editingMode == EditingMode.Simple
}
