/*
 * Appends reference images to the state, numbering them after all existing image, music and video
 * references so that orders keep rising across every reference kind.
 */
package app.editor.references

import com.lanrovo.core.model.obmelio.ReferenceImage
import app.reducer.ReducerResult

internal data class AddReferenceImages(val referenceImages: ArrayList<ReferenceImage>) : EditAction() {
    override fun apply(previousState: QuaveRioGeneratorState): ReducerResult<QuaveRioGeneratorState, SideEffect?> {
        val startOrder = previousState.nextReferenceOrder()
        // Example: if the highest existing order is 4, three new images get orders 5, 6 and 7;
        // with no references at all they get 0, 1 and 2.
        val assigned = referenceImages.mapIndexed { index, item -> item.copy(order = startOrder + index) }
        val nextState = previousState.copy(referenceImages = previousState.referenceImages + assigned)
        return ReducerResult(nextState, null)
    }
}
