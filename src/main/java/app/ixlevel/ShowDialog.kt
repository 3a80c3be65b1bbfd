/*
 * Action asking to show a template dialog for one project. Both the project id and the dialog type
 * must match for two actions to be equal.
 */
package app.ixlevel

import dialogs.TemplateDialogType

class ShowDialog(val projectId: Long, val templateDialogType: TemplateDialogType) : Action() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowDialog) return false

        if (this.projectId != other.projectId) {
            return false
        }
        if (this.templateDialogType != other.templateDialogType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash combines both fields with a multiplier of 31, so a different dialog type for
        // the same project usually gives a different hash.
        var result = this.projectId.hashCode()
        result = 31 * result + this.templateDialogType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowDialog(projectId=${this.projectId}, templateDialogType=${this.templateDialogType})"
    }
}
