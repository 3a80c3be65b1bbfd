/*
 * Inflates main_activity and keeps its root and five child views, found by id, as fields for the
 * activity to use.
 */
package mainbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.lanrovo.jalvomex.R

/**
 * View binding of main_activity.xml: the nav host, the picture-in-picture mini player and the
 * force-update screen laid over them.
 */
class MainActivityBinding(
    private val rootView: CoordinatorLayout,
    val nav: FragmentContainerView,
    val pip: View,
    val pipContainer: PlayerView,
    val forceUpdateLayout: LinearLayout,
    val forceUpdateButton: Button,
) : ViewBinding {

    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): MainActivityBinding {
            // With no parent, the layout's root is created unattached; the cast throws
            // ClassCastException if the layout's root is not a CoordinatorLayout.
            val root = inflater.inflate(R.layout.main_activity, null, false) as CoordinatorLayout
            // Each findViewById result goes to a non-null parameter, so a missing id fails at
            // construction with a NullPointerException; forceUpdateButton is looked up by
            // R.id.update.
            return MainActivityBinding(
                root,
                root.findViewById(R.id.nav),
                root.findViewById(R.id.pip),
                root.findViewById(R.id.pipContainer),
                root.findViewById(R.id.forceUpdateLayout),
                root.findViewById(R.id.update),
            )
        }
    }
}
