/*
 * Runs each step of a project save pipeline as a FlowCollector that filters, transforms or
 * persists a value and passes it to the downstream collector. The steps share state through the
 * ValueHolder: step 3 records the project id, step 4 replaces savedProject after a successful
 * patch, and the creation step reads the id and template values. The isSaving flag is cleared when
 * no tracked field changed, after each patch attempt, and when creation fails. The casts assume
 * each step receives the type the previous step emits, so a step placed out of order fails with
 * ClassCastException.
 */
package app.project.sync2

import app.logging.Logger
import app.model.ProjectStatus
import app.network2.FatalError
import com.lanrovo.videocore.TooManyProjectsException
import com.lanrovo.videoeditor.data.ProjectUpdateException
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.repo.FinalizedProject
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * One collector for each step of the project save pipeline; [variant] selects the step.
 */
class ProjectSyncCollector(
    val collector: FlowCollector<Any?>,
    val manager: ValueHolder,
    val variant: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (variant) {
            // Forward only while syncing is enabled
            0 -> {
                val data = value as ProjectData
                // first() suspends until the enabled flow emits and reads only that value, so data
                // is dropped rather than queued while syncing is off.
                if (manager.syncState.enabled.first()) {
                    collector.emit(data)
                }
            }
            // Skip data equal to the last saved project
            1 -> {
                // This uses ProjectData equality, so while savedProject is null every value
                // passes.
                if (value as ProjectData != manager.savedProject) {
                    collector.emit(value)
                }
            }
            // Forward only when something changed
            2 -> {
                val changedFields = (value as Pair<*, *>).second as List<*>
                Logger.debug("ChangedFields: " + changedFields.joinToString("\n"))
                // An empty list means there is nothing to save, so the saving flag is released
                // here because no later step runs for this value.
                if (changedFields.isEmpty()) {
                    manager.isSaving.set(false)
                }
                if (changedFields.isNotEmpty()) {
                    collector.emit(value)
                }
            }
            // Pair the data with the names of tracked fields that differ from the saved project
            3 -> {
                val data = value as ProjectData
                manager.projectId = data.projectId
                // With sendAllFields the whole tracked list is sent without any comparison.
                val update = if (manager.sendAllFields) {
                    Pair(data, ValueHolder.TRACKED_FIELDS)
                } else {
                    val saved = manager.savedProject
                    // Every declared field is compared by reflection, and only tracked names are
                    // kept; for example, if two fields differ and only one is in TRACKED_FIELDS,
                    // the list holds just that name.
                    val fields: Array<Field> = ProjectData::class.java.declaredFields
                    val changed = ArrayList<String>()
                    for (field in fields) {
                        field.isAccessible = true
                        if (!Objects.equals(field.get(saved), field.get(data))) {
                            changed.add(field.name)
                        }
                    }
                    Pair(data, changed.filter { it in ValueHolder.TRACKED_FIELDS })
                }
                collector.emit(update)
            }
            // Patch the changed fields of an existing project
            4 -> {
                val pair = value as Pair<*, *>
                val project = pair.first as ProjectData
                val changedFields = pair.second as List<*>
                // Patching needs an id; a null id throws IllegalArgumentException before any
                // repository call.
                require(project.projectId != null)
                Logger.debug("Trying to patch")
                val repository = manager.repository
                val result = withContext(repository.dispatchers.dispatcher) {
                    repository.patchProject(project, changedFields)
                }
                if (result is FatalError) {
                    // Only a FatalError result counts as saved: the project becomes the new
                    // baseline for steps 1 and 3, and the duration, the remote project and the
                    // Saved status are published.
                    manager.savedProject = project
                    val finalized = requireNotNull(result.value) as FinalizedProject
                    manager.duration.emit(finalized.duration)
                    manager.remoteProject.emit((result.value as FinalizedProject).project)
                    manager.saveStatus.emit(SaveStatus.Saved)
                    Logger.debug("Ended patch in ProjectManager")
                } else {
                    Logger.debug("Failed to patch")
                    manager.saveStatus.emit(SaveStatus.Failed)
                    val cause = result.throwable
                    if (cause is ProjectUpdateException) {
                        manager.events.emit(cause.error)
                    } else {
                        manager.events.emit(GenericError)
                    }
                }
                // This runs after both outcomes, and the project is forwarded even when the patch
                // failed.
                manager.isSaving.set(false)
                collector.emit(project)
            }
            // Create the project when it has no id yet
            else -> {
                val data = value as ProjectData
                val projectId = data.projectId
                // Creation runs only when neither the data nor the holder has an id; otherwise an
                // id recorded earlier is stamped onto the data below.
                if (projectId == null && manager.projectId == null) {
                    val repository = manager.repository
                    val templateId = manager.templateId
                    val templateName = manager.templateName
                    val result = withContext(repository.dispatchers.dispatcher) {
                        repository.createProject(templateId, templateName, data)
                    }
                    // A non-FatalError result releases the saving flag and emits nothing
                    // downstream; a TooManyProjectsException also marks the limit and raises an
                    // upgrade event.
                    if (result !is FatalError) {
                        manager.isSaving.set(false)
                        if (result.throwable is TooManyProjectsException) {
                            manager.limitReached = true
                            manager.events.emit(LimitError(ErrorAction.Upgrade))
                        }
                        return
                    }
                    // The new id is published before the created project moves on, copied with
                    // status CRATED.
                    manager.createdProjectId.emit((result.value!! as ProjectData).projectId!!)
                    val created = result.value as ProjectData?
                    collector.emit(created?.copy(status = ProjectStatus.CRATED))
                    return
                }
                if (data.projectId == null) {
                    val savedId = manager.projectId
                    if (savedId != null) {
                        collector.emit(data.copy(projectId = savedId, status = ProjectStatus.CRATED))
                        return
                    }
                }
                // Data that already has an id passes through unchanged.
                collector.emit(data)
            }
        }
    }
}
