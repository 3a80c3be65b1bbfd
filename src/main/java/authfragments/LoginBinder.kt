package authfragments

import android.view.View
import mb.FragmentLoginBinding

/** LoginFragment's view binding, made from its view. */
object LoginBinder {
    @JvmField
    val bind: (View) -> FragmentLoginBinding = FragmentLoginBinding::bind
}
