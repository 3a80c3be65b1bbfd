package lc

import com.lanrovo.lanrovo.editor.screen.welredor.WelredorActivity

/** The loading dialog's action: the screens close. */
class MessageActionCallback(private val activity: WelredorActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
