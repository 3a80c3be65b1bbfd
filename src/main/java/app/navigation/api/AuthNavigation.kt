package app.navigation.api

import android.content.Context
import com.lanrovo.videocore.base.BaseFragment

/**
 * Opens the sign-in screens (AuthNavigator): from a context, or from a fragment.
 */
interface AuthNavigation {
    fun launchAuth(context: Context)

    fun launchAuthFromFragment(fragment: BaseFragment)
}
