/*
 * Error that ties an ErrorAction restriction to a specific project id.
 */
package app.project.sync2

class ProjectRestriction(val projectId: Long, restriction: ErrorAction) :
    ProjectUpdateError(restriction)
