/*
 * Keeps the registered requester nodes and asks each in turn, awaiting each one, to bring the
 * given rect into view.
 */
package app.state

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.relocation.bringIntoView

class BringIntoViewRequesterImpl {
    val requesters = mutableVectorOf<BringIntoViewRequesterNode>()

    suspend fun bringIntoView(rect: Rect?) {
        requesters.forEach { it.bringIntoView { rect } }
    }
}
