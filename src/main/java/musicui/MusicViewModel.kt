package musicui

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.editor.project.ProjectEditorViewModel
import app.editor.project.UndoRedoViewModel
import app.editor4.ProjectEditAction
import app.editor4.VolumeChangeAction
import kotlinx.coroutines.flow.combine

/**
 * The view model of the template editor's Music tab (NewMusicFragment), over the editor's project: the
 * tab's state (its music and voice-over rows, volumes, what may be added and removed), the sources its
 * two players play, and the tab's edits. The tree's app.music.MusicViewModel is another version's (its
 * state built through merged lambdas the tree does not hold).
 */
class MusicViewModel(projectManager: ProjectEditorViewModel) : UndoRedoViewModel(projectManager) {

    val soundsScreenState: LiveData<MusicState> =
        combine(projectManager.projectDataFlow, projectManager.projectMetaDataFlow) { project, meta ->
            MusicState.of(project, meta.userSoundsAvailable, project.projectId ?: projectManager.projectId)
        }.asLiveData()

    /** The players' sources follow the rows: one window a slot. */
    val soundsPlayerState: LiveData<PlayerState> = soundsScreenState.map { PlayerState(it.tracks) }

    fun removeAllMusic() = dispatchAction(ProjectEditAction(ProjectEditAction.REMOVE_ALL_MUSIC))

    fun removeAllVoiceover() = dispatchAction(ProjectEditAction(ProjectEditAction.REMOVE_ALL_VOICEOVER))

    /** A volume from the volume sheet: the one of [type] changes, the other stays. */
    fun changeVolume(type: TrackType, value: Int, current: com.lanrovo.videoeditor.data.models.projectdatamodel.Volume) =
        dispatchAction(
            when (type) {
                TrackType.Music -> VolumeChangeAction(value, current.voiceOver)
                TrackType.Voice -> VolumeChangeAction(current.music, value)
            },
        )
}
