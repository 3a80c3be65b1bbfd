/*
 * Lets a text link run an optional no-argument callback when clicked.
 */
package app.player.ui

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class CallbackListener(private val callback: Function0<Unit>?, private val caseIndex: Int) : LinkInteractionListener {

    override fun onClick(link: LinkAnnotation) {
        when (caseIndex) {
            // Case 0, the case ProgressOverlays uses, skips the call when no callback was given.
            0 -> callback?.invoke()
            1 -> callback!!.invoke()
            2 -> callback!!.invoke()
            else -> callback!!.invoke()
        }
    }
}
