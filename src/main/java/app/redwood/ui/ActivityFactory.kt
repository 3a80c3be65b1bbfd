/*
 * Produces one of three objects for a RedwoodActivity, chosen by vBinder: 0 fetches a
 * RedwoodController from the activity's Koin scope, 1 inflates the activity layout into a
 * FramePairBinding, and any other value resolves an EditorViewModel against the activity's own
 * view-model store and creation extras.
 */
package app.redwood.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.templates.binding.FramePairBinding
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.jalvomex.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import xf0.RedwoodController

class ActivityFactory(val f: RedwoodActivity, val vBinder: Int) : () -> Any? {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        return when (vBinder) {
            0 -> f.getKoinScope().get<RedwoodController>(RedwoodController::class, null, null)

            1 -> {
                val layoutInflater: LayoutInflater = f.layoutInflater
                // With a null parent and attach set to false, the inflated root view itself is
                // returned.
                val view: View? = layoutInflater.inflate(R.layout.activity_redwood, null, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The layout's root must be a FrameLayout, and it is passed as both arguments of
                // FramePairBinding; any other root type throws ClassCastException.
                val layout = view as FrameLayout
                FramePairBinding(layout, layout)
            }

            else -> {
                val activity: ComponentActivity = this.f
                resolveViewModel(
                    EditorViewModel::class,
                    activity.viewModelStore,
                    null,
                    activity.defaultViewModelCreationExtras,
                    null,
                    activity.getKoinScope(),
                    null
                )
            }
        }
    }
}
