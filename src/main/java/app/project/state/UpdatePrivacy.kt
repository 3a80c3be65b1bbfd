/*
 * Action that sets a project's privacy, looked up by id.
 */
package app.project.state

import app.model.PrivacyLevel

data class UpdatePrivacy(val projectId: Long, val privacy: PrivacyLevel): ProjectAction
