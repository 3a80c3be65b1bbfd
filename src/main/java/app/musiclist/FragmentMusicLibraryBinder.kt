/*
 * Exposes FragmentMusicLibraryBinding.bind as a function object for callers that take a
 * View-to-binding function.
 */
package app.musiclist

import android.view.View
import com.lanrovo.design.databinding.FragmentMusicLibraryBinding

object FragmentMusicLibraryBinder : (View) -> FragmentMusicLibraryBinding {
    override fun invoke(viewForBinding: View): FragmentMusicLibraryBinding {
        return FragmentMusicLibraryBinding.bind(viewForBinding)
    }
}
