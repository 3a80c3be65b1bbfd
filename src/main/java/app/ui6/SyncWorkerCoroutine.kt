/*
 * A single callable suspend body serves two jobs, chosen by stage: stage 0 animates an
 * AnimatedValue, and any other stage runs a sync worker's steps. The untyped init fields are cast
 * back according to stage, so each constructor must pair its stage with the matching objects. A
 * mismatch fails with a ClassCastException.
 */
package app.ui6

import android.util.Log
import androidx.work.ListenableWorker
import animation.AnimatedValue
import animation.MotionSpec
import app.auth.LocaleUtils
import com.lanrovo.sync.workers.SyncWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import syncwork.SyncStep

class SyncWorkerCoroutine private constructor(
    private val stage: Int,
    private val init1: Any?,
    private val init2: Any?,
    private val init3: Boolean
) {
    constructor(worker: SyncWorker) : this(1, null, worker, false)

    /**
     * Mind the order here: the Boolean goes into init3 and the MotionSpec into init2.
     */
    constructor(first: AnimatedValue, second: Boolean, third: MotionSpec) : this(
        0,
        first,
        third,
        second
    )

    private suspend fun runStage0() {
        val scope = init1 as AnimatedValue
        // The flag picks the animation target: 1.0 when it is set and 0.8 otherwise.
        val arc = if (init3) 1.0f else 0.8f
        val block = init2 as MotionSpec
        AnimatedValue.animateTo(scope, arc, block)
    }

    // Stage 0 runs the animation; stage 1 runs the sync work.
    suspend operator fun invoke(scope: CoroutineScope): Any {
        if (stage == 0) {
            runStage0()
            return Unit
        }
        val worker = init2 as SyncWorker
        val context = worker.applicationContext
        LocaleUtils.applyLocale(LocaleUtils.localeOf(context))
        Log.d("SyncWorker", "starting")
        val sync = scope.async(block = SyncStep(worker, null, 0))
        // Step 0 must finish before steps 1 to 3 start, and its result is kept for the check
        // below.
        val configSynced = sync.await() as Boolean
        Log.d("SyncWorker", "configurationsManager sync finished $configSynced")
        val others = awaitAll(
            scope.async(block = SyncStep(worker, null, 1)),
            scope.async(block = SyncStep(worker, null, 2)),
            scope.async(block = SyncStep(worker, null, 3))
        ) as Iterable<Boolean>
        for (item in others) {
            // Any false step, or a failed step 0, returns retry, so success needs all four steps
            // to report true.
            if (!item || !configSynced) {
                Log.d("SyncWorker", "retry")
                return ListenableWorker.Result.retry()
            }
        }
        Log.d("SyncWorker", "success")
        return ListenableWorker.Result.success()
    }
}
