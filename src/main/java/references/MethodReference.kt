package references

import com.lanrovo.redwood.media.view.StocksFragment
import app.media.MediaFile
import mediapicker.ViewState

/**
 * A bound reference to one of the stock tab's methods, by kind: 26 bindViewState, 27 onItemClick,
 * 28 onPreviewClick.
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
        val fragment = receiver as StocksFragment
        when (kind) {
            26 -> fragment.bindViewState(p1 as ViewState)
            27 -> fragment.onItemClick(p1 as MediaFile)
            else -> fragment.onPreviewClick(p1 as MediaFile)
        }
    }
}
