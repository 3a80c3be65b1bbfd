/*
 * Starts the authentication activity, either from a plain Context or from a fragment.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import android.app.Activity
import app.navigation.api.AuthNavigation
import com.lanrovo.auth.view.AuthActivity
import com.lanrovo.videocore.base.BaseFragment

class AuthNavigator : AuthNavigation {
    override fun launchAuth(context: Context) {
        // Contexts that are not an Activity are ignored, so nothing is launched for them.
        if (context !is Activity) return
        context.startActivity(Intent(context, AuthActivity::class.java), null)
    }

    /**
     * This path has no Activity check and always starts the activity through the fragment itself.
     */
    override fun launchAuthFromFragment(fragment: BaseFragment) {
        val fragmentContext = fragment.requireContext()
        val intent = Intent(fragmentContext, AuthActivity::class.java)
        fragment.startActivity(intent)
    }
}
