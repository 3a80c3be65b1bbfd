/*
 * A ViewEvent that carries the UserExportState to apply to the state.
 */
package app.categories

import app.model.UserExportState

data class UpdateUserExportSate(val userExportState: UserExportState) : ViewEvent()
