/*
 * Builds a FragmentDeleteAccountReasonBinding for the deletion-reason screen by checking fifteen
 * child views in a fixed order. It then passes the root plus nine of those views to the binding.
 * Like the other binders, it is a one-argument function reference to the binding's bind(View)
 * method, exposed as the static BINDER and run through invoke. A single id variable carries the ID
 * of the lookup in progress, so the failure path can name it.
 */
package app.deleteaccount

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.binding.FragmentDeleteAccountReasonBinding

import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView

import functions.ValueCallback

import kotlin.jvm.internal.FunctionReferenceImpl

import views.ViewFinder

// Binds the deletion-reason layout; fails with the name of the first required view that is missing
class DeleteAccountReasonBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), ValueCallback {
    companion object {
        @JvmField
        val BINDER = DeleteAccountReasonBinder(
            1,
            FragmentDeleteAccountReasonBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentDeleteAccountReasonBinding;",
            0
        )
    }

    /**
     * Every lookup is a nullable cast. A missing view gives null and ends the chain, while a view
     * of the wrong class throws ClassCastException at once.
     */
    override fun invoke(target: Any?): Any {
        val view = target as View
        // buttonLayout is checked first, so if the tree holds none of these views the message
        // names buttonLayout rather than any later ID.
        var id = R.id.buttonLayout
        val buttonLayout = ViewFinder.findChildView(view, id) as FrameLayout?
        if (buttonLayout != null) {
            id = R.id.cancel
            val cancel = ViewFinder.findChildView(view, id) as TextView?
            if (cancel != null) {
                id = R.id.characterCount
                val characterCount = ViewFinder.findChildView(view, id) as TextView?
                if (characterCount != null) {
                    id = R.id.characterLimit
                    val characterLimit = ViewFinder.findChildView(view, id) as LinearLayout?
                    if (characterLimit != null) {
                        id = R.id.deleteAccount
                        val deleteAccount = ViewFinder.findChildView(view, id) as TextView?
                        if (deleteAccount != null) {
                            // The page title, footer, header, loading indicator, subtitle and
                            // title are only checked for presence; none of them is a constructor
                            // argument.
                            id = R.id.deleteAccountPageTitle
                            val pageTitle = ViewFinder.findChildView(view, id) as TextView?
                            if (pageTitle != null) {
                                id = R.id.footer
                                val footer = ViewFinder.findChildView(view, id) as LinearLayout?
                                if (footer != null) {
                                    id = R.id.header
                                    val header = ViewFinder.findChildView(view, id) as ConstraintLayout?
                                    if (header != null) {
                                        id = R.id.inputFeedbackField
                                        val inputFeedbackField = ViewFinder.findChildView(view, id) as EditText?
                                        if (inputFeedbackField != null) {
                                            id = R.id.keepAccount
                                            val keepAccount = ViewFinder.findChildView(view, id) as Button?
                                            if (keepAccount != null) {
                                                // progress_bar is looked up as a FrameLayout, while
                                                // progressBarMyVideosPlayer below is a separate ID
                                                // that must be an AVLoadingIndicatorView; both must
                                                // be present.
                                                id = R.id.progress_bar
                                                val progressBar = ViewFinder.findChildView(view, id) as FrameLayout?
                                                if (progressBar != null) {
                                                    id = R.id.progressBarMyVideosPlayer
                                                    val loadingIndicator =
                                                        ViewFinder.findChildView(view, id) as AVLoadingIndicatorView?
                                                    if (loadingIndicator != null) {
                                                        id = R.id.reasonsList
                                                        val reasonsList = ViewFinder.findChildView(view, id) as RecyclerView?
                                                        if (reasonsList != null) {
                                                            id = R.id.subtitle
                                                            val subtitle = ViewFinder.findChildView(view, id) as TextView?
                                                            if (subtitle != null) {
                                                                id = R.id.title
                                                                val title = ViewFinder.findChildView(view, id) as TextView?
                                                                if (title != null) {
                                                                    // Arguments are positional and several share a type,
                                                                    // such as cancel and deleteAccount as TextView.
                                                                    // Swapping two of them still compiles but binds the
                                                                    // wrong views. The root cast fails unless the top
                                                                    // view is a ConstraintLayout.
                                                                    return FragmentDeleteAccountReasonBinding(
                                                                        view as ConstraintLayout,
                                                                        buttonLayout,
                                                                        cancel,
                                                                        characterCount,
                                                                        characterLimit,
                                                                        deleteAccount,
                                                                        inputFeedbackField,
                                                                        keepAccount,
                                                                        progressBar,
                                                                        reasonsList
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup. For example, if inputFeedbackField is missing,
        // every later lookup is skipped and id still equals R.id.inputFeedbackField.
        val p: NullPointerException =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The thrown exception is the caller's only signal of failure; no partial binding is ever
        // returned.
        throw p
    }
}
