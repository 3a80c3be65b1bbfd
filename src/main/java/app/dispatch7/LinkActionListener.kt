package app.dispatch7

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.lanrovo.jalvomex.R

class LinkActionListener(
    val kind: Int,
    val callback: (Int, String) -> Unit,
    val url: String,
) : LinkInteractionListener {
    // Kind 0 opens the help and support page, any other kind the forgot password page
    override fun onClick(link: LinkAnnotation) {
        // The clicked annotation is ignored; only the stored kind and url decide what the callback
        // receives.
        when (kind) {
            0 -> callback(R.string.settings_helpAndSupport, url)
            else -> callback(R.string.auth_forgotPassword, url)
        }
    }
}
