/*
 * Binds the intro text field layout by checking three child ids, each throwing a
 * NullPointerException that names the first missing one, and builds a
 * FragmentIntroTextFieldBinding from the FrameLayout root and the two views it keeps.
 */
package app.redwood.editor

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.lanrovo.redwood.templates.databinding.FragmentIntroTextFieldBinding
import com.lanrovo.jalvomex.R

object IntroTextFieldBinder : (View) -> FragmentIntroTextFieldBinding {
    override fun invoke(view: View): FragmentIntroTextFieldBinding {
        var viewId = R.id.inputTextCount
        val inputTextCount = ViewBindings.findChildViewById<TextView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.textAreaCleanBtn
        // The clean button is only checked for presence. It is not passed into the binding.
        ViewBindings.findChildViewById<ImageButton>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.textAreaEditText
        val textAreaEditText = ViewBindings.findChildViewById<TextView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        // This cast requires the view handed in to be the FrameLayout root itself and not one of
        // its children.
        return FragmentIntroTextFieldBinding(
            view as FrameLayout,
            inputTextCount,
            textAreaEditText
        )
    }
}
