/*
 * Builds a FragmentDeleteAccountVerificationBinding for the code entry screen. It checks seventeen
 * child views, six of them EditText fields for the code characters, then constructs the binding
 * from thirteen of them. The class is a one-argument function reference to the binding's
 * bind(View) method, used through the static BINDER and its invoke method. Lookups nest in a fixed
 * order, and the last assigned id is what the failure message reports.
 */
package app.deleteaccount

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.FragmentDeleteAccountVerificationBinding

import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView

import functions.ValueCallback

import kotlin.jvm.internal.FunctionReferenceImpl

import views.ViewFinder

// Binds the code verification layout; fails with the name of the first required view that is missing
class DeleteAccountVerificationBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), ValueCallback {
    companion object {
        @JvmField
        val BINDER = DeleteAccountVerificationBinder(
            1,
            FragmentDeleteAccountVerificationBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentDeleteAccountVerificationBinding;",
            0
        )
    }

    /**
     * Succeeds only when every lookup returns a view of the expected class. A wrong class throws
     * ClassCastException from the cast, and a missing view falls through to the exception at the
     * end.
     */
    override fun invoke(target: Any?): Any {
        val view = target as View
        var id = R.id.cancel
        val cancel = ViewFinder.findChildView(view, id) as TextView?
        if (cancel != null) {
            id = R.id.deleteAccount
            // In this layout deleteAccount must be a Button, while the other delete-account
            // binders cast the same ID name to TextView.
            val deleteAccount = ViewFinder.findChildView(view, id) as Button?
            if (deleteAccount != null) {
                id = R.id.deleteAccountPageTitle
                val pageTitle = ViewFinder.findChildView(view, id) as TextView?
                if (pageTitle != null) {
                    id = R.id.disable_delete_button
                    val disableDeleteButton = ViewFinder.findChildView(view, id) as FrameLayout?
                    if (disableDeleteButton != null) {
                        id = R.id.errorMessage
                        val errorMessage = ViewFinder.findChildView(view, id) as TextView?
                        if (errorMessage != null) {
                            // The code fields are looked up in alphabetical order of their ID
                            // names, not by position. So fifthChar is checked before firstChar,
                            // and a missing firstChar is reported only if fifthChar exists.
                            id = R.id.fifthChar
                            val fifthChar = ViewFinder.findChildView(view, id) as EditText?
                            if (fifthChar != null) {
                                id = R.id.firstChar
                                val firstChar = ViewFinder.findChildView(view, id) as EditText?
                                if (firstChar != null) {
                                    id = R.id.forthChar
                                    val forthChar = ViewFinder.findChildView(view, id) as EditText?
                                    if (forthChar != null) {
                                        id = R.id.header
                                        val header = ViewFinder.findChildView(view, id) as ConstraintLayout?
                                        if (header != null) {
                                            id = R.id.helpSupport
                                            val helpSupport = ViewFinder.findChildView(view, id) as TextView?
                                            if (helpSupport != null) {
                                                // parentLinerLayout, the loading indicator, the
                                                // header and the page title must exist for binding
                                                // to succeed, though none of them is passed to the
                                                // constructor.
                                                id = R.id.parentLinerLayout
                                                val parentLayout = ViewFinder.findChildView(view, id) as LinearLayout?
                                                if (parentLayout != null) {
                                                    id = R.id.progress_bar
                                                    val progressBar = ViewFinder.findChildView(view, id) as FrameLayout?
                                                    if (progressBar != null) {
                                                        id = R.id.progressBarMyVideosPlayer
                                                        val loadingIndicator =
                                                            ViewFinder.findChildView(view, id) as AVLoadingIndicatorView?
                                                        if (loadingIndicator != null) {
                                                            id = R.id.resend
                                                            val resend = ViewFinder.findChildView(view, id) as TextView?
                                                            if (resend != null) {
                                                                id = R.id.secondChar
                                                                val secondChar = ViewFinder.findChildView(view, id) as EditText?
                                                                if (secondChar != null) {
                                                                    id = R.id.sixthChar
                                                                    val sixthChar = ViewFinder.findChildView(view, id) as EditText?
                                                                    if (sixthChar != null) {
                                                                        id = R.id.thirdChar
                                                                        val thirdChar = ViewFinder.findChildView(view, id) as EditText?
                                                                        if (thirdChar != null) {
                                                                            // The root must be a ConstraintLayout, but this binding does not keep it
                                                                            val root = view as ConstraintLayout
                                                                            // Arguments follow the same alphabetical order, so
                                                                            // the six EditTexts arrive as fifth, first, forth,
                                                                            // second, sixth, third. Because all share a type, a
                                                                            // misordered argument still compiles but binds the
                                                                            // wrong character field.
                                                                            return FragmentDeleteAccountVerificationBinding(
                                                                                cancel,
                                                                                deleteAccount,
                                                                                disableDeleteButton,
                                                                                errorMessage,
                                                                                fifthChar,
                                                                                firstChar,
                                                                                forthChar,
                                                                                helpSupport,
                                                                                progressBar,
                                                                                resend,
                                                                                secondChar,
                                                                                sixthChar,
                                                                                thirdChar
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
            }
        }
        // For example, if every view up to resend is found but secondChar is not, id still holds
        // R.id.secondChar and the message names it.
        val p: NullPointerException =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        throw p
    }
}
