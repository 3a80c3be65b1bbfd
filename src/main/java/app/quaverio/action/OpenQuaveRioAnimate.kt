/*
 * UI effect opening the animate editor with an image source, optional timeline id and duration.
 */
package app.quaverio.action

import com.lanrovo.feature.quaverio.model.QuaveRioMode

internal data class OpenQuaveRioAnimate(
    val timelineId: Int?,
    val imageSource: QuaveRioMode.AnimateEditorImage.ImageSource,
    val itemDurationUs: Long?,
) : UiEffect()
