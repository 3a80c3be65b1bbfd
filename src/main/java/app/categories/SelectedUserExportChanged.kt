/*
 * A ViewEvent whose only value is the newly selected UserExportModel.
 */
package app.categories

import app.model.UserExportModel

data class SelectedUserExportChanged(val userExport: UserExportModel) : ViewEvent()
