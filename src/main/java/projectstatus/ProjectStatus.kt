package projectstatus

/**
 * Where a template project stands on the server: a trial (opened from a template, not created
 * yet), being created, or created (CRATED, the name the editor's code reads).
 */
enum class ProjectStatus {
    TRIAL,
    CREATING,
    CRATED,
}
