/*
 * Builds a FragmentTitleBinding from a view that is already inflated, acting as a one-argument
 * function reference so it can be passed wherever a bind callback is expected. invoke searches the
 * view tree for eight required children in a fixed order and stops at the first one that is
 * absent, throwing an exception that names that view's resource. Only when all eight are found
 * does it build the binding from the root layout and five of the children.
 */
package app.editor.callbacks

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.compose.TemplateUiKt.findViewByIdRecursive

import com.google.android.material.card.MaterialCardView
import com.lanrovo.videoeditor.ui.databinding.FragmentTitleBinding
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Passing the arity, owner class, name and signature to FunctionReferenceImpl makes this object
 * describe itself as the one-argument bind function of FragmentTitleBinding.
 */
class TitleBindingAdapter(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val view = p0 as View
        // i always holds the id being looked up, so after any failed lookup it still names the
        // missing view for the error message.
        var i = R.id.addText

        val addText = findViewByIdRecursive(view, R.id.addText) as TextView?
        if (addText != null) {
            i = R.id.addTextET
            val addTextET = findViewByIdRecursive(view, R.id.addTextET) as FrameLayout?
            if (addTextET != null) {
                i = R.id.boardCardView
                val boardCardView = findViewByIdRecursive(view, R.id.boardCardView) as MaterialCardView?
                if (boardCardView != null) {
                    i = R.id.cleanBtn
                    val cleanBtn = findViewByIdRecursive(view, R.id.cleanBtn) as ImageButton?
                    if (cleanBtn != null) {
                        i = R.id.inputTextCount
                        val inputTextCount = findViewByIdRecursive(view, R.id.inputTextCount) as TextView?
                        if (inputTextCount != null) {
                            i = R.id.progressBar
                            val progressBar = findViewByIdRecursive(view, R.id.progressBar) as AVLoadingIndicatorView?
                            if (progressBar != null) {
                                i = R.id.progressBarLayout
                                val progressBarLayout = findViewByIdRecursive(view, R.id.progressBarLayout) as FrameLayout?
                                if (progressBarLayout != null) {
                                    i = R.id.screenImage
                                    val screenImage = findViewByIdRecursive(view, R.id.screenImage) as ImageView?
                                    if (screenImage != null) {
                                        // boardCardView, cleanBtn and progressBar must be present
                                        // but are not passed to the binding; the root view must be
                                        // a ConstraintLayout or the cast throws.
                                        return FragmentTitleBinding(view as ConstraintLayout, addText, addTextET, inputTextCount, progressBarLayout, screenImage)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the saved id into its
        // package:type/entry form for the message.
        val resourceName = view.getResources().getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * A single shared instance, so callers reuse one reference instead of building a new one
         * for each bind.
         */
        @JvmField
        val instance = TitleBindingAdapter(1, FragmentTitleBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/lanrovo/videoeditor/ui/databinding/FragmentTitleBinding;", 0)
    }
}
