/*
 * A singleton function object that builds an ActivityAddScenesHolderBinding from a root view, and
 * can be used wherever a (View) -> ActivityAddScenesHolderBinding is expected. invoke looks up
 * five child ids in a fixed order. It returns the binding only when every lookup succeeds, and
 * otherwise throws naming the first id that was not found.
 */
package welredor

import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.lanrovo.design.databinding.ActivityAddScenesHolderBinding
import com.lanrovo.jalvomex.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass arguments describe the one-argument bind function of
 * ActivityAddScenesHolderBinding, so this object reports that name and signature.
 */
object AddScenesBindingFunction : FunctionReferenceImpl(
    1, ActivityAddScenesHolderBinding::class.java,
    "bind", "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/ActivityAddScenesHolderBinding;", 0
), (View) -> ActivityAddScenesHolderBinding {

    // Looks up every required child view and fails on the first one that is missing.
    override fun invoke(p1: View): ActivityAddScenesHolderBinding {
        // missingId is updated just before each lookup, so the throw at the end reports the exact
        // id whose lookup returned null.
        var missingId = R.id.deselectButton
        val deselectButton = ViewBindings.findChildViewById<LinearLayout>(p1, R.id.deselectButton)
        if (deselectButton != null) {
            missingId = R.id.nav_host_fragment_container_edit_lego
            // The fragment container is only checked for presence and is not passed to the
            // binding.
            if (ViewBindings.findChildViewById<FragmentContainerView>(p1, R.id.nav_host_fragment_container_edit_lego) != null) {
                missingId = R.id.selectScenesAddButton
                val addButton = ViewBindings.findChildViewById<MaterialButton>(p1, R.id.selectScenesAddButton)
                if (addButton != null) {
                    missingId = R.id.selectScenesAddLayout
                    val addLayout = ViewBindings.findChildViewById<ConstraintLayout>(p1, R.id.selectScenesAddLayout)
                    if (addLayout != null) {
                        missingId = R.id.space
                        // The space view is only checked for presence, like the fragment
                        // container.
                        if (ViewBindings.findChildViewById<Space>(p1, R.id.space) != null) {
                            // The root must be a LinearLayoutCompat, or this cast throws
                            // ClassCastException before any binding is created.
                            p1 as LinearLayoutCompat
                            return ActivityAddScenesHolderBinding(deselectButton, addButton, addLayout)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + p1.resources.getResourceName(missingId))
    }
}
