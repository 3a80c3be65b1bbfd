/*
 * Holds the texts and the free-template flag that drive the dialog, with equality, hashing and
 * printing based on all four properties.
 */
package app.galbenex

import app.ui.density.ResourceText
import app.ui.density.UiText

class GalbeNexDialogState(
    val title: ResourceText,
    val message: ResourceText,
    generateButtonTitle: ResourceText?,
    val isFreeTemplateOptionAvailable: Boolean,
) {
    /**
     * A null title means no generate button is shown, and it also moves the 16 top offset to the
     * free-templates button.
     */
    val generateButtonTitle: UiText? = generateButtonTitle

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalbeNexDialogState) return false
        return title == other.title &&
            message == other.message &&
            generateButtonTitle == other.generateButtonTitle &&
            isFreeTemplateOptionAvailable == other.isFreeTemplateOptionAvailable
    }

    /**
     * This combines the four properties with the usual multiply-by-31 fold; a null generate title
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (generateButtonTitle?.hashCode() ?: 0)
        result = 31 * result + isFreeTemplateOptionAvailable.hashCode()
        return result
    }

    override fun toString(): String {
        return "GalbeNexDialogState(title=$title, message=$message, " +
            "generateButtonTitle=$generateButtonTitle, isFreeTemplateOptionAvailable=$isFreeTemplateOptionAvailable)"
    }
}
