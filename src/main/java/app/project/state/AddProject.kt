package app.project.state

import cloud.melnonix.CloudProject
import app.myvideos2.ProjectAction

/**
 * Prepends the project to the store's list.
 */
data class AddProject(val project: CloudProject) : ProjectAction
