package nd

import androidx.lifecycle.Observer
import com.lanrovo.videoeditor.EditorActivity

/** Whether the template is a favorite (kind 2): the editor's layout has no mark for it, so it only keeps it. */
class FavoritesObserver(private val activity: EditorActivity, private val kind: Int) : Observer<Boolean> {
    var isFavorite = false
    override fun onChanged(value: Boolean) {
        isFavorite = value
    }
}
