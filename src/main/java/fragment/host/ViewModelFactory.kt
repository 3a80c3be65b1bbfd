package fragment.host

import androidx.fragment.app.Fragment
import app.autofill.FragmentStateHolder
import androidx.compose.runtime.MutableState

object ViewModelFactory : (MutableState<Fragment?>) -> FragmentStateHolder {
    /**
     * Wraps a restored state back into a holder, pairing with StateSelector.
     */
    override fun invoke(state: MutableState<Fragment?>): FragmentStateHolder {
        return FragmentStateHolder(state)
    }
}
