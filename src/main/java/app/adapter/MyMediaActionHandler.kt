/*
 * Handles one-argument callbacks from MyMediaFragment. With actionKind 0 it forwards a clicked
 * LocalMedia's id to the fragment's view model. Any other kind treats the argument as an anchor
 * View and shows a three-entry options list beside it, whose clicks go to a MediaItemClickListener
 * holding the fragment and the popup.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import app.media.selection.LocalMedia
import com.lanrovo.redwood.media.view.MyMediaFragment
import com.lanrovo.jalvomex.R

/**
 * Handles media item clicks (kind 0) and opens the permission options popup (any other kind).
 */
class MyMediaActionHandler(
    @JvmField val fragment: MyMediaFragment,
    @JvmField val actionKind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        when (actionKind) {
            0 -> {
                val localMedia = input as LocalMedia
                val fragmentViewModel = fragment.viewModel
                fragmentViewModel.onMediaClick(localMedia.id)
            }
            else -> {
                val anchorView = input as View

                // A new popup is built on every invocation, so no state carries over between
                // openings.
                val popupMenu =
                    ListPopupWindow(fragment.requireContext(), null, R.attr.listPopupWindowStyle, 0)
                popupMenu.apply {
                    setAnchorView(anchorView)
                    // The width is the anchor's pixel width plus 100; for example, a 200 px anchor
                    // gives a 300 px popup.
                    setWidth(anchorView.width + 100)
                    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    setAdapter(
                        ArrayAdapter(
                            fragment.requireContext(),
                            R.layout.support_simple_spinner_dropdown_item,
                            arrayOf("Select more", "Grant full permission", "Cancel")
                        )
                    )
                    setOnItemClickListener(
                        MediaItemClickListener(fragment, popupMenu, 1)
                    )
                }
                // Called last, because show needs the anchor and adapter already set.
                popupMenu.show()
            }
        }
    }
}
