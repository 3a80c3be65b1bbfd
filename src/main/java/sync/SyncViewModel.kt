package sync

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrovo.redwood.sticker.StickerPicks
import com.lanrovo.redwood.sticker.StickerState
import com.lanrovo.redwood.sticker.model.PickedSticker
import kotlinx.coroutines.launch

/**
 * The sticker picker's own view model (StickerFragment's): the sticker its pages picked last, and
 * [onResult], which turns to Store when one is picked, so that the picker hands it on.
 */
class SyncViewModel(picks: StickerPicks) : ViewModel() {
    val onResult = MutableLiveData(StickerState.Init)

    private var picked: PickedSticker? = null

    /** The sticker picked last, once: a second call gives null until another is picked. */
    fun take(): PickedSticker? = picked.also { picked = null }

    init {
        viewModelScope.launch {
            picks.picked.collect {
                picked = it
                onResult.value = StickerState.Store
            }
        }
    }
}
