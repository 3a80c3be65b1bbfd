/*
 * Holds the texts and the flag that decide what the credits dialog shows.
 */
package creditsdialog

import strings.ResourceText
import strings.UiText

data class GalbeNexDialogState(
    val title: ResourceText,
    val message: ResourceText,
    val generateButtonTitle: UiText?,
    val isFreeTemplateOptionAvailable: Boolean
)
