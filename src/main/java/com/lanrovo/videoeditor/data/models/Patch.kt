/*
 * Every field is nullable and defaults to null, so a Patch can be built with any subset of
 * screens, styles, sounds, fonts, volume, watermark and other project parts set.
 */
package com.lanrovo.videoeditor.data.models

import androidx.annotation.Keep
import com.lanrovo.core.models.recommendationmodel.TemplateAudioListWrapper
import com.lanrovo.videoeditor.data.models.projectdatamodel.Fonts
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.projectdatamodel.Styles
import com.lanrovo.videoeditor.data.models.projectdatamodel.Voiceover
import com.lanrovo.videoeditor.data.models.projectdatamodel.Volume
import com.lanrovo.videoeditor.data.models.watermark.Watermark
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from removing or renaming this class, which matters because the JSON
 * field names follow the property names.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Patch(
    val screens: List<Screen>? = null,
    val currentScreenId: Long? = null,
    val styles: Styles? = null,
    val sounds: List<Sound>? = null,
    val voiceOver: Voiceover? = null,
    val muteMusic: Boolean? = null,
    val projectColors: List<String>? = null,
    val fonts: Fonts? = null,
    val volume: Volume? = null,
    val watermark: Watermark? = null,
    val muteSfx: Boolean? = null,
    val editingMode: EditingMode? = null,
    val multilineAudios: List<TemplateAudioListWrapper>? = null

)
