/*
 * Suspend extensions on EditorViewModel2 that read its session flows and push tab choices into
 * selectedFlow.
 */
package app.editor.callbacks2

import ai.reference.tasks.SuspendTask
import app.editor4.ProjectStatusAction
import app.di10.FlowFactory
import app.ads2.ModuleRegistry
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData

/**
 * Hands sessionState.events to FlowFactory.collect with a SuspendTask bound to this view model.
 */
suspend fun EditorViewModel2.collectSessionState() {
    FlowFactory.collect(
        sessionState.events,
        SuspendTask(this, null, 5)
    )
}

suspend fun EditorViewModel2.checkProjectStatus() {
    // Suspends until the first projectData value; the cast throws if that value is not
    // ProjectData.
    val projectData = FlowFactory.first(sessionState.projectData)
    if (ModuleRegistry.isReady(projectData as ProjectData)) {
        dispatch(ProjectStatusAction(1))
    }
}

suspend fun EditorViewModel2.selectFirstEnabledTab() {
    val sfs = selectedFlow
    // Emits nothing when tabsData has no value; first throws if there is no main tab, or if the
    // main tab is disabled and no tab is enabled.
    tabsData.value?.let {
        val mainTab = it.tabs.first { tab ->
            tab.isMainTab
        }
        if (mainTab.isEnabled) {
            sfs.emit(mainTab.editorTab)
        } else {
            sfs.emit(it.tabs.first { tab ->
                tab.isEnabled
            }.editorTab)
        }
    }
}

suspend fun EditorViewModel2.selectMusicTab() {
    selectedFlow.emit(
        EditorTab.Music
    )
}
