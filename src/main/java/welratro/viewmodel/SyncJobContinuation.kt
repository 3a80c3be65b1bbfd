package welratro.viewmodel

import android.util.Log
import androidx.work.ListenableWorker
import category.params.CourseRequest
import category.params.CourseSource
import category.params.LessonSource
import configuration.SyncDao
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * The background sync's work (SyncWorker), in the order app/ui6/SyncWorkerCoroutine gives it: in
 * the app's language, the configurations first, then templates, intros and favorites side by
 * side; any step that fails asks WorkManager to retry.
 */
object SyncJobContinuation {

    suspend fun doWork(
        templatesWithCategoriesRepository: CourseSource,
        configurationsManager: SyncDao,
        favoriteTemplatesRepository: LessonSource,
        imageCachePath: String,
        introWithCategoriesRepository: CourseRequest,
    ): ListenableWorker.Result = coroutineScope {
        // SyncWorker hands in the app's language code under this name.
        Locale.setDefault(Locale(imageCachePath))
        Log.d("SyncWorker", "starting")
        val configSynced = configurationsManager.performSync()
        Log.d("SyncWorker", "configurationsManager sync finished $configSynced")
        val others = awaitAll(
            async { templatesWithCategoriesRepository.sync() },
            async { introWithCategoriesRepository.sync() },
            async { favoriteTemplatesRepository.syncIntros() },
        )
        if (!configSynced || others.any { !it }) {
            Log.d("SyncWorker", "retry")
            ListenableWorker.Result.retry()
        } else {
            Log.d("SyncWorker", "success")
            ListenableWorker.Result.success()
        }
    }
}
