/*
 * Carries an optional set of project-level values (screens, styles, sounds, voice-over, mute
 * flags, colours, fonts, volume, watermark and editing mode) decoded from or encoded to JSON with
 * a Moshi-generated adapter.
 */
package com.lanrovo.videoeditor.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.lanrovo.videoeditor.model.projectdatamodel.Fonts
import com.lanrovo.videoeditor.model.projectdatamodel.Screen
import com.lanrovo.videoeditor.model.projectdatamodel.Styles
import com.lanrovo.videoeditor.model.projectdatamodel.VoiceOver
import com.lanrovo.videoeditor.model.projectdatamodel.Volume
import com.lanrovo.videoeditor.model.watermark.Watermark

@JsonClass(generateAdapter = true)
@Keep
data class Patch(
    val screens: List<Screen>? = null,
    val currentScreenId: Long? = null,
    val styles: Styles? = null,
    val sounds: List<Sound>? = null,
    val voiceOver: VoiceOver? = null,
    val muteMusic: Boolean? = null,
    val projectColors: List<String>? = null,
    val fonts: Fonts? = null,
    val volume: Volume? = null,
    val watermark: Watermark? = null,
    val muteSfx: Boolean? = null,
    val editingMode: EditingMode? = null
)
