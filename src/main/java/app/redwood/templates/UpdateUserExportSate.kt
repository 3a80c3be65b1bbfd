/*
 * Error-type event that replaces the user export state.
 */
package app.redwood.templates

import app.model.UserExportState

data class UpdateUserExportSate(val userExportState: UserExportState) : ErrorEvent()
