/*
 * Immutable state value holding a user id, a nullable email and a UserExport.
 */
package app.ai.actions

import app.export.UserExport

data class AddToProject(
    val userId: Int,
    val userEmail: String?,
    val userExport: UserExport
) : RedwoodBaseState()
