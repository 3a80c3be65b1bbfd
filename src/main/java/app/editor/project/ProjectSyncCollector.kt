/*
 * Wraps a downstream FlowCollector and decides, per value, whether to forward it, transform it, or
 * act on it first, with the behaviour fixed by caseIndex. The cases gate on the store being
 * active, drop values equal to the owner's last saved project, drop change sets with no changed
 * fields, diff a project against the saved one by reflection, run a patch on the io dispatcher and
 * publish its outcome, or give a project without an id one, creating it at most once. Cases 2 and
 * 4 read the Pair of project and field names that case 3 emits. The cases share state on the
 * owner: isSaving, projectData and createdProjectId.
 */
package app.editor.project

import com.lanrovo.videocore.TooManyProjectsException
import com.lanrovo.videoeditor.data.ProjectUpdateException
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.repo.FinalizedProject
import core.AppDispatchers
import core.RequestResult
import core.RequestSuccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import model.ProjectState
import repository.ProjectPatchJob
import app.dispatch.MultiStepSuspendLambda
import timber.log.Timber
import java.util.Objects

class ProjectSyncCollector(
    private val collector: FlowCollector<Any?>,
    private val owner: ProjectEditorViewModel,
    private val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Suspends until the store's isActive flow yields its first value; a value
                // arriving while it is false is dropped, not queued.
                if (owner.projectStore.isActive.first()) {
                    collector.emit(value)
                }
            }
            1 -> {
                // projectData only changes after a successful patch in case 4, so this filters out
                // values matching the last saved project.
                if (value != owner.projectData) {
                    collector.emit(value)
                }
            }
            2 -> {
                val result = value as Pair<*, *>
                val changed = result.second as List<*>

                Timber.d("ChangedFields: " + changed.joinToString("\n"))

                // An empty list means no patch will run, so the saving flag must be cleared here
                // instead of in case 4.
                if (changed.isEmpty()) {
                    owner.isSaving.set(false)
                }

                if (!changed.isEmpty()) {
                    collector.emit(value)
                }
            }
            3 -> {
                val data = value as ProjectData?
                owner.createdProjectId = data!!.projectId

                // When owner.isReady, every tracked field is reported as changed without
                // comparing; otherwise the reflection diff below runs.
                val result = if (owner.isReady) {
                    Pair(data, ProjectEditorViewModel.TRACKED_FIELDS)
                } else {
                    // Names of the fields that differ from the last saved project
                    val previous = owner.projectData
                    val modified = ArrayList<String>()
                    // declaredFields includes private fields, hence isAccessible; Objects.equals
                    // treats two nulls as equal, and only names in TRACKED_FIELDS survive the
                    // filter, so two differing fields with one tracked yield a one-name list.
                    for (field in ProjectData::class.java.declaredFields) {
                        field.isAccessible = true
                        if (!Objects.equals(field.get(previous), field.get(data))) {
                            modified.add(field.name)
                        }
                    }
                    Pair(data, modified.filter { ProjectEditorViewModel.TRACKED_FIELDS.contains(it) })
                }

                collector.emit(result)
            }
            4 -> {
                val upgradeEvents = owner.upgradeEvents
                val events = owner.uiState
                val action = value as Pair<*, *>
                val source = action.first as ProjectData
                val changedKeys = action.second as List<String>

                // A patch needs an existing id; a project that was never created fails here with
                // IllegalArgumentException.
                require(source.projectId != null)

                Timber.d("Trying to patch")
                val patchState = withContext((owner.editorSettings.dispatchers as AppDispatchers).io) {
                    ProjectPatchJob(source, owner.editorSettings, changedKeys).execute(this)
                } as RequestResult

                if (patchState is RequestSuccess) {
                    // The saved snapshot and the success events are published only when the patch
                    // succeeded.
                    owner.projectData = source
                    val pair = patchState.data
                    requireNotNull(pair)
                    val response = pair as FinalizedProject

                    owner.saveRequestFlow.emit(response.duration)
                    owner.errorEvents.emit(response.project)
                    events.emit(PatchStatus.Saved)

                    Timber.d("Ended patch in ProjectManager")
                } else {
                    Timber.d("Failed to patch")
                    // A ProjectUpdateException's reason goes to upgradeEvents; any other failure
                    // emits TimelineItem there instead.
                    events.emit(PatchStatus.Failed)
                    val exception = patchState.throwable
                    if (exception is ProjectUpdateException) {
                        upgradeEvents.emit(exception.reason)
                    } else {
                        upgradeEvents.emit(TimelineItem)
                    }
                }

                // Runs after either outcome, and source is forwarded downstream even when the
                // patch failed.
                owner.isSaving.set(false)
                collector.emit(source)
            }
            else -> {
                value as ProjectData
                val projectId = value.projectId

                // A project without an id reuses createdProjectId once case 3 has recorded it, so
                // the creation step below runs only while no id is known.
                if (projectId == null) {
                    val createdProjectId = owner.createdProjectId

                    if (createdProjectId == null) {
                        val result = withContext((owner.editorSettings.dispatchers as AppDispatchers).io) {
                            MultiStepSuspendLambda(
                                owner.editorSettings,
                                owner.templateId,
                                owner.sourceName,
                                value,
                                17,
                            ).execute(this)
                        } as RequestResult

                        // On failure nothing is forwarded; TooManyProjectsException also sets
                        // needsUpgrade and emits an upgrade prompt.
                        if (result !is RequestSuccess) {
                            owner.isSaving.set(false)
                            val exception = result.throwable
                            if (exception is TooManyProjectsException) {
                                owner.needsUpgrade = true
                                owner.upgradeEvents.emit(PromptEvent(PromptType.Upgrade))
                            }
                            return
                        }

                        // The double-bang casts throw if a success carries no data or no id.
                        owner.saveRequests.emit(
                            (result.data!! as ProjectData).projectId!!,
                        )

                        val data = result.data as ProjectData?
                        val transformed = data?.copy(lastChanged = ProjectState.CRATED)
                        collector.emit(transformed)
                    } else {
                        val copied = value.copy(
                            projectId = createdProjectId,
                            lastChanged = ProjectState.CRATED,
                        )
                        collector.emit(copied)
                    }
                } else {
                    collector.emit(value)
                }
            }
        }
    }
}
