package adapted

import com.lanrovo.redwood.media.result.MediaSelectionActionResult
import com.lanrovo.redwood.media.view.MediaParentFragment
import com.lanrovo.redwood.media.view.MediaFoldersFragment
import com.lanrovo.redwood.media.ViewState
import viewmodels.UploadsViewModel

/**
 * A bound reference to a method that a flow's values are handed to, by kind: 17 the media folders'
 * bindViewState, 18 the uploads' view model's setMyUploadsMedia, 19 the media picker's
 * handleActionResult.
 */
class AdaptedMethodReference(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            17 -> (receiver as MediaFoldersFragment).bindViewState(p1 as ViewState)
            18 -> (receiver as UploadsViewModel).setMyUploadsMedia(p1 as List<Any?>)
            else -> (receiver as MediaParentFragment).handleActionResult(p1 as MediaSelectionActionResult)
        }
    }
}
