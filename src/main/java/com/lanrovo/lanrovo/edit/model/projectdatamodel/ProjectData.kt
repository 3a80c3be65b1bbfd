package com.lanrovo.lanrovo.edit.model.projectdatamodel

import androidx.annotation.Keep
import com.lanrovo.lanrovo.edit.model.watermark.Watermark
import com.lanrovo.lanrovo.editor.EditingMode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ProjectData(

    @Transient
    val projectId: Long? = null,

    //Current screen ID is optional
    @Json(name = "currentScreenId")
    val currentScreenId: Long?,

    //Project duration
    @Json(name = "duration")
    val duration: Double,

    //Editing mode
    @Json(name = "editingMode")
    val editingMode: EditingMode? = EditingMode.Advanced,

    //Editing modes
    @Json(name = "editingModes")
    val editingModes: List<EditingMode> = emptyList(),

    //Project equalizer
    @Json(name = "equalizer")
    val equalizer: Boolean,

    //Extendable screens
    @Json(name = "extendableScreens")
    val extendableScreens: Boolean,

    //Project fonts
    @Json(name = "fonts")
    val fonts: Fonts?,

    //Is Lego
    @Json(name = "isLego")
    val isLego: Boolean,

    //MuteMusic
    @Json(name = "muteMusic")
    val muteMusic: Boolean?,

    //Having SFX check
    @Json(name = "hasSfx")
    val hasSfx: Boolean?,

    //MuteSfx
    @Json(name = "muteSfx")
    val muteSfx: Boolean?,

    @Json(name = "orientation")
    val orientation: String?,

    //Project colors
    @Json(name = "projectColors")
    val projectColors: List<String>?,

    //Screens data
    @Json(name = "screens")
    val screens: List<Screen>,

    //Project sounds data
    @Json(name = "sounds")
    val sounds: List<Sound>,

    //Project Styles
    @Json(name = "styles")
    val styles: Styles,

    //Template Id
    @Json(name = "templateId")
    val templateId: Int,

    //Template Version
    @Json(name = "templateVersion")
    val templateVersion: Int,

    //Project title
    @Json(name = "title")
    val title: String = "",

    //Voiceover data
    @Json(name = "voiceOver")
    val voiceOver: VoiceOver = VoiceOver(),

    //Volume data
    @Json(name = "volume")
    val volume: Volume?,

    //fps data
    @Json(name = "fps")
    val fps: Int,

    @Json(name = "watermark")
    val watermark: Watermark?,
) {
    //Whether any area of any screen references a local URI
    fun containsLocalUris() = screens.any { screen -> screen.areas.any { area ->  area.localUri != null} }
}
