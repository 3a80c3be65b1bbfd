/*
 * Runs one sync pass as a WorkManager coroutine worker by delegating to
 * SyncJobContinuation.doWork. The three repositories and the configurations manager are passed
 * through unchanged, along with the string from getImageCachePath and the worker itself. The
 * Result that call returns becomes this worker's result, and the whole call runs on the context
 * from dispatchersHolder.secondaryToken().
 */
package com.lanrovo.sync.workers

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import welratro.viewmodel.SyncJobContinuation

import com.facebook.imagepipeline.nativecode.ScreenHelpers

import configuration.SyncDao

import app.theme.DefaultTokens

import kotlinx.coroutines.withContext

import category.params.CourseRequest
import category.params.CourseSource
import category.params.LessonSource

class SyncWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val templatesWithCategoriesRepository: CourseSource,
    val introWithCategoriesRepository: CourseRequest,
    val favoriteTemplatesRepository: LessonSource,
    val configurationsManager: SyncDao,
    private val dispatchersHolder: DefaultTokens,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // withContext suspends doWork until the block finishes, and any exception thrown by the
        // sync call propagates out of doWork.
        return withContext(dispatchersHolder.secondaryToken()) {
            SyncJobContinuation.doWork(
                templatesWithCategoriesRepository = templatesWithCategoriesRepository,
                configurationsManager = configurationsManager,
                favoriteTemplatesRepository = favoriteTemplatesRepository,
                imageCachePath = getImageCachePath(),
                introWithCategoriesRepository = introWithCategoriesRepository,
                worker = this@SyncWorker,
            )
        }
    }

    /**
     * Applies ScreenHelpers.appLocale to the application context and passes its result to
     * languageCode; the string is computed anew on each doWork.
     */
    fun getImageCachePath(): String {
        return ScreenHelpers.languageCode(ScreenHelpers.appLocale(applicationContext))
    }
}
