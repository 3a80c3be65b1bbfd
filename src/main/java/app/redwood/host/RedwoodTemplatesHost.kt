/*
 * Adapts a HostOwner to HostContract by passing controller, saved state, reload and back handling
 * through to the owner. On construction it also registers the Redwood templates screen route on
 * the owner's controller, so the owner's controller must already be a y_2.
 */
package app.redwood.host

import app.content.ScreenContent
import app.host.HostContract
import app.ui.actions.e_2
import com.bumptech.glide.f_2
import com.lanrovo.feature.redwoodtemplates.navigation.RedwoodTemplatesScreenRoute
import fg.HostOwner
import app.collect.t_2
import o9.a0_2
import o9.y_2

class RedwoodTemplatesHost(@JvmField val owner: HostOwner) : HostContract {
    /**
     * The cast runs on every access, so a controller of another type throws each time.
     */
    override val controller: y_2
        get() = owner.controller as y_2

    override val savedState: a0_2
        get() = owner.savedState as a0_2

    override fun reload() {
        owner.reload()
    }

    override fun handleBack(): Boolean {
        owner.handleBack()
        // This is true whatever the owner did, because its own result is discarded.
        return true
    }

    init {
        // Registers the Redwood templates screen for its route on the owner's navigation graph.
        val builder = owner.controller as y_2
        val content = ScreenContent(10, this)
        val composableContent = e_2(content, true, -544796926)
        f_2.o(
            builder,
            RedwoodTemplatesScreenRoute::class,
            t_2.g,
            null,
            null,
            null,
            null,
            composableContent,
        )
    }
}
