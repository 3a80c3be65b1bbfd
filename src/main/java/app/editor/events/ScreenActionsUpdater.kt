/*
 * Records what a picker selection did to the current screen in the view model's editorState map,
 * for a signed-in user. For an AspectRatio template with a non-empty source it stores a
 * ScreenPayload under the project id. For other templates, and only while actions are enabled, it
 * stores a ScreenAdd or ScreenEdit under the current screen id. The new map is built inside
 * editorState.update and the result is logged afterwards.
 */
package app.editor.events

import app.editor.project.EmptySourceHolder
import app.editor.project.SourceHolder
import app.editor.screens.PickerSelection
import app.editor.screens.ProjectSource
import app.template.AspectRatio
import app.template.ScreenAdd
import app.template.ScreenEdit
import app.template.ScreenLike
import app.template.ScreenPayload
import com.lanrovo.core.models.AuthUser
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.update

class ScreenActionsUpdater(private val viewModel: IntroEditorViewModel) {

    suspend operator fun invoke(
        project: ProjectData,
        source: SourceHolder,
        projectId: Long?,
        item: PickerSelection
    ) {
        val selected = viewModel.template
        val snapshotBefore = viewModel.editorState
        // The project id comes from the project first, then the template, then the argument; for
        // example null, null, 42 gives 42. If all three are null, the method returns and the state
        // is unchanged.
        val projectIdValue = project.projectId ?: selected?.projectId ?: projectId ?: return
        // If the user state is not an AuthUser, the method returns before any update or logging.
        val currentUser = viewModel.mutableScreens.userState.value as? AuthUser ?: return

        // update may run this block more than once under contention. Each run starts from a
        // mutable copy of the current map, so an early exit inside still writes back an equal map.
        snapshotBefore.update {
            val newSnapshot = snapshotBefore.value.toMutableMap()
            // If the current screen or its id is null, the copy is returned unchanged.
            val currentScreen = viewModel.findScreen(project, viewModel.initialScreenId.value)
            if (currentScreen != null) {
                // The value is taken as seconds and turned into microseconds, so 3 becomes
                // 3_000_000.
                val durationMicros = wj0.a_2.m(currentScreen)
                    .toDuration(DurationUnit.SECONDS)
                    .toLong(DurationUnit.MICROSECONDS)
                val screenId = currentScreen.id
                if (screenId != null) {
                    // A missing template throws IllegalArgumentException inside update, so the map
                    // is not replaced.
                    requireNotNull(selected)
                    if (selected is AspectRatio) {
                        // An EmptySourceHolder stores nothing for an AspectRatio template.
                        // Otherwise ratio, settings and media must all be non-null or the call
                        // throws.
                        if (source !is EmptySourceHolder) {
                            val ratio = requireNotNull(selected.ratio)
                            val settings = requireNotNull(selected.settings)
                            // In the payload, a fractional project.duration is cut to a whole
                            // number before scaling, so 12.9 becomes 12_000_000. A null user id
                            // becomes -1 and a null title becomes an empty string.
                            val media = requireNotNull(source.media)
                            // This action is stored under the project id, not the screen id.
                            newSnapshot[projectIdValue] = ScreenPayload(
                                selected.ratioId,
                                selected.number,
                                projectIdValue,
                                ratio,
                                settings,
                                project.duration.toLong() * 1_000_000L,
                                selected.title ?: "",
                                media,
                                currentUser.id ?: -1,
                                currentUser.email,
                            )
                        }
                    } else if (viewModel.editorFlags.actionsEnabled.get()) {
                        // Reached only for non-AspectRatio templates while actionsEnabled is set.
                        // The entry already stored for this screen decides which action type is
                        // rebuilt.
                        val existingAction = newSnapshot[screenId]
                        val newAction: ScreenLike? = when {
                            // An existing ScreenAdd keeps its ids and user fields; only the
                            // duration and the preview path are refreshed. The preview path is the
                            // video thumbnail path, or the screen path when that is null.
                            existingAction is ScreenAdd -> ScreenAdd(
                                existingAction.screenId,
                                currentScreen.videoThumbnailPath ?: currentScreen.path,
                                existingAction.projectId,
                                existingAction.templateId,
                                existingAction.userId,
                                existingAction.userEmail,
                                durationMicros,
                            )
                            // An existing ScreenEdit keeps its screen id and gets the new duration
                            // and preview path.
                            existingAction is ScreenEdit -> ScreenEdit(
                                existingAction.screenId,
                                durationMicros,
                                currentScreen.videoThumbnailPath ?: currentScreen.path,
                            )
                            // With no stored action, a ProjectSource selection starts a ScreenAdd
                            // tied to the resolved project id and the project's template id.
                            item is ProjectSource -> {
                                val id = currentScreen.id
                                if (id != null) {
                                    ScreenAdd(
                                        id,
                                        currentScreen.videoThumbnailPath ?: currentScreen.path,
                                        projectIdValue,
                                        project.templateId,
                                        currentUser.id ?: -1,
                                        currentUser.email,
                                        durationMicros,
                                    )
                                } else {
                                    null
                                }
                            }
                            else -> ScreenEdit(
                                screenId,
                                durationMicros,
                                currentScreen.videoThumbnailPath ?: currentScreen.path,
                            )
                        }
                        // Any other selection with no stored action gets a plain ScreenEdit; a
                        // null result leaves the map entry as it was.
                        if (newAction != null) {
                            newSnapshot[screenId] = newAction
                        }
                    }
                }
            }
            newSnapshot
        }
        // Logging runs after every update, even when the map is unchanged. The second message
        // lists each key with the simple class name of its action.
        gn0.d_2.a.p("onNewActionAvailable")
        gn0.d_2.a.b("outputActions: ${snapshotBefore.value.map { it.key to it.value::class.java.simpleName }}")
    }
}
