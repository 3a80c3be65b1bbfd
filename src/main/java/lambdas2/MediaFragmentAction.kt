/*
 * Handles media fragment callbacks by kind: kind 0 forwards a selected MediaFile's id to the
 * fragment's view model, and every other kind opens a three-item popup menu anchored to the
 * clicked view, whose item clicks go to a PopupItemClickListener of kind 1.
 */
package lambdas2

import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import app.media.MediaFile
import com.lanrovo.redwood.media.view.MyMediaFragment
import com.lanrovo.jalvomex.R
import app.widget.v1_2

class MediaFragmentAction(val fragment: MyMediaFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                fragment.viewModel.onMediaSelected((p1 as MediaFile).id)
            }
            else -> {
                val popupMenu = v1_2(
                    fragment.requireContext(),
                    null,
                    R.attr.listPopupWindowStyle,
                    0
                )
                popupMenu.U = p1 as View;
                // The popup is 100 pixels wider than its anchor, so a 200-pixel view gives a
                // 300-pixel list.
                popupMenu.K = p1.getWidth() + 100;
                popupMenu.J = LinearLayout.LayoutParams.WRAP_CONTENT

                val localeList = arrayOf("Select more","Grant full permission", "Cancel")
                popupMenu.o(ArrayAdapter(
                    fragment.requireContext(),
                    R.layout.support_simple_spinner_dropdown_item,
                    localeList
                ))

                popupMenu.V = PopupItemClickListener(fragment, popupMenu, 1)
                popupMenu.b()
            }
        }
        return Unit
    }
}
