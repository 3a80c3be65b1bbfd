/*
 * Maps a transform's value array to screen coordinates through the node's current coordinates.
 */
package app.projects

import coordinates.Coordinates
import graphics.Transform

class LocalToScreenAdapter(
    val node: IdleState
) : kotlin.jvm.internal.n_2(
    1,
    kotlin.jvm.internal.p_2::class.java,
    "localToScreen",
    "startInput\$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter\$LegacyPlatformTextInputNode;[F)V",
    0
), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val mat = (value as Transform).values
        // A null or detached coordinates value leaves the array unchanged, and every call returns
        // Unit.
        var target = node.coordinatesState.value as Coordinates?
        if (target != null) {
            if (!target.isAttached()) {
                target = null
            }
            if (target != null) target.transformToScreen(mat)
        }
        return Unit
    }
}
