package com.lanrovo.videoeditor

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.EditorEvent
import app.api.EditorApi
import app.api.ProjectDataApi
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import jc.PremiumFeature
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import le.NavigationState
import se.EditorParams

/**
 * The template editor's view model (EditorActivity): loads the project the editor opens, a saved
 * one from the project-data service (v5/project-data/{id}), else the template's own editor data,
 * and tells the activity where to go and what to show.
 */
class MainEditorViewModel(
    private val params: EditorParams,
    private val projectDataApi: ProjectDataApi,
    private val editorApi: EditorApi,
) : ViewModel() {

    /** Where the activity goes next (EditorActivity.handleNavigationEvent). */
    sealed class NavigationEvent {
        class OpenPremium(@JvmField val id: Long?, @JvmField val feature: PremiumFeature?) : NavigationEvent()
        object PaymentPending : NavigationEvent()
        object Export : NavigationEvent()
        class Message(@JvmField val message: Int) : NavigationEvent()
        object Premium : NavigationEvent()
        object PremiumTemplate : NavigationEvent()
        object ExportLimit : NavigationEvent()
        class FullScreen(@JvmField val scene: Screen, @JvmField val view: View?) : NavigationEvent()
    }

    @JvmField val navigationEvents = MutableLiveData<NavigationEvent>()
    @JvmField val paymentEvents = MutableLiveData<Boolean>()
    @JvmField val navigationState = MutableLiveData(NavigationState(false))
    @JvmField val exportEvents = MutableLiveData<Boolean>()
    /** The project as the editor holds it, once loaded. */
    @JvmField val editorState: LiveData<ProjectData> = MutableLiveData()
    /** A failed load: the message to show. */
    @JvmField val editorUpdates = MutableLiveData<String>()
    @JvmField val favorites: StateFlow<Boolean> = MutableStateFlow(false)
    @JvmField val editorEvents = MutableLiveData<EditorEvent>()

    init {
        viewModelScope.launch {
            val response = runCatching {
                val projectId = params.projectId
                if (projectId != null) projectDataApi.getProjectData(projectId)
                else editorApi.getTrialProject(params.templateId, params.presetId)
            }.getOrNull()
            val project = response?.takeIf { it.isSuccessful }?.body()?.data?.data
            if (project != null) {
                (editorState as MutableLiveData).value = project
            } else {
                editorUpdates.value = response?.message() ?: "The project could not be loaded"
            }
        }
    }

    /** Back with nothing else to close leaves the editor: the activity finishes on the state. */
    fun onBack() {
        navigationState.value = NavigationState(true)
    }
}
