/*
 * Adds itself to its registry's requesters on attach, removing itself first so it is never listed
 * twice, and removes itself on detach.
 */
package app.state

import androidx.compose.ui.Modifier

class BringIntoViewRequesterNode(var registry: BringIntoViewRequesterImpl?) : Modifier.Node() {
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onAttach() {
        val registry = this.registry
        registry?.requesters?.remove(this)
        registry?.requesters?.add(this)
        this.registry = registry
    }

    override fun onDetach() {
        registry?.requesters?.remove(this)
    }
}
