/*
 * A ViewAction that carries the user export to add to a project.
 */
package app.categories

import app.model.UserExportModel

data class AddToProject(val userExport: UserExportModel) : ViewAction()
