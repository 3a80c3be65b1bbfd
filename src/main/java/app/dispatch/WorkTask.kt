/*
 * Runs one of two work manager maintenance steps chosen by kind. Each step ends by calling
 * WorkSchedulers.schedule with the manager's configuration, database and schedulers.
 */
package app.dispatch

import adapters.CallableAdapter
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import jobs.JobSchedulerProvider
import jobs.SystemJobScheduler
import queries.BlockingQueries
import statements.WorkSpecStatement
import work.WorkManagerImpl
import work.WorkSchedulers

/**
 * Work manager maintenance step selected by [kind], run as a `() -> Unit`.
 */
class WorkTask(private val manager: WorkManagerImpl, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // run the database task in one transaction, then reschedule
                val db = manager.mDatabase
                // DatabaseTask receives the same database it runs against, and scheduling starts
                // only after the transaction returns.
                db.runInTransaction(CallableAdapter(10, DatabaseTask(db, 0, manager)))
                WorkSchedulers.schedule(manager.mConfiguration, manager.mDatabase, manager.mSchedulers)
            }
            else -> {
                // cancel every pending job before rescheduling
                val db = manager.mDatabase
                val context = manager.mAppContext
                val tag = SystemJobScheduler.TAG

                // On API 34 and later the provider's scheduler is cleared first; the per-id
                // cancellation below runs on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val jobScheduler = JobSchedulerProvider.get(context)
                    jobScheduler.cancelAll()
                }

                val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                val pendingJobs = SystemJobScheduler.getPendingJobs(context, jobScheduler)
                // A null or empty pending list skips cancellation.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (jobInfo in pendingJobs) {
                        SystemJobScheduler.cancelJobById(jobScheduler, jobInfo.id)
                    }
                }

                // The work spec statement runs as a blocking database call before rescheduling.
                val preferences = db.workSpecDao()
                (BlockingQueries.performBlocking(preferences.database, false, true, WorkSpecStatement(19)) as Number).toInt()

                WorkSchedulers.schedule(manager.mConfiguration, manager.mDatabase, manager.mSchedulers)
            }
        }
    }
}
