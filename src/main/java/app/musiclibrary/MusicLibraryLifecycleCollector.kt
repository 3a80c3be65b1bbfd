/*
 * Suspending collector that feeds the fragment's music view model uiFlow into a
 * FlowCollectorAdapter. Action 0 collects directly, and any other action collects only while the
 * view lifecycle is STARTED.
 */
package app.musiclibrary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.image.FlowCollectorAdapter
import com.lanrovo.musiclibrary.library.MusicLibraryFragment

class MusicLibraryLifecycleCollector(
    private val fragment: MusicLibraryFragment,
    private val action: Int,
) {
    suspend fun run() {
        when (action) {
            0 -> fragment.musicViewModel.uiFlow.collect(FlowCollectorAdapter(2, fragment))
            else -> {
                val owner = fragment.viewLifecycleOwner
                // repeatOnLifecycle stops collecting below STARTED and restarts on return,
                // suspending until the lifecycle is destroyed.
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    fragment.musicViewModel.uiFlow.collect(FlowCollectorAdapter(2, fragment))
                }
            }
        }
    }

}
