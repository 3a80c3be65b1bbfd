package category.params

/**
 * The templates-with-categories repository the background sync (SyncWorker) refreshes: its step
 * (app/sync2/SyncWorkerSteps) fetches the template categories and their templates into the local
 * database (repositories.TemplatesWithCategoriesRepositoryImpl).
 */
interface CourseSource
