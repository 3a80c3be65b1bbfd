/*
 * Builds a FragmentHomeStyleBinding from an inflated home-style fragment view by looking up each
 * required child by id and failing fast when one is absent. The class is itself a function from
 * View to binding, so the single BIND instance can be passed to any caller that expects that
 * function type.
 */
package app.style.fonts

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.lanrovo.videoeditor.ui.core.BlueTabView
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import databinding.FragmentHomeStyleBinding
import viewutils.ViewUtils

class FragmentHomeStyleBindingFunction :
    (View) -> FragmentHomeStyleBinding {
  /**
   * Lookups run top to bottom, and the first missing id throws through missingId, so the layout
   * must contain all nine ids before any binding is built. Only the root and four of the found
   * children go to the constructor.
   */
  override fun invoke(view: View): FragmentHomeStyleBinding {
    val binding_childContainer =
        ViewUtils.findChildViewById<FragmentContainerView>(view, R.id.childContainer) ?:
        return view.missingId(R.id.childContainer)
    val binding_fontsButton =
        ViewUtils.findChildViewById<LinearLayout>(view, R.id.fontsButton) ?: return view.missingId(R.id.fontsButton)
    val binding_loader = ViewUtils.findChildViewById<FrameLayout>(view, R.id.loader) ?:
        return view.missingId(R.id.loader)
    val binding_loaderView = ViewUtils.findChildViewById<AVLoadingIndicatorView>(view, R.id.loaderView) ?:
        return view.missingId(R.id.loaderView)
    val binding_lookButton =
        ViewUtils.findChildViewById<LinearLayout>(view, R.id.lookButton) ?: return view.missingId(R.id.lookButton)
    val binding_textStyleButton =
        ViewUtils.findChildViewById<LinearLayout>(view, R.id.textStyleButton) ?: return
            view.missingId(R.id.textStyleButton)
    val binding_topNavButtons =
        ViewUtils.findChildViewById<LinearLayout>(view, R.id.topNavButtons) ?: return view.missingId(R.id.topNavButtons)
    val binding_topTabs =
        ViewUtils.findChildViewById<BlueTabView>(view, R.id.topTabs) ?: return view.missingId(R.id.topTabs)
    val binding_transitionButton =
        ViewUtils.findChildViewById<LinearLayout>(view, R.id.transitionButton) ?: return view.missingId(R.id.transitionButton)
    // The root must itself be a ConstraintLayout; any other root type makes this cast throw
    // ClassCastException.
    return FragmentHomeStyleBinding(
      view as ConstraintLayout,
      binding_childContainer,
      binding_loader,
      binding_loaderView,
      binding_topTabs,
    )
  }

  // Reports a required child view that is absent from the inflated layout.
  private fun View.missingId(id: Int): Nothing =
      throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

  companion object {
    // The class holds no state, so one shared instance serves every bind call.
    val BIND: FragmentHomeStyleBindingFunction = FragmentHomeStyleBindingFunction()
  }
}
