package com.caltetix.feature.redwoodtemplatestyle.model

import android.os.Parcelable
import app.media3.VideoQuality
import app.redwood.params.TemplateType
import kotlinx.parcelize.Parcelize

/**
 * What the template style editor hands the editor when the style is saved: the template project
 * whose style changed (saved on the backend), its template and kind, and the render quality chosen
 * for the item.
 */
@Parcelize
data class TemplateProjectStyleResult(
    val templateProjectId: Long,
    val templateId: Long,
    val templateType: TemplateType,
    val renderQuality: VideoQuality,
) : Parcelable
