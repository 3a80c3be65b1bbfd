/*
 * Checks an inflated premium home layout and wraps it in a FragmentContainerBinding. The invoke
 * method looks up seven required children by ID and fails with a NullPointerException naming the
 * missing resource, then casts the root to ConstraintLayout and keeps only the child container in
 * the binding. BINDER holds one shared instance, so callers can pass it wherever a View-to-binding
 * function is expected.
 */
package app.paywall.premium

import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentContainerBinding
import com.google.android.material.card.MaterialCardView
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView

class PremiumHomeBinderFactory : Function1<View, FragmentContainerBinding> {
    override fun invoke(p1: View): FragmentContainerBinding {
        val `rootView` = p1
        // The same variable is reassigned before each lookup so the error message always names the
        // ID that was just searched for.
        var `id`: Int
        `id` = R.id.childContainer
        // Only this child is kept, but every lookup below still runs, so a layout lacking any of
        // them fails here instead of later.
        val `childContainer` = ViewBindings.findChildViewById<FragmentContainerView>(`rootView`, `id`) ?: throw NullPointerException("Missing required view with ID: ".plus(`rootView`.resources.getResourceName(`id`)))
        `id` = R.id.closeButton
        ViewBindings.findChildViewById<ImageButton>(`rootView`, `id`) ?: throw NullPointerException("Missing required view with ID: ".plus(`rootView`.resources.getResourceName(`id`)))
        `id` = R.id.progressBar
        ViewBindings.findChildViewById<AVLoadingIndicatorView>(`rootView`, `id`) ?: throw NullPointerException("Missing required view with ID: ".plus(`rootView`.resources.getResourceName(`id`)))
        `id` = R.id.subscriptionTitle
        ViewBindings.findChildViewById<TextView>(`rootView`, `id`) ?: throw NullPointerException("Missing required view with ID: ".plus(`rootView`.resources.getResourceName(`id`)))
        `id` = R.id.switchCircle
        ViewBindings.findChildViewById<TextView>(`rootView`, `id`) ?: throw NullPointerException("Missing required view with ID: ".plus(`rootView`.resources.getResourceName(`id`)))
        `id` = R.id.switcher
        ViewBindings.findChildViewById<RelativeLayout>(`rootView`, `id`) ?: throw NullPointerException("Missing required view with ID: ".plus(`rootView`.resources.getResourceName(`id`)))
        `id` = R.id.toolbar
        ViewBindings.findChildViewById<MaterialCardView>(`rootView`, `id`) ?: throw NullPointerException("Missing required view with ID: ".plus(`rootView`.resources.getResourceName(`id`)))
        // the root view must be a ConstraintLayout
        `rootView` as ConstraintLayout
        return FragmentContainerBinding(
            `childContainer`
        )
    }

    companion object {
        /**
         * A single instance is enough because invoke keeps no state between calls.
         */
        val BINDER: PremiumHomeBinderFactory = PremiumHomeBinderFactory()
    }
}
