/*
 * Creates a StateNode holding state and copies state into an existing node on update.
 */
package app.coroutine

internal class StateNodeElement(val state: g0.l?) :
  j3.w0_2() {
  override fun b(): i2.p_2 = StateNode(state)

  override fun e(node: i2.p_2) {
    (node as StateNode).state = state
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StateNodeElement) return false

    if (state != other.state) return false

    return true
  }

  /**
   * Hash depends only on state, matching equals; a null state hashes to 0.
   */
  override fun hashCode(): Int {
    return state.hashCode()
  }
}
