/*
 * Event asking to add the given user export to a project.
 */
package app.redwood.templates

import app.model.UserExport

data class AddToProject(val userExport: UserExport) : TemplatesEvent()
