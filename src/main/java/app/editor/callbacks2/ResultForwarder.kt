/*
 * Forwards every EditorAction it receives to the view model's dispatch; kind is never read.
 */
package app.editor.callbacks2

import app.editor4.EditorAction

class ResultForwarder(
    val sink: EditorViewModel3,
    val kind: Int,
) : (EditorAction) -> Unit {

    override fun invoke(value: EditorAction) {
        sink.dispatch(
            value,
        )
    }
}
