package category.params

/**
 * The intro-templates-with-categories repository the background sync (SyncWorker) refreshes, like
 * [CourseSource] with the intro category ids (repositories.IntroWithCategoriesRepositoryImpl).
 */
interface CourseRequest
