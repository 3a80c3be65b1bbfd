/*
 * Action that puts a given project at the front of the list.
 */
package app.project.state

import cloud.melnonix.CloudProject

data class AddProject(val project: CloudProject) : ProjectAction
