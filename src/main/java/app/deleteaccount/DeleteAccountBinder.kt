/*
 * Builds a FragmentDeleteAccountBinding from an inflated view tree by looking up each required
 * child by ID and passing the found views, with the root, to the binding's constructor. The class
 * also acts as a one-argument function reference to the binding's bind(View) method. That lets the
 * shared BINDER instance go to code that takes a ValueCallback and run through invoke. Lookups run
 * in a fixed order, and each runs only after the previous one succeeded.
 */
package app.deleteaccount

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

import app.binding.FragmentDeleteAccountBinding

import com.lanrovo.jalvomex.R

import functions.ValueCallback

import kotlin.jvm.internal.FunctionReferenceImpl

import views.ViewFinder

// Binds the delete-account layout; fails with the name of the first required view that is missing
class DeleteAccountBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), ValueCallback {
    companion object {
        @JvmField
        val BINDER = DeleteAccountBinder(
            1,
            FragmentDeleteAccountBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentDeleteAccountBinding;",
            0
        )
    }

    /**
     * Returns the binding only when all nine lookups succeed and the root is a ConstraintLayout. A
     * target that is not a View fails the first cast and never reaches the missing-view message.
     */
    override fun invoke(target: Any?): Any {
        val view = target as View
        // id is reassigned before every lookup, so a null result leaves it holding the ID that
        // failed. For example, if asterisk and cancel are found but deleteAccount is not, the
        // message names deleteAccount.
        var id = R.id.asterisk
        // A view that has this ID but a different class fails the cast with ClassCastException
        // rather than counting as missing.
        val asterisk = ViewFinder.findChildView(view, id) as TextView?
        if (asterisk != null) {
            id = R.id.cancel
            val cancel = ViewFinder.findChildView(view, id) as TextView?
            if (cancel != null) {
                id = R.id.deleteAccount
                val deleteAccount = ViewFinder.findChildView(view, id) as TextView?
                if (deleteAccount != null) {
                    // The container, page title and header must exist for binding to succeed, even
                    // though the constructor call below does not receive them.
                    id = R.id.deleteAccountFragmentContainer
                    val fragmentContainer = ViewFinder.findChildView(view, id) as FragmentContainerView?
                    if (fragmentContainer != null) {
                        id = R.id.deleteAccountPageTitle
                        val pageTitle = ViewFinder.findChildView(view, id) as TextView?
                        if (pageTitle != null) {
                            id = R.id.header
                            val header = ViewFinder.findChildView(view, id) as ConstraintLayout?
                            if (header != null) {
                                id = R.id.keepAccount
                                val keepAccount = ViewFinder.findChildView(view, id) as Button?
                                if (keepAccount != null) {
                                    id = R.id.subscription
                                    val subscription = ViewFinder.findChildView(view, id) as LinearLayout?
                                    if (subscription != null) {
                                        id = R.id.warning_info
                                        val warningInfo = ViewFinder.findChildView(view, id) as LinearLayout?
                                        if (warningInfo != null) {
                                            // The root cast throws ClassCastException if the
                                            // layout's top view is not a ConstraintLayout, even
                                            // after every child was found.
                                            return FragmentDeleteAccountBinding(
                                                view as ConstraintLayout,
                                                asterisk,
                                                cancel,
                                                deleteAccount,
                                                keepAccount,
                                                subscription,
                                                warningInfo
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
        // getResourceName turns the integer ID into its full package:type/entry name for the
        // message.
        val p: NullPointerException =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        throw p
    }
}
