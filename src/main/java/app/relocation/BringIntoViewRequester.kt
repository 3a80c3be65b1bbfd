package app.relocation

import o2.c_2
import w1.b_2

public class BringIntoViewRequester {
    public val requests = b_2(arrayOfNulls<BringIntoViewRequesterNode>(16), 0)

    // Asks every registered node to bring the given rect into view, one after another.
    suspend fun bringIntoView(localRect: c_2?) {
        val nodes = requests.g
        val size = requests.y
        // Only the first y slots of g are visited, and a null slot among them would fail the cast.
        for (i in 0 until size) {
            val node = nodes[i] as BringIntoViewRequesterNode
            o60.a_2.h(node) { localRect }
        }
    }
}
