/*
 * Builds a FragmentHomeStyleBinding from an inflated root view by looking up nine child views by
 * id in a fixed order. Each lookup runs only if the one before it found its view. The first null
 * result ends the chain and throws, naming that view's resource. When all nine views exist, the
 * binding receives the root, cast to ConstraintLayout, and four of the children. BINDER is one
 * shared instance that callers can pass wherever a (View) -> binding function is expected.
 */
package app.ui.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.lanrovo.videoeditor.ui.core.BlueTabView
import com.lanrovo.videoeditor.ui.databinding.FragmentHomeStyleBinding
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView

class HomeStyleBinder : (View) -> FragmentHomeStyleBinding {


    @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
    override fun invoke(p1: View): FragmentHomeStyleBinding {
        // id is reassigned before every lookup, so when one fails it still holds that view's id
        // and the message below names the first missing view.
        var id = R.id.childContainer
        val childContainer = ViewBindings.findChildViewById<FragmentContainerView>(p1 , id)
        if (childContainer != null) {
            id = R.id.fontsButton
            val fontsButton = ViewBindings.findChildViewById<LinearLayout>(p1 , id)
            if (fontsButton != null) {
                id = R.id.loader
                val loader = ViewBindings.findChildViewById<FrameLayout>(p1 , id)
                if (loader != null) {
                    id = R.id.loaderView
                    val loaderView = ViewBindings.findChildViewById<AVLoadingIndicatorView>(p1 , id)
                    if (loaderView != null) {
                        id = R.id.lookButton
                        val lookButton = ViewBindings.findChildViewById<LinearLayout>(p1 , id)
                        if (lookButton != null) {
                            id = R.id.textStyleButton
                            val textStyleButton = ViewBindings.findChildViewById<LinearLayout>(p1 , id)
                            if (textStyleButton != null) {
                                id = R.id.topNavButtons
                                val topNavButtons = ViewBindings.findChildViewById<LinearLayout>(p1 , id)
                                if (topNavButtons != null) {
                                    id = R.id.topTabs
                                    val topTabs = ViewBindings.findChildViewById<BlueTabView>(p1 , id)
                                    if (topTabs != null) {
                                        id = R.id.transitionButton
                                        val transitionButton = ViewBindings.findChildViewById<LinearLayout>(p1 , id)
                                        if (transitionButton != null) {
                                            // The cast requires the layout root to be a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException instead of the
                                            // NullPointerException below.
                                            return FragmentHomeStyleBinding(
                                                p1 as ConstraintLayout,
                                                childContainer,
                                                loader,
                                                loaderView,
                                                topTabs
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

        // Reached only after some lookup returned null; getResourceName turns the stored id into
        // its full package:type/entry name for the message.
        throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id)}")
    }

    companion object {
        @JvmField
        val BINDER = HomeStyleBinder()
    }
}
