/*
 * Builds an ActivityAddScenesHolderBinding from an inflated view by looking up five child views by
 * ID in a fixed order, and throws as soon as one is absent. The shared INSTANCE is a function
 * reference object that describes the binding's bind(View) method, so it can be passed wherever a
 * (View) -> binding function is expected. The binding receives only the deselect button, the add
 * button and the add layout. The fragment container and the space are checked for presence but not
 * kept.
 */
package app.scene.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.views.ViewLookup
import com.google.android.material.button.MaterialButton
import com.lanrovo.design.databinding.ActivityAddScenesHolderBinding
import com.lanrovo.jalvomex.R
import kotlin.jvm.internal.FunctionReferenceImpl

class AddScenesHolderBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> ActivityAddScenesHolderBinding {

    companion object {
        @JvmField
        val INSTANCE = AddScenesHolderBinder(
            1,
            ActivityAddScenesHolderBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/ActivityAddScenesHolderBinding;",
            0
        )
    }

    override fun invoke(p0: View): ActivityAddScenesHolderBinding {
        // missingId is set just before each lookup, so when the nesting falls through it holds the
        // first ID whose lookup returned null. For example, if only the add button is absent, the
        // first two checks pass, the third fails, and the message names selectScenesAddButton.
        var missingId = R.id.deselectButton
        val deselectButton = ViewLookup.findChildViewById<LinearLayout>(p0, R.id.deselectButton)
        if (deselectButton != null) {
            missingId = R.id.nav_host_fragment_container_edit_lego
            if (ViewLookup.findChildViewById<FragmentContainerView>(p0, R.id.nav_host_fragment_container_edit_lego) != null) {
                missingId = R.id.selectScenesAddButton
                val addButton = ViewLookup.findChildViewById<MaterialButton>(p0, R.id.selectScenesAddButton)
                if (addButton != null) {
                    missingId = R.id.selectScenesAddLayout
                    val addLayout = ViewLookup.findChildViewById<ConstraintLayout>(p0, R.id.selectScenesAddLayout)
                    if (addLayout != null) {
                        missingId = R.id.space
                        if (ViewLookup.findChildViewById<Space>(p0, R.id.space) != null) {
                            val root = p0 as LinearLayoutCompat
                            return ActivityAddScenesHolderBinding(deselectButton, addButton, addLayout)
                        }
                    }
                }
            }
        }
        val message = "Missing required view with ID: " + p0.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }
}
