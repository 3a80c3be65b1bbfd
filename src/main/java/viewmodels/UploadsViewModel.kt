package viewmodels

import app.network2.UserSessionManager
import app.viewmodel.ScopedViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.media.selection.MediaPickerState

/**
 * The media picker's uploads (the activity's): whether someone is signed in (the session), and
 * the uploaded media the picker has.
 */
class UploadsViewModel(val session: UploadsSession) : ScopedViewModel() {
    val myUploadsMedia = MutableStateFlow<List<Any?>>(emptyList())

    fun setMyUploadsMedia(media: List<Any?>) {
        myUploadsMedia.value = media
    }

    /** The device tab's "add": the picker's option it was opened with, for the picked media. */
    val addMediaClicks = MutableSharedFlow<MediaPickerState?>(extraBufferCapacity = 1)

    fun onAddMediaClick(option: MediaPickerState?) {
        addMediaClicks.tryEmit(option)
    }

    /** The signed-in state as the uploads tab reads it. */
    class UploadsSession(sessionManager: UserSessionManager) {
        val isSignedIn: Flow<Boolean> = sessionManager.userFlow
    }
}
