/*
 * Turns a holder tap into an adapter callback: branch 0 calls onScreenSelect, and any other branch
 * calls onScreenClick with the position too. Both are skipped when holder.c() returns -1.
 */
package app.editor.state

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import ui.scroll.v1_2

class ScreenClickHandler(
    val adapter: ScreenAdapter,
    val branch: Int
) : (Any?) -> Any? {

    override fun invoke(params: Any?): Any? {
        val holder = params as v1_2
        when (branch) {
            0 -> {
                if (holder.c() != -1) {
                    adapter.onScreenSelect(adapter.t(holder.c()) as Screen)
                }
            }
            else /* 1 */ -> {
                if (holder.c() != -1) {
                    adapter.onScreenClick(adapter.t(holder.c()) as Screen, holder.c())
                }
            }
        }
        return Unit
    }
}
