/*
 * Every property of Patch is nullable and defaults to null, so a JSON object that carries only
 * some project fields decodes with the rest left null. The Moshi annotation requests a generated
 * adapter.
 */
package com.lanrovo.lanrovo.core

import androidx.annotation.Keep
import com.lanrovo.lanrovo.edit.model.projectdatamodel.Fonts
import com.lanrovo.lanrovo.edit.model.projectdatamodel.Screen
import com.lanrovo.lanrovo.edit.model.projectdatamodel.Sound
import com.lanrovo.lanrovo.edit.model.projectdatamodel.Styles
import com.lanrovo.lanrovo.edit.model.projectdatamodel.VoiceOver
import com.lanrovo.lanrovo.edit.model.projectdatamodel.Volume
import com.lanrovo.lanrovo.edit.model.watermark.Watermark
import com.lanrovo.lanrovo.editor.EditingMode
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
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
    val editingMode: EditingMode? = null,
)
