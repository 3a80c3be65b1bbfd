package authfragments

import android.view.View
import databinding.FragmentSignUpEmailBinding

/** SignUpEmailFragment's view binding, made from its view. */
object SignUpBinder {
    @JvmField
    val bind: (View) -> FragmentSignUpEmailBinding = FragmentSignUpEmailBinding::bind
}
