/*
 * Schedules background sync with WorkManager as one unique work named "SyncWorkName", which runs
 * SyncWorker once. The request waits until a network connection is available.
 */
package app.sync3

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.lanrovo.sync.workers.SyncWorker
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map

class WorkSyncScheduler(private val context: Context) : SyncScheduler {
    init {
        WorkManager.getInstance(context)
            .getWorkInfosForUniqueWorkFlow("SyncWorkName")
            .map { workInfos -> workInfos.firstOrNull() }
            .conflate()
    }

    override fun enqueueSync() {

        // REPLACE cancels any pending or running request under the same name before queueing the
        // new one, so repeated calls never stack.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "SyncWorkName",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<SyncWorker>().setConstraints(
                Constraints(
                requiredNetworkType = NetworkType.CONNECTED
            )
            ).build()
        )
    }


}
