/*
 * Reacts to a caught error by printing its trace and, for create and update failures, emitting the
 * error on owner.updateErrors; also runs a suspending action on a holder's value.
 */
package app.project.sync2

import com.lanrovo.videoeditor.data.ProjectCreateException
import com.lanrovo.videoeditor.data.ProjectPatchException
import com.lanrovo.videoeditor.data.ProjectUpdateException
import holders.ValueHolder
import kotlinx.coroutines.flow.FlowCollector
import values.HeldValue

class ErrorRecovery(private val owner: ProjectEditorViewModel, private val error: Throwable) {
  suspend fun recover(collector: FlowCollector<*>) {
    when (error) {
      is ProjectCreateException -> {
        // Emits only when projectError is non-null; the trace prints regardless.
        error.projectError?.run { owner.updateErrors.emit(this) }
        error.printStackTrace()
      }
      is ProjectUpdateException -> {
        error.printStackTrace()
        owner.updateErrors.emit(error.projectUpdateError)
      }
      is ProjectPatchException -> {
        error.printStackTrace()
      }
      else -> {
        error.printStackTrace()
      }
    }
  }
}

class HeldValueAction(
  private val holder: ValueHolder,
  private val action: suspend (HeldValue) -> Unit
) {
  suspend fun run() {
    // A value that is not a HeldValue throws ClassCastException here.
    action(holder.value as HeldValue)
  }
}
