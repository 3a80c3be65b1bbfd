package com.lanrovo.videoeditor.ui.screen

import actiontypes.StartProjectActionType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.Event

/** What the customize screen asks its screen to do. */
sealed class CustomizeSceneEvent {
    /** Open the scenes the template can add (WelredorActivity). */
    object SelectScenes : CustomizeSceneEvent()
}

/**
 * The view model of a lego (or empty) template project's customize screen (CustomizeSceneFragment,
 * the Edit tab's AddScreensEvent): a start-project action tapped becomes the screen's move.
 */
class CustomizeSceneViewModel : ViewModel() {
    val events = MutableLiveData<Event<CustomizeSceneEvent>>()

    fun onItemClicked(type: StartProjectActionType) {
        events.value = Event(
            when (type) {
                StartProjectActionType.SELECT_SCENES -> CustomizeSceneEvent.SelectScenes
            }
        )
    }
}
