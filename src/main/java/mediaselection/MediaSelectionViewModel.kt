package mediaselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.ScopedViewModel
import com.lanrovo.redwood.media.viewmodel.MediaSelectionViewState

/** The media picker's own view model (MediaSelectionActivity's, and its parent fragment's). */
class MediaSelectionViewModel : ScopedViewModel() {
    val stateLiveData: LiveData<MediaSelectionViewState> = MutableLiveData(MediaSelectionViewState())
}
