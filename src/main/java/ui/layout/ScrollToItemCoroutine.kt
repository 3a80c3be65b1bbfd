/*
 * Runs one suspending state action: mode 0 calls a with fixed arguments, any other mode calls
 * j(index, true).
 */
package ui.layout

import app.media.ExoPlayerInstance
import app.playback.Transition2
import ui.layout.v_2

class ScrollToItemCoroutine(val mode: Int, val state: v_2, val index: Int = 0) {

 suspend fun run() {
  when (this.mode) {
   0 -> this.state.a(Transition2.Default, ExoPlayerInstance(2, 3, null))
   else -> this.state.j(this.index, true)
  }
 }
}
