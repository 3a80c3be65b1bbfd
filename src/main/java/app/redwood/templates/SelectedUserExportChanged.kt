/*
 * Error-type event that reports a newly chosen user export.
 */
package app.redwood.templates

import app.model.UserExport

data class SelectedUserExportChanged(val userExport: UserExport) : ErrorEvent()
