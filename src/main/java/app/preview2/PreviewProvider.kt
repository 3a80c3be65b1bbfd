/*
 * On each call, returns one object for the preview fragment, chosen by kind: its activity, an
 * AuthNavigation or RedwoodNavigator from its Koin scope, or the fragment itself.
 */
package app.preview2

import app.billing.RedwoodNavigator
import app.navigation.api.AuthNavigation
import com.lanrovo.videoeditor.ui.preview.PreviewFragment
import org.koin.android.ext.android.getKoinScope

class PreviewProvider(val fragment: PreviewFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity()
        1 -> fragment.getKoinScope().get<AuthNavigation>()
        2 -> fragment.getKoinScope().get<RedwoodNavigator>()
        3 -> fragment
        else -> fragment
    }
}
