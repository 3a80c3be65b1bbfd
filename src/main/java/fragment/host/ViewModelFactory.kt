package fragment.host

import o6.b0_2
import app.autofill.FragmentStateHolder
import androidx.compose.runtime.MutableState

object ViewModelFactory : (MutableState<b0_2?>) -> FragmentStateHolder {
    /**
     * Wraps a restored state back into a holder, pairing with StateSelector.
     */
    override fun invoke(state: MutableState<b0_2?>): FragmentStateHolder {
        return FragmentStateHolder(state)
    }
}
