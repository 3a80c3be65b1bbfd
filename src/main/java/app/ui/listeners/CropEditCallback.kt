/*
 * Runs one of three fragment actions chosen by kind. Kind 0 builds CropParameters from the areaId
 * and screen_id arguments, kind 1 returns screen_id alone, and any other kind shows an attention
 * dialog and returns Unit.
 */
package app.ui.listeners

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import callbacks.ActionCallback
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
import com.lanrovo.jalvomex.R
import cropparams.CropParameters
import deferred.DeferredAction

class CropEditCallback(
    val fragment: CropEditFragment,
    val kind: Int
) : ActionCallback {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments; a missing key reads as 0.
                CropParameters.create(fragment.requireArguments().getInt("areaId"), fragment.requireArguments().getLong("screen_id"))
            }
            1 -> {
                fragment.requireArguments().getLong("screen_id")
            }
            else -> {
                // Transparent, untitled attention dialog; the message view schedules the follow-up action
                val dialog = Dialog(fragment.requireContext())
                // requestWindowFeature has to come before setContentView, otherwise the no-title
                // request fails.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.dialog_attention)
                dialog.findViewById<TextView>(R.id.attentionMessage)!!.postDelayed(DeferredAction(25, dialog), 3200L)
                dialog.show()
                Unit
            }
        }
    }
}
