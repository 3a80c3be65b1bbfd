package bc

import androidx.lifecycle.Observer
import com.lanrovo.lanrovo.auth.model.AuthUser
import com.lanrovo.lanrovo.editor.screen.welredor.WelredorActivity

/**
 * The signed-in user while scenes are added (WelredorActivity): signed out (the session ended), the
 * screens close, as the editor they add to needs a user.
 */
class ProfileObserver(private val activity: WelredorActivity) : Observer<AuthUser> {
    override fun onChanged(value: AuthUser) {
        if (value.token.isNullOrBlank()) activity.finish()
    }
}
