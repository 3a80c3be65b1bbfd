package repositories

import app.di10.TemplateCategoryDao
import app.network.templates.TemplateApi
import app.sync3.TemplateCategorySync
import category.params.CourseRequest

/**
 * The intro selection's categories, kept in the local database by the background sync
 * (app/sync2/SyncWorkerSteps step 2) from the intro category ids Remote Config gives.
 */
class IntroWithCategoriesRepositoryImpl internal constructor(
    val api: TemplateApi,
    val templatesDao: TemplateCategoryDao,
    internal val configurationsManager: TemplateCategorySync,
) : CourseRequest
