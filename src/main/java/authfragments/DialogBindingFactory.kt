package authfragments

import android.view.View
import com.lanrovo.lanrovo.databinding.DialogShowSuccessMsgBinding

/** DialogRegisterSuccess's view binding, made from its view. */
object DialogBindingFactory {
    @JvmField
    val bind: (View) -> DialogShowSuccessMsgBinding = DialogShowSuccessMsgBinding::bind
}
