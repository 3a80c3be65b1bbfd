package app.project.sync2

/**
 * Why an edit of a template project was refused (ProjectUpdateException carries it), with the
 * action the alert offers.
 */
abstract class ProjectUpdateError(val alertType: ErrorAction)
