/*
 * Drops the reference images whose id matches the given one, and leaves the others in order.
 */
package app.textimage.state

import com.lanrovo.core.model.obmelio.ReferenceImage

data class RemoveReferenceImage(val referenceImage: ReferenceImage) : StateReducer() {

  override fun reduce(previousState: GeneratorState): Pair<GeneratorState, ViewEvent?> {
    val referenceImages = previousState.referenceImages.toMutableList()
    // Every match is removed, not just the first.
    referenceImages.removeIf { it.id == referenceImage.id }
    val newState = previousState.copy(
      referenceImages = referenceImages
    )
    return Pair(newState, null)
  }
}
