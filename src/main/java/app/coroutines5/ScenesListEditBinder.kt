/*
 * Turns a root view into a FragmentScenesListEditBinding through a function-reference object.
 * invoke looks up three required child views by id, one after another, and wraps them together
 * with the root. The shared BINDER instance describes a one-argument bind method on the binding
 * class by owner, name and JVM signature.
 */
package app.coroutines5

import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.lanrovo.design.databinding.FragmentScenesListEditBinding
import com.lanrovo.jalvomex.R
import kotlin.jvm.internal.FunctionReferenceImpl
import app.util5.f_2

class ScenesListEditBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, FragmentScenesListEditBinding> {

    override fun invoke(p1: View): FragmentScenesListEditBinding {
        // missingId is moved forward before each lookup, so when a lookup returns null the thrown
        // message names the first absent view; if fab is missing, for example, the message names
        // R.id.fab.
        var missingId = R.id.addSceneFloatingBtn
        val addSceneFloatingBtn = f_2.j(p1, R.id.addSceneFloatingBtn) as LinearLayout?
        if (addSceneFloatingBtn != null) {
            missingId = R.id.fab
            val fab = f_2.j(p1, R.id.fab) as ExtendedFloatingActionButton?
            if (fab != null) {
                missingId = R.id.scenesListRecyclerView
                val recyclerView = f_2.j(p1, R.id.scenesListRecyclerView) as RecyclerView?
                if (recyclerView != null) {
                    // The root itself must be a CoordinatorLayout; any other root type fails this
                    // cast with a ClassCastException rather than the NullPointerException below.
                    return FragmentScenesListEditBinding(
                        p1 as CoordinatorLayout,
                        addSceneFloatingBtn,
                        fab,
                        recyclerView
                    )
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + p1.resources.getResourceName(missingId)
        )
    }

    companion object {
        val BINDER = ScenesListEditBinder(
            1,
            FragmentScenesListEditBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentScenesListEditBinding;",
            0
        )
    }
}
