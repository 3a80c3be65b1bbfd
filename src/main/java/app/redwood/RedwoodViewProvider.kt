/*
 * Returns one of three objects for a RedwoodActivity, chosen by kind. Kind 0 returns
 * lo.p_2.s(activity).f for RedwoodManager. Kind 1 returns the layout binding. Any other kind
 * returns a RedwoodViewModel from the activity's viewModelStore and default creation extras.
 */
package app.redwood

import android.widget.FrameLayout
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.jalvomex.R

class RedwoodViewProvider(val activity: RedwoodActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            lo.p_2.s(activity).f(app.rewardedads.RedwoodManager::class, null, null)
        }

        1 -> {
            // Null parent and false attach leave the view detached; the cast below fails unless
            // the root is a FrameLayout, which is passed as both binding arguments.
            val view = activity.layoutInflater.inflate(R.layout.activity_redwood, null, false)
                ?: throw NullPointerException("rootView")
            val layout = view as FrameLayout
            app.ui.binding2.ActivityRedwoodBinding(layout, layout)
        }

        else -> {
            qr.d_2.B(
                RedwoodViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                lo.p_2.s(activity),
                null
            )
        }
    }
}
