/*
 * Builds a FragmentFilterCategoryListBinding from the category list screen's root view, checking
 * six child IDs in order and throwing on the first one that is missing. The shared INSTANCE
 * exposes the binding's bind(View) method as a plain (View) -> binding function. The top bar and
 * the title must exist but are not kept. The back button, loading indicator, recycler view and
 * search button go into the binding.
 */
package app.scene.ui

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.views.ViewLookup
import com.lanrovo.design.databinding.FragmentFilterCategoryListBinding
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import kotlin.jvm.internal.FunctionReferenceImpl

class FragmentFilterCategoryListBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> FragmentFilterCategoryListBinding {

    companion object {
        @JvmField
        val INSTANCE = FragmentFilterCategoryListBinder(
            1,
            FragmentFilterCategoryListBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentFilterCategoryListBinding;",
            0
        )
    }

    override fun invoke(p0: View): FragmentFilterCategoryListBinding {
        // Each missingId assignment comes before its lookup, so the value left when a check fails
        // is exactly the absent ID. For example, if the recycler view is missing, the message
        // names sceneCategoryRecyclerView even though the four earlier views were found.
        var missingId = R.id.addASceneBack
        val backButton = ViewLookup.findChildViewById<ImageButton>(p0, R.id.addASceneBack)
        if (backButton != null) {
            missingId = R.id.filterCategoryProgressBar
            val progressBar = ViewLookup.findChildViewById<AVLoadingIndicatorView>(p0, R.id.filterCategoryProgressBar)
            if (progressBar != null) {
                missingId = R.id.filterCategorySceneTopBar
                if (ViewLookup.findChildViewById<ConstraintLayout>(p0, R.id.filterCategorySceneTopBar) != null) {
                    missingId = R.id.mainPageTitle
                    if (ViewLookup.findChildViewById<TextView>(p0, R.id.mainPageTitle) != null) {
                        missingId = R.id.sceneCategoryRecyclerView
                        val recyclerView = ViewLookup.findChildViewById<RecyclerView>(p0, R.id.sceneCategoryRecyclerView)
                        if (recyclerView != null) {
                            missingId = R.id.searchScenesBtn
                            val searchButton = ViewLookup.findChildViewById<ImageButton>(p0, R.id.searchScenesBtn)
                            if (searchButton != null) {
                                val root = p0 as ConstraintLayout
                                return FragmentFilterCategoryListBinding(backButton, progressBar, recyclerView, searchButton)
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message. It
        // throws Resources.NotFoundException if those resources do not know the ID.
        val message = "Missing required view with ID: " + p0.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }
}
