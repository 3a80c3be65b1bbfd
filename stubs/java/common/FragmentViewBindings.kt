/*
 * Stands in for the fragment view-binding property delegate library (`by viewBinding(X::bind)`),
 * which no registry here serves: the binding of the fragment's current view, made once a view.
 */
package common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var view: View? = null
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val current = thisRef.requireView()
            if (view !== current) {
                view = current
                binding = bind(current)
            }
            return binding!!
        }
    }
