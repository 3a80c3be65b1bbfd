/*
 * Routes project errors and supplies the transition feature from a config. ProjectCreateException
 * and ProjectUpdateException have their g value emitted to the manager's upgradeEvents, the create
 * case only when g is non-null. Every error has its stack trace printed.
 */
package app.editor.project

import app.layout2.TransitionPrograms
import app.sdk.config.ProgramConfig
import com.lanrovo.videoeditor.data.ProjectCreateException
import com.lanrovo.videoeditor.data.ProjectPatchException
import com.lanrovo.videoeditor.data.ProjectUpdateException

class ProjectErrorHandler(private val manager: ProjectEditorViewModel) {

    suspend fun handleError(payload: Throwable) {
        when (payload) {
            is ProjectCreateException -> {
                payload.g?.let {
                    manager.upgradeEvents.emit(it)
                }
                payload.printStackTrace()
            }

            is ProjectUpdateException -> {
                payload.printStackTrace()
                manager.upgradeEvents.emit(payload.g)
            }

            is ProjectPatchException -> {
                payload.printStackTrace()
            }

            else -> {
                payload.printStackTrace()
            }
        }
    }

    suspend fun runWithTransitions(
        config: ProgramConfig,
        block: suspend (TransitionPrograms?) -> Unit
    ) {
        // A null value passes through as null. A non-null value of another type makes the cast
        // throw ClassCastException before block runs.
        val transitionFeature = config.value as TransitionPrograms?

        block.invoke(
            transitionFeature
        )
    }
}
