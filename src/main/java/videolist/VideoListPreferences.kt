package videolist

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Tells the favorite templates' list that the stored favorites changed: update(page) asks it to
 * load again from that page (the favorites sync asks for page 0 after each sync).
 */
class VideoListPreferences {
    private val reloads = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** The pages the list is asked to load again from. */
    val reloadFrom: SharedFlow<Int> = reloads

    fun update(page: Int) {
        reloads.tryEmit(page)
    }
}
