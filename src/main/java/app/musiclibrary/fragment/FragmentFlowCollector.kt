/*
 * Collects the fragment's view model selector flow with a DispatchingCollector of kind 5. Kind 1
 * wraps that collection in repeatOnLifecycle on the view lifecycle, so collection starts on each
 * entry to STARTED and is cancelled when the lifecycle drops below it. Kind 1 reads
 * viewLifecycleOwner, so it needs the fragment's view to exist.
 */
package app.musiclibrary.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow.DispatchingCollector
import com.lanrovo.musiclibrary.ParentMusicFragment
import kotlinx.coroutines.CoroutineScope

/** Coroutine bodies of [ParentMusicFragment]; [type] selects which one runs. */
class FragmentFlowCollector(
    val parentMusicFragment: ParentMusicFragment,
    val type: Int,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(coroutineScope: CoroutineScope) {
    when (type) {
      0 -> {
        parentMusicFragment.viewModelDelegate.value.selector.collect(
            DispatchingCollector(5, parentMusicFragment),
        )
      }
      else -> {
        parentMusicFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            FragmentFlowCollector(parentMusicFragment, 0),
        )
      }
    }
  }
}
