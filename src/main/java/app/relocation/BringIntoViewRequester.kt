package app.relocation

import w1.b_2
import androidx.compose.ui.geometry.Rect

public class BringIntoViewRequester {
    public val requests = b_2(arrayOfNulls<BringIntoViewRequesterNode>(16), 0)

    // Asks every registered node to bring the given rect into view, one after another.
    suspend fun bringIntoView(localRect: Rect?) {
        val nodes = requests.g
        val size = requests.y
        // Only the first y slots of g are visited, and a null slot among them would fail the cast.
        for (i in 0 until size) {
            val node = nodes[i] as BringIntoViewRequesterNode
            o60.a_2.h(node) { localRect }
        }
    }
}
