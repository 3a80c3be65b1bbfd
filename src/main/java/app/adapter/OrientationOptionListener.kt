/*
 * Click handler for one option in the orientation dialog: it maps the option index to an
 * orientation value, reruns the current search text with it and closes the dialog.
 */
package app.adapter

import android.view.View
import com.lanrovo.redwood.media.view.StocksFragment

class OrientationOptionListener(
    val fragment: StocksFragment,
    val dialog: bn.k,
    val option: Int
) : View.OnClickListener{
    override fun onClick(v: View) {
        // Option 0 passes a null orientation, and any index outside 0 to 2 maps to square.
        val orientation = when (option) {
            0 -> null
            1 -> "landscape"
            2 -> "portrait"
            else -> "square"
        }

        fragment.resetAndLoad()
        fragment.getViewModel().performSearch(fragment.binding.searchInput.text.toString(),
            orientation)
        dialog.dismiss()
    }
}
