package mediaselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.stock2.LoadState
import app.viewmodel.ScopedViewModel
import com.lanrovo.redwood.media.result.MediaSelectionActionResult
import com.lanrovo.redwood.media.viewmodel.MediaSelectionViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The media picker's own view model (MediaSelectionActivity's, and its parent fragment's, which
 * its tabs share): whether picked media are loading, the user's uploads the picker has, and the
 * picker's end (the media picked).
 */
class MediaSelectionViewModel : ScopedViewModel() {
    val stateLiveData: LiveData<MediaSelectionViewState> = MutableLiveData(MediaSelectionViewState())
    val loadingState = MutableStateFlow(LoadState.Unknown)
    val myUploadsMedia = MutableStateFlow<List<Any?>>(emptyList())
    val actionResult = MutableSharedFlow<MediaSelectionActionResult>(extraBufferCapacity = 1)
}
