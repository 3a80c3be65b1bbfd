package references

import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.redwood.media.view.MediaFoldersFragment
import app.media.MediaFile
import mediapicker.ViewState

/**
 * A bound reference to one of a media tab's methods, by kind: 23 the folders' onItemClick; the
 * stock tab's 26 bindViewState, 27 onItemClick, 28 onPreviewClick.
 */
class MethodReference(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            23 -> (receiver as MediaFoldersFragment).onItemClick(p1 as Int)
            26 -> (receiver as StocksFragment).bindViewState(p1 as ViewState)
            27 -> (receiver as StocksFragment).onItemClick(p1 as MediaFile)
            else -> (receiver as StocksFragment).onPreviewClick(p1 as MediaFile)
        }
    }
}
