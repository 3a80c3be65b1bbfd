package voiceoverui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.EditorApi
import app.editor.project.ProjectEditorViewModel
import app.editor.project.UndoRedoViewModel
import app.editor4.ProjectEditAction2
import com.lanrovo.musiclibrary.library.MusicType
import com.lanrovo.videoeditor.data.models.Sound
import kotlinx.coroutines.launch
import musiclibrary.MusicLibraryRepository

/**
 * The voice-over sheet's view model (AddVoiceoverFragment), over the editor's project: the user's
 * voice-overs (their own sounds marked voice-over, newest first), whether they are loading and whether
 * there are none; a voice-over added becomes the project's (in the slot the sheet was opened for, a
 * scene's in a per-scene project), one deleted leaves the user's sounds. The tree's
 * app/music2/AddVoiceoverViewModel is another version's (its state built through merged lambdas).
 */
class AddVoiceoverViewModel(
    projectManager: ProjectEditorViewModel,
    private val library: MusicLibraryRepository,
    private val api: EditorApi,
) : UndoRedoViewModel(projectManager) {

    private val voiceoverList = MutableLiveData<List<Sound>>()
    val voiceovers: LiveData<List<Sound>> = voiceoverList

    private val loading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = loading

    private val empty = MutableLiveData(false)
    val stateLiveData: LiveData<Boolean> = empty

    init {
        load()
    }

    private fun load() {
        viewModelScope.launch {
            loading.value = true
            val list = library.userSounds(MusicType.Voiceover)
            voiceoverList.value = list
            empty.value = list.isEmpty()
            loading.value = false
        }
    }

    fun addVoiceover(sound: Sound, index: Int) = dispatchAction(ProjectEditAction2(sound, index))

    fun deleteVoiceover(sound: Sound) {
        viewModelScope.launch {
            api.deleteSound(sound.id)
            library.onOwnSoundsChanged()
            load()
        }
    }
}
