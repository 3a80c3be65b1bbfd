/*
 * Supplies values read from a CropEditFragment's arguments, or pops up an attention dialog,
 * choosing the branch by mode on each invocation.
 */
package app.binding2

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
import com.lanrovo.jalvomex.R
import params.Params
import runnables.DialogRunnable

// mode 0: area parameters, 1: screen id, otherwise shows the attention dialog
class CropEditArgsProvider(
    val fragment: CropEditFragment,
    val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            // requireArguments throws when the fragment has no arguments, but a missing key reads
            // as 0 from the Bundle rather than failing.
            0 -> return Params.of(
                fragment.requireArguments().getInt("areaId"),
                fragment.requireArguments().getLong("screen_id")
            )
            1 -> return fragment.requireArguments().getLong("screen_id")
            else -> {
                val context = fragment.requireContext()
                val dialog = Dialog(context)
                dialog.requestWindowFeature(1)
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                dialog.setContentView(R.layout.dialog_attention)
                // The !! throws if the layout has no attentionMessage view. That view only serves
                // to post DialogRunnable 3200 ms later, and the post is scheduled before show is
                // called.
                val view: View = dialog.findViewById<TextView>(R.id.attentionMessage)!!
                view.postDelayed(DialogRunnable(9, dialog), 3200L)
                dialog.show()
                return Unit
            }
        }
    }
}
