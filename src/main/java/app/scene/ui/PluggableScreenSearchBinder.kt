/*
 * Builds a FragmentPluggableScreenSearchBinding for the screen search page by looking up ten child
 * views by ID in a fixed order and throwing on the first one missing. The shared INSTANCE exposes
 * the binding's bind(View) method as a (View) -> binding function. Nine views are passed to the
 * binding: the all, images and video buttons, the back and clear buttons, the loader, the
 * no-results text, the search field and the recycler view. The top bar is only checked for
 * presence.
 */
package app.scene.ui

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.views.ViewLookup
import com.lanrovo.design.databinding.FragmentPluggableScreenSearchBinding
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import kotlin.jvm.internal.FunctionReferenceImpl

class PluggableScreenSearchBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> FragmentPluggableScreenSearchBinding {

    companion object {
        @JvmField
        val INSTANCE = PluggableScreenSearchBinder(
            1,
            FragmentPluggableScreenSearchBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentPluggableScreenSearchBinding;",
            0
        )
    }

    override fun invoke(p0: View): FragmentPluggableScreenSearchBinding {
        // missingId always holds the ID of the lookup in progress, so the message after the nested
        // checks names the first absent view. For example, if every view is present except
        // videoScenesBtn, nine lookups succeed and the tenth sets the reported name.
        var missingId = R.id.allScenesBtn
        val allScenesButton = ViewLookup.findChildViewById<TextView>(p0, R.id.allScenesBtn)
        if (allScenesButton != null) {
            missingId = R.id.back
            val backButton = ViewLookup.findChildViewById<ImageButton>(p0, R.id.back)
            if (backButton != null) {
                missingId = R.id.clearButtonSearch
                val clearButton = ViewLookup.findChildViewById<ImageButton>(p0, R.id.clearButtonSearch)
                if (clearButton != null) {
                    missingId = R.id.imagesScenesBtn
                    val imagesButton = ViewLookup.findChildViewById<TextView>(p0, R.id.imagesScenesBtn)
                    if (imagesButton != null) {
                        missingId = R.id.loaderView
                        val loader = ViewLookup.findChildViewById<AVLoadingIndicatorView>(p0, R.id.loaderView)
                        if (loader != null) {
                            // The root cast sits between the loader lookup and the no-results
                            // lookup. A root of another type therefore throws ClassCastException
                            // before the later IDs are checked, instead of the missing-view
                            // exception.
                            val root = p0 as ConstraintLayout
                            missingId = R.id.scenesNoSearchResalt
                            val noResultsText = ViewLookup.findChildViewById<TextView>(p0, R.id.scenesNoSearchResalt)
                            if (noResultsText != null) {
                                missingId = R.id.searchSceneET
                                val searchText = ViewLookup.findChildViewById<EditText>(p0, R.id.searchSceneET)
                                if (searchText != null) {
                                    missingId = R.id.searchSceneTopBar
                                    if (ViewLookup.findChildViewById<ConstraintLayout>(p0, R.id.searchSceneTopBar) != null) {
                                        missingId = R.id.selectScenesRecyclerView
                                        val recyclerView = ViewLookup.findChildViewById<RecyclerView>(
                                            p0,
                                            R.id.selectScenesRecyclerView
                                        )
                                        if (recyclerView != null) {
                                            missingId = R.id.videoScenesBtn
                                            val videoButton = ViewLookup.findChildViewById<TextView>(p0, R.id.videoScenesBtn)
                                            if (videoButton != null) {
                                                // The nine views are passed in the order they were
                                                // looked up, which is the order of their IDs by
                                                // name. Since several arguments share a type, a swap
                                                // such as allScenesButton with imagesButton, both
                                                // TextView, would still compile.
                                                return FragmentPluggableScreenSearchBinding(
                                                    allScenesButton, backButton, clearButton, imagesButton, loader,
                                                    noResultsText, searchText, recyclerView, videoButton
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
        val resourceName = p0.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
