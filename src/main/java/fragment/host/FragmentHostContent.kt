@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package fragment.host

import android.os.Bundle
import app.analytics.s0_2
import androidx.fragment.app.Fragment
import app.autofill.FragmentStateHolder
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class FragmentHostContent(
    val fragmentClass: Class<*>,
    val modifier: Modifier,
    val viewModelHolder: FragmentStateHolder,
    val arguments: Bundle?,
    val content: (Fragment) -> Unit,
    val stateHolder: Int
) : (Composer, Int) -> Unit {
    /**
     * Passes stateHolder with bit 0 forced on before handing it to p_2.H. For example 4 becomes 5,
     * and 5 stays 5.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Recompose the fragment host with the same arguments
        s0_2.a(
            fragmentClass,
            modifier,
            viewModelHolder,
            arguments,
            content,
            composer,
            updateChangedFlags(stateHolder or 0x1)
        )
    }
}
