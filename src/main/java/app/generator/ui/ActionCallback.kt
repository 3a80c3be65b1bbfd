/*
 * Turns a plain callback into a link click listener. Each click on a text link runs the stored
 * action, whatever the kind value is.
 */
package app.generator.ui

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class ActionCallback(val action: () -> Unit, val kind: Int) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        when (kind) {
            0 -> action()
            1 -> action()
            else -> action()
        }
    }

}
