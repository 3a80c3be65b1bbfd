/*
 * Holds the project visibility choice for a dialog; isPrivate is the state that
 * VisibilityClickListener flips on each tap. The companion helper switches the label to unlisted
 * and slides it across to the far segment over 200 ms.
 */
package app.dialogs

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.widget.TextView
import app.mivovia.ui2.ExportLambda
import app.auth3.LocaleRegistry
import com.lanrovo.jalvomex.R
import java.util.Locale

class PrivacySwitchDialog(ctx: Context) : Dialog(ctx) {
    var isPrivate: Boolean = false
    var callback: ExportLambda? = null

    companion object {
        fun showUnlistedText(context: Context, policyTxt: TextView) {
            policyTxt.text = context.getString(R.string.settings_changeVisibility_unlisted)
            // The slide distance is the segment width minus the button width minus the start inset
            // on both sides, each cut to whole pixels first, e.g. 200 − 96 − 2 × 8 gives 88.
            val translationValue =
                context.resources.getDimension(R.dimen.premium_secment_width).toInt() -
                        context.resources.getDimension(R.dimen.premum_segment_btn_width).toInt() -
                        (context.resources.getDimension(R.dimen.switch_prj_vis_btn_start_distance).toInt() * 2)

            // if right to left layout
            if (LocaleRegistry.rightToLeftLanguages.value.contains(Locale.getDefault().language)) {
                // In right-to-left languages the label moves the same distance the other way, e.g.
                // −88.
                ObjectAnimator.ofFloat(policyTxt, "translationX", -translationValue.toFloat())
                    .apply {
                        duration = 200
                        start()
                    }
            } else {
                ObjectAnimator.ofFloat(policyTxt, "translationX", translationValue.toFloat())
                    .apply {
                        duration = 200
                        start()
                    }
            }
        }
    }
}
