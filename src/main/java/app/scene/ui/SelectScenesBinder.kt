/*
 * Builds a FragmentSelectScenesBinding from the scene selection screen's root view, checking four
 * child IDs in order and throwing a NullPointerException that names the first one missing. The
 * shared INSTANCE exposes the binding's bind(View) method as a (View) -> binding function. The top
 * bar must exist, but only the back button, the title and the recycler view are kept.
 */
package app.scene.ui

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.views.ViewLookup
import com.lanrovo.design.databinding.FragmentSelectScenesBinding
import com.lanrovo.jalvomex.R
import kotlin.jvm.internal.FunctionReferenceImpl

class SelectScenesBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> FragmentSelectScenesBinding {

    companion object {
        @JvmField
        val INSTANCE = SelectScenesBinder(
            1,
            FragmentSelectScenesBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentSelectScenesBinding;",
            0
        )
    }

    override fun invoke(p0: View): FragmentSelectScenesBinding {
        // missingId is set before each lookup. For example, if only categoryNameTitle is absent,
        // the back button is found, the title check fails, and the message names
        // categoryNameTitle.
        var missingId = R.id.back
        val backButton = ViewLookup.findChildViewById<ImageButton>(p0, R.id.back)
        if (backButton != null) {
            missingId = R.id.categoryNameTitle
            val titleText = ViewLookup.findChildViewById<TextView>(p0, R.id.categoryNameTitle)
            if (titleText != null) {
                val root = p0 as ConstraintLayout
                missingId = R.id.selectSceneTopBar
                if (ViewLookup.findChildViewById<LinearLayout>(p0, R.id.selectSceneTopBar) != null) {
                    missingId = R.id.selectScenesRecyclerView
                    val recyclerView = ViewLookup.findChildViewById<RecyclerView>(p0, R.id.selectScenesRecyclerView)
                    if (recyclerView != null) {
                        return FragmentSelectScenesBinding(backButton, titleText, recyclerView)
                    }
                }
            }
        }
        val resourceName = p0.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
