package clicks

import com.lanrovo.redwood.toolbox.fragment.InputFieldDialog

import android.view.View
import androidx.fragment.app.Fragment
import com.lanrovo.redwood.media.view.MediaFoldersFragment

/**
 * Kind 25: the media folders' "no access" row opens the app's settings; kind 26: the media
 * picker's close button closes the picker, nothing picked; kind 29: the Redwood text input's submit.
 */
class FragmentClickListener(val kind: Int, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            25 -> (fragment as MediaFoldersFragment).openAppSettings()
            29 -> {
                // The Redwood text input's submit (moved out of the merged
                // app.ui.listeners.FragmentClickListener): the text goes to the editor with the id
                // of the text it edits (-1: a new one), and the input closes.
                val dialog = fragment as InputFieldDialog
                @Suppress("UNCHECKED_CAST")
                (dialog.callback as? (String, Int) -> Unit)?.invoke(dialog.binding.cancelButton.text.toString(), dialog.position)
                dialog.dismiss()
            }
            else -> fragment.requireActivity().finish()
        }
    }
}
