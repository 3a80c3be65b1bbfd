/*
 * Reacts to a finished Boolean Task by updating TemplateCategorySync: on success it increments
 * retryCount, which makes the owner's category-id flows decode again.
 */
package app.sync3

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.update

// Kind 0 publishes the sync status; any other kind only signals a successful update.
internal class TaskCompletionHandler(
    private val owner: TemplateCategorySync,
    private val kind: Int
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        when (kind) {
            0 -> {
                // performSync waits on this status value, so kind 0 sets it on both success and
                // failure.
                owner.status.value = if (task.isSuccessful) {
                    owner.retryCount.update { it + 1 }
                    LoadStatus.SUCCESSFUL
                } else {
                    LoadStatus.ERROR
                }
            }
            else -> {
                if (task.isSuccessful) {
                    owner.retryCount.update { it + 1 }
                    owner.events.tryEmit(Unit)
                }
            }
        }
    }
}
