package app.coroutine

import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource

internal class StateNodeElement(val state: MutableInteractionSource?) :
  j3.w0_2() {
  override fun b(): Modifier.Node = StateNode(state)

  override fun e(node: Modifier.Node) {
    (node as StateNode).state = state
  }

  /**
   * Equality depends on state alone, matching hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StateNodeElement) return false

    if (state != other.state) return false

    return true
  }

  override fun hashCode(): Int {
    // A null state hashes to 0.
    return state.hashCode()
  }
}
