package repositories

import app.di10.TemplateCategoryDao
import app.network.templates.TemplateApi
import app.sync3.TemplateCategorySync
import category.params.CourseSource

/**
 * The template page's categories and templates, kept in the local database by the background
 * sync (app/sync2/SyncWorkerSteps step 1) from the category ids Remote Config gives.
 */
class TemplatesWithCategoriesRepositoryImpl internal constructor(
    val api: TemplateApi,
    val templatesDao: TemplateCategoryDao,
    internal val configurationsManager: TemplateCategorySync,
) : CourseSource
