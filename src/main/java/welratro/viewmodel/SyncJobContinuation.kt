package welratro.viewmodel

import android.util.Log
import androidx.work.ListenableWorker
import app.sync2.SyncWorkerSteps
import category.params.CourseRequest
import category.params.CourseSource
import category.params.LessonSource
import com.lanrovo.sync.workers.SyncWorker
import configuration.SyncDao
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * The background sync's work (SyncWorker), in the order app/ui6/SyncWorkerCoroutine gives it: in
 * the app's language, the configurations first (step 0), then templates, intros and favorites
 * side by side (steps 1 to 3 of app/sync2/SyncWorkerSteps, which reach the repositories through
 * the worker); any step that fails asks WorkManager to retry.
 */
object SyncJobContinuation {

    suspend fun doWork(
        templatesWithCategoriesRepository: CourseSource,
        configurationsManager: SyncDao,
        favoriteTemplatesRepository: LessonSource,
        imageCachePath: String,
        introWithCategoriesRepository: CourseRequest,
        worker: SyncWorker,
    ): ListenableWorker.Result = coroutineScope {
        // SyncWorker hands in the app's language code under this name.
        Locale.setDefault(Locale(imageCachePath))
        Log.d("SyncWorker", "starting")
        val configSynced = SyncWorkerSteps(worker, 0)() as Boolean
        Log.d("SyncWorker", "configurationsManager sync finished $configSynced")
        val others = awaitAll(
            async { SyncWorkerSteps(worker, 1)() as Boolean },
            async { SyncWorkerSteps(worker, 2)() as Boolean },
            async { SyncWorkerSteps(worker, 3)() as Boolean },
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
