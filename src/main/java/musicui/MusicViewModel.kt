package musicui

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import api.service.SoundApi
import app.editor.project.ProjectEditorViewModel
import app.editor.project.UndoRedoViewModel
import app.editor4.AddMusicAction
import app.editor4.ProjectEditAction
import app.editor4.VolumeChangeAction
import com.lanrovo.videoeditor.data.models.Sound
import com.lanrovo.videoeditor.ui.music.uploadUserSound
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import musiclibrary.MusicLibraryRepository

/**
 * The view model of the template editor's Music tab (NewMusicFragment), over the editor's project: the
 * tab's state (its music and voice-over rows, volumes, what may be added and removed), the sources its
 * two players play, and the tab's edits; for the music sheet (AddMusicFragment, which keeps it by the
 * activity) the track picked made the project's music, and a sound of the device uploaded as the
 * user's. The tree's app.music.MusicViewModel is another version's (its state built through merged
 * lambdas the tree does not hold).
 */
class MusicViewModel(
    projectManager: ProjectEditorViewModel,
    private val library: MusicLibraryRepository,
    private val soundApi: SoundApi,
) : UndoRedoViewModel(projectManager) {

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

    private val picks = MutableSharedFlow<List<Sound>>(extraBufferCapacity = 1)

    /**
     * The sounds picked in the music sheet, for the sheet that asks (each sheet hears the picks made
     * while it shows, none from before).
     */
    val selection: LiveData<List<Sound>> get() = picks.asLiveData()

    /** A track picked in the music sheet: the project's music gets it (at [index], else after the rest). */
    fun addMusic(sound: Sound, index: Int?) {
        dispatchAction(AddMusicAction(sound, index))
        picks.tryEmit(listOf(sound))
    }

    /** A sound picked on the device ([activity]'s picker): uploaded as the user's, the uploaded page lists it. */
    fun onUploadMusicClick(uri: Uri, context: Context, activity: Activity) {
        viewModelScope.launch {
            if (uploadUserSound(context, soundApi, uri)) library.onOwnSoundsChanged()
        }
    }
}
